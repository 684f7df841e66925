/*
 * Connects a ShowSelectPhotoFgm to its inflated layout by finding each required view in source and
 * storing it in the fragment's field. text_bar_title also forwards debounced clicks to ViewClick.
 * unbind reverses this once by nulling the fields and removing that listener, and a second call
 * throws.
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

public class ShowSelectPhotoFgm_ViewBinding implements Unbinder {
  private ShowSelectPhotoFgm target;

  private View view2131298446;

  public ShowSelectPhotoFgm_ViewBinding(final ShowSelectPhotoFgm target, View source) {
    this.target = target;

    View view;
    target.constraint_title = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'constraint_title'", ConstraintLayout.class);
    target.image_title_back = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    // Found once as a View because it is both a stored field and a click source, then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.text_bar_title, "field 'text_bar_title' and method 'ViewClick'");
    target.text_bar_title = Utils.castView(view, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The pager is cast to the custom auto-scrolling class that the fragment declares, so the
    // layout must use that type.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", AutoScrollViewPager.class);
    target.text_index = Utils.findRequiredViewAsType(source, R.id.text_index, "field 'text_index'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowSelectPhotoFgm target = this.target;
    // A second unbind is rejected instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint_title = null;
    target.image_title_back = null;
    target.text_bar_title = null;
    target.view_pager = null;
    target.text_index = null;

    // Dropping the listener stops it from calling into the fragment after unbind.
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
  }
}
