/*
 * Looks up SearchShopFgm's bound views in the inflated layout and stores each in the matching
 * fragment field. Four of them (clear, back, history delete and search) get debouncing click
 * listeners that all forward to the same ViewClick method, which branches on the view id. Each
 * clickable view is kept in its own field so unbind can detach its listener. unbind then clears
 * every fragment field, which keeps the fragment from holding views after its layout is gone.
 */
package com.rentera.jade.ui.page.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class SearchShopFgm_ViewBinding implements Unbinder {
  private SearchShopFgm target;

  private View viewImageDelete;

  private View viewFinish;

  private View viewHistoryDelete;

  private View viewSearch;

  public SearchShopFgm_ViewBinding(final SearchShopFgm target, View source) {
    this.target = target;

    View view;
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    // image_delete is both a field and a click source, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'ViewClick'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    viewImageDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
    target.recycler_view_history = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recycler_view_history'", RecyclerView.class);
    // The back button has no field in the fragment; it is looked up only to attach the click
    // listener and is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.image_title_back, "method 'ViewClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_history_delete, "method 'ViewClick'");
    viewHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchShopFgm target = this.target;
    // A second unbind throws instead of repeating the cleanup, because target is set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_text_search = null;
    target.image_delete = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.linear_data = null;
    target.linear_history = null;
    target.recycler_view_history = null;

    // Each stored click view has its listener removed before the reference is dropped.
    viewImageDelete.setOnClickListener(null);
    viewImageDelete = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
