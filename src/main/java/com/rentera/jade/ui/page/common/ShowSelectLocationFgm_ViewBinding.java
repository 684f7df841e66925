/*
 * Connects the view fields of ShowSelectLocationFgm to its layout and routes clicks on four views
 * to its ViewClick. The constructor looks up each view by id and fails through Utils when a
 * required view is absent. It then assigns the fields and keeps each clickable view so that unbind
 * can detach its listener. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rentera.jade.R;

public class ShowSelectLocationFgm_ViewBinding implements Unbinder {
  private ShowSelectLocationFgm target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296982;

  private View view2131297159;

  private View view2131297236;

  private View view2131296945;

  public ShowSelectLocationFgm_ViewBinding(final ShowSelectLocationFgm target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view2131296982 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps reach
    // ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // The map and the address text are looked up without listeners because ViewClick does not
    // handle them.
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'linear_address' and method 'ViewClick'");
    target.linear_address = Utils.castView(view, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_no_address, "field 'linear_no_address' and method 'ViewClick'");
    target.linear_no_address = Utils.castView(view, R.id.linear_no_address, "field 'linear_no_address'", LinearLayout.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // image_location has no field in the fragment, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.image_location, "method 'ViewClick'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowSelectLocationFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind fail at the check above instead of clearing
    // everything twice.
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that are gone.
    target.image_title_back = null;
    target.map_view = null;
    target.text_address = null;
    target.linear_address = null;
    target.linear_no_address = null;

    // Each stored view loses its listener, so later clicks no longer reach the fragment.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
  }
}
