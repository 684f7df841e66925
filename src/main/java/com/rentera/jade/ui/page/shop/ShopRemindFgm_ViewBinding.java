/*
 * Attaches the fragment's empty-state layout and recycler view from the inflated source view to
 * the target's fields. On unbind it detaches them, so the fragment no longer holds the views.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopRemindFgm_ViewBinding implements Unbinder {
  private ShopRemindFgm target;

  public ShopRemindFgm_ViewBinding(ShopRemindFgm target, View source) {
    this.target = target;

    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopRemindFgm target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_null = null;
    target.recycler_view = null;
  }
}
