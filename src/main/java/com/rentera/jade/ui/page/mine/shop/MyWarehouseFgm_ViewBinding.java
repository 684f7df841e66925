/*
 * Binds the four required views of MyWarehouseFgm and sends clicks on the title-right frame to its
 * ViewClick through a debouncing listener. The frame view is kept in its own field so unbind can
 * remove that listener. unbind clears every bound field and the target, and a second call throws.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class MyWarehouseFgm_ViewBinding implements Unbinder {
  private MyWarehouseFgm target;

  /**
   * Keeps the clickable frame view so its listener can be removed in unbind.
   */
  private View view2131296859;

  public MyWarehouseFgm_ViewBinding(final MyWarehouseFgm target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // Fetched once as a plain View and then cast for the field, so the same instance gets the
    // click listener.
    view2131296859 = Utils.findRequiredView(source, R.id.frame_title_right, "field 'frame_title_right' and method 'ViewClick'");
    target.frame_title_right = Utils.castView(view2131296859, R.id.frame_title_right, "field 'frame_title_right'", FrameLayout.class);
    // DebouncingOnClickListener forwards a tap to doClick and filters out rapid repeat taps.
    view2131296859.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWarehouseFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.frame_title_right = null;
    target.text_title_right = null;

    // Removing the listener drops its captured reference to the target fragment.
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
  }
}
