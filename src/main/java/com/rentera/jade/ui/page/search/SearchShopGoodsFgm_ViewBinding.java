/*
 * Binds the search fragment's views and click handlers to a root view. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and routes clicks on six views to
 * ViewClick through debouncing listeners. Those six clickable views are also kept here so unbind
 * can detach their listeners. unbind nulls the fragment's view fields and the kept views, and it
 * may be called only once per binding.
 */
package com.rentera.jade.ui.page.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchShopGoodsFgm_ViewBinding implements Unbinder {
  private SearchShopGoodsFgm target;

  private View viewFinish;

  private View viewTextClose;

  private View viewLinearClassify;

  private View viewImageDelete;

  private View viewImageSearch;

  private View viewImageHistoryDelete;

  public SearchShopGoodsFgm_ViewBinding(final SearchShopGoodsFgm target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is missing from the layout or
    // the view has a different type.
    target.recycler_view_history = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'recycler_view_history'", RecyclerView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    target.text_classify = Utils.findRequiredViewAsType(source, R.id.text_classify, "field 'text_classify'", TextView.class);
    target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    // image_delete is both a field and a click target, so it is fetched once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.image_delete, "field 'image_delete' and method 'ViewClick'");
    target.image_delete = Utils.castView(view, R.id.image_delete, "field 'image_delete'", ImageView.class);
    viewImageDelete = view;
    // The debouncing listener keeps a quick double tap from calling ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The remaining views only take clicks and have no fragment field, so only the view reference
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left_black, "method 'ViewClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_close, "method 'ViewClick'");
    viewTextClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_classify, "method 'ViewClick'");
    viewLinearClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    viewImageSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_history_delete, "method 'ViewClick'");
    viewImageHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchShopGoodsFgm target = this.target;
    // A second call throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_history = null;
    target.recycler_view = null;
    target.edit_text_search = null;
    target.text_classify = null;
    target.linear_data = null;
    target.linear_history = null;
    target.linear_null = null;
    target.image_delete = null;

    // Removing the listeners drops their captured reference to the fragment, in addition to
    // nulling the kept views.
    viewImageDelete.setOnClickListener(null);
    viewImageDelete = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewTextClose.setOnClickListener(null);
    viewTextClose = null;
    viewLinearClassify.setOnClickListener(null);
    viewLinearClassify = null;
    viewImageSearch.setOnClickListener(null);
    viewImageSearch = null;
    viewImageHistoryDelete.setOnClickListener(null);
    viewImageHistoryDelete = null;
  }
}
