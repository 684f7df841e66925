/*
 * Binds DynamicDetailFgm's views: the constructor looks up five views in source and stores them in
 * the fragment's fields. It also sends clicks on the more icon and the back icon to ViewClick.
 * unbind undoes both steps and may run only once.
 */
package com.rentera.jade.ui.page.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class DynamicDetailFgm_ViewBinding implements Unbinder {
  private DynamicDetailFgm target;

  /**
   * These fields keep the two clickable views so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view7f0902b6;

  private View view7f0902d6;

  public DynamicDetailFgm_ViewBinding(final DynamicDetailFgm target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails throws instead of leaving a field null.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.frame_top = Utils.findRequiredViewAsType(source, R.id.frame_top, "field 'frame_top'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_more, "field 'image_more' and method 'ViewClick'");
    target.image_more = Utils.castView(view, R.id.image_more, "field 'image_more'", ImageView.class);
    view7f0902b6 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailFgm target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.frame_top = null;
    target.image_more = null;
    target.image_title_back = null;

    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
  }
}
