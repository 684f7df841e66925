/*
 * Connects MemberCenterFgm's eight view fields to its layout, and makes the submit button the only
 * click target, which calls ViewClick. unbind clears the fields, removes the listener and throws
 * if it is called twice. Every lookup is required, so a missing id fails when the binding is
 * built.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MemberCenterFgm_ViewBinding implements Unbinder {
  private MemberCenterFgm target;

  /**
   * Submit button kept here so unbind can remove its listener.
   */
  private View view7f08007f;

  public MemberCenterFgm_ViewBinding(final MemberCenterFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.radio_wx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radio_wx'", RadioButton.class);
    target.radio_ali = Utils.findRequiredViewAsType(source, R.id.radio_ali, "field 'radio_ali'", RadioButton.class);
    target.radio_balance = Utils.findRequiredViewAsType(source, R.id.radio_balance, "field 'radio_balance'", RadioButton.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f08007f = view;
    // The debouncing listener drops a second click delivered before the first is handled, so a
    // double tap calls ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.linear_edit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberCenterFgm target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.radio_wx = null;
    target.radio_ali = null;
    target.radio_balance = null;
    target.radio_group = null;
    target.button_submit = null;
    target.text_time = null;
    target.linear_edit = null;

    // Removing the listener releases the view's reference to the fragment.
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
  }
}
