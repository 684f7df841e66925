/*
 * ButterKnife-style binder for SearchLiveSettingManagerFgm. The constructor looks up the list, the
 * search field, the clear icon and the empty-state layout in the given root view and stores them
 * on the fragment. It also routes clicks on the clear, back and search icons to the fragment's
 * ViewClick through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.rentera.jade.ui.page.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class SearchLiveSettingManagerFgm_ViewBinding implements Unbinder {
  private SearchLiveSettingManagerFgm target;

  /**
   * Each of these three fields holds one clicked view so that unbind can later detach its
   * listener; the numeric suffix is only part of the name.
   */
  private View view2131297708;

  private View view2131297692;

  private View view2131298015;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
   * so a layout change surfaces here at bind time. All three listeners forward to the same
   * ViewClick, which has to tell the views apart by id.
   */
  public SearchLiveSettingManagerFgm_ViewBinding(final SearchLiveSettingManagerFgm target,
      View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_clear_edit, "field 'image_clear_edit' and method 'ViewClick'");
    target.image_clear_edit = Utils.castView(view, R.id.image_clear_edit, "field 'image_clear_edit'", ImageView.class);
    view2131297708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
    view2131297692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_search, "method 'ViewClick'");
    view2131298015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call hits the IllegalStateException instead of nulling fields
   * twice. The fragment's view fields are nulled before the listeners are removed from the stored
   * views.
   */
  @Override
  public void unbind() {
    SearchLiveSettingManagerFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.edit_text = null;
    target.image_clear_edit = null;
    target.linear_null = null;

    view2131297708.setOnClickListener(null);
    view2131297708 = null;
    view2131297692.setOnClickListener(null);
    view2131297692 = null;
    view2131298015.setOnClickListener(null);
    view2131298015 = null;
  }
}
