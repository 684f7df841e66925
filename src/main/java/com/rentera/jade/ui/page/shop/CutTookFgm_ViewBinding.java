/*
 * Binds the closing-soon fragment's list and empty-state layout from the root view, and sets both
 * back to null on unbind.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class CutTookFgm_ViewBinding implements Unbinder {
  private CutTookFgm target;

  public CutTookFgm_ViewBinding(CutTookFgm target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is of a different type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CutTookFgm target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
