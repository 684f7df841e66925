package com.rentera.jade.ui.page.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

/**
 * Binds CircleFgm's views and click handlers from the inflated layout; unbind releases them.
 */
public class CircleFgm_ViewBinding implements Unbinder {
  private CircleFgm target;

  /**
   * Views that received click listeners are kept here so that unbind can detach those listeners.
   */
  private View view2131297245;

  private View view2131296962;

  private View view2131296960;

  private View view2131296847;

  public CircleFgm_ViewBinding(final CircleFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.image_msg_red = Utils.findRequiredViewAsType(source, R.id.image_msg_red, "field 'image_msg_red'", ImageView.class);
    // linear_operation is both a bound field and a click source, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.linear_operation, "field 'linear_operation' and method 'ViewClick'");
    target.linear_operation = Utils.castView(view, R.id.linear_operation, "field 'linear_operation'", FrameLayout.class);
    view2131297245 = view;
    // All four clicks go to ViewClick, which switches on the view id. DebouncingOnClickListener
    // drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.image_circle_msg_red = Utils.findRequiredViewAsType(source, R.id.image_circle_msg_red, "field 'image_circle_msg_red'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_release, "method 'ViewClick'");
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_message, "method 'ViewClick'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFgm target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references to the views, so they can be released
    // after the fragment's view is destroyed.
    target.recycler_view = null;
    target.image_msg_red = null;
    target.linear_operation = null;
    target.image_circle_msg_red = null;

    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
  }
}
