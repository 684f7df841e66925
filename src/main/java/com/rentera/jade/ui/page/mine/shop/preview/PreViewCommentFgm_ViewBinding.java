/*
 * Binds the comment fragment's single recycler list from the inflated layout and clears it on
 * unbind, which throws if it runs twice.
 */
package com.rentera.jade.ui.page.mine.shop.preview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class PreViewCommentFgm_ViewBinding implements Unbinder {
  private PreViewCommentFgm target;

  public PreViewCommentFgm_ViewBinding(PreViewCommentFgm target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreViewCommentFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
