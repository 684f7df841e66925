/*
 * Connects a CommentOrderFgm to its inflated layout. The constructor looks up the store image,
 * store name and goods list by id, casting each to its field type. Taps on the submit button go to
 * ViewClick through a debouncing listener. unbind undoes all of this and may run only once.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class CommentOrderFgm_ViewBinding implements Unbinder {
  private CommentOrderFgm target;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view2131296575;

  public CommentOrderFgm_ViewBinding(final CommentOrderFgm target, View source) {
    this.target = target;

    View view;
    target.image_store_head = Utils.findRequiredViewAsType(source, R.id.image_store_head, "field 'image_store_head'", ImageView.class);
    target.text_store_name = Utils.findRequiredViewAsType(source, R.id.text_store_name, "field 'text_store_name'", TextView.class);
    target.recycler_view_goods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recycler_view_goods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_submit, "method 'ViewClick'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentOrderFgm target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_store_head = null;
    target.text_store_name = null;
    target.recycler_view_goods = null;

    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
