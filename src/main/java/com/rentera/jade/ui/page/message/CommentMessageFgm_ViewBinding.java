/*
 * Binds CommentMessageFgm's recycler_view and linear_null from the inflated layout, and throws if
 * either id is missing or has the wrong type. unbind() nulls both fields again, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class CommentMessageFgm_ViewBinding implements Unbinder {
  private CommentMessageFgm target;

  public CommentMessageFgm_ViewBinding(CommentMessageFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentMessageFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
