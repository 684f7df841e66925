/*
 * Connects an EngraverCertificationFgm to its inflated layout. The constructor looks up nine
 * required views under source, assigns them to the fragment's bound fields, and sends taps on the
 * submit and resubmit buttons to ViewClickTo, which tells them apart by view id. unbind clears all
 * of this and may be called only once.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

/**
 * 雕刻师认证
 */
public class EngraverCertificationFgm_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks a binding that was already cleared.
   */
  private EngraverCertificationFgm target;

  /**
   * The submit button view is kept so unbind can remove its listener; view7f09013c plays the same
   * role for the resubmit button.
   */
  private View view7f09013f;

  private View view7f09013c;

  public EngraverCertificationFgm_ViewBinding(
      final EngraverCertificationFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, so the fragment's layout must contain every
    // one of these views.
    target.recycler_view_image_works = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_works, "field 'recycler_view_image_works'", RecyclerView.class);
    target.recycler_view_image_prove = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_prove, "field 'recycler_view_image_prove'", RecyclerView.class);
    target.linear_no_passed = Utils.findRequiredViewAsType(source, R.id.linear_no_passed, "field 'linear_no_passed'", LinearLayout.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClickTo'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    // The debouncing listener ignores a tap that closely follows an accepted one, so a quick
    // double tap on submit does not start two rounds of compression and upload.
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
  }

  @Override
  public void unbind() {
    EngraverCertificationFgm target = this.target;
    // Clearing target before the fields means a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_image_works = null;
    target.recycler_view_image_prove = null;
    target.linear_no_passed = null;
    target.edit_text = null;
    target.text_size = null;
    target.button_submit = null;
    target.button_resubmit = null;
    target.image_result_tip = null;
    target.text_tip = null;

    // Detaching the listeners drops the button views' references to the fragment, which the
    // anonymous listeners would otherwise keep.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
  }
}
