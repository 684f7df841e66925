/*
 * Binds WithdrawalFgm to its layout. Seven views are assigned to the fragment's fields, and four
 * tappable views get click listeners that all forward to ViewClick, which branches on the view id.
 * The submit button is both a field and a click target, so it is looked up once and then cast.
 * Each clicked view is kept so that unbind can detach its listener, and unbind throws if called
 * twice.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.rentera.widget.password.NumberKeyboardView;
import com.rentera.widget.password.PasswordView;

public class WithdrawalFgm_ViewBinding implements Unbinder {
  private WithdrawalFgm target;

  private View view7f09013f;

  private View view7f09038d;

  private View view7f09087d;

  private View view7f090291;

  public WithdrawalFgm_ViewBinding(final WithdrawalFgm target, View source) {
    this.target = target;

    View view;
    target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    // The single lookup is checked by castView, which fails if the view with this id is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    // Debouncing drops taps that come too soon after an earlier one, so rapid taps on submit are
    // not all handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_bank = Utils.findRequiredViewAsType(source, R.id.text_bank, "field 'text_bank'", TextView.class);
    target.include_password = Utils.findRequiredView(source, R.id.include_password, "field 'include_password'");
    target.password_view = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'password_view'", PasswordView.class);
    target.number_keyboard_view = Utils.findRequiredViewAsType(source, R.id.number_keyboard_view, "field 'number_keyboard_view'", NumberKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.linear_bank, "method 'ViewClick'");
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_all, "method 'ViewClick'");
    view7f09087d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClick'");
    view7f090291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalFgm target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_amount = null;
    target.text_tip = null;
    target.button_submit = null;
    target.text_bank = null;
    target.include_password = null;
    target.password_view = null;
    target.number_keyboard_view = null;

    // Listeners are detached before the stored views are dropped, so no tap can reach the fragment
    // after unbind.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f09087d.setOnClickListener(null);
    view7f09087d = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
  }
}
