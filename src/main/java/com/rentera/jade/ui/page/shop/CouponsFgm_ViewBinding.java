/*
 * Binds the coupon fragment's empty-state layout and list, and sends submit button clicks to
 * ViewClick. The submit view is kept so that unbind can remove its listener. Unbind also clears
 * the fragment's fields and refuses to run a second time.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class CouponsFgm_ViewBinding implements Unbinder {
  private CouponsFgm target;

  private View submitView;

  public CouponsFgm_ViewBinding(final CouponsFgm target, View source) {
    this.target = target;

    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    // Throws if the id is missing, with a message naming ViewClick as the method that needs this
    // view.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    submitView = view;
    // Filters rapid repeated taps before calling ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_null = null;
    target.recycler_view = null;

    // Removing the listener stops later taps from reaching a fragment whose fields are now null.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
