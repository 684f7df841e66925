/*
 * Binds the views of a DarkPatFgm form to its fields and routes taps to its ViewClick method
 * through ButterKnife. The constructor looks up each required view in the source view and stores
 * it on the target. For image_photo, text_submit, text_cancel and text_agreement it also attaches
 * a debouncing click listener that passes the tapped view on to ViewClick. Those four views are
 * kept in this object so that unbind can detach their listeners after clearing the target's
 * fields, and unbind may run only once per binding.
 */
package com.rentera.jade.ui.page.live.initiateactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class DarkPatFgm_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value marks the binding as already cleared.
   */
  private DarkPatFgm target;

  /**
   * This and the other View fields keep the clickable views so unbind can remove their listeners,
   * including text_cancel and text_agreement, which have no field on the target.
   */
  private View view7f0902b9;

  private View view7f09087c;

  private View view7f0909a4;

  private View view7f090896;

  /**
   * Each lookup throws IllegalStateException if the id is absent or the view has the wrong type,
   * and the quoted text names the field or method in that message, so a layout missing any of
   * these ids fails at bind time.
   */
  public DarkPatFgm_ViewBinding(final DarkPatFgm target, View source) {
    this.target = target;

    View view;
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.edit_duration = Utils.findRequiredViewAsType(source, R.id.edit_duration, "field 'edit_duration'", EditText.class);
    target.edit_bond = Utils.findRequiredViewAsType(source, R.id.edit_bond, "field 'edit_bond'", EditText.class);
    target.edit_deliver_day = Utils.findRequiredViewAsType(source, R.id.edit_deliver_day, "field 'edit_deliver_day'", EditText.class);
    target.edit_freight = Utils.findRequiredViewAsType(source, R.id.edit_freight, "field 'edit_freight'", EditText.class);
    // The view is fetched untyped first because it serves both a field and a click method, and
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'image_photo' and method 'ViewClick'");
    target.image_photo = Utils.castView(view, R.id.image_photo, "field 'image_photo'", ImageView.class);
    view7f0902b9 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.radio_group_bond = Utils.findRequiredViewAsType(source, R.id.radio_group_bond, "field 'radio_group_bond'", RadioGroup.class);
    target.radio_yes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radio_yes'", RadioButton.class);
    target.radio_no = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radio_no'", RadioButton.class);
    target.radio_group_intercept_price = Utils.findRequiredViewAsType(source, R.id.radio_group_intercept_price, "field 'radio_group_intercept_price'", RadioGroup.class);
    target.edit_intercept_price = Utils.findRequiredViewAsType(source, R.id.edit_intercept_price, "field 'edit_intercept_price'", EditText.class);
    target.linear_bond = Utils.findRequiredViewAsType(source, R.id.linear_bond, "field 'linear_bond'", LinearLayout.class);
    target.linear_intercept_price = Utils.findRequiredViewAsType(source, R.id.linear_intercept_price, "field 'linear_intercept_price'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'ViewClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view7f0909a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Only the click is bound here, and the target gets no field for this view.
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'ViewClick'");
    view7f090896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'ViewClick'");
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because the first call set target to null.
   */
  @Override
  public void unbind() {
    DarkPatFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the target from holding the views once its view hierarchy is
    // gone.
    target.edit_name = null;
    target.edit_price = null;
    target.edit_duration = null;
    target.edit_bond = null;
    target.edit_deliver_day = null;
    target.edit_freight = null;
    target.image_photo = null;
    target.radio_group_bond = null;
    target.radio_yes = null;
    target.radio_no = null;
    target.radio_group_intercept_price = null;
    target.edit_intercept_price = null;
    target.linear_bond = null;
    target.linear_intercept_price = null;
    target.text_submit = null;

    // Detaching each listener removes the path from these views, through the anonymous listener,
    // back to the old target.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0909a4.setOnClickListener(null);
    view7f0909a4 = null;
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
