/*
 * Binds the widgets of a seckill goods detail layout into a GoodsDetailSecKillFgm and sends clicks
 * on many of them to that fragment's ViewClick method. The constructor resolves each id under the
 * source root, casts and stores views into the target's fields, and for clickable ones installs a
 * debouncing listener while keeping the view in one of its own fields. unbind then clears the
 * target's fields, detaches each listener and drops those references. Construction comes first,
 * and unbind can succeed only once. Most ids match the ones bound by GoodsDetailFgm_ViewBinding,
 * with text_remind_me, text_isclose, text_time_tip and text_only_time added.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.tool.banner.Banner;
import com.rentera.jade.R;

/**
 * Unbinder implementation; whoever creates it must keep it and call unbind when the fragment's
 * views go away.
 */
public class GoodsDetailSecKillFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check at the start of unbind relies on this.
   */
  private GoodsDetailSecKillFgm target;

  /**
   * These fields exist so unbind can reach each view that received a listener, among them
   * image_share, linear_coupons and linear_message_center, which the target has no field for.
   */
  private View view7f090393;

  private View view7f090294;

  private View view7f09087a;

  private View view7f090946;

  private View view7f09097c;

  private View view7f090884;

  private View view7f0902d3;

  private View view7f0902c9;

  private View view7f09039e;

  private View view7f0903c8;

  private View view7f0903a1;

  private View view7f0902cb;

  private View view7f0902d1;

  private View view7f0903ca;

  /**
   * Every id looked up below must exist in source with a compatible view class; otherwise
   * ButterKnife's lookup throws IllegalStateException naming the field, so adding or removing one
   * of these fields on the fragment must be matched in the layout.
   */
  public GoodsDetailSecKillFgm_ViewBinding(final GoodsDetailSecKillFgm target, View source) {
    this.target = target;

    View view;
    // Plain field bindings like this one install no listener and need no view-prefixed field;
    // unbind only nulls them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.image_store_head = Utils.findRequiredViewAsType(source, R.id.image_store_head, "field 'image_store_head'", ImageView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.text_store_type = Utils.findRequiredViewAsType(source, R.id.text_store_type, "field 'text_store_type'", TextView.class);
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
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so ViewClick is not
    // entered twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the constructor's final target, so detaching it in unbind
        // is what stops the view from keeping the fragment reachable.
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
    // Here text_add_shop_cart is kept as a field as well as being clickable, so the fragment can
    // reach the view directly, and unbind must clear both the field and the listener.
    view = Utils.findRequiredView(source, R.id.text_add_shop_cart, "field 'text_add_shop_cart' and method 'ViewClick'");
    target.text_add_shop_cart = Utils.castView(view, R.id.text_add_shop_cart, "field 'text_add_shop_cart'", TextView.class);
    view7f09087a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_offer, "field 'text_offer' and method 'ViewClick'");
    target.text_offer = Utils.castView(view, R.id.text_offer, "field 'text_offer'", TextView.class);
    view7f090946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_remind_me follows the same pattern: it is fetched untyped, cast into the field, then
    // the same instance is stored and given a listener.
    view = Utils.findRequiredView(source, R.id.text_remind_me, "field 'text_remind_me' and method 'ViewClick'");
    target.text_remind_me = Utils.castView(view, R.id.text_remind_me, "field 'text_remind_me'", TextView.class);
    view7f09097c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_isclose is bound for display only, with no listener installed here.
    target.text_isclose = Utils.findRequiredViewAsType(source, R.id.text_isclose, "field 'text_isclose'", TextView.class);
    target.text_coupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'text_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_attention, "field 'text_attention' and method 'ViewClick'");
    target.text_attention = Utils.castView(view, R.id.text_attention, "field 'text_attention'", TextView.class);
    view7f090884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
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
    // text_time_tip and text_only_time are likewise plain field bindings; nothing here listens to
    // them.
    target.text_time_tip = Utils.findRequiredViewAsType(source, R.id.text_time_tip, "field 'text_time_tip'", TextView.class);
    target.text_only_time = Utils.findRequiredViewAsType(source, R.id.text_only_time, "field 'text_only_time'", TextView.class);
    // From here on the views are click-only: with no target field, the reference kept in the
    // binder is the only handle unbind has to them.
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
    // linear_message_center is the last binding; once this returns, all fourteen listeners are
    // installed, and each forwards the clicked view to ViewClick through the captured final
    // target.
    view = Utils.findRequiredView(source, R.id.linear_message_center, "method 'ViewClick'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor; it must not be called twice and must not run before construction has
   * completed.
   */
  @Override
  public void unbind() {
    GoodsDetailSecKillFgm target = this.target;
    // Reached on a second call because the first one nulled the field; failing loudly flags a
    // lifecycle path that unbinds twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled up front so the check above works; the rest of the method uses the local copy.
    this.target = null;

    // After this block any fragment code reading these fields sees null, so it must not touch
    // these views once unbind has run.
    target.banner = null;
    target.text_price = null;
    target.image_store_head = null;
    target.text_store_name = null;
    target.text_store_type = null;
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
    // Fields that also carry listeners are nulled here as well; their listeners are removed
    // separately below through the binder's own references.
    target.text_add_shop_cart = null;
    target.text_offer = null;
    target.text_remind_me = null;
    target.text_isclose = null;
    target.text_coupon = null;
    target.text_attention = null;
    target.image_store_service = null;
    target.linear_info = null;
    target.image_message_tip = null;
    target.text_time_tip = null;
    target.text_only_time = null;

    // setOnClickListener(null) removes the listener, and with it the captured reference to the
    // fragment, before the binder forgets the view.
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f09087a.setOnClickListener(null);
    view7f09087a = null;
    view7f090946.setOnClickListener(null);
    view7f090946 = null;
    view7f09097c.setOnClickListener(null);
    view7f09097c = null;
    view7f090884.setOnClickListener(null);
    view7f090884 = null;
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
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    // The order of these pairs does not matter, since each touches only its own view.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
  }
}
