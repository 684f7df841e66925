/*
 * Finds the order detail fragment's views by id inside the inflated source view and stores them in
 * the fragment's fields. It also gives each clickable view a debounced click listener that
 * forwards to the fragment's single ViewClick(View) method, so the fragment must tell the actions
 * apart by the clicked view's id. The constructor does every lookup in one pass and keeps its own
 * reference to each view that received a listener. unbind reverses this and may run only once:
 * afterwards the fragment's view fields are null, and no clicked view still holds a listener that
 * points back at the fragment.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OrderDetailFgm_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; finding it already null is how a second unbind call is detected.
   */
  private OrderDetailFgm target;

  /**
   * Each of these holds a view that was given a click listener, kept only so unbind can remove
   * that listener later; for linear_store and textChat these are the only references, because the
   * fragment has no fields for them.
   */
  private View textLogisticsView;
  private View textApplyRefundView;
  private View textRemindDeliveryView;
  private View textConfirmGoodsView;
  private View textUpdateAddressView;
  private View textCancelOrderView;
  private View textPayView;
  private View textGoCommentView;
  private View textComplaintView;
  private View textDeleteOrderView;
  private View textLookCommentView;
  private View linearAddressNullView;
  private View linearStoreView;
  private View textChatView;

  /**
   * source must contain every id looked up below. Construction stops at the first id that is
   * missing or of the wrong type, with an IllegalStateException carrying the quoted description,
   * and the fields bound before that point stay set.
   */
  public OrderDetailFgm_ViewBinding(final OrderDetailFgm target, View source) {
    this.target = target;

    // Reused for each clickable view so that one untyped reference can be cast into the fragment
    // field, stored for unbind and given a listener.
    View view;
    // Views that only need a field are found and cast in a single call; views that also take a
    // click are found untyped first and cast afterwards, as for text_logistics below.
    target.linear_operation = Utils.findRequiredViewAsType(source, R.id.linear_operation, "field 'linear_operation'", LinearLayout.class);
    target.linear_status = Utils.findRequiredViewAsType(source, R.id.linear_status, "field 'linear_status'", LinearLayout.class);
    target.linear_time = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
    target.text_residue_time = Utils.findRequiredViewAsType(source, R.id.text_residue_time, "field 'text_residue_time'", TextView.class);
    target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    // The lookup message names both the field and ViewClick, so an error shows which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.text_logistics, "field 'text_logistics' and method 'ViewClick'");
    target.text_logistics = Utils.castView(view, R.id.text_logistics, "field 'text_logistics'", TextView.class);
    textLogisticsView = view;
    // Each anonymous listener captures the final target parameter, so a view that outlives the
    // fragment keeps the fragment reachable until unbind removes the listener.
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; it is the only thing ViewClick receives to decide which
        // action was chosen.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_apply_refund, "field 'text_apply_refund' and method 'ViewClick'");
    target.text_apply_refund = Utils.castView(view, R.id.text_apply_refund, "field 'text_apply_refund'", TextView.class);
    textApplyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_remind_delivery, "field 'text_remind_delivery' and method 'ViewClick'");
    target.text_remind_delivery = Utils.castView(view, R.id.text_remind_delivery, "field 'text_remind_delivery'", TextView.class);
    textRemindDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_confirm_goods, "field 'text_confirm_goods' and method 'ViewClick'");
    target.text_confirm_goods = Utils.castView(view, R.id.text_confirm_goods, "field 'text_confirm_goods'", TextView.class);
    textConfirmGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_update_address, "field 'text_update_address' and method 'ViewClick'");
    target.text_update_address = Utils.castView(view, R.id.text_update_address, "field 'text_update_address'", TextView.class);
    textUpdateAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel_order, "field 'text_cancel_order' and method 'ViewClick'");
    target.text_cancel_order = Utils.castView(view, R.id.text_cancel_order, "field 'text_cancel_order'", TextView.class);
    textCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay, "field 'text_pay' and method 'ViewClick'");
    target.text_pay = Utils.castView(view, R.id.text_pay, "field 'text_pay'", TextView.class);
    textPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_comment, "field 'text_go_comment' and method 'ViewClick'");
    target.text_go_comment = Utils.castView(view, R.id.text_go_comment, "field 'text_go_comment'", TextView.class);
    textGoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_complaint, "field 'text_complaint' and method 'ViewClick'");
    target.text_complaint = Utils.castView(view, R.id.text_complaint, "field 'text_complaint'", TextView.class);
    textComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_cancel_reason is display-only, so it uses the single typed lookup and gets no listener,
    // even though it sits among the clickable views.
    target.text_cancel_reason = Utils.findRequiredViewAsType(source, R.id.text_cancel_reason, "field 'text_cancel_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_delete_order, "field 'text_delete_order' and method 'ViewClick'");
    target.text_delete_order = Utils.castView(view, R.id.text_delete_order, "field 'text_delete_order'", TextView.class);
    textDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_look_comment, "field 'text_look_comment' and method 'ViewClick'");
    target.text_look_comment = Utils.castView(view, R.id.text_look_comment, "field 'text_look_comment'", TextView.class);
    textLookCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The time, address, store and price views from here on are plain fields with no listener.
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
    target.linear_address_data = Utils.findRequiredViewAsType(source, R.id.linear_address_data, "field 'linear_address_data'", LinearLayout.class);
    // linear_address_null is a LinearLayout, not a TextView, yet it routes to the same ViewClick,
    // so a tap anywhere on that block reaches the fragment.
    view = Utils.findRequiredView(source, R.id.linear_address_null, "field 'linear_address_null' and method 'ViewClick'");
    target.linear_address_null = Utils.castView(view, R.id.linear_address_null, "field 'linear_address_null'", LinearLayout.class);
    linearAddressNullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_leave_message = Utils.findRequiredViewAsType(source, R.id.text_leave_message, "field 'text_leave_message'", TextView.class);
    target.linear_coupons = Utils.findRequiredViewAsType(source, R.id.linear_coupons, "field 'linear_coupons'", LinearLayout.class);
    // Found without a type check, view_coupons stays a plain View, so any view type with this id
    // satisfies the binding.
    target.view_coupons = Utils.findRequiredView(source, R.id.view_coupons, "field 'view_coupons'");
    // linear_store and textChat are bound for clicks only: the message names just the method, and
    // the view is stored nowhere but in this binding.
    view = Utils.findRequiredView(source, R.id.linear_store, "method 'ViewClick'");
    linearStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textChat, "method 'ViewClick'");
    textChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still null the fragment's fields after the binding has released it.
    OrderDetailFgm target = this.target;
    // A second call finds the field already null and fails with an exception instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is nulled, so the fragment stops referencing views from
    // the released layout, and any later read of these fields sees null.
    target.linear_operation = null;
    target.linear_status = null;
    target.linear_time = null;
    target.text_residue_time = null;
    target.recycler_view_goods = null;
    target.text_status = null;
    target.text_logistics = null;
    target.text_apply_refund = null;
    target.text_remind_delivery = null;
    target.text_confirm_goods = null;
    target.text_update_address = null;
    target.text_cancel_order = null;
    target.text_pay = null;
    target.text_go_comment = null;
    target.text_complaint = null;
    target.text_cancel_reason = null;
    target.text_delete_order = null;
    target.text_look_comment = null;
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
    target.linear_address_data = null;
    target.linear_address_null = null;
    target.text_leave_message = null;
    target.linear_coupons = null;
    target.view_coupons = null;

    // Removing each listener breaks the path from the view back to the fragment captured inside
    // it. The stored views are then dropped so the binding holds no views either. Every stored
    // view is dereferenced without a null check, which relies on the constructor having completed.
    textLogisticsView.setOnClickListener(null);
    textLogisticsView = null;
    textApplyRefundView.setOnClickListener(null);
    textApplyRefundView = null;
    textRemindDeliveryView.setOnClickListener(null);
    textRemindDeliveryView = null;
    textConfirmGoodsView.setOnClickListener(null);
    textConfirmGoodsView = null;
    textUpdateAddressView.setOnClickListener(null);
    textUpdateAddressView = null;
    textCancelOrderView.setOnClickListener(null);
    textCancelOrderView = null;
    textPayView.setOnClickListener(null);
    textPayView = null;
    textGoCommentView.setOnClickListener(null);
    textGoCommentView = null;
    textComplaintView.setOnClickListener(null);
    textComplaintView = null;
    textDeleteOrderView.setOnClickListener(null);
    textDeleteOrderView = null;
    textLookCommentView.setOnClickListener(null);
    textLookCommentView = null;
    linearAddressNullView.setOnClickListener(null);
    linearAddressNullView = null;
    linearStoreView.setOnClickListener(null);
    linearStoreView = null;
    // textChat, like linear_store, has no fragment field, so this is the only place its listener
    // is removed.
    textChatView.setOnClickListener(null);
    textChatView = null;
  }
}
