/*
 * Connects a LogisticsInfoFgm to its layout. The constructor finds the recycler view and the two
 * logistics labels by id and casts each to its field type; findRequiredViewAsType fails if a view
 * is missing. unbind clears all three fields.
 */
package com.rentera.jade.ui.page.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class LogisticsInfoFgm_ViewBinding implements Unbinder {
  private LogisticsInfoFgm target;

  public LogisticsInfoFgm_ViewBinding(LogisticsInfoFgm target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_logistics = Utils.findRequiredViewAsType(source, R.id.text_logistics, "field 'text_logistics'", TextView.class);
    target.text_logistics_no = Utils.findRequiredViewAsType(source, R.id.text_logistics_no, "field 'text_logistics_no'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsInfoFgm target = this.target;
    // Throws when called a second time, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.text_logistics = null;
    target.text_logistics_no = null;
  }
}
