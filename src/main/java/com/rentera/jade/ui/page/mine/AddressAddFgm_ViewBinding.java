/*
 * Connects AddressAddFgm to its inflated layout: it fills the fragment's view fields by id and
 * routes clicks on the back icon, the region row and the submit button to ViewClick. Each
 * clickable view is kept in its own field so that unbind can remove its listener. unbind then
 * nulls the fragment's fields and the stored views.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AddressAddFgm_ViewBinding implements Unbinder {
  private AddressAddFgm target;

  /**
   * Stored click targets, one per clickable id, kept only so unbind can detach their listeners.
   */
  private View view2131296982;

  private View view2131297159;

  private View view2131296575;

  public AddressAddFgm_ViewBinding(final AddressAddFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    // The back icon is both a bound field and a click source, so it is looked up once and then
    // cast, which fails if it is not an ImageView.
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view2131296982 = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread
    // after the first one, so a quick double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.edit_address_detail = Utils.findRequiredViewAsType(source, R.id.edit_address_detail, "field 'edit_address_detail'", EditText.class);
    target.check_default = Utils.findRequiredViewAsType(source, R.id.check_default, "field 'check_default'", CheckBox.class);
    // The region row and the submit button are click-only, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    view2131297159 = view;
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
    AddressAddFgm target = this.target;
    // Clearing target first makes a second unbind throw instead of detaching listeners from views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_title_back = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.text_address = null;
    target.edit_address_detail = null;
    target.check_default = null;

    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
