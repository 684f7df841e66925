/*
 * Binds BackgroundImageFgm's back image, routes its clicks to viewClick, and detaches both on
 * unbind.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class BackgroundImageFgm_ViewBinding implements Unbinder {
  private BackgroundImageFgm target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131296982;

  public BackgroundImageFgm_ViewBinding(final BackgroundImageFgm target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'viewClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296982 = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackgroundImageFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    view2131296982.setOnClickListener(null);
    view2131296982 = null;
  }
}
