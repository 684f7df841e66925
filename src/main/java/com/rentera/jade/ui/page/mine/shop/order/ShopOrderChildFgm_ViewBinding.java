/*
 * Connects ShopOrderChildFgm to its layout by looking up the recycler view and empty-state layout
 * in source and storing them in the fragment's fields. unbind clears both fields and works only
 * once; a second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopOrderChildFgm_ViewBinding implements Unbinder {
  private ShopOrderChildFgm target;

  public ShopOrderChildFgm_ViewBinding(ShopOrderChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the bindings as cleared for the check above.
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
