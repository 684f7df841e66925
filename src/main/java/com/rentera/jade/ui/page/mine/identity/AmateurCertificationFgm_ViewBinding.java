/*
 * Connects AmateurCertificationFgm to its layout. The constructor looks up every bound view in
 * source by id and stores it in the fragment's fields. It attaches click listeners that forward to
 * ViewClickTo and keeps those views so unbind can detach them. Call unbind once, after which the
 * fragment's view fields are null again.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AmateurCertificationFgm_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AmateurCertificationFgm target;

  /**
   * Each of these three fields holds a clicked view so unbind can remove its listener, including
   * the address row, which has no field in the fragment.
   */
  private View view7f09013f;

  private View view7f09013c;

  private View view7f090387;

  public AmateurCertificationFgm_ViewBinding(final AmateurCertificationFgm target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has the wrong type, so a layout mismatch
    // fails at binding time.
    target.linear_no_passed = Utils.findRequiredViewAsType(source, R.id.linear_no_passed, "field 'linear_no_passed'", LinearLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.edit_industry = Utils.findRequiredViewAsType(source, R.id.edit_industry, "field 'edit_industry'", EditText.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClickTo'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach ViewClickTo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickTo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_resubmit, "field 'button_resubmit' and method 'ViewClickTo'");
    target.button_resubmit = Utils.castView(view, R.id.button_resubmit, "field 'button_resubmit'", Button.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickTo(p0);
      }
    });
    target.image_result_tip = Utils.findRequiredViewAsType(source, R.id.image_result_tip, "field 'image_result_tip'", ImageView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    // The address row is only a click target, so it is found without being cast or stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClickTo'");
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickTo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmateurCertificationFgm target = this.target;
    // A second unbind fails instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_no_passed = null;
    target.edit_name = null;
    target.edit_mobile = null;
    target.text_address = null;
    target.edit_industry = null;
    target.text_size = null;
    target.button_submit = null;
    target.button_resubmit = null;
    target.image_result_tip = null;
    target.text_tip = null;

    // Removing the listeners drops their references to the fragment along with the stored views.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
  }
}
