/*
 * Binds the fragment's two annotated fields to views in its inflated layout, and unbind nulls them
 * again.
 */
package com.rentera.jade.ui.page.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class UserHomeDymanicFgm_ViewBinding implements Unbinder {
  private UserHomeDymanicFgm target;

  @UiThread
  public UserHomeDymanicFgm_ViewBinding(UserHomeDymanicFgm target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or has a different view type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_permission = Utils.findRequiredViewAsType(source, R.id.linear_permission, "field 'linear_permission'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserHomeDymanicFgm target = this.target;
    // target is nulled first, so a second unbind call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_permission = null;
  }
}
