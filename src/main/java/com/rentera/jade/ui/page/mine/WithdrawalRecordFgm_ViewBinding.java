/*
 * Connects WithdrawalRecordFgm's two view fields to views found by id in the inflated layout, and
 * unbind clears them again; a second unbind throws IllegalStateException because target is already
 * null.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class WithdrawalRecordFgm_ViewBinding implements Unbinder {
  private WithdrawalRecordFgm target;

  public WithdrawalRecordFgm_ViewBinding(WithdrawalRecordFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
