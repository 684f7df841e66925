/*
 * Looks up linear_null and recycler_view by id in an inflated layout and assigns them to
 * SearchGoodsFgm's fields, and unbind nulls them again. The constructor fails if either view is
 * missing or has the wrong type.
 */
package com.rentera.jade.ui.page.search.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchGoodsFgm_ViewBinding implements Unbinder {
  private SearchGoodsFgm target;

  public SearchGoodsFgm_ViewBinding(SearchGoodsFgm target, View source) {
    this.target = target;

    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchGoodsFgm target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_null = null;
    target.recycler_view = null;
  }
}
