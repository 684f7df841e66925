/*
 * Binds the views of IndexFoundChildFgm from a source view into its fields and routes clicks on
 * the open-location text to ViewClick through a debouncing listener; unbind clears those fields
 * and the listener, and a second call to unbind throws.
 */
package com.rentera.jade.ui.page.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class IndexFoundChildFgm_ViewBinding implements Unbinder {
  private IndexFoundChildFgm target;

  private View textOpenLocationView;

  public IndexFoundChildFgm_ViewBinding(final IndexFoundChildFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type throws instead of leaving a
    // null field.
    target.recycler_view_label = Utils.findRequiredViewAsType(source, R.id.recycler_view_label, "field 'recycler_view_label'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_no_location = Utils.findRequiredViewAsType(source, R.id.linear_no_location, "field 'linear_no_location'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_open_location, "field 'text_open_location' and method 'ViewClick'");
    target.text_open_location = Utils.castView(view, R.id.text_open_location, "field 'text_open_location'", TextView.class);
    // The view is kept here so unbind can remove its click listener.
    textOpenLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    target.linear_data_null = Utils.findRequiredViewAsType(source, R.id.linear_data_null, "field 'linear_data_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IndexFoundChildFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind finds it null and throws.
    this.target = null;

    target.recycler_view_label = null;
    target.recycler_view = null;
    target.linear_no_location = null;
    target.text_open_location = null;
    target.linear_null = null;
    target.linear_data_null = null;

    textOpenLocationView.setOnClickListener(null);
    textOpenLocationView = null;
  }
}
