/*
 * Connects the auction zone fragment to its inflated layout. It stores the two recycler views in
 * the fragment's fields and routes clicks on the "more" text to the fragment's ViewClick. The
 * clicked view is kept so that unbind can remove its listener. Unbind clears every reference it
 * set and throws if called twice.
 */
package com.rentera.jade.ui.page.shop.auctionzone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AuctionZoneChildFgm_ViewBinding implements Unbinder {
  private AuctionZoneChildFgm target;

  /**
   * Held only so that unbind can detach the click listener from this view.
   */
  private View viewTextCutTookMore;

  public AuctionZoneChildFgm_ViewBinding(final AuctionZoneChildFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view_cut_took = Utils.findRequiredViewAsType(source, R.id.recycler_view_cut_took, "field 'recycler_view_cut_took'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_cut_took_more, "method 'ViewClick'");
    viewTextCutTookMore = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionZoneChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_cut_took = null;
    target.recycler_view = null;

    viewTextCutTookMore.setOnClickListener(null);
    viewTextCutTookMore = null;
  }
}
