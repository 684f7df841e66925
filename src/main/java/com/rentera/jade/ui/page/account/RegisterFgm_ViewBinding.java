/*
 * Binds the registration fragment's views through ButterKnife. The constructor looks up each
 * required view in the source layout by id, casts it to its field type and assigns it onto the
 * target. It also attaches debouncing click listeners to four controls, all routing to
 * target.ViewClick. unbind clears every view field on the target and detaches the four listeners,
 * and throws if called a second time.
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

public class RegisterFgm_ViewBinding implements Unbinder {
  private RegisterFgm target;

  /**
   * Each of these holds a view that received a click listener, kept so unbind can detach it.
   */
  private View view7f0902e6;

  private View view7f090a29;

  private View view7f0902ee;

  private View view7f090636;

  public RegisterFgm_ViewBinding(final RegisterFgm target, View source) {
    this.target = target;

    View view;
    target.tv_mobile_number = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tv_mobile_number'", TextView.class);
    // findRequiredView throws if the id is absent, with a message naming both the field and
    // ViewClick; castView then checks the view against ImageView.
    view = Utils.findRequiredView(source, R.id.img_clear_mobile_number, "field 'img_clear_mobile_number' and method 'ViewClick'");
    target.img_clear_mobile_number = Utils.castView(view, R.id.img_clear_mobile_number, "field 'img_clear_mobile_number'", ImageView.class);
    view7f0902e6 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.et_reg_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_reg_user_mobile, "field 'et_reg_user_mobile'", EditText.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.et_receive_code = Utils.findRequiredViewAsType(source, R.id.et_receive_code, "field 'et_receive_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'ViewClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f090a29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_pwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pwd_visible, "field 'img_pwd_visible' and method 'ViewClick'");
    target.img_pwd_visible = Utils.castView(view, R.id.img_pwd_visible, "field 'img_pwd_visible'", ImageView.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.reg_button, "field 'reg_button' and method 'ViewClick'");
    target.reg_button = Utils.castView(view, R.id.reg_button, "field 'reg_button'", Button.class);
    view7f090636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field means a second unbind throws instead of
    // repeating the clearing.
    RegisterFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_mobile_number = null;
    target.img_clear_mobile_number = null;
    target.et_reg_user_mobile = null;
    target.view1 = null;
    target.tv_code = null;
    target.et_receive_code = null;
    target.tv_get_code = null;
    target.view2 = null;
    target.tv_pwd = null;
    target.et_pwd = null;
    target.img_pwd_visible = null;
    target.view3 = null;
    target.reg_button = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f090636.setOnClickListener(null);
    view7f090636 = null;
  }
}
