/*
 * Connects the code-login fragment to its layout. The constructor looks up each required view
 * under source and stores typed references in the CodeLoginFgm target's fields. It also gives
 * seven views debouncing click listeners, and every one of them forwards to the target's single
 * ViewClick method. Views that get a listener are also kept in this object's own fields so that
 * unbind can detach them later. unbind may run only once per binding: it clears the target's
 * fields and the listeners, and a second call throws.
 */
package com.rentera.jade.ui.page.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class CodeLoginFgm_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private CodeLoginFgm target;

  /**
   * Each view field below holds one view that was given a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View view7f090449;

  private View view7f0902e7;

  private View view7f09044a;

  private View view7f090a29;

  private View view7f09063a;

  private View view7f090a75;

  private View view7f0904ba;

  public CodeLoginFgm_ViewBinding(final CodeLoginFgm target, View source) {
    this.target = target;

    // Scratch reference reused for every view that is both a field and a click target, or only a
    // click target.
    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not an
    // EditText, so a mismatched layout fails here at bind time instead of later with a null field.
    target.et_code_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_code_user_mobile, "field 'et_code_user_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View. The same
    // instance is then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'ViewClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f090a29 = view;
    // All seven listeners call the same ViewClick, so that method has to tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_code_clear_mobile_number, "field 'img_code_clear_mobile_number' and method 'ViewClick'");
    target.img_code_clear_mobile_number = Utils.castView(view, R.id.img_code_clear_mobile_number, "field 'img_code_clear_mobile_number'", ImageView.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'ViewClick'");
    target.login_button = Utils.castView(view, R.id.login_button, "field 'login_button'", Button.class);
    view7f090449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // These two are bound as plain View with no cast, so any view type in the layout is accepted.
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
    // The next four views are click targets only; the fragment keeps no field for them, so their
    // only reference is here.
    view = Utils.findRequiredView(source, R.id.login_with_account, "method 'ViewClick'");
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_now, "method 'ViewClick'");
    view7f09063a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'ViewClick'");
    view7f090a75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'ViewClick'");
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginFgm target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields means the fragment no longer holds views from a layout it has
    // finished with.
    target.et_code_user_mobile = null;
    target.et_code = null;
    target.tv_code = null;
    target.tv_get_code = null;
    target.img_code_clear_mobile_number = null;
    target.login_button = null;
    target.view0 = null;
    target.view1 = null;
    target.check_agreement = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view it
    // was set on.
    view7f090a29.setOnClickListener(null);
    view7f090a29 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f090449.setOnClickListener(null);
    view7f090449 = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f09063a.setOnClickListener(null);
    view7f09063a = null;
    view7f090a75.setOnClickListener(null);
    view7f090a75 = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
  }
}
