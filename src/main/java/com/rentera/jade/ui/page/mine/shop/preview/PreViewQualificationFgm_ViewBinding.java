/*
 * Connects PreViewQualificationFgm to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields. It also routes clicks on the
 * contact row to ViewClick. unbind undoes both, after which the fragment's view fields are null
 * again, the state that setStoreDetail checks for.
 */
package com.rentera.jade.ui.page.mine.shop.preview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class PreViewQualificationFgm_ViewBinding implements Unbinder {
  private PreViewQualificationFgm target;

  /**
   * Kept so that unbind can detach the click listener from the contact row.
   */
  private View view2131297181;

  public PreViewQualificationFgm_ViewBinding(final PreViewQualificationFgm target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.text_store_type = Utils.findRequiredViewAsType(source, R.id.text_store_type, "field 'text_store_type'", TextView.class);
    target.text_bond = Utils.findRequiredViewAsType(source, R.id.text_bond, "field 'text_bond'", TextView.class);
    target.text_isrelease = Utils.findRequiredViewAsType(source, R.id.text_isrelease, "field 'text_isrelease'", TextView.class);
    target.textStoreType = Utils.findRequiredViewAsType(source, R.id.textStoreType, "field 'textStoreType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_contact, "method 'ViewClick'");
    view2131297181 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so ViewClick is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreViewQualificationFgm target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.text_store_type = null;
    target.text_bond = null;
    target.text_isrelease = null;
    target.textStoreType = null;

    view2131297181.setOnClickListener(null);
    view2131297181 = null;
  }
}
