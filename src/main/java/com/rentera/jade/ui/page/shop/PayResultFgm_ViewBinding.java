/*
 * Binds the views of a pay-result fragment to its fields and sends taps on the submit button to
 * its ViewClick method, then undoes both on unbind. The constructor looks up each required view by
 * id in the given source view, so a missing view or one of the wrong type fails at bind time
 * rather than later. Unbind clears the fields and the listener and may run only once.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class PayResultFgm_ViewBinding implements Unbinder {
  private PayResultFgm target;

  /**
   * Kept here so unbind can still detach the click listener after the fragment's own button field
   * has been nulled.
   */
  private View buttonSubmitView;

  @UiThread
  public PayResultFgm_ViewBinding(final PayResultFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.image_status = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'image_status'", ImageView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultFgm target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_submit = null;
    target.image_status = null;
    target.text_status = null;
    target.text_time = null;

    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
