/*
 * Connects a PreViewGoodsFgm to its inflated layout. The constructor fills the fragment's five
 * view fields and attaches debounced click listeners to image_delete, linear_select_sort and
 * image_search, all routed to ViewClick. unbind nulls those fields, detaches the three listeners
 * and marks the binding as cleared, so a second call throws.
 */
package com.rentera.jade.ui.page.mine.shop.preview;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class PreViewGoodsFgm_ViewBinding implements Unbinder {
  private PreViewGoodsFgm target;

  /**
   * Click targets are kept here only so unbind can remove their listeners.
   */
  private View imageDeleteView;

  private View imageSearchView;

  private View linearSelectSortView;

  public PreViewGoodsFgm_ViewBinding(final PreViewGoodsFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.recycler_view_classify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classify, "field 'recycler_view_classify'", RecyclerView.class);
    View view;
    // image_delete is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'ViewClick'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    imageDeleteView = view;
    // The debouncing listener lets only one of several clicks that arrive together reach
    // ViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    target.text_sort = Utils.findRequiredViewAsType(source, R.id.text_sort, "field 'text_sort'", TextView.class);
    // Sort and search are click targets only, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.linear_select_sort, "method 'ViewClick'");
    linearSelectSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    imageSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreViewGoodsFgm target = this.target;
    // Nulling target right after the check makes any later unbind fail at that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.recycler_view_classify = null;
    target.image_delete = null;
    target.edit_text_search = null;
    target.text_sort = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // inner listener classes after unbind.
    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
    linearSelectSortView.setOnClickListener(null);
    linearSelectSortView = null;
    imageSearchView.setOnClickListener(null);
    imageSearchView = null;
  }
}
