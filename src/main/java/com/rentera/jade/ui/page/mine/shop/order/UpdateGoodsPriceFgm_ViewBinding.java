/*
 * Wires an UpdateGoodsPriceFgm to its inflated layout. The constructor looks up the recycler list
 * and the freight input, and routes submit-button clicks to the fragment's ViewClick; unbind
 * undoes all of it.
 */
package com.rentera.jade.ui.page.mine.shop.order;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class UpdateGoodsPriceFgm_ViewBinding implements Unbinder {
  private UpdateGoodsPriceFgm target;

  private View buttonSubmitView;

  public UpdateGoodsPriceFgm_ViewBinding(final UpdateGoodsPriceFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_freight = Utils.findRequiredViewAsType(source, R.id.edit_freight, "field 'edit_freight'", EditText.class);
    View view;
    // The button is looked up without a cast because only its click listener is needed. The view
    // is kept so unbind can detach that listener later.
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    buttonSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateGoodsPriceFgm target = this.target;
    // A second unbind call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.edit_freight = null;

    buttonSubmitView.setOnClickListener(null);
    buttonSubmitView = null;
  }
}
