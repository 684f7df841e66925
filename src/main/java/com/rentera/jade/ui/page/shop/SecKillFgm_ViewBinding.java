/*
 * Connects SecKillFgm to its layout. It assigns the tab layout, the pager and both badge views to
 * the fragment's fields, and attaches a debouncing click listener to four header views that each
 * call ViewClick. Every lookup uses a required id, so a missing view or one of the wrong type
 * fails during construction. Unbind nulls the fields, detaches the listeners and can run only
 * once.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class SecKillFgm_ViewBinding implements Unbinder {
  private SecKillFgm target;

  /**
   * The four view fields are held only so unbind can remove their listeners; the fragment keeps no
   * fields for these views.
   */
  private View backView;

  private View linearSearchView;

  private View frameRemindView;

  private View frameMessageView;

  @UiThread
  public SecKillFgm_ViewBinding(final SecKillFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.image_msg_red = Utils.findRequiredViewAsType(source, R.id.image_msg_red, "field 'image_msg_red'", ImageView.class);
    target.text_kill_red = Utils.findRequiredViewAsType(source, R.id.text_kill_red, "field 'text_kill_red'", TextView.class);
    // One local variable is reused for all four clickable views, and each view is saved in its own
    // field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    backView = view;
    // The debouncing listener drops a quick repeat tap, so ViewClick does not start the same page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
    linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_remind, "method 'ViewClick'");
    frameRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_message, "method 'ViewClick'");
    frameMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillFgm target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.image_msg_red = null;
    target.text_kill_red = null;

    // Listeners are removed so the views no longer reach the fragment after unbind.
    backView.setOnClickListener(null);
    backView = null;
    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
    frameRemindView.setOnClickListener(null);
    frameRemindView = null;
    frameMessageView.setOnClickListener(null);
    frameMessageView = null;
  }
}
