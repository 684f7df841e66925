/*
 * Binds AllCouponsFgm's TabLayout and ViewPager by id and clears them on unbind. A second unbind
 * throws because the target is already null.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class AllCouponsFgm_ViewBinding implements Unbinder {
  private AllCouponsFgm target;

  public AllCouponsFgm_ViewBinding(AllCouponsFgm target, View source) {
    this.target = target;

    // Both lookups throw if the view is missing from the layout or has the wrong type. That makes
    // a layout mismatch fail when the binding is created rather than later.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllCouponsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
