/*
 * Connects FanFollowFriendListFgm's view fields to its layout and sends clicks on the privacy
 * toggle, the two scope buttons and the back button to viewClick. The constructor fills the fields
 * and listeners, and unbind clears them again. Every lookup is required, so a layout that lacks
 * any of these ids fails as soon as the binding is built.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class FanFollowFriendListFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FanFollowFriendListFgm target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View view7f0800d6;

  private View view7f080081;

  private View view7f080080;

  private View view7f0800be;

  public FanFollowFriendListFgm_ViewBinding(final FanFollowFriendListFgm target, View source) {
    this.target = target;

    View view;
    target.text_bar_title = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
    // The toggle is both a field and a click target, so it is found once, cast and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_visible, "field 'layout_visible' and method 'viewClick'");
    target.layout_visible = Utils.castView(view, R.id.layout_visible, "field 'layout_visible'", LinearLayout.class);
    view7f0800d6 = view;
    // The library's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_all, "field 'button_all' and method 'viewClick'");
    target.button_all = Utils.castView(view, R.id.button_all, "field 'button_all'", Button.class);
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_store, "field 'button_store' and method 'viewClick'");
    target.button_store = Utils.castView(view, R.id.button_store, "field 'button_store'", Button.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // back_button is only a click target and is never stored on the fragment.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'viewClick'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FanFollowFriendListFgm target = this.target;
    // Calling unbind twice throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bar_title = null;
    target.layout_visible = null;
    target.button_all = null;
    target.button_store = null;
    target.recycler_view = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
