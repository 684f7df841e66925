/*
 * Binds IndexFoundFgm's five @BindView fields from an inflated view and clears them again on
 * unbind. The constructor looks up each id in source with Butter Knife's findRequiredViewAsType,
 * which fails when a view is missing or of another type. unbind may run once, after which the
 * target reference is dropped.
 */
package com.rentera.jade.ui.page.index;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.frame.tool.banner.Banner;
import com.rentera.jade.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class IndexFoundFgm_ViewBinding implements Unbinder {
  private IndexFoundFgm target;

  public IndexFoundFgm_ViewBinding(IndexFoundFgm target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.text_notice = Utils.findRequiredViewAsType(source, R.id.text_notice, "field 'text_notice'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    IndexFoundFgm target = this.target;
    // A second unbind throws instead of touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views.
    target.banner = null;
    target.text_notice = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.app_bar_layout = null;
  }
}
