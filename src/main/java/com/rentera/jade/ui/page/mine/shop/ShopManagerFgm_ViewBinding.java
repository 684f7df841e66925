/*
 * Connects a ShopManagerFgm to its layout through ButterKnife. The constructor looks up four
 * display views and assigns them to the fragment. It then finds nine clickable rows, keeps each
 * one in a private field, and routes their clicks through debouncing listeners to the fragment's
 * single ViewClick handler, which tells the rows apart by view id. unbind reverses all of this: it
 * detaches every listener and nulls both the fragment's fields and the held rows. unbind may run
 * once, after the constructor.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopManagerFgm_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ShopManagerFgm target;

  /**
   * The rows are held here only so unbind can clear their listeners; the fragment gets no field
   * for them.
   */
  private View linear_my_ware_house;

  private View linear_order;

  private View linear_statistical;

  private View linear_service_center;

  private View linear_shop_setting;

  private View linear_shop_view;

  private View linear_label;

  private View linear_comment;

  private View linear_child_account;

  @UiThread
  public ShopManagerFgm_ViewBinding(final ShopManagerFgm target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view has the wrong type, so the layout must contain all thirteen ids bound
    // here.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_store_type = Utils.findRequiredViewAsType(source, R.id.text_store_type, "field 'text_store_type'", TextView.class);
    target.text_synopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'text_synopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_my_ware_house, "method 'ViewClick'");
    linear_my_ware_house = view;
    // After one click, the debouncing listener ignores further clicks on any debounced view until
    // the main thread re-enables them, so a fast double tap reaches ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine rows call the same handler, so ViewClick has to branch on the id of p0.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_order, "method 'ViewClick'");
    linear_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_statistical, "method 'ViewClick'");
    linear_statistical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_service_center, "method 'ViewClick'");
    linear_service_center = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shop_setting, "method 'ViewClick'");
    linear_shop_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_shop_view, "method 'ViewClick'");
    linear_shop_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_label, "method 'ViewClick'");
    linear_label = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_comment, "method 'ViewClick'");
    linear_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_child_account, "method 'ViewClick'");
    linear_child_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a repeated unbind
    // throws instead of calling setOnClickListener on rows that are already null.
    ShopManagerFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text_name = null;
    target.text_store_type = null;
    target.text_synopsis = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the fragment reachable.
    linear_my_ware_house.setOnClickListener(null);
    linear_my_ware_house = null;
    linear_order.setOnClickListener(null);
    linear_order = null;
    linear_statistical.setOnClickListener(null);
    linear_statistical = null;
    linear_service_center.setOnClickListener(null);
    linear_service_center = null;
    linear_shop_setting.setOnClickListener(null);
    linear_shop_setting = null;
    linear_shop_view.setOnClickListener(null);
    linear_shop_view = null;
    linear_label.setOnClickListener(null);
    linear_label = null;
    linear_comment.setOnClickListener(null);
    linear_comment = null;
    linear_child_account.setOnClickListener(null);
    linear_child_account = null;
  }
}
