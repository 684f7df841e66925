/*
 * Binds LiveZoneFgm to its layout. The constructor fills recycler_view, linear_search and
 * linear_null, and attaches debounced click listeners to linear_search and image_title_back, both
 * calling ViewClick. unbind nulls the three fields and removes both listeners. It may run only
 * once per binding.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class LiveZoneFgm_ViewBinding implements Unbinder {
  private LiveZoneFgm target;

  /**
   * Kept only so unbind can detach the search bar's listener.
   */
  private View view7f0903fa;

  /**
   * Kept only so unbind can detach the back icon's listener.
   */
  private View view7f0902d6;

  public LiveZoneFgm_ViewBinding(final LiveZoneFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linear_search' and method 'ViewClick'");
    target.linear_search = Utils.castView(view, R.id.linear_search, "field 'linear_search'", LinearLayout.class);
    view7f0903fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    // image_title_back has no field in the fragment, so this reference is the only one held for
    // it.
    view = Utils.findRequiredView(source, R.id.image_title_back, "method 'ViewClick'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveZoneFgm target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_search = null;
    target.linear_null = null;

    view7f0903fa.setOnClickListener(null);
    view7f0903fa = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
  }
}
