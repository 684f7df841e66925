/*
 * Hooks the back view to the fragment's ViewClick through a debouncing listener, which ignores a
 * second click that arrives before the first has been handled. The view is kept in a field so that
 * unbind can detach the listener again.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class BigImageFgm_ViewBinding implements Unbinder {
  private BigImageFgm target;

  private View view2131296982;

  public BigImageFgm_ViewBinding(final BigImageFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_title_back, "method 'ViewClick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws: target is cleared on the first call, so later calls fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296982.setOnClickListener(null);
    view2131296982 = null;
  }
}
