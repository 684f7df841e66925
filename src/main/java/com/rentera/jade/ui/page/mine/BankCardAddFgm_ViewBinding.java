/*
 * Binds BankCardAddFgm's three input fields and submit button and sends submit clicks to
 * ViewClick; unbind clears the fields and the listener.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class BankCardAddFgm_ViewBinding implements Unbinder {
  private BankCardAddFgm target;

  /**
   * Holds the submit view so unbind can remove its listener.
   */
  private View view2131296575;

  public BankCardAddFgm_ViewBinding(final BankCardAddFgm target, View source) {
    this.target = target;

    View view;
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_idcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'edit_idcard'", EditText.class);
    target.edit_bank_card_number = Utils.findRequiredViewAsType(source, R.id.edit_bank_card_number, "field 'edit_bank_card_number'", EditText.class);
    // The submit view is looked up once and then cast, since it serves both as the button field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view2131296575 = view;
    // Debounced, so rapid repeat taps do not fire a second bind request through ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardAddFgm target = this.target;
    // Unbinding twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_idcard = null;
    target.edit_bank_card_number = null;
    target.button_submit = null;

    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
