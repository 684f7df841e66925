/*
 * Connects a PrivacySettingsFgm to its inflated layout with ButterKnife. The constructor looks up
 * six ImageView toggles and six TextView labels by id and stores them in the fragment's fields. It
 * also sends clicks on the six images and on layout_blacklist to the fragment's viewClick. Each
 * clickable view is kept in a field of this class so that unbind can later detach its listener.
 * unbind is meant to run once, after the fragment is done with its views, because a second call
 * throws.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class PrivacySettingsFgm_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bound views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PrivacySettingsFgm target;

  /**
   * Holds the image_fans view so unbind can remove the listener attached to it; each view field
   * below does the same for its own id.
   */
  private View view7f0902a0;

  private View view7f090289;

  private View view7f0902a8;

  private View view7f0902a7;

  private View view7f0902a9;

  private View view7f090296;

  private View view7f090342;

  public PrivacySettingsFgm_ViewBinding(final PrivacySettingsFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout missing any bound id fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.image_fans, "field 'image_fans' and method 'viewClick'");
    target.image_fans = Utils.castView(view, R.id.image_fans, "field 'image_fans'", ImageView.class);
    view7f0902a0 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the re-enable
    // step it posts to the main thread has run, so a quick double tap reaches viewClick once; the
    // same listener shape repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The six images and the blacklist row all share viewClick, so the fragment has to tell
        // them apart by the id of p0.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_attention, "field 'image_attention' and method 'viewClick'");
    target.image_attention = Utils.castView(view, R.id.image_attention, "field 'image_attention'", ImageView.class);
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_index_dynamic, "field 'image_index_dynamic' and method 'viewClick'");
    target.image_index_dynamic = Utils.castView(view, R.id.image_index_dynamic, "field 'image_index_dynamic'", ImageView.class);
    view7f0902a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_index_circle, "field 'image_index_circle' and method 'viewClick'");
    target.image_index_circle = Utils.castView(view, R.id.image_index_circle, "field 'image_index_circle'", ImageView.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_index_praise, "field 'image_index_praise' and method 'viewClick'");
    target.image_index_praise = Utils.castView(view, R.id.image_index_praise, "field 'image_index_praise'", ImageView.class);
    view7f0902a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_comment_other, "field 'image_comment_other' and method 'viewClick'");
    target.image_comment_other = Utils.castView(view, R.id.image_comment_other, "field 'image_comment_other'", ImageView.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The text labels get no listener, so they need only the typed lookup and no field in this
    // class.
    target.text_fans = Utils.findRequiredViewAsType(source, R.id.text_fans, "field 'text_fans'", TextView.class);
    target.text_attention = Utils.findRequiredViewAsType(source, R.id.text_attention, "field 'text_attention'", TextView.class);
    target.text_index_dynamic = Utils.findRequiredViewAsType(source, R.id.text_index_dynamic, "field 'text_index_dynamic'", TextView.class);
    target.text_index_circle = Utils.findRequiredViewAsType(source, R.id.text_index_circle, "field 'text_index_circle'", TextView.class);
    target.text_index_praise = Utils.findRequiredViewAsType(source, R.id.text_index_praise, "field 'text_index_praise'", TextView.class);
    target.text_comment_other = Utils.findRequiredViewAsType(source, R.id.text_comment_other, "field 'text_comment_other'", TextView.class);
    // layout_blacklist is bound only for its click and has no field on the fragment, which is why
    // unbind clears its listener but sets no matching target field to null.
    view = Utils.findRequiredView(source, R.id.layout_blacklist, "method 'viewClick'");
    view7f090342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before anything else, so a second call
    // finds null and throws instead of touching views that were already cleared.
    PrivacySettingsFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be collected while the
    // fragment object itself lives on.
    target.image_fans = null;
    target.image_attention = null;
    target.image_index_dynamic = null;
    target.image_index_circle = null;
    target.image_index_praise = null;
    target.image_comment_other = null;
    target.text_fans = null;
    target.text_attention = null;
    target.text_index_dynamic = null;
    target.text_index_circle = null;
    target.text_index_praise = null;
    target.text_comment_other = null;

    // Each listener holds the fragment through the captured target, so clearing it removes that
    // reference from the views back to the fragment.
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f0902a8.setOnClickListener(null);
    view7f0902a8 = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0902a9.setOnClickListener(null);
    view7f0902a9 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090342.setOnClickListener(null);
    view7f090342 = null;
  }
}
