/*
 * Links ShopOrderDetailFgm's bound fields and its click handler to the views inside a given root
 * view, and removes that link on unbind. The constructor looks up each id in source, checks its
 * type and assigns it to the fragment. Five clickable views also get a listener that forwards to
 * ViewClick, and they are kept in fields so unbind can detach those listeners. unbind may run only
 * once: it clears the target, sets every view field of the fragment to null and removes the
 * listeners.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopOrderDetailFgm_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ShopOrderDetailFgm target;

  /**
   * Holds the delivery view so unbind can remove its click listener.
   */
  private View view7f0806a2;

  /**
   * Holds the logistics view so unbind can remove its click listener.
   */
  private View view7f08063e;

  /**
   * Holds the price-edit view so unbind can remove its click listener.
   */
  private View view7f0804c5;

  /**
   * Holds the contact-buyer view so unbind can remove its click listener.
   */
  private View view7f080383;

  /**
   * Holds the delete view so unbind can remove its click listener.
   */
  private View view7f080395;

  public ShopOrderDetailFgm_ViewBinding(final ShopOrderDetailFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has the wrong
    // type. The quoted text names the field in that error message.
    target.linear_operation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linear_operation'", LinearLayout.class);
    target.linear_time = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
    target.text_residue_time = Utils.findRequiredViewAsType(source, R.id.text_residue_time, "field 'text_residue_time'", TextView.class);
    target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.text_cancel_reason = Utils.findRequiredViewAsType(source, R.id.text_cancel_reason, "field 'text_cancel_reason'", TextView.class);
    target.text_pay_time = Utils.findRequiredViewAsType(source, R.id.text_pay_time, "field 'text_pay_time'", TextView.class);
    target.text_delivery_time = Utils.findRequiredViewAsType(source, R.id.text_delivery_time, "field 'text_delivery_time'", TextView.class);
    target.text_goods_time = Utils.findRequiredViewAsType(source, R.id.text_goods_time, "field 'text_goods_time'", TextView.class);
    target.text_comment_time = Utils.findRequiredViewAsType(source, R.id.text_comment_time, "field 'text_comment_time'", TextView.class);
    target.text_full_name = Utils.findRequiredViewAsType(source, R.id.text_full_name, "field 'text_full_name'", TextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.image_store_head = Utils.findRequiredViewAsType(source, R.id.image_store_head, "field 'image_store_head'", ImageView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.text_bond = Utils.findRequiredViewAsType(source, R.id.text_bond, "field 'text_bond'", TextView.class);
    target.text_freight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'text_freight'", TextView.class);
    target.text_coupon = Utils.findRequiredViewAsType(source, R.id.text_coupon, "field 'text_coupon'", TextView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.text_order_no = Utils.findRequiredViewAsType(source, R.id.text_order_no, "field 'text_order_no'", TextView.class);
    target.text_create_time = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'text_create_time'", TextView.class);
    // The lookup and the cast are separate steps here because the same view is both stored in a
    // field and given a listener. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.text_the_delivery, "field 'text_the_delivery' and method 'ViewClick'");
    target.text_the_delivery = Utils.castView(view, R.id.text_the_delivery, "field 'text_the_delivery'", TextView.class);
    view7f0806a2 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick. doClick
    // passes the clicked view to ViewClick, where the view's id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_logistics, "field 'text_logistics' and method 'ViewClick'");
    target.text_logistics = Utils.castView(view, R.id.text_logistics, "field 'text_logistics'", TextView.class);
    view7f08063e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_update_goods_fee, "field 'text_update_goods_fee' and method 'ViewClick'");
    target.text_update_goods_fee = Utils.castView(view, R.id.text_update_goods_fee, "field 'text_update_goods_fee'", TextView.class);
    view7f0804c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The contact-buyer view is wired the same way, so its clicks also reach ViewClick with its
    // own id.
    view = Utils.findRequiredView(source, R.id.text_contact_buyer, "field 'text_contact_buyer' and method 'ViewClick'");
    target.text_contact_buyer = Utils.castView(view, R.id.text_contact_buyer, "field 'text_contact_buyer'", TextView.class);
    view7f080383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_delete_order, "field 'text_delete_order' and method 'ViewClick'");
    target.text_delete_order = Utils.castView(view, R.id.text_delete_order, "field 'text_delete_order'", TextView.class);
    view7f080395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_leave_message = Utils.findRequiredViewAsType(source, R.id.text_leave_message, "field 'text_leave_message'", TextView.class);
    target.linear_coupons = Utils.findRequiredViewAsType(source, R.id.linear_coupons, "field 'linear_coupons'", LinearLayout.class);
    // view_coupons is bound as a plain View, so no type cast is needed.
    target.view_coupons = Utils.findRequiredView(source, R.id.view_coupons, "field 'view_coupons'");
  }

  @Override
  public void unbind() {
    ShopOrderDetailFgm target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the fragment is no longer held
    // even while the fields below are being reset.
    this.target = null;

    // After this block every view field of the fragment is null, so fragment code that touches
    // these views after unbind sees null.
    target.linear_operation = null;
    target.linear_time = null;
    target.text_residue_time = null;
    target.recycler_view_goods = null;
    target.text_status = null;
    target.text_cancel_reason = null;
    target.text_pay_time = null;
    target.text_delivery_time = null;
    target.text_goods_time = null;
    target.text_comment_time = null;
    target.text_full_name = null;
    target.text_mobile = null;
    target.text_address = null;
    target.image_store_head = null;
    target.text_store_name = null;
    target.text_bond = null;
    target.text_freight = null;
    target.text_coupon = null;
    target.text_total = null;
    target.text_order_no = null;
    target.text_create_time = null;
    target.text_the_delivery = null;
    target.text_logistics = null;
    target.text_update_goods_fee = null;
    target.text_contact_buyer = null;
    target.text_delete_order = null;
    target.text_leave_message = null;
    target.linear_coupons = null;
    target.view_coupons = null;

    // The stored views lose their listeners, so clicks on them no longer call into the fragment.
    // The references are then dropped.
    view7f0806a2.setOnClickListener(null);
    view7f0806a2 = null;
    view7f08063e.setOnClickListener(null);
    view7f08063e = null;
    view7f0804c5.setOnClickListener(null);
    view7f0804c5 = null;
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
  }
}
