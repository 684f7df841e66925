/*
 * Connects a WalletDetailFgm to its tab layout and view pager by looking up both views in the
 * given root view and assigning them to the fragment's fields, then clears those fields again on
 * unbind.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class WalletDetailFgm_ViewBinding implements Unbinder {
  private WalletDetailFgm target;

  public WalletDetailFgm_ViewBinding(WalletDetailFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletDetailFgm target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
