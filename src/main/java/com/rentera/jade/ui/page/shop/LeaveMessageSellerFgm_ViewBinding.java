/*
 * Connects LeaveMessageSellerFgm to its layout: the constructor finds the counter, text box and
 * submit button by id, stores them in the fragment's fields, and routes submit clicks to
 * ViewClick. unbind nulls those fields and detaches the listener. The lookups are required, so a
 * layout missing any of these ids fails when binding.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class LeaveMessageSellerFgm_ViewBinding implements Unbinder {
  private LeaveMessageSellerFgm target;

  /**
   * Keeps the submit view so unbind can still remove its listener after the fragment's field is
   * cleared.
   */
  private View view7f09013f;

  public LeaveMessageSellerFgm_ViewBinding(final LeaveMessageSellerFgm target, View source) {
    this.target = target;

    View view;
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveMessageSellerFgm target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_size = null;
    target.edit_text = null;
    target.button_submit = null;

    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
