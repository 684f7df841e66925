/*
 * Connects MyOrderFgm's tab_layout and view_pager fields to views in its inflated layout, and sets
 * both fields to null again on unbind.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderFgm_ViewBinding implements Unbinder {
  private MyOrderFgm target;

  public MyOrderFgm_ViewBinding(MyOrderFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, so both
    // fields are non-null once the constructor returns.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderFgm target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
