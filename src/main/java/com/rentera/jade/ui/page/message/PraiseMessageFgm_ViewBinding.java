/*
 * Attaches PraiseMessageFgm's recycler and empty-state views from an inflated layout, and unbind
 * releases them so the fragment stops holding those views.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class PraiseMessageFgm_ViewBinding implements Unbinder {
  private PraiseMessageFgm target;

  public PraiseMessageFgm_ViewBinding(PraiseMessageFgm target, View source) {
    this.target = target;

    // Both ids must exist in the layout with these view types, or the lookup throws.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PraiseMessageFgm target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.linear_null = null;
  }
}
