/*
 * Looks up SearchShopChildFgm's three bound views in the inflated layout, casts each to its field
 * type and routes taps on the category label to ViewClick through a debouncing listener. unbind
 * reverses this by clearing the fields and the listener.
 */
package com.rentera.jade.ui.page.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchShopChildFgm_ViewBinding implements Unbinder {
  private SearchShopChildFgm target;

  private View viewTextClassify;

  public SearchShopChildFgm_ViewBinding(final SearchShopChildFgm target, View source) {
    this.target = target;

    View view;
    // text_classify is both a field and a click source, so it is looked up once and kept in
    // viewTextClassify for unbind.
    view = Utils.findRequiredView(source, R.id.text_classify, "field 'text_classify' and method 'ViewClick'");
    target.text_classify = Utils.castView(view, R.id.text_classify, "field 'text_classify'", TextView.class);
    viewTextClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchShopChildFgm target = this.target;
    // A second unbind throws instead of doing nothing, because target is set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_classify = null;
    target.recycler_view = null;
    target.linear_null = null;

    viewTextClassify.setOnClickListener(null);
    viewTextClassify = null;
  }
}
