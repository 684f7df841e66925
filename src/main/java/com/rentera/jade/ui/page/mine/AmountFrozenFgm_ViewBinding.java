/*
 * Connects AmountFrozenFgm's three view fields to the views in its layout and clears them again on
 * unbind.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class AmountFrozenFgm_ViewBinding implements Unbinder {
  private AmountFrozenFgm target;

  public AmountFrozenFgm_ViewBinding(AmountFrozenFgm target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.text_bond = Utils.findRequiredViewAsType(source, R.id.text_bond, "field 'text_bond'", TextView.class);
  }

  @Override
  public void unbind() {
    AmountFrozenFgm target = this.target;
    // target is cleared before the fields are, so a second unbind call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.text_bond = null;
  }
}
