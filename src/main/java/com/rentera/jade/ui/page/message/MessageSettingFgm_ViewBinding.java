/*
 * Connects MessageSettingFgm to its layout by finding the three image views, assigning them to the
 * fragment's fields and routing their clicks to viewClick, and undoes all of this in unbind. The
 * three view fields keep each clicked view so that its listener can be removed later.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MessageSettingFgm_ViewBinding implements Unbinder {
  private MessageSettingFgm target;

  private View view7f0902bb;

  private View view7f090295;

  private View view7f090289;

  public MessageSettingFgm_ViewBinding(final MessageSettingFgm target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.image_praise, "field 'image_praise' and method 'viewClick'");
    target.image_praise = Utils.castView(view, R.id.image_praise, "field 'image_praise'", ImageView.class);
    view7f0902bb = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_comment, "field 'image_comment' and method 'viewClick'");
    target.image_comment = Utils.castView(view, R.id.image_comment, "field 'image_comment'", ImageView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    MessageSettingFgm target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_praise = null;
    target.image_comment = null;
    target.image_attention = null;

    // Listeners are removed so the views no longer hold the fragment through the captured target.
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
  }
}
