/*
 * Wires the password-change layout to the fragment's fields and click handler, and can undo that
 * wiring. The constructor looks up each required view by ID in source and assigns it to the
 * matching field of target. It gives text_get_code, button_submit and the two eye icons a
 * debouncing listener that forwards taps to ViewClick. Those four views are also kept here so that
 * unbind can later remove their listeners. unbind may run once: it drops target first, clears the
 * fragment's fields, then detaches each listener.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class UpdatePwdFgm_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private UpdatePwdFgm target;

  private View view2131296575;

  private View view2131296925;

  private View view2131296926;

  private View view2131298528;

  public UpdatePwdFgm_ViewBinding(final UpdatePwdFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the ID is absent from source or the view has the wrong type,
    // so a layout missing a bound view breaks construction instead of leaving a null field.
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    // Kept only so that unbind can clear this listener later.
    view2131298528 = view;
    // DebouncingOnClickListener ignores a tap that follows a handled one too closely, so a quick
    // double tap produces one ViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_once = Utils.findRequiredViewAsType(source, R.id.edit_password_once, "field 'edit_password_once'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The eye icons have no field in the fragment; they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.image_eye, "method 'ViewClick'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_eye_once, "method 'ViewClick'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdFgm target = this.target;
    // A second unbind throws instead of clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_mobile = null;
    target.text_get_code = null;
    target.edit_code = null;
    target.edit_password = null;
    target.edit_password_once = null;
    target.button_submit = null;

    // Detaching listeners keeps these views from calling ViewClick on a fragment whose view fields
    // are now null.
    view2131298528.setOnClickListener(null);
    view2131298528 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
  }
}
