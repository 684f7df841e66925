/*
 * Binds the coupon form's six input views to the fragment's fields and routes taps on the
 * start-time row, the end-time row and the submit button to ViewClick. Each lookup fails if the
 * view is missing or has the wrong type. The three clickable views are kept here so that unbind,
 * which may run only once, can detach their listeners after clearing the fragment's fields.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AddCauponsFgm_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks bindings that were already removed.
   */
  private AddCauponsFgm target;

  private View view2131297294;

  private View view2131297190;

  private View view2131296575;

  public AddCauponsFgm_ViewBinding(final AddCauponsFgm target, View source) {
    this.target = target;

    View view;
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.text_start_time = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'text_start_time'", TextView.class);
    target.text_end_time = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'text_end_time'", TextView.class);
    target.edit_satisfy = Utils.findRequiredViewAsType(source, R.id.edit_satisfy, "field 'edit_satisfy'", EditText.class);
    target.edit_subtract = Utils.findRequiredViewAsType(source, R.id.edit_subtract, "field 'edit_subtract'", EditText.class);
    target.edit_number = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'edit_number'", EditText.class);
    // The two time rows get no field in the fragment; they are found only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_start_time, "method 'ViewClick'");
    view2131297294 = view;
    // The debouncing listener ignores a tap that comes too soon after one it handled, so a fast
    // double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_end_time, "method 'ViewClick'");
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCauponsFgm target = this.target;
    // Calling unbind a second time throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.text_start_time = null;
    target.text_end_time = null;
    target.edit_satisfy = null;
    target.edit_subtract = null;
    target.edit_number = null;

    // Detaching the listeners keeps these views from calling ViewClick on a fragment whose fields
    // are now null.
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
