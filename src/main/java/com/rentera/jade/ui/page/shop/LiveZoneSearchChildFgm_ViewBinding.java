/*
 * Binds LiveZoneSearchChildFgm's recycler_view and linear_null to their views by id, with no click
 * handling. unbind nulls both fields and may be called only once.
 */
package com.rentera.jade.ui.page.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class LiveZoneSearchChildFgm_ViewBinding implements Unbinder {
  private LiveZoneSearchChildFgm target;

  public LiveZoneSearchChildFgm_ViewBinding(LiveZoneSearchChildFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveZoneSearchChildFgm target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
