/*
 * Binds the certification fragment's view fields from the inflated layout and routes clicks on the
 * submit and resubmit buttons to its ViewClickTo. Clicks go through debouncing listeners, so rapid
 * repeats are filtered. unbind clears every bound field and detaches both click listeners, and it
 * may run only once.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ProfessionalCertificationFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ProfessionalCertificationFgm target;

  /**
   * Button views kept only so unbind can remove the click listeners it attached.
   */
  private View view4b9;

  private View view4b6;

  public ProfessionalCertificationFgm_ViewBinding(final ProfessionalCertificationFgm target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail if a view id is missing from the layout; the description strings
    // name the field in that error.
    target.recycler_view_image_prove = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_prove, "field 'recycler_view_image_prove'", RecyclerView.class);
    target.linear_no_passed = Utils.findRequiredViewAsType(source, R.id.linear_no_passed, "field 'linear_no_passed'", LinearLayout.class);
    // The submit button is looked up once and used both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClickTo'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view4b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickTo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_resubmit, "field 'button_resubmit' and method 'ViewClickTo'");
    target.button_resubmit = Utils.castView(view, R.id.button_resubmit, "field 'button_resubmit'", Button.class);
    view4b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickTo(p0);
      }
    });
    target.image_result_tip = Utils.findRequiredViewAsType(source, R.id.image_result_tip, "field 'image_result_tip'", ImageView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfessionalCertificationFgm target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_image_prove = null;
    target.linear_no_passed = null;
    target.button_submit = null;
    target.button_resubmit = null;
    target.image_result_tip = null;
    target.text_tip = null;

    // The listeners are detached so the buttons no longer hold references to the fragment.
    view4b9.setOnClickListener(null);
    view4b9 = null;
    view4b6.setOnClickListener(null);
    view4b6 = null;
  }
}
