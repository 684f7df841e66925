/*
 * Connects an AuthenticatorCertificationFgm instance to its inflated layout. The constructor finds
 * six required views under source, stores them in the fragment's fields, and sends taps on the
 * submit and resubmit buttons to the fragment's ViewClickTo. unbind reverses all of this and may
 * be called only once per binding.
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

/**
 * 鉴定师认证
 */
public class AuthenticatorCertificationFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AuthenticatorCertificationFgm target;

  /**
   * Kept only so unbind can detach the submit button's click listener; view7f09013c does the same
   * for the resubmit button.
   */
  private View view7f09013f;

  private View view7f09013c;

  public AuthenticatorCertificationFgm_ViewBinding(
      final AuthenticatorCertificationFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view_image_prove = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_prove, "field 'recycler_view_image_prove'", RecyclerView.class);
    target.linear_no_passed = Utils.findRequiredViewAsType(source, R.id.linear_no_passed, "field 'linear_no_passed'", LinearLayout.class);
    // findRequiredView throws if the layout lacks this id, so every bound view must exist in the
    // fragment's layout.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClickTo'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    // DebouncingOnClickListener ignores taps that come too close after an accepted one, so a quick
    // double tap reaches ViewClickTo once.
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
    AuthenticatorCertificationFgm target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_image_prove = null;
    target.linear_no_passed = null;
    target.button_submit = null;
    target.button_resubmit = null;
    target.image_result_tip = null;
    target.text_tip = null;

    // Removing the listeners breaks the path from the button views back to the fragment through
    // the anonymous listeners.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
  }
}
