/*
 * Connects a ShopFgm to the views of its inflated layout. The constructor assigns four views to
 * target fields and attaches debounced click listeners to six other views, each of which forwards
 * to target.ViewClick. It keeps those six views in its own fields, and unbind() later detaches
 * their listeners and nulls every reference. Construct it once per view hierarchy and call
 * unbind() once, before the views are dropped; a second call throws.
 */
package com.rentera.jade.ui.page.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.tool.banner.Banner;
import com.rentera.jade.R;

public class ShopFgm_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). A null value marks the bindings as cleared, and unbind()
   * checks for that.
   */
  private ShopFgm target;

  /**
   * These six view fields exist only so that unbind() can remove the listeners; nothing on the
   * target refers to them.
   */
  private View frameRemindView;

  private View linearSearchView;

  private View textSecKillView;

  private View textAuctionZoneView;

  private View textLiveZoneView;

  private View frameMessageView;

  public ShopFgm_ViewBinding(final ShopFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type. The quoted string names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.image_msg_red = Utils.findRequiredViewAsType(source, R.id.image_msg_red, "field 'image_msg_red'", ImageView.class);
    target.text_kill_red = Utils.findRequiredViewAsType(source, R.id.text_kill_red, "field 'text_kill_red'", TextView.class);
    // The local view is reused for each clickable view. All six send clicks to the same ViewClick,
    // so the target must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.frame_remind, "method 'ViewClick'");
    frameRemindView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_search, "method 'ViewClick'");
    linearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_sec_kill, "method 'ViewClick'");
    textSecKillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_auction_zone, "method 'ViewClick'");
    textAuctionZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_live_zone, "method 'ViewClick'");
    textLiveZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_message, "method 'ViewClick'");
    frameMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFgm target = this.target;
    // A second unbind() fails loudly here instead of running against references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycler_view = null;
    target.image_msg_red = null;
    target.text_kill_red = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable after unbinding.
    frameRemindView.setOnClickListener(null);
    frameRemindView = null;
    linearSearchView.setOnClickListener(null);
    linearSearchView = null;
    textSecKillView.setOnClickListener(null);
    textSecKillView = null;
    textAuctionZoneView.setOnClickListener(null);
    textAuctionZoneView = null;
    textLiveZoneView.setOnClickListener(null);
    textLiveZoneView = null;
    frameMessageView.setOnClickListener(null);
    frameMessageView = null;
  }
}
