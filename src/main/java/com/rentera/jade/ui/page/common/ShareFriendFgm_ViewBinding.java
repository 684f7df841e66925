/*
 * Binds the fragment's recycler_view field from the given root view and clears it in unbind, which
 * throws if it is called a second time.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShareFriendFgm_ViewBinding implements Unbinder {
  private ShareFriendFgm target;

  public ShareFriendFgm_ViewBinding(ShareFriendFgm target, View source) {
    this.target = target;

    // Throws if the layout has no recycler_view or that view is not a RecyclerView.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareFriendFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
