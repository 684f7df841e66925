/*
 * Connects SelectRefundTypeFgm to its layout. It assigns the goods list view and routes clicks on
 * both refund options to ViewClick through debouncing listeners. unbind clears the field and both
 * listeners, and throws if called twice.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SelectRefundTypeFgm_ViewBinding implements Unbinder {
  private SelectRefundTypeFgm target;

  private View linearRefund0View;

  private View linearRefund1View;

  /**
   * Both option views are required, so a layout missing either id fails here. Their references are
   * kept only so that unbind can remove the listeners.
   */
  public SelectRefundTypeFgm_ViewBinding(final SelectRefundTypeFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_refund_0, "method 'ViewClick'");
    linearRefund0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_refund_1, "method 'ViewClick'");
    linearRefund1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectRefundTypeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_goods = null;

    linearRefund0View.setOnClickListener(null);
    linearRefund0View = null;
    linearRefund1View.setOnClickListener(null);
    linearRefund1View = null;
  }
}
