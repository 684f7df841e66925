/*
 * Connects ThumbUpToMeFgm's recycler_view field to the layout's view with Butterknife, and clears
 * that field again on unbind.
 */
package com.rentera.jade.ui.page.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ThumbUpToMeFgm_ViewBinding implements Unbinder {
  private ThumbUpToMeFgm target;

  public ThumbUpToMeFgm_ViewBinding(ThumbUpToMeFgm target, View source) {
    this.target = target;

    // Butterknife throws if the layout has no view with this id or if the view is not a
    // RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThumbUpToMeFgm target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
