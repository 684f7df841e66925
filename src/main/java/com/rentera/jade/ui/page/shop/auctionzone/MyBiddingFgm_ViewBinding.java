/*
 * Binds MyBiddingFgm's tab_layout and view_pager from a root view and sets both back to null on
 * unbind.
 */
package com.rentera.jade.ui.page.shop.auctionzone;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class MyBiddingFgm_ViewBinding implements Unbinder {
  private MyBiddingFgm target;

  @UiThread
  public MyBiddingFgm_ViewBinding(MyBiddingFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if either id is missing from the source view or has the wrong
    // type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyBiddingFgm target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
