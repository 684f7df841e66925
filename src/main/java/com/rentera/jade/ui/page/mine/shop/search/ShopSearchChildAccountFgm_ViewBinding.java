/*
 * Connects ShopSearchChildAccountFgm to its layout. The constructor finds the list, the search box
 * and the empty-state view by id and stores them in the fragment. Clicks on the finish and search
 * icons go to the same ViewClick method, which tells them apart by view id. unbind nulls those
 * fields and detaches both listeners.
 */
package com.rentera.jade.ui.page.mine.shop.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopSearchChildAccountFgm_ViewBinding implements Unbinder {
  private ShopSearchChildAccountFgm target;

  /**
   * Held, like the field below for the search icon, so that unbind can remove the listener from
   * the finish icon.
   */
  private View view2131296982;

  private View view2131296962;

  public ShopSearchChildAccountFgm_ViewBinding(final ShopSearchChildAccountFgm target,
      View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_text_search = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'edit_text_search'", EditText.class);
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_finish, "method 'ViewClick'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchChildAccountFgm target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.edit_text_search = null;
    target.linear_null = null;

    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
