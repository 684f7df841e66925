/*
 * On construction, finds the view with id recycler_view in the given root and stores it in the
 * fragment's recycler_view field, failing if the view is missing or has another type. unbind
 * clears that field.
 */
package com.rentera.jade.ui.page.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.frame.widget.recycler.FlyRecyclerView;
import com.rentera.jade.R;

public class LiveSettingManagerFgm_ViewBinding implements Unbinder {
  private LiveSettingManagerFgm target;

  public LiveSettingManagerFgm_ViewBinding(LiveSettingManagerFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", FlyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveSettingManagerFgm target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
