/*
 * Connects the refund-address fragment to its layout. The constructor finds four views in the
 * source layout, stores them in the target's fields and sends taps on two other views to the
 * target's ViewClick through debouncing listeners. unbind undoes this by clearing those fields and
 * detaching both listeners. It works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopAddRefundAddressFgm_ViewBinding implements Unbinder {
  private ShopAddRefundAddressFgm target;

  /**
   * The target has no field for the address row, so the view is kept here so unbind can remove its
   * click listener.
   */
  private View linearAddressView;

  private View buttonSubmitView;

  public ShopAddRefundAddressFgm_ViewBinding(final ShopAddRefundAddressFgm target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing from the layout or the view has a different type,
    // and the quoted description names the field in the error.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.edit_detail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'edit_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    linearAddressView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one burst of taps reaches
    // ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Both views share ViewClick, so the target must branch on the id of the view it is passed.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAddRefundAddressFgm target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_mobile = null;
    target.text_address = null;
    target.edit_detail = null;

    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
