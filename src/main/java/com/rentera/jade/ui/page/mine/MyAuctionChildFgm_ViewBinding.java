/*
 * Binds MyAuctionChildFgm's RecyclerView from the inflated layout and nulls it on unbind.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MyAuctionChildFgm_ViewBinding implements Unbinder {
  private MyAuctionChildFgm target;

  public MyAuctionChildFgm_ViewBinding(MyAuctionChildFgm target, View source) {
    this.target = target;

    // Requires a RecyclerView under recycler_view in the layout; otherwise it throws.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAuctionChildFgm target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
