/*
 * Connects TopicSearchFgm's seven view fields with Butterknife and sends clicks on the delete,
 * back and search icons to its ViewClick method. ViewClick tells them apart by view id. Each
 * clickable view is kept in its own field so unbind can detach its listener.
 */
package com.rentera.jade.ui.page.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;

public class TopicSearchFgm_ViewBinding implements Unbinder {
  private TopicSearchFgm target;

  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  public TopicSearchFgm_ViewBinding(final TopicSearchFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
    target.recycler_view_hot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recycler_view_hot'", RecyclerView.class);
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    // The delete icon is bound both as a field and as a click target; the back and search icons
    // below are click targets only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'ViewClick'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    viewSource = view;
    // Butterknife's debouncing listener drops a further click that arrives before the current one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_hot = Utils.findRequiredViewAsType(source, R.id.linear_hot, "field 'linear_hot'", LinearLayout.class);
    target.linear_search_result = Utils.findRequiredViewAsType(source, R.id.linear_search_result, "field 'linear_search_result'", LinearLayout.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicSearchFgm target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.recycler_view_hot = null;
    target.edit_text_search = null;
    target.image_delete = null;
    target.linear_hot = null;
    target.linear_search_result = null;
    target.linear_null = null;

    // The listeners are detached so that the views no longer hold a reference to the fragment
    // through the click callbacks.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
