/*
 * Connects the refund list's RecyclerView and its empty-state layout to views in the inflated
 * layout, then releases them on unbind. The constructor throws if either id is missing or has the
 * wrong type. A second unbind throws IllegalStateException because target is already null.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopOrderRefundChildFgm_ViewBinding implements Unbinder {
  private ShopOrderRefundChildFgm target;

  public ShopOrderRefundChildFgm_ViewBinding(ShopOrderRefundChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderRefundChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
