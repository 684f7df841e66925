/*
 * Binds a RechargeResultFgm's submit button, status image and status text to views found under the
 * given source view. Clicks on the button go to the target's ViewClick through a debouncing
 * listener. Unbinding nulls the three fields and detaches the listener. It may run only once: a
 * second call finds the target already null and throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class RechargeResultFgm_ViewBinding implements Unbinder {
  private RechargeResultFgm target;

  /**
   * Kept only so unbind can remove the click listener it set on the submit button.
   */
  private View view7f09013f;

  public RechargeResultFgm_ViewBinding(final RechargeResultFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.image_status = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'image_status'", ImageView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeResultFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_submit = null;
    target.image_status = null;
    target.text_status = null;

    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
