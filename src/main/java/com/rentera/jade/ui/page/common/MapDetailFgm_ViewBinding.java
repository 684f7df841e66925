/*
 * Connects MapDetailFgm's text_location, text_address and map_view fields to views in its layout,
 * and sends debounced clicks on text_to to ViewClick. unbind clears those fields and detaches the
 * click listener; a second call to unbind throws because target is already null.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rentera.jade.R;

public class MapDetailFgm_ViewBinding implements Unbinder {
  private MapDetailFgm target;

  /**
   * Kept so unbind can detach the listener from text_to.
   */
  private View view7f0901d4;

  public MapDetailFgm_ViewBinding(final MapDetailFgm target, View source) {
    this.target = target;

    View view;
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view has another type, so map_view
    // is non-null once binding succeeds.
    target.map_view = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'map_view'", MapView.class);
    view = Utils.findRequiredView(source, R.id.text_to, "method 'ViewClick'");
    view7f0901d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapDetailFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_location = null;
    target.text_address = null;
    target.map_view = null;

    view7f0901d4.setOnClickListener(null);
    view7f0901d4 = null;
  }
}
