/*
 * Binds the back image, the map view and the address text to the fragment's fields. It also routes
 * clicks on the back image, linear_address and linear_no_address to ViewClick through debouncing
 * listeners. The three clickable views are kept in fields so that unbind can detach their
 * listeners; unbind also sets the fragment's view fields to null. findRequiredView and
 * findRequiredViewAsType throw if a view is missing from the layout, and the typed lookups also
 * throw if it has the wrong class.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rentera.jade.R;

public class LocationFgm_ViewBinding implements Unbinder {
  private LocationFgm target;

  private View view2131296982;

  private View view2131297159;

  private View view2131297236;

  public LocationFgm_ViewBinding(final LocationFgm target, View source) {
    this.target = target;

    View view;
    // The back image is both a field and a click source, so one lookup serves both, and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // This view has only a click binding; no field on the fragment refers to it.
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_no_address, "method 'ViewClick'");
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target has been set to null.
    LocationFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_title_back = null;
    target.map_view = null;
    target.text_address = null;

    // Listeners are removed so that the views no longer hold a reference to the fragment.
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
