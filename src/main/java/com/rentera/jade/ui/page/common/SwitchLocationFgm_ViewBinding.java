/*
 * Binds the fragment's layout views to its fields and routes taps on back_layout and image_search
 * to ViewClick through debouncing listeners. unbind clears those fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;
import com.rentera.widget.index.IndexLayout;

public class SwitchLocationFgm_ViewBinding implements Unbinder {
  private SwitchLocationFgm target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View viewClick1;
  private View viewClick2;

  /**
   * findRequiredViewAsType fails with an exception if a view is missing from the layout or has
   * another type.
   */
  public SwitchLocationFgm_ViewBinding(final SwitchLocationFgm target, View source) {
    this.target = target;

    target.index_layout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'index_layout'", IndexLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
    target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    target.frame_normal = Utils.findRequiredViewAsType(source, R.id.frame_normal, "field 'frame_normal'", FrameLayout.class);
    target.frame_search = Utils.findRequiredViewAsType(source, R.id.frame_search, "field 'frame_search'", FrameLayout.class);
    viewClick1 = Utils.findRequiredView(source, R.id.back_layout, "method 'ViewClick'");
    // Debounced, so a second rapid tap is dropped instead of running ViewClick twice.
    viewClick1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    viewClick2 = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    viewClick2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SwitchLocationFgm target = this.target;
    // The target is cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_layout = null;
    target.recycler_view = null;
    target.recycler_view_search = null;
    target.edit_text_search = null;
    target.linear_null = null;
    target.frame_normal = null;
    target.frame_search = null;

    viewClick1.setOnClickListener(null);
    viewClick1 = null;
    viewClick2.setOnClickListener(null);
    viewClick2 = null;
  }
}
