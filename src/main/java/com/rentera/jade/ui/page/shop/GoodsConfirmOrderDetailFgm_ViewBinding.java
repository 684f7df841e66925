/*
 * Connects GoodsConfirmOrderDetailFgm to its layout. The constructor looks up each required view
 * by id, assigns it to the fragment's fields, and routes clicks on the address row and the pay
 * button to ViewClick. unbind reverses this by clearing those fields and both listeners, and it
 * may run only once per binding.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class GoodsConfirmOrderDetailFgm_ViewBinding implements Unbinder {
  private GoodsConfirmOrderDetailFgm target;

  /**
   * The two click-target views are kept only so unbind can remove their listeners.
   */
  private View view7f090245;

  private View view7f090955;

  public GoodsConfirmOrderDetailFgm_ViewBinding(final GoodsConfirmOrderDetailFgm target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has a different type, so the layout
    // must contain every id used here.
    target.linear_address_null = Utils.findRequiredViewAsType(source, R.id.linear_address_null, "field 'linear_address_null'", LinearLayout.class);
    target.linear_address_data = Utils.findRequiredViewAsType(source, R.id.linear_address_data, "field 'linear_address_data'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_total_price = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'text_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_address, "method 'ViewClick'");
    view7f090245 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay, "method 'ViewClick'");
    view7f090955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsConfirmOrderDetailFgm target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_address_null = null;
    target.linear_address_data = null;
    target.recycler_view = null;
    target.text_name = null;
    target.text_mobile = null;
    target.text_address = null;
    target.text_total_price = null;

    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090955.setOnClickListener(null);
    view7f090955 = null;
  }
}
