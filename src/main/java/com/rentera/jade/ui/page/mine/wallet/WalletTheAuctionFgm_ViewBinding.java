/*
 * Binds WalletTheAuctionFgm's recycler_view to the view with that id in the given root, failing if
 * it is absent; unbind clears the field again.
 */
package com.rentera.jade.ui.page.mine.wallet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class WalletTheAuctionFgm_ViewBinding implements Unbinder {
  private WalletTheAuctionFgm target;

  public WalletTheAuctionFgm_ViewBinding(WalletTheAuctionFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletTheAuctionFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws rather than clearing twice.
    this.target = null;

    target.recycler_view = null;
  }
}
