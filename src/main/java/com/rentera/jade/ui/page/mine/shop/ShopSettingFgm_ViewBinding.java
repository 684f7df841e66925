/*
 * Connects ShopSettingFgm to its layout: the constructor fills thirteen view fields by id and
 * sends clicks from five views to ViewClick, and unbind clears the fields and removes those
 * listeners. Each lookup is required, so a layout without one of these ids fails when binding.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopSettingFgm_ViewBinding implements Unbinder {
  private ShopSettingFgm target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view7f0903e1;

  private View view7f090380;

  private View view7f0903b3;

  private View view7f09013f;

  private View view7f09087c;

  public ShopSettingFgm_ViewBinding(final ShopSettingFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_no_margin = Utils.findRequiredViewAsType(source, R.id.text_no_margin, "field 'text_no_margin'", TextView.class);
    target.linear_have_margin = Utils.findRequiredViewAsType(source, R.id.linear_have_margin, "field 'linear_have_margin'", LinearLayout.class);
    // The three tier rows and the submit button are both fields and click targets, so each is
    // looked up once as a plain View, cast to its field type, and then given a listener.
    view = Utils.findRequiredView(source, R.id.linear_ordinary, "field 'linear_ordinary' and method 'ViewClick'");
    target.linear_ordinary = Utils.castView(view, R.id.linear_ordinary, "field 'linear_ordinary'", LinearLayout.class);
    view7f0903e1 = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap on the submit
    // button does not open the pop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_active, "field 'linear_active' and method 'ViewClick'");
    target.linear_active = Utils.castView(view, R.id.linear_active, "field 'linear_active'", LinearLayout.class);
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_high_quality, "field 'linear_high_quality' and method 'ViewClick'");
    target.linear_high_quality = Utils.castView(view, R.id.linear_high_quality, "field 'linear_high_quality'", LinearLayout.class);
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.text_ordinary = Utils.findRequiredViewAsType(source, R.id.text_ordinary, "field 'text_ordinary'", TextView.class);
    target.text_active = Utils.findRequiredViewAsType(source, R.id.text_active, "field 'text_active'", TextView.class);
    target.text_high_quality = Utils.findRequiredViewAsType(source, R.id.text_high_quality, "field 'text_high_quality'", TextView.class);
    target.text_bond = Utils.findRequiredViewAsType(source, R.id.text_bond, "field 'text_bond'", TextView.class);
    target.text_this_level = Utils.findRequiredViewAsType(source, R.id.text_this_level, "field 'text_this_level'", TextView.class);
    target.text_high_level = Utils.findRequiredViewAsType(source, R.id.text_high_level, "field 'text_high_level'", TextView.class);
    // The agreement text is only a click target, so it gets a listener but no field.
    view = Utils.findRequiredView(source, R.id.text_agreement, "method 'ViewClick'");
    view7f09087c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSettingFgm target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the fragment and the old
    // views.
    target.recycler_view = null;
    target.text_no_margin = null;
    target.linear_have_margin = null;
    target.linear_ordinary = null;
    target.linear_active = null;
    target.linear_high_quality = null;
    target.button_submit = null;
    target.text_ordinary = null;
    target.text_active = null;
    target.text_high_quality = null;
    target.text_bond = null;
    target.text_this_level = null;
    target.text_high_level = null;

    // Each listener is removed before its view reference is set to null; in the reverse order the
    // call would run on a null field and throw.
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09087c.setOnClickListener(null);
    view7f09087c = null;
  }
}
