/*
 * Sets BlackListFgm's recycler_view from the root view by id and clears it on unbind; unbinding a
 * second time throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class BlackListFgm_ViewBinding implements Unbinder {
  private BlackListFgm target;

  public BlackListFgm_ViewBinding(BlackListFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlackListFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
