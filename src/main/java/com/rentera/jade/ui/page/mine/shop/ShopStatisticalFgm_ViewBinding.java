/*
 * Links ShopStatisticalFgm's bound fields to the views with matching ids in its layout. Clicks on
 * the day, month, year and custom search views go to ViewClick through ButterKnife's debouncing
 * listener, which drops rapid repeated clicks. The four clickable views are kept in fields so that
 * unbind can remove their listeners after setting every bound field to null.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class ShopStatisticalFgm_ViewBinding implements Unbinder {
  private ShopStatisticalFgm target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0908bd;

  private View view7f09092f;

  private View view7f0909d6;

  private View view7f0908ba;

  public ShopStatisticalFgm_ViewBinding(final ShopStatisticalFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names both the field and the click
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.text_day, "field 'text_day' and method 'ViewClick'");
    target.text_day = Utils.castView(view, R.id.text_day, "field 'text_day'", TextView.class);
    view7f0908bd = view;
    // Every click goes to the same ViewClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_month, "field 'text_month' and method 'ViewClick'");
    target.text_month = Utils.castView(view, R.id.text_month, "field 'text_month'", TextView.class);
    view7f09092f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_year, "field 'text_year' and method 'ViewClick'");
    target.text_year = Utils.castView(view, R.id.text_year, "field 'text_year'", TextView.class);
    view7f0909d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The views that take no click are looked up and cast in one call.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.text_all_price = Utils.findRequiredViewAsType(source, R.id.text_all_price, "field 'text_all_price'", TextView.class);
    target.text_not_account = Utils.findRequiredViewAsType(source, R.id.text_not_account, "field 'text_not_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_custom_search, "field 'text_custom_search' and method 'ViewClick'");
    target.text_custom_search = Utils.castView(view, R.id.text_custom_search, "field 'text_custom_search'", TextView.class);
    view7f0908ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_month_price = Utils.findRequiredViewAsType(source, R.id.text_month_price, "field 'text_month_price'", TextView.class);
    target.text_month_number = Utils.findRequiredViewAsType(source, R.id.text_month_number, "field 'text_month_number'", TextView.class);
    target.text_refund_number = Utils.findRequiredViewAsType(source, R.id.text_refund_number, "field 'text_refund_number'", TextView.class);
    target.text_month_price_tip = Utils.findRequiredViewAsType(source, R.id.text_month_price_tip, "field 'text_month_price_tip'", TextView.class);
    target.text_month_number_tip = Utils.findRequiredViewAsType(source, R.id.text_month_number_tip, "field 'text_month_number_tip'", TextView.class);
    target.text_refund_number_tip = Utils.findRequiredViewAsType(source, R.id.text_refund_number_tip, "field 'text_refund_number_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopStatisticalFgm target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_day = null;
    target.text_month = null;
    target.text_year = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.text_all_price = null;
    target.text_not_account = null;
    target.text_custom_search = null;
    target.text_month_price = null;
    target.text_month_number = null;
    target.text_refund_number = null;
    target.text_month_price_tip = null;
    target.text_month_number_tip = null;
    target.text_refund_number_tip = null;

    // Removing the listeners stops the views from calling ViewClick on a fragment whose fields are
    // now null.
    view7f0908bd.setOnClickListener(null);
    view7f0908bd = null;
    view7f09092f.setOnClickListener(null);
    view7f09092f = null;
    view7f0909d6.setOnClickListener(null);
    view7f0909d6 = null;
    view7f0908ba.setOnClickListener(null);
    view7f0908ba = null;
  }
}
