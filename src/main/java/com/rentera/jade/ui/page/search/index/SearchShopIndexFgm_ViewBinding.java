/*
 * Wires the shop search fragment's empty-state layout and its list to views found in the given
 * root view, and clears both fields again on unbind so the fragment keeps no stale views.
 */
package com.rentera.jade.ui.page.search.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchShopIndexFgm_ViewBinding implements Unbinder {
  private SearchShopIndexFgm target;

  public SearchShopIndexFgm_ViewBinding(SearchShopIndexFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with a message naming the field, if the layout has no view
    // with this id or the view is of another type.
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchShopIndexFgm target = this.target;
    // A second unbind is refused because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_null = null;
    target.recycler_view = null;
  }
}
