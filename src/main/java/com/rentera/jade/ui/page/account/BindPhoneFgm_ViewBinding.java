/*
 * Connects BindPhoneFgm's fields to the views of its inflated layout and routes clicks on three of
 * those views to its ViewClick. The constructor looks up each view by id, and the lookup fails
 * with the given description if a view is missing or of the wrong type. It keeps the three
 * clickable views so that unbind can detach their listeners later. unbind may run only once: it
 * nulls the target's fields and the listeners, and a second call throws.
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

public class BindPhoneFgm_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, and that null marks the bindings as cleared.
	 */
	private BindPhoneFgm target;

	private View tvGetCodeView;
	private View clearMobileView;
	private View loginButtonView;

	public BindPhoneFgm_ViewBinding(BindPhoneFgm target, View source) {
		this.target = target;

		// The quoted description only names the field in the error raised when the view is
		// missing.
		target.et_user_mobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'et_user_mobile'", EditText.class);
		target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
		target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
		View view;
		// Looks the view up once and both assigns it to the field and attaches the click listener,
		// so the same view serves both purposes.
		view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'ViewClick'");
		target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
		tvGetCodeView = view;
		// ButterKnife's debouncing listener forwards the click to ViewClick, which switches on the
		// view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_code_clear_mobile_number, "field 'img_code_clear_mobile_number' and method 'ViewClick'");
		target.img_code_clear_mobile_number = Utils.castView(view, R.id.img_code_clear_mobile_number, "field 'img_code_clear_mobile_number'", ImageView.class);
		clearMobileView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ViewClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.login_button, "field 'login_button' and method 'ViewClick'");
		target.login_button = Utils.castView(view, R.id.login_button, "field 'login_button'", Button.class);
		loginButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.ViewClick(p0);
			}
		});
		target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
		target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
		target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
		target.text_nick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'text_nick'", TextView.class);
	}

	@Override
	public void unbind() {
		BindPhoneFgm target = this.target;
		// A second unbind throws instead of clearing the bindings twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_user_mobile = null;
		target.et_code = null;
		target.tv_code = null;
		target.tv_get_code = null;
		target.img_code_clear_mobile_number = null;
		target.login_button = null;
		target.view0 = null;
		target.view1 = null;
		target.image_head = null;
		target.text_nick = null;

		// Removing the listeners stops the views from keeping a reference to the fragment through
		// target.
		tvGetCodeView.setOnClickListener(null);
		tvGetCodeView = null;
		clearMobileView.setOnClickListener(null);
		clearMobileView = null;
		loginButtonView.setOnClickListener(null);
		loginButtonView = null;
	}
}
