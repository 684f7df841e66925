/*
 * Connects ShopRefundCenterFgm to its layout: the constructor looks up five views by id into the
 * fragment's fields and routes clicks on the edit image to ViewClick, and unbind undoes both. Each
 * lookup is required, so a layout missing one of these ids fails at bind time.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopRefundCenterFgm_ViewBinding implements Unbinder {
  private ShopRefundCenterFgm target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View view7f09029b;

  public ShopRefundCenterFgm_ViewBinding(final ShopRefundCenterFgm target, View source) {
    this.target = target;

    View view;
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    target.text_null = Utils.findRequiredViewAsType(source, R.id.text_null, "field 'text_null'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_edit, "method 'ViewClick'");
    view7f09029b = view;
    // A debouncing listener, so a rapid second tap does not open the edit page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopRefundCenterFgm target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener drops the references between the fragment and the old
    // view hierarchy.
    target.linear_data = null;
    target.text_null = null;
    target.text_name = null;
    target.text_mobile = null;
    target.text_address = null;

    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
  }
}
