/*
 * Binds OpenShopFgm's annotated fields to views found under a given root view and routes clicks on
 * seven of them to ViewClick. The constructor looks up each view by id, fails if one is missing,
 * and keeps the clickable views so unbind can detach their listeners. unbind nulls every bound
 * field on the fragment and may be called only once.
 */
package com.rentera.jade.ui.page.mine.openshop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

/**
 * Holds the fragment and the seven clickable views from construction until unbind.
 */
public class OpenShopFgm_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private OpenShopFgm target;

  /**
   * Kept only so unbind can remove their listeners; the fragment's own fields are cleared
   * separately.
   */
  private View buttonSubmitView;
  private View imageShopLogoView;
  private View imageBusinessLicenseView;
  private View imageAuthorizationView;
  private View imageShopPhotoView;
  private View imageBackgroundView;
  private View buttonStateView;

  /**
   * source must contain every listed id; the findRequired lookups throw otherwise, naming the
   * field from their description string.
   */
  public OpenShopFgm_ViewBinding(final OpenShopFgm target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast for the fragment field,
    // then stored for unbind.
    View view;
    target.radio_shop_type = Utils.findRequiredViewAsType(source, R.id.radio_shop_type, "field 'radio_shop_type'", RadioGroup.class);
    target.text_shop_type_tip = Utils.findRequiredViewAsType(source, R.id.text_shop_type_tip, "field 'text_shop_type_tip'", TextView.class);
    target.linear_personal_shop = Utils.findRequiredViewAsType(source, R.id.linear_personal_shop, "field 'linear_personal_shop'", LinearLayout.class);
    target.linear_upload_qualification = Utils.findRequiredViewAsType(source, R.id.linear_upload_qualification, "field 'linear_upload_qualification'", LinearLayout.class);
    target.linear_shop_info = Utils.findRequiredViewAsType(source, R.id.linear_shop_info, "field 'linear_shop_info'", LinearLayout.class);
    target.linear_second_step = Utils.findRequiredViewAsType(source, R.id.linear_second_step, "field 'linear_second_step'", LinearLayout.class);
    target.linear_second = Utils.findRequiredViewAsType(source, R.id.linear_second, "field 'linear_second'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    buttonSubmitView = view;
    // DebouncingOnClickListener ignores a click that follows another before the main loop has run
    // again, so a rapid double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // Non-clickable fields are only looked up and cast; no listener is attached to them.
    target.edit_shop_name = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'edit_shop_name'", EditText.class);
    target.edit_desc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'edit_desc'", EditText.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    // Every image shares the same ViewClick, which tells the images apart by view id.
    view = Utils.findRequiredView(source, R.id.image_shop_logo, "field 'image_shop_logo' and method 'ViewClick'");
    target.image_shop_logo = Utils.castView(view, R.id.image_shop_logo, "field 'image_shop_logo'", ImageView.class);
    imageShopLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_bank_name = Utils.findRequiredViewAsType(source, R.id.edit_bank_name, "field 'edit_bank_name'", EditText.class);
    target.edit_bank_idcard = Utils.findRequiredViewAsType(source, R.id.edit_bank_idcard, "field 'edit_bank_idcard'", EditText.class);
    target.edit_bank_number = Utils.findRequiredViewAsType(source, R.id.edit_bank_number, "field 'edit_bank_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_business_license, "field 'image_business_license' and method 'ViewClick'");
    target.image_business_license = Utils.castView(view, R.id.image_business_license, "field 'image_business_license'", ImageView.class);
    imageBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_authorization, "field 'image_authorization' and method 'ViewClick'");
    target.image_authorization = Utils.castView(view, R.id.image_authorization, "field 'image_authorization'", ImageView.class);
    imageAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shop_photo, "field 'image_shop_photo' and method 'ViewClick'");
    target.image_shop_photo = Utils.castView(view, R.id.image_shop_photo, "field 'image_shop_photo'", ImageView.class);
    imageShopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_background, "field 'image_background' and method 'ViewClick'");
    target.image_background = Utils.castView(view, R.id.image_background, "field 'image_background'", ImageView.class);
    imageBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_apply_state = Utils.findRequiredViewAsType(source, R.id.linear_apply_state, "field 'linear_apply_state'", LinearLayout.class);
    target.image_state = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'image_state'", ImageView.class);
    target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
    target.text_state_tip = Utils.findRequiredViewAsType(source, R.id.text_state_tip, "field 'text_state_tip'", TextView.class);
    // button_state is bound even while hidden, since visibility does not affect the lookup.
    view = Utils.findRequiredView(source, R.id.button_state, "field 'button_state' and method 'ViewClick'");
    target.button_state = Utils.castView(view, R.id.button_state, "field 'button_state'", Button.class);
    buttonStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then detaches listeners so the views stop referring
   * to the fragment.
   */
  @Override
  public void unbind() {
    OpenShopFgm target = this.target;
    // A second call throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio_shop_type = null;
    target.text_shop_type_tip = null;
    target.linear_personal_shop = null;
    target.linear_upload_qualification = null;
    target.linear_shop_info = null;
    target.linear_second_step = null;
    target.linear_second = null;
    target.button_submit = null;
    target.edit_shop_name = null;
    target.edit_desc = null;
    target.text_size = null;
    target.image_shop_logo = null;
    target.edit_bank_name = null;
    target.edit_bank_idcard = null;
    target.edit_bank_number = null;
    target.image_business_license = null;
    target.image_authorization = null;
    target.image_shop_photo = null;
    target.image_background = null;
    target.linear_apply_state = null;
    target.image_state = null;
    target.text_state = null;
    target.text_state_tip = null;
    target.button_state = null;

    // Removing each listener matters because every anonymous listener captures target.
    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
    imageShopLogoView.setOnClickListener(null);
    imageShopLogoView = null;
    imageBusinessLicenseView.setOnClickListener(null);
    imageBusinessLicenseView = null;
    imageAuthorizationView.setOnClickListener(null);
    imageAuthorizationView = null;
    imageShopPhotoView.setOnClickListener(null);
    imageShopPhotoView = null;
    imageBackgroundView.setOnClickListener(null);
    imageBackgroundView = null;
    buttonStateView.setOnClickListener(null);
    buttonStateView = null;
  }
}
