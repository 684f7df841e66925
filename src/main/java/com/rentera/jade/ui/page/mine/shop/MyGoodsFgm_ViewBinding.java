/*
 * Looks up the required tab layout and view pager of MyGoodsFgm in the inflated view and assigns
 * them. unbind clears both references and the target. A second unbind throws because the target is
 * already null.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class MyGoodsFgm_ViewBinding implements Unbinder {
  private MyGoodsFgm target;

  public MyGoodsFgm_ViewBinding(MyGoodsFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyGoodsFgm target = this.target;
    // The null check on the stored target makes any later unbind fail at once instead of touching
    // a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
  }
}
