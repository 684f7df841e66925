/*
 * Connects MyInventoryFgm to its inflated layout. It fills the recycler_view and text_goods_type
 * fields and sends clicks on the add-goods view and the goods-type row to ViewClick. unbind undoes
 * all of it and may run only once.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MyInventoryFgm_ViewBinding implements Unbinder {
  private MyInventoryFgm target;

  private View view7f090878;

  private View view7f0903b0;

  public MyInventoryFgm_ViewBinding(final MyInventoryFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the view or the view has another type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_goods_type = Utils.findRequiredViewAsType(source, R.id.text_goods_type, "field 'text_goods_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_add_goods, "method 'ViewClick'");
    view7f090878 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goods_type, "method 'ViewClick'");
    view7f0903b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInventoryFgm target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.text_goods_type = null;

    view7f090878.setOnClickListener(null);
    view7f090878 = null;
    view7f0903b0.setOnClickListener(null);
    view7f0903b0 = null;
  }
}
