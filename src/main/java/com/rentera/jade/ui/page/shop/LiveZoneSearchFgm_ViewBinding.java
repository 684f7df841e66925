/*
 * Connects LiveZoneSearchFgm's annotated fields to views found by id in the given layout. It
 * routes clicks on the back, clear, clear-history and search icons to the fragment's ViewClick.
 * unbind reverses this, and it can run only once.
 */
package com.rentera.jade.ui.page.shop;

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

public class LiveZoneSearchFgm_ViewBinding implements Unbinder {
  private LiveZoneSearchFgm target;

  private View backView;
  private View imageDeleteView;
  private View imageHistoryDeleteView;
  private View imageSearchView;

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, if the id
   * is absent or the view has the wrong type. The clear icon is looked up once and then serves as
   * both the field and the click source.
   */
  public LiveZoneSearchFgm_ViewBinding(final LiveZoneSearchFgm target, View source) {
    this.target = target;

    View view;
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'ViewClick'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    imageDeleteView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // calls ViewClick once.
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
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'ViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_history_delete, "method 'ViewClick'");
    imageHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Nulling the fields and removing the
   * listeners stops the views from keeping the fragment reachable.
   */
  @Override
  public void unbind() {
    LiveZoneSearchFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_text_search = null;
    target.image_delete = null;
    target.tab_layout = null;
    target.view_pager = null;
    target.linear_data = null;
    target.linear_history = null;
    target.recycler_view_history = null;

    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    imageHistoryDeleteView.setOnClickListener(null);
    imageHistoryDeleteView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
  }
}
