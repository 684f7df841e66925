/*
 * Binds ModifyNickFgm's single edit box to its layout view and clears it on unbind; unbinding
 * twice throws.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ModifyNickFgm_ViewBinding implements Unbinder {
  private ModifyNickFgm target;

  public ModifyNickFgm_ViewBinding(ModifyNickFgm target, View source) {
    this.target = target;

    // Throws if the layout has no EditText under this id.
    target.edit_nick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'edit_nick'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyNickFgm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_nick = null;
  }
}
