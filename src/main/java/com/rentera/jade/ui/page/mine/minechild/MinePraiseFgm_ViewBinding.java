/*
 * Binds MinePraiseFgm's recycler_view from the given root view, and unbind clears it again.
 */
package com.rentera.jade.ui.page.mine.minechild;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MinePraiseFgm_ViewBinding implements Unbinder {
  private MinePraiseFgm target;

  public MinePraiseFgm_ViewBinding(MinePraiseFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MinePraiseFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind reaches the exception above.
    this.target = null;

    target.recycler_view = null;
  }
}
