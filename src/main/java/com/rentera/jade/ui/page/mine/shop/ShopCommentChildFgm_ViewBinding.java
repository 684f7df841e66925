/*
 * Fills ShopCommentChildFgm's list view and empty-state layout from the source layout. unbind sets
 * both fields back to null, and a second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopCommentChildFgm_ViewBinding implements Unbinder {
  private ShopCommentChildFgm target;

  public ShopCommentChildFgm_ViewBinding(ShopCommentChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCommentChildFgm target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
