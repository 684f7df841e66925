/*
 * Binds MainFgm's view fields from the inflated layout and routes clicks on the four tabs and the
 * release button to ViewClick; unbind reverses both. Each required lookup throws on a missing id,
 * naming the field or method it was bound for, and unbind may run only once.
 */
package com.rentera.jade.ui.page.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MainFgm_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private MainFgm target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View indexClickView;
  private View shopClickView;
  private View circleClickView;
  private View mineClickView;
  private View releaseClickView;

  public MainFgm_ViewBinding(final MainFgm target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_index, "field 'linear_index' and method 'ViewClick'");
    target.linear_index = Utils.castView(view, R.id.linear_index, "field 'linear_index'", LinearLayout.class);
    indexClickView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shop, "field 'linear_shop' and method 'ViewClick'");
    target.linear_shop = Utils.castView(view, R.id.linear_shop, "field 'linear_shop'", LinearLayout.class);
    shopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_circle, "field 'linear_circle' and method 'ViewClick'");
    target.linear_circle = Utils.castView(view, R.id.linear_circle, "field 'linear_circle'", LinearLayout.class);
    circleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine, "field 'linear_mine' and method 'ViewClick'");
    target.linear_mine = Utils.castView(view, R.id.linear_mine, "field 'linear_mine'", LinearLayout.class);
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    // Release has a click handler but no field, so the view is found but not cast or stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.linear_release, "method 'ViewClick'");
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so the guard above catches any repeated
    // call.
    this.target = null;

    target.view_pager = null;
    target.linear_index = null;
    target.linear_shop = null;
    target.linear_circle = null;
    target.linear_mine = null;

    // Removing the listeners means these views no longer hold this binding or, through it, the
    // fragment.
    indexClickView.setOnClickListener(null);
    indexClickView = null;
    shopClickView.setOnClickListener(null);
    shopClickView = null;
    circleClickView.setOnClickListener(null);
    circleClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
  }
}
