/*
 * Binds OrderMessageFgm's recycler view and empty placeholder from its layout, throwing if either
 * id is missing or of the wrong type, and nulls both fields in unbind.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OrderMessageFgm_ViewBinding implements Unbinder {
  private OrderMessageFgm target;

  public OrderMessageFgm_ViewBinding(OrderMessageFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMessageFgm target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
