/*
 * Finds recycler_view in the inflated view and stores it on the fragment, and clears it on unbind.
 * After the first unbind the target is gone, so a second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AuctionRecordChildFgm_ViewBinding implements Unbinder {
  private AuctionRecordChildFgm target;

  public AuctionRecordChildFgm_ViewBinding(AuctionRecordChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuctionRecordChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
