/*
 * Binds the widgets of a goods detail layout into a GoodsDetailFgm and routes clicks on many of
 * them to that fragment's single ViewClick method. The constructor looks up each view by id under
 * the given root, casts it and writes it into the target's fields. For clickable views it also
 * installs a debouncing listener and keeps its own reference to the view. unbind reverses this in
 * one pass: it clears the target's fields, detaches every listener it installed and drops its own
 * references. The constructor must run first, and unbind may run only once; a second call throws.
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
 * Implements the ButterKnife Unbinder contract, so the owner keeps the returned instance and calls
 * unbind when the bound views are being torn down.
 */
public class GoodsDetailFgm_ViewBinding implements Unbinder {
  /**
   * Used to know whose fields to clear and to detect repeat unbinds; it is set to null at the
   * start of unbind, which is what makes a second call fail.
   */
  private GoodsDetailFgm target;

  /**
   * Each view-prefixed field keeps one clickable view so unbind can remove its listener, including
   * views such as image_share that have no field on the target and would otherwise be unreachable.
   */
  private View view7f090884;

  private View view7f090393;

  private View view7f090294;

  private View view7f0902d3;

  private View view7f0902c9;

  private View view7f09039e;

  private View view7f0903c8;

  private View view7f0903a1;

  private View view7f090946;

  private View view7f090398;

  private View view7f0902cb;

  private View view7f0902d1;

  private View view7f09024f;

  private View view7f09087a;

  /**
   * target and source must both be non-null, and source must contain every id looked up here; a
   * missing id or a view of the wrong class makes the ButterKnife lookup throw
   * IllegalStateException, so a layout change that drops one of these ids fails at bind time
   * rather than on first use.
   */
  public GoodsDetailFgm_ViewBinding(final GoodsDetailFgm target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message if the lookup or cast fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler_view_image_detail = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_detail, "field 'recycler_view_image_detail'", RecyclerView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.image_store_head = Utils.findRequiredViewAsType(source, R.id.image_store_head, "field 'image_store_head'", ImageView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.text_store_type = Utils.findRequiredViewAsType(source, R.id.text_store_type, "field 'text_store_type'", TextView.class);
    // Views that are both stored in a field and clickable are fetched untyped first, so the same
    // instance can be cast into the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.text_attention, "field 'text_attention' and method 'ViewClick'");
    target.text_attention = Utils.castView(view, R.id.text_attention, "field 'text_attention'", TextView.class);
    // Saved here because the local view variable is reused for the next lookup.
    view7f090884 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not run ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final constructor parameter, not this.target, so it still
        // reaches the fragment after unbind has nulled the field; that is why unbind must also
        // detach each listener.
        target.ViewClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.linear_channel, "field 'linear_channel' and method 'ViewClick'");
    target.linear_channel = Utils.castView(view, R.id.linear_channel, "field 'linear_channel'", LinearLayout.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_collect, "field 'image_collect' and method 'ViewClick'");
    target.image_collect = Utils.castView(view, R.id.image_collect, "field 'image_collect'", ImageView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_coupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'text_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_store_service, "field 'image_store_service' and method 'ViewClick'");
    target.image_store_service = Utils.castView(view, R.id.image_store_service, "field 'image_store_service'", ImageView.class);
    view7f0902d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_info = Utils.findRequiredViewAsType(source, R.id.linear_info, "field 'linear_info'", LinearLayout.class);
    target.image_message_tip = Utils.findRequiredViewAsType(source, R.id.image_message_tip, "field 'image_message_tip'", ImageView.class);
    // Click-only bindings start here: these views are not stored on the target, only wired to
    // ViewClick, which gets the clicked view as its argument and so has to tell the sources apart
    // itself.
    view = Utils.findRequiredView(source, R.id.image_share, "method 'ViewClick'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_coupons, "method 'ViewClick'");
    view7f09039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_margin, "method 'ViewClick'");
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_dedit, "method 'ViewClick'");
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_offer, "method 'ViewClick'");
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_comment, "method 'ViewClick'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shop_cart, "method 'ViewClick'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_store, "method 'ViewClick'");
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_message, "method 'ViewClick'");
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_add_shop_cart is wired for clicks only here, with no field on the target, so the
    // fragment cannot reach this view directly.
    view = Utils.findRequiredView(source, R.id.text_add_shop_cart, "method 'ViewClick'");
    view7f09087a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished; afterwards neither the
   * fragment fields nor this binder hold any of the views.
   */
  @Override
  public void unbind() {
    GoodsDetailFgm target = this.target;
    // A second call lands here because the first one nulled target; this turns double unbinding
    // into a loud error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the repeat-call check above holds even though the
    // method goes on using the local copy.
    this.target = null;

    // Nulling the target's view fields lets the views be collected while the fragment object stays
    // alive; fragment code touching these fields after this point gets null.
    target.banner = null;
    target.recycler_view_image_detail = null;
    target.text_price = null;
    target.image_store_head = null;
    target.text_store_name = null;
    target.text_store_type = null;
    target.text_attention = null;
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
    target.text_coupon = null;
    target.image_store_service = null;
    target.linear_info = null;
    target.image_message_tip = null;

    // Removing the listener breaks the link from each view back to the fragment through the
    // captured target; only then is the binder's own reference dropped.
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f0902d3.setOnClickListener(null);
    view7f0902d3 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f090946.setOnClickListener(null);
    view7f090946 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f09087a.setOnClickListener(null);
    view7f09087a = null;
  }
}
