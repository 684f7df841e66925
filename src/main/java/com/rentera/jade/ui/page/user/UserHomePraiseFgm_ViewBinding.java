/*
 * Butter Knife binding that finds recycler_view and linear_permission under the inflated root and
 * assigns them to UserHomePraiseFgm, throwing IllegalStateException if either is missing or of the
 * wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package com.rentera.jade.ui.page.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class UserHomePraiseFgm_ViewBinding implements Unbinder {
  private UserHomePraiseFgm target;

  public UserHomePraiseFgm_ViewBinding(UserHomePraiseFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_permission = Utils.findRequiredViewAsType(source, R.id.linear_permission, "field 'linear_permission'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserHomePraiseFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_permission = null;
  }
}
