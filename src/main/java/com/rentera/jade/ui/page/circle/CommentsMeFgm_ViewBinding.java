/*
 * Binds CommentsMeFgm's recycler_view field to the RecyclerView with id recycler_view in source,
 * throwing if it is absent or of another type. unbind nulls that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.rentera.jade.ui.page.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class CommentsMeFgm_ViewBinding implements Unbinder {
  private CommentsMeFgm target;

  @UiThread
  public CommentsMeFgm_ViewBinding(CommentsMeFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsMeFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
