/*
 * Connects WareHouseCouponsFgm to its inflated layout. It fills the recycler_view,
 * linear_edit_bottom and text_select_all fields and sends clicks on the select-all, add and delete
 * views to ViewClick through debouncing listeners. unbind clears the fields and listeners and
 * throws if it is called again.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class WareHouseCouponsFgm_ViewBinding implements Unbinder {
  private WareHouseCouponsFgm target;

  private View view7f09098b;

  private View view7f090877;

  private View view7f0908bf;

  public WareHouseCouponsFgm_ViewBinding(final WareHouseCouponsFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_edit_bottom = Utils.findRequiredViewAsType(source, R.id.linear_edit_bottom, "field 'linear_edit_bottom'", LinearLayout.class);
    // text_select_all is both a field and a click target, so it is found once, cast to TextView
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.text_select_all, "field 'text_select_all' and method 'ViewClick'");
    target.text_select_all = Utils.castView(view, R.id.text_select_all, "field 'text_select_all'", TextView.class);
    view7f09098b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add, "method 'ViewClick'");
    view7f090877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_delete, "method 'ViewClick'");
    view7f0908bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WareHouseCouponsFgm target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_edit_bottom = null;
    target.text_select_all = null;

    // The listeners are removed before the view references are dropped, so these views no longer
    // call back into the fragment.
    view7f09098b.setOnClickListener(null);
    view7f09098b = null;
    view7f090877.setOnClickListener(null);
    view7f090877 = null;
    view7f0908bf.setOnClickListener(null);
    view7f0908bf = null;
  }
}
