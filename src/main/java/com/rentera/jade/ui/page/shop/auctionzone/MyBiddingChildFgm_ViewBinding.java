/*
 * Attaches the bidding fragment's recycler view and empty-state layout from the inflated view to
 * its fields, and unbind sets them back to null so the fragment stops holding the views. A second
 * unbind throws, because the target reference is cleared the first time.
 */
package com.rentera.jade.ui.page.shop.auctionzone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MyBiddingChildFgm_ViewBinding implements Unbinder {
  private MyBiddingChildFgm target;

  public MyBiddingChildFgm_ViewBinding(MyBiddingChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBiddingChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
