/*
 * Binds AllCouponsChildFgm's RecyclerView by id and clears it on unbind. A second unbind throws.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AllCouponsChildFgm_ViewBinding implements Unbinder {
  private AllCouponsChildFgm target;

  public AllCouponsChildFgm_ViewBinding(AllCouponsChildFgm target, View source) {
    this.target = target;

    // The lookup throws if recycler_view is missing from the layout or is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllCouponsChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
