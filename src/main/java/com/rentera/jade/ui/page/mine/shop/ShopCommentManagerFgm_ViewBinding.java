/*
 * Fills ShopCommentManagerFgm's tab layout and view pager from the source layout. unbind sets both
 * fields back to null, and a second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class ShopCommentManagerFgm_ViewBinding implements Unbinder {
  private ShopCommentManagerFgm target;

  public ShopCommentManagerFgm_ViewBinding(ShopCommentManagerFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopCommentManagerFgm target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
