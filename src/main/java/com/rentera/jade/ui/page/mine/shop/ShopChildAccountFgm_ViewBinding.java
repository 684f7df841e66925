/*
 * Fills ShopChildAccountFgm's list view, empty-state layout and count text from the source layout.
 * unbind sets those three fields back to null. No click listeners are attached, so there is
 * nothing else to detach, and a second unbind throws.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopChildAccountFgm_ViewBinding implements Unbinder {
  private ShopChildAccountFgm target;

  public ShopChildAccountFgm_ViewBinding(ShopChildAccountFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopChildAccountFgm target = this.target;
    // Throws on a second call because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
    target.text_number = null;
  }
}
