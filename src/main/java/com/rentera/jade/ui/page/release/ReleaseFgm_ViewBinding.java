/*
 * Binds a ReleaseFgm's view fields to views looked up in a source view and routes clicks on four
 * of those views to its ViewClick method. The constructor finds each view by id, failing if one is
 * missing or of the wrong type, and stores it on the target. It also keeps the four clickable
 * views in its own fields. unbind may be called only once after construction: it clears the
 * target's fields and removes the listeners from the kept views.
 */
package com.rentera.jade.ui.page.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.rentera.widget.rich.RichEditor;

public class ReleaseFgm_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ReleaseFgm target;

  /**
   * Kept so unbind can remove the click listener; the next three fields serve the same purpose for
   * their views.
   */
  private View view7f0902d6;

  private View view7f09097a;

  private View view7f0909c3;

  private View view7f090387;

  public ReleaseFgm_ViewBinding(final ReleaseFgm target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error thrown when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.image_title_back, "field 'image_title_back' and method 'ViewClick'");
    target.image_title_back = Utils.castView(view, R.id.image_title_back, "field 'image_title_back'", ImageView.class);
    view7f0902d6 = view;
    // The debouncing listener ignores clicks that follow one it just handled until the main thread
    // re-enables it, so a quick double tap reaches ViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, so ViewClick must tell them apart by its id.
        target.ViewClick(p0);
      }
    });
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.recycler_view_image = Utils.findRequiredViewAsType(source, R.id.recycler_view_image, "field 'recycler_view_image'", RecyclerView.class);
    target.text_size = Utils.findRequiredViewAsType(source, R.id.text_size, "field 'text_size'", TextView.class);
    target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", RichEditor.class);
    target.radio_select_permission = Utils.findRequiredViewAsType(source, R.id.radio_select_permission, "field 'radio_select_permission'", RadioGroup.class);
    target.radio_all = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radio_all'", RadioButton.class);
    target.radio_mutually_close_friends = Utils.findRequiredViewAsType(source, R.id.radio_mutually_close_friends, "field 'radio_mutually_close_friends'", RadioButton.class);
    target.radio_fans = Utils.findRequiredViewAsType(source, R.id.radio_fans, "field 'radio_fans'", RadioButton.class);
    target.radio_only_me = Utils.findRequiredViewAsType(source, R.id.radio_only_me, "field 'radio_only_me'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.text_release, "field 'text_release' and method 'ViewClick'");
    target.text_release = Utils.castView(view, R.id.text_release, "field 'text_release'", TextView.class);
    view7f09097a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    // text_topic and linear_address only get listeners; no target field holds them.
    view = Utils.findRequiredView(source, R.id.text_topic, "method 'ViewClick'");
    view7f0909c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'ViewClick'");
    view7f090387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseFgm target = this.target;
    // Rejects a second call, which would otherwise find every field here already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_title_back = null;
    target.text_address = null;
    target.recycler_view_image = null;
    target.text_size = null;
    target.edit_text = null;
    target.radio_select_permission = null;
    target.radio_all = null;
    target.radio_mutually_close_friends = null;
    target.radio_fans = null;
    target.radio_only_me = null;
    target.text_release = null;

    // Each listener captures target, so removing them stops these views from keeping the fragment
    // reachable.
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f09097a.setOnClickListener(null);
    view7f09097a = null;
    view7f0909c3.setOnClickListener(null);
    view7f0909c3 = null;
    view7f090387.setOnClickListener(null);
    view7f090387 = null;
  }
}
