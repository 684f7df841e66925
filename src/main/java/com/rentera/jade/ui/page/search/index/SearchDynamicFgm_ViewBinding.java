/*
 * Looks up the recycler_view_label, recycler_view and linear_null views by id in an inflated
 * layout and assigns them to SearchDynamicFgm's fields. unbind nulls them again. The constructor
 * fails if any of the three views is missing or has the wrong type.
 */
package com.rentera.jade.ui.page.search.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchDynamicFgm_ViewBinding implements Unbinder {
  private SearchDynamicFgm target;

  public SearchDynamicFgm_ViewBinding(SearchDynamicFgm target, View source) {
    this.target = target;

    target.recycler_view_label = Utils.findRequiredViewAsType(source, R.id.recycler_view_label, "field 'recycler_view_label'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchDynamicFgm target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_label = null;
    target.recycler_view = null;
    target.linear_null = null;
  }
}
