/*
 * Binds three view fields and the image_more click of PhotoDynamicDetailFgm to views found in
 * source, and clears them in unbind. The constructor needs the inflated layout, since each lookup
 * is required. unbind can run only once, because target is nulled and a second call throws.
 */
package com.rentera.jade.ui.page.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

/**
 * Links PhotoDynamicDetailFgm's view fields and its ViewClick handler to the inflated layout and
 * releases them in unbind.
 */
public class PhotoDynamicDetailFgm_ViewBinding implements Unbinder {
  private PhotoDynamicDetailFgm target;

  private View viewMore;

  public PhotoDynamicDetailFgm_ViewBinding(final PhotoDynamicDetailFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.image_more, "field 'image_more' and method 'ViewClick'");
    target.image_more = Utils.castView(view, R.id.image_more, "field 'image_more'", ImageView.class);
    // The clickable view is kept here so unbind can remove its listener after the target's fields
    // are cleared.
    viewMore = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a double tap
    // does not run ViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.constraint_title = Utils.findRequiredView(source, R.id.constraint_title, "field 'constraint_title'");
  }

  @Override
  public void unbind() {
    PhotoDynamicDetailFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.image_more = null;
    target.constraint_title = null;

    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
