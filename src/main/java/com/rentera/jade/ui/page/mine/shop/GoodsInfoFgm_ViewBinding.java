/*
 * Binds GoodsInfoFgm's six form fields to the views in its layout. Clicks on the category row, the
 * address row and the submit button go to the fragment's ViewClick, each through a debounced
 * listener. The three clickable views are kept in this binding so unbind can detach their
 * listeners. Unbind then nulls the fragment's fields and throws if it is called a second time.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class GoodsInfoFgm_ViewBinding implements Unbinder {
  private GoodsInfoFgm target;

  private View linear_goods_classify_view;
  private View linear_address_view;
  private View button_submit_view;

  @UiThread
  public GoodsInfoFgm_ViewBinding(final GoodsInfoFgm target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the bound layout lacks this id or holds
    // another view type there.
    target.edit_weight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'edit_weight'", EditText.class);
    target.edit_design = Utils.findRequiredViewAsType(source, R.id.edit_design, "field 'edit_design'", EditText.class);
    target.text_classify = Utils.findRequiredViewAsType(source, R.id.text_classify, "field 'text_classify'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.edit_dimension = Utils.findRequiredViewAsType(source, R.id.edit_dimension, "field 'edit_dimension'", EditText.class);
    target.edit_explain = Utils.findRequiredViewAsType(source, R.id.edit_explain, "field 'edit_explain'", EditText.class);
    View view;
    // These three ids must match the @OnClick list on ViewClick, whose switch tells the clicks
    // apart by the same ids.
    view = Utils.findRequiredView(source, R.id.linear_goods_classify, "method 'ViewClick'");
    linear_goods_classify_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    linear_address_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    button_submit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind finds null and throws.
    this.target = null;

    target.edit_weight = null;
    target.edit_design = null;
    target.text_classify = null;
    target.text_address = null;
    target.edit_dimension = null;
    target.edit_explain = null;

    // Removing the listeners stops the views from holding the anonymous listeners and, through
    // them, the fragment.
    linear_goods_classify_view.setOnClickListener(null);
    linear_goods_classify_view = null;
    linear_address_view.setOnClickListener(null);
    linear_address_view = null;
    button_submit_view.setOnClickListener(null);
    button_submit_view = null;
  }
}
