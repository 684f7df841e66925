/*
 * Sets the fragment's recycler_view field to the RecyclerView with that id in the inflated layout,
 * and sets it back to null on unbind.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopStatisticalChildFgm_ViewBinding implements Unbinder {
  private ShopStatisticalChildFgm target;

  public ShopStatisticalChildFgm_ViewBinding(ShopStatisticalChildFgm target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView. The message names
    // the field.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopStatisticalChildFgm target = this.target;
    // Unbind can run only once, because target is set to null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
