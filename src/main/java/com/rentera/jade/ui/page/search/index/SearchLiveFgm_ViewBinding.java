/*
 * Looks up recycler_view and linear_null by id in an inflated layout and assigns them to
 * SearchLiveFgm's fields, and unbind nulls them again. The constructor fails if either view is
 * missing or has the wrong type.
 */
package com.rentera.jade.ui.page.search.index;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchLiveFgm_ViewBinding implements Unbinder {
  private SearchLiveFgm target;

  public SearchLiveFgm_ViewBinding(SearchLiveFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchLiveFgm target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
