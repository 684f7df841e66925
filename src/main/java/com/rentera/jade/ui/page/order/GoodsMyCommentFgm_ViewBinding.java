/*
 * Connects a GoodsMyCommentFgm to its layout by looking up the store image, store name and goods
 * list by id and assigning them to its fields. There is no click binding; unbind only clears the
 * three fields.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class GoodsMyCommentFgm_ViewBinding implements Unbinder {
  private GoodsMyCommentFgm target;

  public GoodsMyCommentFgm_ViewBinding(GoodsMyCommentFgm target, View source) {
    this.target = target;

    target.image_store_head = Utils.findRequiredViewAsType(source, R.id.image_store_head, "field 'image_store_head'", ImageView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsMyCommentFgm target = this.target;
    // Clearing target before the fields makes a second call throw IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_store_head = null;
    target.text_store_name = null;
    target.recycler_view_goods = null;
  }
}
