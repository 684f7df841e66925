/*
 * Stores the refund list fragment's recycler view and empty-state layout in its fields by id, and
 * clears both on unbind.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OrderRefundChildFgm_ViewBinding implements Unbinder {
  private OrderRefundChildFgm target;

  public OrderRefundChildFgm_ViewBinding(OrderRefundChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderRefundChildFgm target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
