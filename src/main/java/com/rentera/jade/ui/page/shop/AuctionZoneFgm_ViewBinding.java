/*
 * Binds the auction zone fragment's tab layout and pager, and sends clicks on the back and search
 * controls to its ViewClick. It keeps references to both clickable views so that unbind can remove
 * their listeners as well as clear the fragment's fields.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class AuctionZoneFgm_ViewBinding implements Unbinder {
  private AuctionZoneFgm target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View backView;

  private View searchView;

  public AuctionZoneFgm_ViewBinding(final AuctionZoneFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "method 'ViewClick'");
    backView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to ViewClick, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionZoneFgm target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;

    // The listeners are removed before the references are dropped, so these views stop calling
    // into the fragment.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
