/*
 * Binds IndexLiveFgm's recycler_view from the inflated view and clears it on unbind. The
 * fragment's banner and notice views are looked up by hand instead, so they are not handled here.
 * Calling unbind twice throws.
 */
package com.rentera.jade.ui.page.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;

public class IndexLiveFgm_ViewBinding implements Unbinder {
  private IndexLiveFgm target;

  public IndexLiveFgm_ViewBinding(IndexLiveFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexLiveFgm target = this.target;
    // Throws on a second unbind; the target reference is dropped before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
