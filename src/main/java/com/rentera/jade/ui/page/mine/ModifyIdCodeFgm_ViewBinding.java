/*
 * Connects ModifyIdCodeFgm's four view fields to views in an inflated layout, and clears them
 * again later. The constructor looks up each id in source and assigns the view to the target.
 * unbind nulls the same fields and can run only once.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ModifyIdCodeFgm_ViewBinding implements Unbinder {
  private ModifyIdCodeFgm target;

  public ModifyIdCodeFgm_ViewBinding(ModifyIdCodeFgm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type.
    target.image_head = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'image_head'", ImageView.class);
    target.text_nick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'text_nick'", TextView.class);
    target.text_no = Utils.findRequiredViewAsType(source, R.id.text_no, "field 'text_no'", TextView.class);
    target.edit_no = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'edit_no'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyIdCodeFgm target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_head = null;
    target.text_nick = null;
    target.text_no = null;
    target.edit_no = null;
  }
}
