/*
 * Looks up views from an inflated layout root and stores them in a GoodsDetailAuctionFgm's fields,
 * then wires twelve clickable views to that fragment's single ViewClick method. The constructor
 * fills 38 target fields. Nine of the clickable views also become target fields; the other three
 * plus the remaining nine are kept only in this object's own View fields. The constructor must run
 * on a root holding every listed id before the fragment reads those fields. unbind must then be
 * called exactly once to clear the 38 fields and detach every listener this object set.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.tool.banner.Banner;
import com.rentera.jade.R;

/**
 * Holds the fragment while bound and the twelve clickable views, so unbind can undo the
 * constructor's work.
 */
public class GoodsDetailAuctionFgm_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which sets it to null and so marks the bindings
   * as cleared.
   */
  private GoodsDetailAuctionFgm target;

  /**
   * The twelve View fields below keep the clickable views apart from the target's fields. That
   * lets unbind remove their listeners after the target fields are nulled, and it covers views
   * such as image_share that have no target field at all.
   */
  private View linearChannelView;

  private View imageCollectView;

  private View textOfferView;

  private View textAttentionView;

  private View imageStoreServiceView;

  private View imageShareView;

  private View linearCouponsView;

  private View linearMarginView;

  private View linearDeditView;

  private View textRuleView;

  private View imageStoreView;

  private View frameMessageView;

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws
   * IllegalStateException, and the message quotes the description string. Binding therefore fails
   * before any later field or listener is set.
   */
  public GoodsDetailAuctionFgm_ViewBinding(final GoodsDetailAuctionFgm target, View source) {
    this.target = target;

    // This one local is reused for each clickable view, between its lookup, its cast and its
    // listener setup.
    View view;
    // Plain display views are found and cast in one call because they need no listener. For
    // example, a layout without R.id.banner fails here with a message naming field 'banner'.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler_view_offer = Utils.findRequiredViewAsType(source, R.id.recycler_view_offer, "field 'recycler_view_offer'", RecyclerView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.image_store_head = Utils.findRequiredViewAsType(source, R.id.image_store_head, "field 'image_store_head'", ImageView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.text_store_type = Utils.findRequiredViewAsType(source, R.id.text_store_type, "field 'text_store_type'", TextView.class);
    target.text_goods_type = Utils.findRequiredViewAsType(source, R.id.text_goods_type, "field 'text_goods_type'", TextView.class);
    target.text_goods_name = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'text_goods_name'", TextView.class);
    target.text_goods_synopsis = Utils.findRequiredViewAsType(source, R.id.text_goods_synopsis, "field 'text_goods_synopsis'", TextView.class);
    target.text_deliver = Utils.findRequiredViewAsType(source, R.id.text_deliver, "field 'text_deliver'", TextView.class);
    target.text_freight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'text_freight'", TextView.class);
    target.text_stock = Utils.findRequiredViewAsType(source, R.id.text_stock, "field 'text_stock'", TextView.class);
    target.frame_seven_day = Utils.findRequiredViewAsType(source, R.id.frame_seven_day, "field 'frame_seven_day'", FrameLayout.class);
    target.text_style = Utils.findRequiredViewAsType(source, R.id.text_style, "field 'text_style'", TextView.class);
    target.text_weight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'text_weight'", TextView.class);
    target.text_origin = Utils.findRequiredViewAsType(source, R.id.text_origin, "field 'text_origin'", TextView.class);
    target.text_classify = Utils.findRequiredViewAsType(source, R.id.text_classify, "field 'text_classify'", TextView.class);
    target.text_dimension = Utils.findRequiredViewAsType(source, R.id.text_dimension, "field 'text_dimension'", TextView.class);
    target.text_bond = Utils.findRequiredViewAsType(source, R.id.text_bond, "field 'text_bond'", TextView.class);
    target.text_break_number = Utils.findRequiredViewAsType(source, R.id.text_break_number, "field 'text_break_number'", TextView.class);
    target.text_comment_count = Utils.findRequiredViewAsType(source, R.id.text_comment_count, "field 'text_comment_count'", TextView.class);
    // Clickable views are found first as plain Views and then cast, so the same object can be
    // stored untyped for unbind and also receive a listener. The description names both the field
    // and ViewClick, so an error message points to both uses.
    view = Utils.findRequiredView(source, R.id.linear_channel, "field 'linear_channel' and method 'ViewClick'");
    target.linear_channel = Utils.castView(view, R.id.linear_channel, "field 'linear_channel'", LinearLayout.class);
    linearChannelView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs the re-enable it posts after an accepted click. Two quick taps, even on
    // different views, yield a single ViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view unchanged. ViewClick must
        // therefore tell its twelve sources apart itself, for example by view id.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_collect, "field 'image_collect' and method 'ViewClick'");
    target.image_collect = Utils.castView(view, R.id.image_collect, "field 'image_collect'", ImageView.class);
    imageCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_offer, "field 'text_offer' and method 'ViewClick'");
    target.text_offer = Utils.castView(view, R.id.text_offer, "field 'text_offer'", TextView.class);
    textOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // These offer and auction views get no listener; they are only stored for the fragment to fill
    // or show and hide.
    target.text_isclose = Utils.findRequiredViewAsType(source, R.id.text_isclose, "field 'text_isclose'", TextView.class);
    target.text_offer_count = Utils.findRequiredViewAsType(source, R.id.text_offer_count, "field 'text_offer_count'", TextView.class);
    target.linear_offer = Utils.findRequiredViewAsType(source, R.id.linear_offer, "field 'linear_offer'", LinearLayout.class);
    target.text_time_tip = Utils.findRequiredViewAsType(source, R.id.text_time_tip, "field 'text_time_tip'", TextView.class);
    target.text_only_time = Utils.findRequiredViewAsType(source, R.id.text_only_time, "field 'text_only_time'", TextView.class);
    target.text_start_price = Utils.findRequiredViewAsType(source, R.id.text_start_price, "field 'text_start_price'", TextView.class);
    target.text_add_price = Utils.findRequiredViewAsType(source, R.id.text_add_price, "field 'text_add_price'", TextView.class);
    target.text_keep_price = Utils.findRequiredViewAsType(source, R.id.text_keep_price, "field 'text_keep_price'", TextView.class);
    target.linear_keep_price = Utils.findRequiredViewAsType(source, R.id.linear_keep_price, "field 'linear_keep_price'", LinearLayout.class);
    // The attention view is bound as a TextView field and, through the same view object, also
    // forwards clicks to ViewClick.
    view = Utils.findRequiredView(source, R.id.text_attention, "field 'text_attention' and method 'ViewClick'");
    target.text_attention = Utils.castView(view, R.id.text_attention, "field 'text_attention'", TextView.class);
    textAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Same pattern as above: the store service image becomes a typed target field and a debounced
    // click source.
    view = Utils.findRequiredView(source, R.id.image_store_service, "field 'image_store_service' and method 'ViewClick'");
    target.image_store_service = Utils.castView(view, R.id.image_store_service, "field 'image_store_service'", ImageView.class);
    imageStoreServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // These three target fields are display-only, like the earlier group, so they need no entry in
    // unbind's listener cleanup.
    target.linear_info = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linear_info'", LinearLayout.class);
    target.linear_add_price = Utils.findRequiredViewAsType(source, R.id.linear_add_price, "field 'linear_add_price'", LinearLayout.class);
    target.image_message_tip = Utils.findRequiredViewAsType(source, R.id.image_message_tip, "field 'image_message_tip'", ImageView.class);
    // From here on, the clickable views have no target field. Their description names only the
    // method, and the local View field is the sole reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.image_share, "method 'ViewClick'");
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_coupons, "method 'ViewClick'");
    linearCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_margin, "method 'ViewClick'");
    linearMarginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dedit, "method 'ViewClick'");
    linearDeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_rule, "method 'ViewClick'");
    textRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_store, "method 'ViewClick'");
    imageStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // frame_message is the last clickable view. image_message_tip above is bound separately as a
    // plain field, so a click on the frame reaches ViewClick with the frame as its argument.
    view = Utils.findRequiredView(source, R.id.frame_message, "method 'ViewClick'");
    frameMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Clears the target's view fields and detaches the click listeners, so neither the fragment nor
   * this binding keeps views from the old layout.
   */
  @Override
  public void unbind() {
    // A local copy is taken because the field is nulled before the target's fields are cleared. A
    // second call finds null and throws instead of clearing twice.
    GoodsDetailAuctionFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a call that fails partway still counts as unbound, and a repeat
    // call throws instead of running again.
    this.target = null;

    // All 38 fields set in the constructor are nulled here, including the nine clickable ones that
    // are also typed fields.
    target.banner = null;
    target.recycler_view_offer = null;
    target.text_price = null;
    target.image_store_head = null;
    target.text_store_name = null;
    target.text_store_type = null;
    target.text_goods_type = null;
    target.text_goods_name = null;
    target.text_goods_synopsis = null;
    target.text_deliver = null;
    target.text_freight = null;
    target.text_stock = null;
    target.frame_seven_day = null;
    target.text_style = null;
    target.text_weight = null;
    target.text_origin = null;
    target.text_classify = null;
    target.text_dimension = null;
    target.text_bond = null;
    target.text_break_number = null;
    target.text_comment_count = null;
    target.linear_channel = null;
    target.image_collect = null;
    target.text_offer = null;
    target.text_isclose = null;
    target.text_offer_count = null;
    target.linear_offer = null;
    target.text_time_tip = null;
    target.text_only_time = null;
    target.text_start_price = null;
    target.text_add_price = null;
    target.text_keep_price = null;
    target.linear_keep_price = null;
    target.text_attention = null;
    target.image_store_service = null;
    target.linear_info = null;
    target.linear_add_price = null;
    target.image_message_tip = null;

    // Listeners are removed before the references are dropped. A view that outlives this binding
    // then no longer calls ViewClick on the fragment it held.
    linearChannelView.setOnClickListener(null);
    linearChannelView = null;
    imageCollectView.setOnClickListener(null);
    imageCollectView = null;
    textOfferView.setOnClickListener(null);
    textOfferView = null;
    textAttentionView.setOnClickListener(null);
    textAttentionView = null;
    imageStoreServiceView.setOnClickListener(null);
    imageStoreServiceView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    linearCouponsView.setOnClickListener(null);
    linearCouponsView = null;
    linearMarginView.setOnClickListener(null);
    linearMarginView = null;
    linearDeditView.setOnClickListener(null);
    linearDeditView = null;
    textRuleView.setOnClickListener(null);
    textRuleView = null;
    imageStoreView.setOnClickListener(null);
    imageStoreView = null;
    // After this line both target and all twelve View fields are null, so the binding holds
    // nothing from the layout.
    frameMessageView.setOnClickListener(null);
    frameMessageView = null;
  }
}
