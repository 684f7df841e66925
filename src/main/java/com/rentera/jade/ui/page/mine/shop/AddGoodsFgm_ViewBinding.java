/*
 * Wires the add-goods fragment's form to its inflated layout. The constructor looks up each
 * required view by id and stores it into the matching field on AddGoodsFgm. It also attaches
 * debounced click listeners that send seven clickable views to the fragment's single ViewClick
 * method, and keeps those seven views in its own fields so unbind can detach the listeners. The
 * constructor must run once, after the layout is inflated and before the fragment reads its view
 * fields. Unbind works once only; after it, the fragment's view fields are null.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AddGoodsFgm_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats a null here as proof that bindings
   * were already removed.
   */
  private AddGoodsFgm target;

  /**
   * Views that carry a click listener; they are kept here, not on the fragment, so unbind can call
   * setOnClickListener(null) on exactly the views the constructor wired.
   */
  private View linear_seconds_kill_start_time_view;
  private View linear_seconds_kill_end_time_view;
  private View linear_ming_took_time_view;
  private View linear_goods_label_view;
  private View linear_goods_info_view;
  private View linear_ship_address_view;
  private View button_submit_view;

  /**
   * Must run on the main thread because it touches views. Each lookup throws
   * IllegalStateException, naming the field or method in its message, if the id is missing from
   * source or the view has another type. A layout edit that drops or retypes one of these ids
   * therefore fails at bind time rather than later as a null field.
   */
  @UiThread
  public AddGoodsFgm_ViewBinding(final AddGoodsFgm target, View source) {
    this.target = target;

    // The fragment's fields are assigned directly, so they cannot be private in AddGoodsFgm, and
    // renaming one there means renaming it here too.
    target.radio_goods_type = Utils.findRequiredViewAsType(source, R.id.radio_goods_type, "field 'radio_goods_type'", RadioGroup.class);
    target.radio_fixed_price = Utils.findRequiredViewAsType(source, R.id.radio_fixed_price, "field 'radio_fixed_price'", RadioButton.class);
    target.radio_seconds_kill = Utils.findRequiredViewAsType(source, R.id.radio_seconds_kill, "field 'radio_seconds_kill'", RadioButton.class);
    target.radio_ming_took = Utils.findRequiredViewAsType(source, R.id.radio_ming_took, "field 'radio_ming_took'", RadioButton.class);
    target.radio_dark_pat = Utils.findRequiredViewAsType(source, R.id.radio_dark_pat, "field 'radio_dark_pat'", RadioButton.class);
    target.recycler_view_image = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recycler_view_image'", RecyclerView.class);
    target.recycler_view_image_detail = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_detail, "field 'recycler_view_image_detail'", RecyclerView.class);
    target.linear_seconds_kill_time = Utils.findRequiredViewAsType(source, R.id.linear_seconds_kill_time, "field 'linear_seconds_kill_time'", LinearLayout.class);
    target.linear_image_detail = Utils.findRequiredViewAsType(source, R.id.linear_image_detail, "field 'linear_image_detail'", LinearLayout.class);
    target.linear_ming_took_data = Utils.findRequiredViewAsType(source, R.id.linear_ming_took_data, "field 'linear_ming_took_data'", LinearLayout.class);
    target.linear_stop_price = Utils.findRequiredViewAsType(source, R.id.linear_stop_price, "field 'linear_stop_price'", LinearLayout.class);
    target.linear_mark_up = Utils.findRequiredViewAsType(source, R.id.linear_mark_up, "field 'linear_mark_up'", LinearLayout.class);
    target.text_image_size_tip = Utils.findRequiredViewAsType(source, R.id.text_image_size_tip, "field 'text_image_size_tip'", TextView.class);
    target.text_image_detail_size_tip = Utils.findRequiredViewAsType(source, R.id.text_image_detail_size_tip, "field 'text_image_detail_size_tip'", TextView.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.edit_stock = Utils.findRequiredViewAsType(source, R.id.edit_stock, "field 'edit_stock'", EditText.class);
    target.edit_freight = Utils.findRequiredViewAsType(source, R.id.edit_freight, "field 'edit_freight'", EditText.class);
    target.text_label = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'text_label'", TextView.class);
    target.radio_seven_yes = Utils.findRequiredViewAsType(source, R.id.radio_seven_yes, "field 'radio_seven_yes'", RadioButton.class);
    target.radio_seven_no = Utils.findRequiredViewAsType(source, R.id.radio_seven_no, "field 'radio_seven_no'", RadioButton.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.text_ship_address = Utils.findRequiredViewAsType(source, R.id.text_ship_address, "field 'text_ship_address'", TextView.class);
    target.text_sec_kill_start_time = Utils.findRequiredViewAsType(source, R.id.text_sec_kill_start_time, "field 'text_sec_kill_start_time'", TextView.class);
    target.text_sec_kill_end_time = Utils.findRequiredViewAsType(source, R.id.text_sec_kill_end_time, "field 'text_sec_kill_end_time'", TextView.class);
    target.text_ming_took_time = Utils.findRequiredViewAsType(source, R.id.text_ming_took_time, "field 'text_ming_took_time'", TextView.class);
    target.radio_group_margin = Utils.findRequiredViewAsType(source, R.id.radio_group_margin, "field 'radio_group_margin'", RadioGroup.class);
    target.radio_margin_yes = Utils.findRequiredViewAsType(source, R.id.radio_margin_yes, "field 'radio_margin_yes'", RadioButton.class);
    target.radio_margin_no = Utils.findRequiredViewAsType(source, R.id.radio_margin_no, "field 'radio_margin_no'", RadioButton.class);
    target.edit_margin_price = Utils.findRequiredViewAsType(source, R.id.edit_margin_price, "field 'edit_margin_price'", TextView.class);
    target.radio_group_stop = Utils.findRequiredViewAsType(source, R.id.radio_group_stop, "field 'radio_group_stop'", RadioGroup.class);
    target.radio_stop_yes = Utils.findRequiredViewAsType(source, R.id.radio_stop_yes, "field 'radio_stop_yes'", RadioButton.class);
    target.radio_stop_no = Utils.findRequiredViewAsType(source, R.id.radio_stop_no, "field 'radio_stop_no'", RadioButton.class);
    target.edit_stop_price = Utils.findRequiredViewAsType(source, R.id.edit_stop_price, "field 'edit_stop_price'", EditText.class);
    target.edit_mark_up_price = Utils.findRequiredViewAsType(source, R.id.edit_mark_up_price, "field 'edit_mark_up_price'", EditText.class);
    target.edit_delivery_time = Utils.findRequiredViewAsType(source, R.id.edit_delivery_time, "field 'edit_delivery_time'", EditText.class);
    // One local is reused for each clickable view; its value is copied into the matching field
    // before the next lookup overwrites it.
    View view;
    // Looked up as a plain View because only a click listener is attached; the description names
    // the handler method, so a missing id reports which method it was meant to trigger.
    view = Utils.findRequiredView(source, R.id.linear_seconds_kill_start_time, "method 'ViewClick'");
    linear_seconds_kill_start_time_view = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap calls ViewClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views reach the same handler, which must tell them apart by p0's id.
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_seconds_kill_end_time, "method 'ViewClick'");
    linear_seconds_kill_end_time_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ming_took_time, "method 'ViewClick'");
    linear_ming_took_time_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_label, "method 'ViewClick'");
    linear_goods_label_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_info, "method 'ViewClick'");
    linear_goods_info_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ship_address, "method 'ViewClick'");
    linear_ship_address_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Submit goes through the same ViewClick as the row clicks; only the fragment's check on the
    // id makes this one submit the form.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    button_submit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, so the fragment holds no views once its view is gone
   * and the views hold no listener that refers back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddGoodsFgm target = this.target;
    // A second call throws instead of passing silently, since this.target is the only record that
    // binding happened.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is nulled, so a repeated call is rejected at the check above.
    this.target = null;

    // Nulling these lets the old views be collected while the fragment instance itself stays
    // alive.
    target.radio_goods_type = null;
    target.radio_fixed_price = null;
    target.radio_seconds_kill = null;
    target.radio_ming_took = null;
    target.radio_dark_pat = null;
    target.recycler_view_image = null;
    target.recycler_view_image_detail = null;
    target.linear_seconds_kill_time = null;
    target.linear_image_detail = null;
    target.linear_ming_took_data = null;
    target.linear_stop_price = null;
    target.linear_mark_up = null;
    target.text_image_size_tip = null;
    target.text_image_detail_size_tip = null;
    target.edit_name = null;
    target.edit_price = null;
    target.edit_stock = null;
    target.edit_freight = null;
    target.text_label = null;
    target.radio_seven_yes = null;
    target.radio_seven_no = null;
    target.text_info = null;
    target.text_ship_address = null;
    target.text_sec_kill_start_time = null;
    target.text_sec_kill_end_time = null;
    target.text_ming_took_time = null;
    target.radio_group_margin = null;
    target.radio_margin_yes = null;
    target.radio_margin_no = null;
    target.edit_margin_price = null;
    target.radio_group_stop = null;
    target.radio_stop_yes = null;
    target.radio_stop_no = null;
    target.edit_stop_price = null;
    target.edit_mark_up_price = null;
    target.edit_delivery_time = null;

    // Each listener is removed before its reference is dropped; otherwise the view would keep
    // alive the anonymous listener, which captures target.
    linear_seconds_kill_start_time_view.setOnClickListener(null);
    linear_seconds_kill_start_time_view = null;
    linear_seconds_kill_end_time_view.setOnClickListener(null);
    linear_seconds_kill_end_time_view = null;
    linear_ming_took_time_view.setOnClickListener(null);
    linear_ming_took_time_view = null;
    linear_goods_label_view.setOnClickListener(null);
    linear_goods_label_view = null;
    linear_goods_info_view.setOnClickListener(null);
    linear_goods_info_view = null;
    linear_ship_address_view.setOnClickListener(null);
    linear_ship_address_view = null;
    button_submit_view.setOnClickListener(null);
    button_submit_view = null;
  }
}
