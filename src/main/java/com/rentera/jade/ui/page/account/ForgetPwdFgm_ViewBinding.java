/*
 * Connects ForgetPwdFgm to its layout. The constructor fills fourteen fields with required views
 * found under source. Three of those views, the clear icon, the get-code label and the reset
 * button, also get debouncing listeners that forward to the fragment's ViewClick. Those three
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener and throws if it is called a second time.
 */
package com.rentera.jade.ui.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ForgetPwdFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated call is detected.
   */
  private ForgetPwdFgm target;

  /**
   * Each of these three fields holds one view that has a click listener, kept only so unbind can
   * remove that listener.
   */
  private View view7f0902e9;

  private View view7f090a26;

  private View view7f09013b;

  public ForgetPwdFgm_ViewBinding(final ForgetPwdFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so layout mistakes show up when binding.
    target.userMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_for_user_mobile, "field 'userMobileNumber'", EditText.class);
    // The clear icon is found once as a View, cast into the field, and the same instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_for_clear_mobile_number, "field 'clearMobileNumber' and method 'ViewClick'");
    target.clearMobileNumber = Utils.castView(view, R.id.img_for_clear_mobile_number, "field 'clearMobileNumber'", ImageView.class);
    view7f0902e9 = view;
    // The debouncing listener passes the clicked view to ViewClick, which handles it by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.receiveCode = Utils.findRequiredViewAsType(source, R.id.et_for_receive_code, "field 'receiveCode'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.et_for_pwd, "field 'pwd'", EditText.class);
    target.pwdAgain = Utils.findRequiredViewAsType(source, R.id.et_for_pwd_again, "field 'pwdAgain'", EditText.class);
    // The four underline views are bound as plain View, with no type check.
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.textCode = Utils.findRequiredViewAsType(source, R.id.tv_for_code, "field 'textCode'", TextView.class);
    // The get-code label is the view that countDown disables; while it is disabled it gets no
    // clicks, so this listener does nothing.
    view = Utils.findRequiredView(source, R.id.tv_for_get_code, "field 'textGetCode' and method 'ViewClick'");
    target.textGetCode = Utils.castView(view, R.id.tv_for_get_code, "field 'textGetCode'", TextView.class);
    view7f090a26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.textPwd = Utils.findRequiredViewAsType(source, R.id.tv_for_pwd, "field 'textPwd'", TextView.class);
    target.textPwdAgain = Utils.findRequiredViewAsType(source, R.id.tv_for_pwd_again, "field 'textPwdAgain'", TextView.class);
    // The reset button is both a field, which enableSubmit enables or disables, and a click
    // target.
    view = Utils.findRequiredView(source, R.id.button_reset_pwd, "field 'resetPwd' and method 'ViewClick'");
    target.resetPwd = Utils.castView(view, R.id.button_reset_pwd, "field 'resetPwd'", Button.class);
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdFgm target = this.target;
    // Prevents a second unbind once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to these views.
    target.userMobileNumber = null;
    target.clearMobileNumber = null;
    target.receiveCode = null;
    target.pwd = null;
    target.pwdAgain = null;
    target.view0 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.textCode = null;
    target.textGetCode = null;
    target.textPwd = null;
    target.textPwdAgain = null;
    target.resetPwd = null;

    // Clearing each listener drops the anonymous listener, which captures target, from its view.
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f090a26.setOnClickListener(null);
    view7f090a26 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
  }
}
