/*
 * Connects PayOrderFgm's four annotated fields to views by id and routes submit-button clicks,
 * debounced, to ViewClick. unbind undoes this.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class PayOrderFgm_ViewBinding implements Unbinder {
  private PayOrderFgm target;

  private View buttonSubmitView;

  public PayOrderFgm_ViewBinding(final PayOrderFgm target, View source) {
    this.target = target;

    View view;
    target.text_total_price = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'text_total_price'", TextView.class);
    target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it clears the fields and detaches the submit listener, so
   * the button no longer references the fragment.
   */
  @Override
  public void unbind() {
    PayOrderFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_total_price = null;
    target.text_pay_time = null;
    target.radio_group = null;
    target.button_submit = null;

    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
