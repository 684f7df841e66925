/*
 * Binds MyCollectFgm's views and routes clicks on the select-all and delete views to its ViewClick
 * method. The constructor looks up each required view and keeps the two clickable ones so unbind
 * can detach their listeners. unbind nulls the fragment's fields, removes both listeners, and can
 * run only once.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MyCollectFgm_ViewBinding implements Unbinder {
  private MyCollectFgm target;

  private View textSelectAllView;

  private View textDeleteView;

  public MyCollectFgm_ViewBinding(final MyCollectFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_edit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    View view;
    // text_select_all is both a field and a click source, so it is found once as a View, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.text_select_all, "field 'text_select_all' and method 'ViewClick'");
    target.text_select_all = Utils.castView(view, R.id.text_select_all, "field 'text_select_all'", TextView.class);
    textSelectAllView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before it
    // re-enables. It forwards the clicked view to ViewClick, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The delete view is only a click source; no field on the fragment holds it.
    view = Utils.findRequiredView(source, R.id.text_delete, "method 'ViewClick'");
    textDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_edit = null;
    target.text_title_right = null;
    target.text_select_all = null;

    // The listeners are removed so these views no longer call into the fragment after unbinding.
    textSelectAllView.setOnClickListener(null);
    textSelectAllView = null;
    textDeleteView.setOnClickListener(null);
    textDeleteView = null;
  }
}
