/*
 * Connects AddressFgm's view fields and its viewClick handler to views in the inflated layout, and
 * releases them again. The constructor looks up each view by id and casts it. It registers
 * debouncing click listeners on three ids, all of which call viewClick. It keeps those three views
 * so unbind can detach their listeners. unbind can run once, and a second call throws.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AddressFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private AddressFgm target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View tvAddAddressView;
  private View textSelectAllView;
  private View textDeleteView;

  public AddressFgm_ViewBinding(final AddressFgm target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'viewClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.linear_edit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linear_edit'", LinearLayout.class);
    target.text_title_right = Utils.findRequiredViewAsType(source, R.id.text_title_right, "field 'text_title_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_select_all, "field 'text_select_all' and method 'viewClick'");
    target.text_select_all = Utils.castView(view, R.id.text_select_all, "field 'text_select_all'", TextView.class);
    textSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // text_delete has no field on the fragment, only the click method, so this binding holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.text_delete, "method 'viewClick'");
    textDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressFgm target = this.target;
    // Guards against a second unbind, which would otherwise find the fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.tv_add_address = null;
    target.linear_edit = null;
    target.text_title_right = null;
    target.text_select_all = null;

    // Listeners are detached so the views no longer point back to the fragment through viewClick.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    textSelectAllView.setOnClickListener(null);
    textSelectAllView = null;
    textDeleteView.setOnClickListener(null);
    textDeleteView = null;
  }
}
