/*
 * Looks up the six views WalletMarginFgm needs in the given root and assigns each to its matching
 * field. In unbind it nulls them all, so the fragment holds no view after teardown.
 */
package com.rentera.jade.ui.page.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class WalletMarginFgm_ViewBinding implements Unbinder {
  private WalletMarginFgm target;

  public WalletMarginFgm_ViewBinding(WalletMarginFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if an id is absent from the layout or the view has
    // another type, so the layout and the field types must match.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_store_type = Utils.findRequiredViewAsType(source, R.id.text_store_type, "field 'text_store_type'", TextView.class);
    target.text_bond = Utils.findRequiredViewAsType(source, R.id.text_bond, "field 'text_bond'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletMarginFgm target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.image_head = null;
    target.text_name = null;
    target.text_store_type = null;
    target.text_bond = null;
    target.text_time = null;
  }
}
