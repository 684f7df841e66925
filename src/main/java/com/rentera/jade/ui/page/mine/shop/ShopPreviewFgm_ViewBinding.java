/*
 * Binds ShopPreviewFgm's layout through ButterKnife. Ten view fields are looked up and assigned to
 * the fragment. Five views get debouncing click listeners that all forward to the fragment's
 * ViewClick. Two of them, linear_live and image_service, serve as both a field and a click source,
 * so each is found once, cast, and also kept privately; the other three clickable views are kept
 * only privately. unbind nulls the fragment's fields, detaches all five listeners and may run
 * once.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class ShopPreviewFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ShopPreviewFgm target;

  /**
   * The same object as target.linear_live, held separately because unbind nulls the fragment's
   * field before removing the listener.
   */
  private View linear_live_view;

  private View image_service_view;

  private View text_user_home;

  private View img_pull_down;

  private View text_to_location;

  @UiThread
  public ShopPreviewFgm_ViewBinding(final ShopPreviewFgm target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_store_type = Utils.findRequiredViewAsType(source, R.id.text_store_type, "field 'text_store_type'", TextView.class);
    target.text_synopsis = Utils.findRequiredViewAsType(source, R.id.text_synopsis, "field 'text_synopsis'", TextView.class);
    // The description names both uses, so an error for a missing id reports both the field and the
    // handler that need it.
    view = Utils.findRequiredView(source, R.id.linear_live, "field 'linear_live' and method 'ViewClick'");
    // castView throws if the view found is not a LinearLayout.
    target.linear_live = Utils.castView(view, R.id.linear_live, "field 'linear_live'", LinearLayout.class);
    linear_live_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_service, "field 'image_service' and method 'ViewClick'");
    target.image_service = Utils.castView(view, R.id.image_service, "field 'image_service'", ImageView.class);
    image_service_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_address = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    // These three views only take clicks, so the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.text_user_home, "method 'ViewClick'");
    text_user_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pull_down, "method 'ViewClick'");
    img_pull_down = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_to_location, "method 'ViewClick'");
    text_to_location = view;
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
    ShopPreviewFgm target = this.target;
    // A second call finds target null and throws, because the fields below were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.image = null;
    target.text_name = null;
    target.text_store_type = null;
    target.text_synopsis = null;
    target.linear_live = null;
    target.image_service = null;
    target.linear_address = null;
    target.text_location = null;

    // The listeners are removed through the private copies, since target.linear_live and
    // target.image_service were nulled just above.
    linear_live_view.setOnClickListener(null);
    linear_live_view = null;
    image_service_view.setOnClickListener(null);
    image_service_view = null;
    text_user_home.setOnClickListener(null);
    text_user_home = null;
    img_pull_down.setOnClickListener(null);
    img_pull_down = null;
    text_to_location.setOnClickListener(null);
    text_to_location = null;
  }
}
