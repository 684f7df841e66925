/*
 * Binds the user search fragment's list and empty-state layout from the given root view, and sets
 * them back to null on unbind so the fragment holds no stale views.
 */
package com.rentera.jade.ui.page.search.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchUserFgm_ViewBinding implements Unbinder {
  private SearchUserFgm target;

  public SearchUserFgm_ViewBinding(SearchUserFgm target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserFgm target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
