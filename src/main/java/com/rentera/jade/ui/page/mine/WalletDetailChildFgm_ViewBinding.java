/*
 * Binds WalletDetailChildFgm's list, both date fields and both total fields to views under the
 * source view. The two date fields send debounced clicks to the target's ViewClick, which tells
 * them apart by view id. Each clickable view is kept in its own field so unbind can take its
 * listener off again. unbind nulls all five target fields and both kept views. It may run only
 * once, since a second call finds the target null and throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class WalletDetailChildFgm_ViewBinding implements Unbinder {
  private WalletDetailChildFgm target;

  /**
   * Start-date view, kept only for removing its click listener in unbind.
   */
  private View view7f09099b;

  /**
   * End-date view, kept for the same reason.
   */
  private View view7f0908cc;

  public WalletDetailChildFgm_ViewBinding(final WalletDetailChildFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // This view is both a field and a click source, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.text_start_time, "field 'text_start_time' and method 'ViewClick'");
    target.text_start_time = Utils.castView(view, R.id.text_start_time, "field 'text_start_time'", TextView.class);
    view7f09099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_end_time, "field 'text_end_time' and method 'ViewClick'");
    target.text_end_time = Utils.castView(view, R.id.text_end_time, "field 'text_end_time'", TextView.class);
    view7f0908cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_expenditure = Utils.findRequiredViewAsType(source, R.id.text_expenditure, "field 'text_expenditure'", TextView.class);
    target.text_income = Utils.findRequiredViewAsType(source, R.id.text_income, "field 'text_income'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletDetailChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.text_start_time = null;
    target.text_end_time = null;
    target.text_expenditure = null;
    target.text_income = null;

    // Each kept view loses its listener before the reference is dropped.
    view7f09099b.setOnClickListener(null);
    view7f09099b = null;
    view7f0908cc.setOnClickListener(null);
    view7f0908cc = null;
  }
}
