/*
 * Binds the required recycler view of MyGoodsChildFgm from the inflated layout and clears that
 * reference on unbind. A second unbind throws because the target has already been cleared.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MyGoodsChildFgm_ViewBinding implements Unbinder {
  private MyGoodsChildFgm target;

  public MyGoodsChildFgm_ViewBinding(MyGoodsChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGoodsChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
