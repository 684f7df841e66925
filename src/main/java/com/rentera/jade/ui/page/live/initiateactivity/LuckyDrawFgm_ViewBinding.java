/*
 * Binds the LuckyDrawFgm views to its fields with ButterKnife. Taps on image_photo, text_submit
 * and text_cancel go to its ViewClick method through debouncing listeners. Those three views are
 * also kept here so unbind can clear the target's fields and then detach each listener, and a
 * second unbind throws.
 */
package com.rentera.jade.ui.page.live.initiateactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class LuckyDrawFgm_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LuckyDrawFgm target;

  private View view7f0902b9;

  private View view7f0909a4;

  private View view7f090896;

  /**
   * Every lookup throws IllegalStateException when the id is missing or the view has the wrong
   * type, so the layout must contain all of these ids.
   */
  public LuckyDrawFgm_ViewBinding(final LuckyDrawFgm target, View source) {
    this.target = target;

    View view;
    target.edit_introduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'edit_introduce'", EditText.class);
    target.edit_prize_num = Utils.findRequiredViewAsType(source, R.id.edit_prize_num, "field 'edit_prize_num'", EditText.class);
    target.edit_duration = Utils.findRequiredViewAsType(source, R.id.edit_duration, "field 'edit_duration'", EditText.class);
    target.radio_live = Utils.findRequiredViewAsType(source, R.id.radio_live, "field 'radio_live'", RadioButton.class);
    target.radio_fans = Utils.findRequiredViewAsType(source, R.id.radio_fans, "field 'radio_fans'", RadioButton.class);
    target.check_share = Utils.findRequiredViewAsType(source, R.id.check_share, "field 'check_share'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'image_photo' and method 'ViewClick'");
    target.image_photo = Utils.castView(view, R.id.image_photo, "field 'image_photo'", ImageView.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Fetched untyped because the view is both a field and a click source, and castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'ViewClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view7f0909a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Only the click is bound, and LuckyDrawFgm gets no field for text_cancel.
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'ViewClick'");
    view7f090896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so a later call hits the null check and throws instead of
   * touching the fields again.
   */
  @Override
  public void unbind() {
    LuckyDrawFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_introduce = null;
    target.edit_prize_num = null;
    target.edit_duration = null;
    target.radio_live = null;
    target.radio_fans = null;
    target.check_share = null;
    target.image_photo = null;
    target.text_submit = null;

    // Removing the listeners drops the views' path back to the old target through the anonymous
    // classes.
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0909a4.setOnClickListener(null);
    view7f0909a4 = null;
    view7f090896.setOnClickListener(null);
    view7f090896 = null;
  }
}
