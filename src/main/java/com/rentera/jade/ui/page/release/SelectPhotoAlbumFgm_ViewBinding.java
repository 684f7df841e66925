/*
 * Connects a SelectPhotoAlbumFgm to its inflated layout. The constructor looks up each required
 * view inside source, stores the typed ones in the fragment's fields and attaches click listeners
 * that forward to the fragment's ViewClick or ViewClickShow. The views that carry listeners are
 * also kept in this object's own fields so that unbind can detach them later. unbind may run once,
 * after which the fragment's view fields are null again.
 */
package com.rentera.jade.ui.page.release;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SelectPhotoAlbumFgm_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where a null value marks the bindings as already cleared.
   */
  private SelectPhotoAlbumFgm target;

  /**
   * Each view field below holds a clicked view only so that unbind can remove its listener. None
   * of them is read anywhere else.
   */
  private View view2131298446;

  private View view2131296965;

  private View view2131298668;

  private View view2131296913;

  private View view2131298701;

  private View view2131298729;

  public SelectPhotoAlbumFgm_ViewBinding(final SelectPhotoAlbumFgm target, View source) {
    this.target = target;

    View view;
    // If a view is missing, the lookup fails with an error naming the quoted field, so the layout
    // must contain every id used here.
    target.constraint_title = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'constraint_title'", ConstraintLayout.class);
    // text_bar_title is both a stored field and a click source, so it is found once as a plain
    // View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.text_bar_title, "field 'text_bar_title' and method 'ViewClick'");
    target.text_bar_title = Utils.castView(view, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
    view2131298446 = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // handled, then passes the clicked view to the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.frame_show = Utils.findRequiredViewAsType(source, R.id.frame_show, "field 'frame_show'", FrameLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.text_index_number = Utils.findRequiredViewAsType(source, R.id.text_index_number, "field 'text_index_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_select_index, "field 'image_select_index' and method 'ViewClickShow'");
    target.image_select_index = Utils.castView(view, R.id.image_select_index, "field 'image_select_index'", ImageView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickShow(p0);
      }
    });
    target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    // The next four views are looked up only for their clicks. The fragment has no field for them,
    // so this object holds the only reference.
    view = Utils.findRequiredView(source, R.id.text_record, "method 'ViewClick'");
    view2131298668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'ViewClickShow'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_select_confirm, "method 'ViewClickShow'");
    view2131298701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickShow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_take, "method 'ViewClickShow'");
    view2131298729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClickShow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPhotoAlbumFgm target = this.target;
    // A second unbind is rejected rather than silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that the check above catches any later call.
    this.target = null;

    target.constraint_title = null;
    target.text_bar_title = null;
    target.recycler_view = null;
    target.frame_show = null;
    target.view_pager = null;
    target.text_index_number = null;
    target.image_select_index = null;
    target.linear_bottom = null;

    // Removing the listeners stops the anonymous classes, which capture target, from calling into
    // the fragment after unbind.
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131298668.setOnClickListener(null);
    view2131298668 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131298701.setOnClickListener(null);
    view2131298701 = null;
    view2131298729.setOnClickListener(null);
    view2131298729 = null;
  }
}
