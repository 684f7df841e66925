/*
 * Assigns the required recycler view from the inflated layout to the flash-sale child fragment;
 * unbind nulls that field once and throws if called again.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SecKillChildFgm_ViewBinding implements Unbinder {
  private SecKillChildFgm target;

  @UiThread
  public SecKillChildFgm_ViewBinding(SecKillChildFgm target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or that view is not a
    // RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
