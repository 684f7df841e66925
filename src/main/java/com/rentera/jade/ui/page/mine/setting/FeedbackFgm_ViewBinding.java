/*
 * Binds FeedbackFgm's two input fields and its counter text from the root view, and routes
 * submit-button taps to ViewClick. The button is kept in a field so unbind can detach its listener
 * as well as null the view fields.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class FeedbackFgm_ViewBinding implements Unbinder {
  private FeedbackFgm target;

  private View buttonSubmit;

  public FeedbackFgm_ViewBinding(final FeedbackFgm target, View source) {
    this.target = target;

    View view;
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    target.edit_contact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'edit_contact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    buttonSubmit = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
    // succession, which limits repeated submits from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_text = null;
    target.text_size = null;
    target.edit_contact = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment after unbind.
    buttonSubmit.setOnClickListener(null);
    buttonSubmit = null;
  }
}
