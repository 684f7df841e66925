/*
 * Binds ShowTagPhotoFgm's title bar, pager and index views from an inflated layout, and sends taps
 * on the title text to the fragment's ViewClick. unbind undoes both by nulling the fields and
 * removing that listener.
 */
package com.rentera.jade.ui.page.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.widget.shuffling.AutoScrollViewPager;
import com.rentera.jade.R;

public class ShowTagPhotoFgm_ViewBinding implements Unbinder {
  private ShowTagPhotoFgm target;

  /**
   * Holds the title text view after binding so unbind can still reach it and remove its listener
   * once the fragment's own field has been nulled.
   */
  private View view7f09088e;

  /**
   * Each required lookup throws an exception naming the field if the id is missing or the view has
   * another type, so a layout mismatch fails at bind time instead of surfacing later as a null.
   */
  public ShowTagPhotoFgm_ViewBinding(final ShowTagPhotoFgm target, View source) {
    this.target = target;

    View view;
    target.constraint_title = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'constraint_title'", ConstraintLayout.class);
    target.image_title_back = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_bar_title, "field 'text_bar_title' and method 'ViewClick'");
    target.text_bar_title = Utils.castView(view, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
    view7f09088e = view;
    // The debouncing listener ignores repeat clicks that arrive before it resets on the main
    // thread, so one tap runs ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", AutoScrollViewPager.class);
    target.text_index = Utils.findRequiredViewAsType(source, R.id.text_index, "field 'text_index'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowTagPhotoFgm target = this.target;
    // Because target is nulled on the first call, a second unbind throws; each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint_title = null;
    target.image_title_back = null;
    target.text_bar_title = null;
    target.view_pager = null;
    target.text_index = null;

    view7f09088e.setOnClickListener(null);
    view7f09088e = null;
  }
}
