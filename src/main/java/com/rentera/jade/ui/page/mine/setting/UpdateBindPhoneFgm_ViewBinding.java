/*
 * Binds UpdateBindPhoneFgm's four views by id and sends clicks on the resend link and the submit
 * button to its ViewClick. unbind reverses this once, clearing the fragment fields and detaching
 * both listeners.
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

public class UpdateBindPhoneFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UpdateBindPhoneFgm target;

  private View textGetCodeView;

  private View buttonSubmitView;

  public UpdateBindPhoneFgm_ViewBinding(final UpdateBindPhoneFgm target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout has no such view or the view is of another
    // type.
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_get_code, "field 'text_get_code' and method 'ViewClick'");
    target.text_get_code = Utils.castView(view, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    textGetCodeView = view;
    // The debounced listener ignores clicks that arrive before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateBindPhoneFgm target = this.target;
    // Calling unbind twice fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_mobile = null;
    target.text_get_code = null;
    target.edit_code = null;
    target.button_submit = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    textGetCodeView.setOnClickListener(null);
    textGetCodeView = null;
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
