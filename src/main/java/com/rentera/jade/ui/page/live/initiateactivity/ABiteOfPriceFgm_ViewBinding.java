/*
 * Connects ABiteOfPriceFgm's view fields and its ViewClick handler to views found under a source
 * view, and undoes this in unbind. Each required view is looked up by id, cast to the field's type
 * and stored on the target; the image, submit and cancel views get a DebouncingOnClickListener
 * that forwards the clicked view to target.ViewClick. The three clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the target's view fields and its own
 * references, and a second call throws because target is already null.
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

public class ABiteOfPriceFgm_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state is what blocks a second unbind.
   */
  private ABiteOfPriceFgm target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0902b9;

  private View view7f0909a4;

  private View view7f090896;

  public ABiteOfPriceFgm_ViewBinding(final ABiteOfPriceFgm target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
    target.edit_name = Utils.castView(view, R.id.edit_name, "field 'edit_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_price, "field 'edit_price'");
    target.edit_price = Utils.castView(view, R.id.edit_price, "field 'edit_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_stock, "field 'edit_stock'");
    target.edit_stock = Utils.castView(view, R.id.edit_stock, "field 'edit_stock'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_freight, "field 'edit_freight'");
    target.edit_freight = Utils.castView(view, R.id.edit_freight, "field 'edit_freight'", EditText.class);
    // image_photo is both a bound field and a click source, so the same lookup serves both.
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'image_photo' and method 'ViewClick'");
    target.image_photo = Utils.castView(view, R.id.image_photo, "field 'image_photo'", ImageView.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'ViewClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view7f0909a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    // text_cancel has no field on the target; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'ViewClick'");
    view7f090896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ABiteOfPriceFgm target = this.target;
    // Guards against a second unbind, since this.target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_price = null;
    target.edit_stock = null;
    target.edit_freight = null;
    target.image_photo = null;
    target.text_submit = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0909a4.setOnClickListener(null);
    view7f0909a4 = null;
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
  }
}
