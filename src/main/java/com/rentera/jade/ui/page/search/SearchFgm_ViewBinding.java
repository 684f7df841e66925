/*
 * Connects SearchFgm's annotated fields and its ViewClick handler to views in the inflated layout,
 * and undoes that connection in unbind. The constructor looks up each required view by id and
 * assigns it to the fragment's field. For the four clickable ids it also attaches a debouncing
 * listener that forwards to ViewClick. The four view fields hold the clickable views only so that
 * unbind can detach their listeners.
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

public class SearchFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as already cleared.
   */
  private SearchFgm target;

  private View view7f090290;

  private View view7f0902c2;

  private View view7f090298;

  private View view7f0902d6;

  public SearchFgm_ViewBinding(final SearchFgm target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.recycler_view_history = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recycler_view_history'", RecyclerView.class);
    target.recycler_view_hot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recycler_view_hot'", RecyclerView.class);
    target.recycler_view_recommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recycler_view_recommend'", RecyclerView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    // A required lookup fails, with the given description, if the id is missing from the layout.
    // The same view is then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.image_clear_edit, "field 'image_clear_edit' and method 'ViewClick'");
    target.image_clear_edit = Utils.castView(view, R.id.image_clear_edit, "field 'image_clear_edit'", ImageView.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "field 'image_search' and method 'ViewClick'");
    target.image_search = Utils.castView(view, R.id.image_search, "field 'image_search'", ImageView.class);
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'ViewClick'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // finish has no matching field, so only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.finish, "method 'ViewClick'");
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
    SearchFgm target = this.target;
    // A second unbind call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.recycler_view_history = null;
    target.recycler_view_hot = null;
    target.recycler_view_recommend = null;
    target.edit_text = null;
    target.image_clear_edit = null;
    target.image_search = null;
    target.linear_history = null;
    target.linear_data = null;
    target.image_delete = null;

    // Detaching the listeners means later clicks no longer call into the released fragment.
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
  }
}
