/*
 * Wires a WalletFgm to its layout: it assigns the balance text view to the fragment and attaches a
 * click listener to each of five tappable views. Every listener forwards to the fragment's
 * viewClick, which branches on the view id. Each clicked view is kept in its own field so that
 * unbind can later detach its listener. The constructor requires every view to exist in source,
 * and unbind may run only once.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class WalletFgm_ViewBinding implements Unbinder {
  private WalletFgm target;

  private View view7f090129;

  private View view7f09012f;

  private View view7f09034e;

  private View view7f090349;

  private View view7f090340;

  public WalletFgm_ViewBinding(final WalletFgm target, View source) {
    this.target = target;

    View view;
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'viewClick'");
    view7f090129 = view;
    // The debouncing listener suppresses clicks that follow too closely after an earlier one, so a
    // quick double tap opens a page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'viewClick'");
    view7f09012f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_freeze_balance, "method 'viewClick'");
    view7f09034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'viewClick'");
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_card, "method 'viewClick'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_balance = null;

    // Listeners are removed before the view fields are cleared, so the views stop calling back
    // into the fragment.
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
  }
}
