/*
 * Finds tab_layout and view_pager in the inflated view and stores them on the fragment, and nulls
 * both on unbind. The target reference is dropped first, so a second unbind throws
 * IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class AuctionRecordFgm_ViewBinding implements Unbinder {
  private AuctionRecordFgm target;

  public AuctionRecordFgm_ViewBinding(AuctionRecordFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and the message
    // names the field.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AuctionRecordFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
