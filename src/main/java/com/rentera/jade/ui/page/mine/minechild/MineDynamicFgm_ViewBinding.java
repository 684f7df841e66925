/*
 * Connects a MineDynamicFgm to its view. The constructor finds each required view in source,
 * stores it in the fragment's fields, and attaches debounced click listeners that call ViewClick.
 * unbind reverses this: it nulls the fields, then detaches and drops each stored view, and a
 * second call throws.
 */
package com.rentera.jade.ui.page.mine.minechild;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MineDynamicFgm_ViewBinding implements Unbinder {
  private MineDynamicFgm target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View view7f09087d;

  private View view7f0909ad;

  private View view7f0909ac;

  private View view7f090401;

  public MineDynamicFgm_ViewBinding(final MineDynamicFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // findRequiredView fails with an error naming this field and method if the view is missing.
    // castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_all, "field 'text_all' and method 'ViewClick'");
    target.text_all = Utils.castView(view, R.id.text_all, "field 'text_all'", TextView.class);
    view7f09087d = view;
    // The debouncing listener drops rapid repeated clicks, so one tap runs ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_the_published, "field 'text_the_published' and method 'ViewClick'");
    target.text_the_published = Utils.castView(view, R.id.text_the_published, "field 'text_the_published'", TextView.class);
    view7f0909ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_the_draft, "field 'text_the_draft' and method 'ViewClick'");
    target.text_the_draft = Utils.castView(view, R.id.text_the_draft, "field 'text_the_draft'", TextView.class);
    view7f0909ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
    target.text_select = Utils.findRequiredViewAsType(source, R.id.text_select, "field 'text_select'", TextView.class);
    // linear_select gets no field in the fragment, only the click listener.
    view = Utils.findRequiredView(source, R.id.linear_select, "method 'ViewClick'");
    view7f090401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineDynamicFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so a repeated unbind reaches the exception above.
    this.target = null;

    target.recycler_view = null;
    target.text_all = null;
    target.text_the_published = null;
    target.text_the_draft = null;
    target.text_select = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    view7f09087d.setOnClickListener(null);
    view7f09087d = null;
    view7f0909ad.setOnClickListener(null);
    view7f0909ad = null;
    view7f0909ac.setOnClickListener(null);
    view7f0909ac = null;
    view7f090401.setOnClickListener(null);
    view7f090401 = null;
  }
}
