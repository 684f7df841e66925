/*
 * Connects InitiateActivityDialogFragment to its inflated layout. The constructor finds the tab
 * strip, the pager and the outer layout, and routes clicks on the outer layout to the fragment's
 * ViewClick method. unbind reverses this and may be called only once.
 */
package com.rentera.jade.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class InitiateActivityDialogFragment_ViewBinding implements Unbinder {
  private InitiateActivityDialogFragment target;

  private View viewLayoutParent;

  @UiThread
  public InitiateActivityDialogFragment_ViewBinding(final InitiateActivityDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is absent or the view has the wrong type, naming
    // the field or method in the message.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_parent, "method 'ViewClick'");
    viewLayoutParent = view;
    // The debouncing listener ignores clicks that arrive in quick succession after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateActivityDialogFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;

    viewLayoutParent.setOnClickListener(null);
    viewLayoutParent = null;
  }
}
