/*
 * Connects a ShopOrderFgm's two fields to views in its inflated layout, then clears them on
 * unbind. The constructor throws if either id is missing or points to a view of another type.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class ShopOrderFgm_ViewBinding implements Unbinder {
  private ShopOrderFgm target;

  public ShopOrderFgm_ViewBinding(ShopOrderFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopOrderFgm target = this.target;
    // Because target is set to null just after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
