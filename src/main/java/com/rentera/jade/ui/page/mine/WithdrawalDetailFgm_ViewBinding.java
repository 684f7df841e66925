/*
 * Assigns the eight views of the withdrawal detail layout to the matching WithdrawalDetailFgm
 * fields and nulls them again in unbind. Each lookup is required, so a layout missing any of these
 * ids fails when the binding is constructed rather than later in showInit.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class WithdrawalDetailFgm_ViewBinding implements Unbinder {
  private WithdrawalDetailFgm target;

  public WithdrawalDetailFgm_ViewBinding(WithdrawalDetailFgm target, View source) {
    this.target = target;

    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.text_bank = Utils.findRequiredViewAsType(source, R.id.text_bank, "field 'text_bank'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    // view_line needs no cast, since its field is typed View and is used only for its background
    // colour.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.linear_status = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'linear_status'", LinearLayout.class);
    target.image_status = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'image_status'", ImageView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailFgm target = this.target;
    // Calling unbind a second time throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_money = null;
    target.text_bank = null;
    target.text_time = null;
    target.text_no = null;
    target.view_line = null;
    target.linear_status = null;
    target.image_status = null;
    target.text_status = null;
  }
}
