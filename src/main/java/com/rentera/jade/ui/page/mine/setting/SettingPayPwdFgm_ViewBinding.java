/*
 * Wires the fragment's views by id. The constructor looks up each required view in the inflated
 * layout and stores it in the matching fragment field. It gives the four clickable views a
 * listener that forwards to ViewClick. Those clickable views are also kept here so unbind can
 * detach their listeners. unbind clears the fragment fields and these references, and it may run
 * only once per binding.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SettingPayPwdFgm_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private SettingPayPwdFgm target;

  /**
   * Kept only so unbind can remove the listener; the other three view fields serve the same
   * purpose.
   */
  private View textGetCodeView;

  private View buttonSubmitView;

  private View imageEyeView;

  private View imageEyeOnceView;

  public SettingPayPwdFgm_ViewBinding(final SettingPayPwdFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the layout lacks the id or the
    // view has another type.
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    textGetCodeView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap runs ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share ViewClick, which tells them apart by view id.
        target.ViewClick(p0);
      }
    });
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.edit_password = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'edit_password'", EditText.class);
    target.edit_password_once = Utils.findRequiredViewAsType(source, R.id.edit_password_once, "field 'edit_password_once'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_eye, "field 'image_eye' and method 'ViewClick'");
    target.image_eye = Utils.castView(view, R.id.image_eye, "field 'image_eye'", ImageView.class);
    imageEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_eye_once, "field 'image_eye_once' and method 'ViewClick'");
    target.image_eye_once = Utils.castView(view, R.id.image_eye_once, "field 'image_eye_once'", ImageView.class);
    imageEyeOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPayPwdFgm target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_mobile = null;
    target.text_get_code = null;
    target.edit_code = null;
    target.edit_password = null;
    target.edit_password_once = null;
    target.button_submit = null;
    target.image_eye = null;
    target.image_eye_once = null;

    // Detaching the listeners stops the views from keeping this binding and the fragment
    // reachable.
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    imageEyeView.setOnClickListener(null);
    imageEyeView = null;
    imageEyeOnceView.setOnClickListener(null);
    imageEyeOnceView = null;
  }
}
