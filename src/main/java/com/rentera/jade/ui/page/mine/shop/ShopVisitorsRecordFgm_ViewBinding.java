/*
 * Connects ShopVisitorsRecordFgm to its layout. The constructor looks up the recycler view and the
 * four count text views in source and stores them in the fragment's fields, then attaches click
 * listeners that send the four period tabs to ViewClick. Each clicked view is also kept in a field
 * here so unbind can remove its listener. unbind clears the fragment's fields and all four
 * listeners and works only once; a second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;

public class ShopVisitorsRecordFgm_ViewBinding implements Unbinder {
  private ShopVisitorsRecordFgm target;

  private View view7f09025d;

  private View view7f090424;

  private View view7f090422;

  private View view7f0903ce;

  public ShopVisitorsRecordFgm_ViewBinding(final ShopVisitorsRecordFgm target, View source) {
    this.target = target;

    // One local reused for each of the four clickable views before it is stored in its own field.
    View view;
    // The string is the description used in the error when the view is not found or has the wrong
    // type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
    target.text_today = Utils.findRequiredViewAsType(source, R.id.text_today, "field 'text_today'", TextView.class);
    target.text_yesterday = Utils.findRequiredViewAsType(source, R.id.text_yesterday, "field 'text_yesterday'", TextView.class);
    target.text_week = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'text_week'", TextView.class);
    target.text_month = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'text_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frame_today, "method 'ViewClick'");
    view7f09025d = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap does not
    // send two list requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yesterday, "method 'ViewClick'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_week, "method 'ViewClick'");
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_month, "method 'ViewClick'");
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopVisitorsRecordFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared, which the check above uses to reject a
    // second call.
    this.target = null;

    target.recycler_view = null;
    target.text_today = null;
    target.text_yesterday = null;
    target.text_week = null;
    target.text_month = null;

    // Listeners are removed so the views no longer call back into the fragment after unbinding.
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
  }
}
