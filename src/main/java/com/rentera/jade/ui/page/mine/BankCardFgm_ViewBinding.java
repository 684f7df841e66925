/*
 * Binds BankCardFgm's two text views, three buttons and card layout. All three button clicks go to
 * the one ViewClick method, which tells them apart by view id. unbind nulls the fields and
 * detaches each listener.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class BankCardFgm_ViewBinding implements Unbinder {
  private BankCardFgm target;

  /**
   * The three stored views are the add, delete and update buttons, held so unbind can remove their
   * listeners.
   */
  private View view2131296565;

  private View view2131296568;

  private View view2131296576;

  public BankCardFgm_ViewBinding(final BankCardFgm target, View source) {
    this.target = target;

    View view;
    target.text_bank_name = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'text_bank_name'", TextView.class);
    target.text_bank_no = Utils.findRequiredViewAsType(source, R.id.text_bank_no, "field 'text_bank_no'", TextView.class);
    // Each button is found, cast, remembered and given its own debouncing listener, which ignores
    // taps that come too soon after the previous one.
    view = Utils.findRequiredView(source, R.id.button_add, "field 'button_add' and method 'ViewClick'");
    target.button_add = Utils.castView(view, R.id.button_add, "field 'button_add'", Button.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_update, "field 'button_update' and method 'ViewClick'");
    target.button_update = Utils.castView(view, R.id.button_update, "field 'button_update'", Button.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'button_delete' and method 'ViewClick'");
    target.button_delete = Utils.castView(view, R.id.button_delete, "field 'button_delete'", Button.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The card layout takes no clicks, so it is only looked up and cast.
    target.linear_bank = Utils.findRequiredViewAsType(source, R.id.linear_bank, "field 'linear_bank'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BankCardFgm target = this.target;
    // A second unbind fails here, since target is nulled on the first call before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bank_name = null;
    target.text_bank_no = null;
    target.button_add = null;
    target.button_update = null;
    target.button_delete = null;
    target.linear_bank = null;

    // Listeners are removed through the remembered views, because the target's button fields are
    // already null at this point.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
