/*
 * Binds ShoppingCartFgm's view fields to views found by id in the inflated layout. It routes
 * clicks on the two select-all buttons, the delete button and the pay button to the fragment's
 * ViewClick method. It keeps its own references to those four clickable views so that unbind can
 * remove their listeners after clearing the fragment's fields. unbind may be called once, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.rentera.jade.ui.page.mine.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShoppingCartFgm_ViewBinding implements Unbinder {
  private ShoppingCartFgm target;

  /**
   * These references are held here apart from the fragment's fields because text_delete and
   * text_to_pay have no field there, yet their listeners must still be removed on unbind.
   */
  private View viewTextSelectAllNormal;

  private View viewTextSelectAll;

  private View viewTextDelete;

  private View viewTextToPay;

  public ShoppingCartFgm_ViewBinding(final ShoppingCartFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view_failure = Utils.findRequiredViewAsType(source, R.id.recycler_view_failure, "field 'recycler_view_failure'", RecyclerView.class);
    target.text_fail_number = Utils.findRequiredViewAsType(source, R.id.text_fail_number, "field 'text_fail_number'", TextView.class);
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    target.linear_noraml = Utils.findRequiredViewAsType(source, R.id.linear_noraml, "field 'linear_noraml'", LinearLayout.class);
    target.linear_edit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
    target.linear_failure = Utils.findRequiredViewAsType(source, R.id.linear_failure, "field 'linear_failure'", LinearLayout.class);
    // The two select-all views are both a field and a click source, so each is looked up once with
    // findRequiredView and then cast. The description names both uses for the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.text_select_all_normal, "field 'text_select_all_normal' and method 'ViewClick'");
    target.text_select_all_normal = Utils.castView(view, R.id.text_select_all_normal, "field 'text_select_all_normal'", TextView.class);
    viewTextSelectAllNormal = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
    // ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_all, "field 'text_select_all' and method 'ViewClick'");
    target.text_select_all = Utils.castView(view, R.id.text_select_all, "field 'text_select_all'", TextView.class);
    viewTextSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    // The delete and pay buttons only trigger ViewClick, so their views are kept only in this
    // class.
    view = Utils.findRequiredView(source, R.id.text_delete, "method 'ViewClick'");
    viewTextDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_to_pay, "method 'ViewClick'");
    viewTextToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFgm target = this.target;
    // Checking target first makes unbind fail at once on a second call, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.recycler_view_failure = null;
    target.text_fail_number = null;
    target.text_title_right = null;
    target.linear_noraml = null;
    target.linear_edit = null;
    target.linear_failure = null;
    target.text_select_all_normal = null;
    target.text_select_all = null;
    target.text_total = null;

    // The listeners are removed so that the views no longer call into the fragment after unbind.
    viewTextSelectAllNormal.setOnClickListener(null);
    viewTextSelectAllNormal = null;
    viewTextSelectAll.setOnClickListener(null);
    viewTextSelectAll = null;
    viewTextDelete.setOnClickListener(null);
    viewTextDelete = null;
    viewTextToPay.setOnClickListener(null);
    viewTextToPay = null;
  }
}
