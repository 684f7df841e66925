/*
 * Binds the search fragment's eight view fields from its layout and wires four views to the
 * fragment's ViewClick. Views that only take clicks are held in fields here so unbind can detach
 * their listeners. unbind nulls the fragment's fields, then removes every listener, and throws if
 * called a second time.
 */
package com.rentera.jade.ui.page.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchCircleFgm_ViewBinding implements Unbinder {
  private SearchCircleFgm target;

  /**
   * The clear button, which is both a bound field on the fragment and a click source.
   */
  private View view7f090290;

  /**
   * The back, search and history-delete views are looked up only for their clicks and have no
   * field on the fragment; these fields are the only references kept to them.
   */
  private View view7f0902d6;

  private View view7f0902c2;

  private View view7f0902a5;

  /**
   * Each required lookup throws an exception naming the field or method if the id is missing or
   * the view has the wrong type. A changed layout therefore fails here, before the fragment
   * touches a null view.
   */
  public SearchCircleFgm_ViewBinding(final SearchCircleFgm target, View source) {
    this.target = target;

    View view;
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    target.recycler_view_history = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recycler_view_history'", RecyclerView.class);
    target.recycler_view_hot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recycler_view_hot'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports every use
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.image_clear_edit, "field 'image_clear_edit' and method 'ViewClick'");
    target.image_clear_edit = Utils.castView(view, R.id.image_clear_edit, "field 'image_clear_edit'", ImageView.class);
    view7f090290 = view;
    // Each debouncing listener ignores repeat clicks that arrive before it resets on the main
    // thread, so one tap runs ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    // Only the click handler is bound here; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.image_title_back, "method 'ViewClick'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    view7f0902c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_history_delete, "method 'ViewClick'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCircleFgm target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_text_search = null;
    target.recycler_view_history = null;
    target.recycler_view_hot = null;
    target.recycler_view = null;
    target.linear_data = null;
    target.linear_history = null;
    target.image_clear_edit = null;
    target.linear_null = null;

    // Listeners are removed after the fragment's fields are cleared, and the held views are then
    // dropped so this binding keeps no view alive.
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
  }
}
