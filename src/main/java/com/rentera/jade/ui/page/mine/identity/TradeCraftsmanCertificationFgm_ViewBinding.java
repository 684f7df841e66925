/*
 * Connects the craftsman certification fragment to its layout: the constructor looks up each
 * required view in the source view and stores it in the fragment's fields. Both buttons get a
 * debouncing listener that calls the fragment's ViewClickTo, so rapid repeat taps are dropped.
 * unbind clears every field and both listeners, and throws if called a second time.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class TradeCraftsmanCertificationFgm_ViewBinding implements Unbinder {
  private TradeCraftsmanCertificationFgm target;

  /**
   * The two button views are kept here so that unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view7f09013f;

  private View view7f09013c;

  public TradeCraftsmanCertificationFgm_ViewBinding(final TradeCraftsmanCertificationFgm target,
      View source) {
    this.target = target;

    target.recycler_view_image_prove = Utils.findRequiredViewAsType(source, R.id.recycler_view_image_prove, "field 'recycler_view_image_prove'", RecyclerView.class);
    target.linear_no_passed = Utils.findRequiredViewAsType(source, R.id.linear_no_passed, "field 'linear_no_passed'", LinearLayout.class);
    View view;
    // The same view is stored as a field and also given the click listener, so the lookup happens
    // once.
    view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClickTo'");
    target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickTo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_resubmit, "field 'button_resubmit' and method 'ViewClickTo'");
    target.button_resubmit = Utils.castView(view, R.id.button_resubmit, "field 'button_resubmit'", Button.class);
    view7f09013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickTo(p0);
      }
    });
    target.image_result_tip = Utils.findRequiredViewAsType(source, R.id.image_result_tip, "field 'image_result_tip'", ImageView.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    TradeCraftsmanCertificationFgm target = this.target;
    // A null target means unbind has already run; it throws rather than silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_image_prove = null;
    target.linear_no_passed = null;
    target.button_submit = null;
    target.button_resubmit = null;
    target.image_result_tip = null;
    target.text_tip = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer call
    // into it.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f09013c.setOnClickListener(null);
    view7f09013c = null;
  }
}
