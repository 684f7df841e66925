/*
 * Binds a TheAuctionFgm to its layout. The constructor looks up the seven input EditTexts, the
 * photo view, the bond RadioGroup with its two buttons, the bond container and the submit view,
 * and assigns them to the target's fields. It also routes clicks on the photo, submit, cancel and
 * agreement views to target.ViewClick. unbind reverses every assignment, removes the four click
 * listeners, and may be called only once.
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

public class TheAuctionFgm_ViewBinding implements Unbinder {
  private TheAuctionFgm target;

  /**
   * References kept only so unbind can remove listeners; cancel and agreement have no field on the
   * target, so these fields are the only handles to them.
   */
  private View view2131296953;

  private View view2131298724;

  private View view2131298454;

  private View view2131298428;

  public TheAuctionFgm_ViewBinding(final TheAuctionFgm target, View source) {
    this.target = target;

    View view;
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    target.edit_add_price = Utils.findRequiredViewAsType(source, R.id.edit_add_price, "field 'edit_add_price'", EditText.class);
    target.edit_duration = Utils.findRequiredViewAsType(source, R.id.edit_duration, "field 'edit_duration'", EditText.class);
    target.edit_bond = Utils.findRequiredViewAsType(source, R.id.edit_bond, "field 'edit_bond'", EditText.class);
    target.edit_deliver_day = Utils.findRequiredViewAsType(source, R.id.edit_deliver_day, "field 'edit_deliver_day'", EditText.class);
    target.edit_freight = Utils.findRequiredViewAsType(source, R.id.edit_freight, "field 'edit_freight'", EditText.class);
    // Each lookup fails with its quoted description when the id is missing from source, so the
    // layout must define every id bound here.
    view = Utils.findRequiredView(source, R.id.image_photo, "field 'image_photo' and method 'ViewClick'");
    target.image_photo = Utils.castView(view, R.id.image_photo, "field 'image_photo'", ImageView.class);
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The radio buttons and bond container are bound without listeners; TheAuctionFgm attaches its
    // own check-change listener in showInit.
    target.radio_group_bond = Utils.findRequiredViewAsType(source, R.id.radio_group_bond, "field 'radio_group_bond'", RadioGroup.class);
    target.radio_yes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radio_yes'", RadioButton.class);
    target.radio_no = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radio_no'", RadioButton.class);
    target.linear_bond = Utils.findRequiredViewAsType(source, R.id.linear_bond, "field 'linear_bond'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'ViewClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    view2131298724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cancel, "method 'ViewClick'");
    view2131298454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The agreement link is bound here but not in the SecondsKillFgm binding, so only this
    // fragment's layout can trigger the rule request.
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'ViewClick'");
    view2131298428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TheAuctionFgm target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_name = null;
    target.edit_price = null;
    target.edit_add_price = null;
    target.edit_duration = null;
    target.edit_bond = null;
    target.edit_deliver_day = null;
    target.edit_freight = null;
    target.image_photo = null;
    target.radio_group_bond = null;
    target.radio_yes = null;
    target.radio_no = null;
    target.linear_bond = null;
    target.text_submit = null;

    // Removing each listener drops that anonymous listener's reference to the fragment along with
    // the view reference.
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131298724.setOnClickListener(null);
    view2131298724 = null;
    view2131298454.setOnClickListener(null);
    view2131298454 = null;
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
  }
}
