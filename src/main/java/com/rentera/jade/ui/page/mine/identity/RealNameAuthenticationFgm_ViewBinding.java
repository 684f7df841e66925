/*
 * Binds views from a root view into the fragment's fields and attaches click listeners that
 * forward to the fragment's ViewClick. The constructor finds each view by id and fails if any is
 * missing. It keeps each view that got a listener, so that unbind can later detach every listener
 * and null every field. A second unbind call throws, because the first one clears target.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class RealNameAuthenticationFgm_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as its already-cleared check.
   */
  private RealNameAuthenticationFgm target;

  /**
   * The seven View fields hold each view given a click listener, so that unbind can remove those
   * listeners later.
   */
  private View view2131298428;

  private View view2131296927;

  private View view2131296925;

  private View view2131296937;

  private View view2131296572;

  private View view2131296923;

  private View view2131298135;

  /**
   * Every id must exist under source, because the required lookups fail on a missing view instead
   * of leaving a field null.
   */
  public RealNameAuthenticationFgm_ViewBinding(final RealNameAuthenticationFgm target,
      View source) {
    this.target = target;

    View view;
    target.linear_no_passed = Utils.findRequiredViewAsType(source, R.id.linear_no_passed, "field 'linear_no_passed'", LinearLayout.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_mobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'edit_mobile'", EditText.class);
    target.edit_idcard = Utils.findRequiredViewAsType(source, R.id.edit_idcard, "field 'edit_idcard'", EditText.class);
    // image_info needs both a field and a click binding, so it is looked up once as a plain View,
    // cast to ImageView for the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.image_info, "field 'image_info' and method 'ViewClick'");
    target.image_info = Utils.castView(view, R.id.image_info, "field 'image_info'", ImageView.class);
    view2131298428 = view;
    // The debouncing listener drops quick repeat clicks before they reach ViewClick, so a double
    // tap does not run a click action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_emblem, "field 'image_emblem' and method 'ViewClick'");
    target.image_emblem = Utils.castView(view, R.id.image_emblem, "field 'image_emblem'", ImageView.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // check_agreement gets no click binding here; the fragment sets its checked-change listener
    // itself in showInit.
    target.check_agreement = Utils.findRequiredViewAsType(source, R.id.check_agreement, "field 'check_agreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_zheng_tip = Utils.findRequiredViewAsType(source, R.id.text_zheng_tip, "field 'text_zheng_tip'", TextView.class);
    target.text_fang_tip = Utils.findRequiredViewAsType(source, R.id.text_fang_tip, "field 'text_fang_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_zheng, "field 'image_zheng' and method 'ViewClick'");
    target.image_zheng = Utils.castView(view, R.id.image_zheng, "field 'image_zheng'", ImageView.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_fang, "field 'image_fang' and method 'ViewClick'");
    target.image_fang = Utils.castView(view, R.id.image_fang, "field 'image_fang'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_resubmit, "field 'button_resubmit' and method 'ViewClick'");
    target.button_resubmit = Utils.castView(view, R.id.button_resubmit, "field 'button_resubmit'", Button.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.image_result_tip = Utils.findRequiredViewAsType(source, R.id.image_result_tip, "field 'image_result_tip'", ImageView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    // text_agreement has only a method binding and no field, so the stored View is its sole
    // reference.
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'ViewClick'");
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the guard and the clearing below work after
    // this.target is nulled.
    RealNameAuthenticationFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that has been torn
    // down.
    target.linear_no_passed = null;
    target.edit_name = null;
    target.edit_mobile = null;
    target.edit_idcard = null;
    target.image_info = null;
    target.image_emblem = null;
    target.check_agreement = null;
    target.button_submit = null;
    target.text_zheng_tip = null;
    target.text_fang_tip = null;
    target.image_zheng = null;
    target.image_fang = null;
    target.button_resubmit = null;
    target.image_result_tip = null;
    target.text_tip = null;

    // Detaching each listener drops the reference it holds to the fragment; the stored view is
    // then released too.
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
  }
}
