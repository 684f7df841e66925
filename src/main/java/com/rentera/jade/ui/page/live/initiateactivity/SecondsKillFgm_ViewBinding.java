/*
 * Wires a SecondsKillFgm to its inflated layout. The constructor finds six EditText fields, the
 * photo ImageView and the submit TextView in source, stores them on the target, and attaches click
 * listeners that all forward to target.ViewClick. unbind undoes this once: it clears the target's
 * view fields and detaches the three listeners, so the views are no longer held after teardown.
 */
package com.rentera.jade.ui.page.live.initiateactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SecondsKillFgm_ViewBinding implements Unbinder {
  private SecondsKillFgm target;

  /**
   * Kept only so unbind can detach the photo view's listener; the two fields below serve the same
   * purpose for submit and cancel.
   */
  private View view2131296953;

  private View view2131298724;

  private View view2131298454;

  public SecondsKillFgm_ViewBinding(final SecondsKillFgm target, View source) {
    this.target = target;

    View view;
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.edit_stock = Utils.findRequiredViewAsType(source, R.id.edit_stock, "field 'edit_stock'", EditText.class);
    target.edit_duration = Utils.findRequiredViewAsType(source, R.id.edit_duration, "field 'edit_duration'", EditText.class);
    target.edit_countdown = Utils.findRequiredViewAsType(source, R.id.edit_countdown, "field 'edit_countdown'", EditText.class);
    target.edit_freight = Utils.findRequiredViewAsType(source, R.id.edit_freight, "field 'edit_freight'", EditText.class);
    // findRequiredView fails with the quoted description if source has no view with this id, so
    // the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'image_photo' and method 'ViewClick'");
    target.image_photo = Utils.castView(view, R.id.image_photo, "field 'image_photo'", ImageView.class);
    view2131296953 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view on so ViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'ViewClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view2131298724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The cancel view is only clicked and never stored on the target, so it gets a listener but no
    // field assignment.
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'ViewClick'");
    view2131298454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondsKillFgm target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_price = null;
    target.edit_stock = null;
    target.edit_duration = null;
    target.edit_countdown = null;
    target.edit_freight = null;
    target.image_photo = null;
    target.text_submit = null;

    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131298724.setOnClickListener(null);
    view2131298724 = null;
    view2131298454.setOnClickListener(null);
    view2131298454 = null;
  }
}
