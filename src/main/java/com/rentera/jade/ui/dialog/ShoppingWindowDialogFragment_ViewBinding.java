/*
 * Binds ShoppingWindowDialogFragment's tab_layout and view_pager fields and routes taps on
 * layout_parent to its ViewClick method. unbind releases all of them.
 */
package com.rentera.jade.ui.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class ShoppingWindowDialogFragment_ViewBinding implements Unbinder {
  private ShoppingWindowDialogFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener.
   */
  private View view2131297120;

  public ShoppingWindowDialogFragment_ViewBinding(final ShoppingWindowDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'ViewClick'");
    view2131297120 = view;
    // Repeated taps in quick succession are filtered out before ViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingWindowDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;

    view2131297120.setOnClickListener(null);
    view2131297120 = null;
  }
}
