/*
 * Connects LocationSearchFgm's view fields and its ViewClick handler to views in its inflated
 * layout. It looks up the clear icon, edit text and recycler view by id, and sends clicks on the
 * clear icon, back and search views to ViewClick through DebouncingOnClickListener. The three
 * clickable views are kept in fields so that unbind can detach their listeners; unbind may run
 * only once per binding.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class LocationSearchFgm_ViewBinding implements Unbinder {
  private LocationSearchFgm target;

  private View view7f0900a6;

  private View view7f0901c7;

  private View view7f0901ea;

  public LocationSearchFgm_ViewBinding(final LocationSearchFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of later as a null field.
    view = Utils.findRequiredView(source, R.id.image_clear_edit, "field 'image_clear_edit' and method 'ViewClick'");
    target.image_clear_edit = Utils.castView(view, R.id.image_clear_edit, "field 'image_clear_edit'", ImageView.class);
    // Kept so unbind can remove this listener.
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // back and image_search have no field in the fragment; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'ViewClick'");
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSearchFgm target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no views after unbinding.
    target.image_clear_edit = null;
    target.edit_text = null;
    target.recycler_view = null;

    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
