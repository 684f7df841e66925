/*
 * Connects RelayCircleFgm to its layout. The constructor finds each view by id, checks its type
 * and assigns it to the matching fragment field, then routes clicks on the release button to the
 * fragment's ViewClick. unbind reverses this: it clears every field and the listener, so the
 * binder no longer holds the views. A missing id or a view of the wrong type makes the lookup
 * throw, with the description string naming the field in the error.
 */
package com.rentera.jade.ui.page.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.rentera.widget.rich.RichEditor;

public class RelayCircleFgm_ViewBinding implements Unbinder {
  private RelayCircleFgm target;

  /**
   * This reference is kept only so unbind can remove the click listener attached to it.
   */
  private View textReleaseView;

  public RelayCircleFgm_ViewBinding(final RelayCircleFgm target, View source) {
    this.target = target;

    View view;
    target.image_title_back = Utils.findRequiredViewAsType(source, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", RichEditor.class);
    target.recycler_view_image = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recycler_view_image'", RecyclerView.class);
    target.linear_address = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    target.text_to_location = Utils.findRequiredViewAsType(source, R.id.text_to_location, "field 'text_to_location'", TextView.class);
    target.radio_select_permission = Utils.findRequiredViewAsType(source, R.id.radio_select_permission, "field 'radio_select_permission'", RadioGroup.class);
    target.radio_all = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radio_all'", RadioButton.class);
    target.radio_mutually_close_friends = Utils.findRequiredViewAsType(source, R.id.radio_mutually_close_friends, "field 'radio_mutually_close_friends'", RadioButton.class);
    target.radio_fans = Utils.findRequiredViewAsType(source, R.id.radio_fans, "field 'radio_fans'", RadioButton.class);
    target.radio_only_me = Utils.findRequiredViewAsType(source, R.id.radio_only_me, "field 'radio_only_me'", RadioButton.class);
    // The release button is fetched as a raw View first because it receives both a field and a
    // click listener; the description names both uses for any lookup error.
    view = Utils.findRequiredView(source, R.id.text_release, "field 'text_release' and method 'ViewClick'");
    target.text_release = Utils.castView(view, R.id.text_release, "field 'text_release'", TextView.class);
    textReleaseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run once more after
    // the first, so a quick double tap reaches ViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelayCircleFgm target = this.target;
    // The first unbind clears target, so a second call fails here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_title_back = null;
    target.text_size = null;
    target.edit_text = null;
    target.recycler_view_image = null;
    target.linear_address = null;
    target.text_content = null;
    target.text_location = null;
    target.text_to_location = null;
    target.radio_select_permission = null;
    target.radio_all = null;
    target.radio_mutually_close_friends = null;
    target.radio_fans = null;
    target.radio_only_me = null;
    target.text_release = null;

    // Detaching the listener removes the view's hold on the anonymous class, which references the
    // fragment.
    textReleaseView.setOnClickListener(null);
    textReleaseView = null;
  }
}
