/*
 * Connects OrderChildFgm's recycler_view and linear_null fields to views in its inflated layout,
 * and sets both fields to null again on unbind.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OrderChildFgm_ViewBinding implements Unbinder {
  private OrderChildFgm target;

  public OrderChildFgm_ViewBinding(OrderChildFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, so both
    // fields are non-null once the constructor returns.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderChildFgm target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
