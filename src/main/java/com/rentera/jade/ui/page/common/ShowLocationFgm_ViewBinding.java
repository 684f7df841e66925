/*
 * Binds the location fragment's text view and map view from the root view, and nulls both fields
 * in unbind. Either lookup throws if its id is missing from the layout or has the wrong type.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rentera.jade.R;

public class ShowLocationFgm_ViewBinding implements Unbinder {
  private ShowLocationFgm target;

  public ShowLocationFgm_ViewBinding(ShowLocationFgm target, View source) {
    this.target = target;

    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
  }

  @Override
  public void unbind() {
    ShowLocationFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    this.target = null;

    target.text_location = null;
    target.map_view = null;
  }
}
