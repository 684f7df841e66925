/*
 * Binds ModifyIntroductionFgm's synopsis edit box and length label from an inflated view, and
 * nulls both again on unbind.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ModifyIntroductionFgm_ViewBinding implements Unbinder {
  private ModifyIntroductionFgm target;

  public ModifyIntroductionFgm_ViewBinding(ModifyIntroductionFgm target, View source) {
    this.target = target;

    // Throws if either id is absent from source or has another view type, so the layout must
    // contain both views.
    target.edit_synopsis = Utils.findRequiredViewAsType(source, R.id.edit_synopsis, "field 'edit_synopsis'", EditText.class);
    target.text_len = Utils.findRequiredViewAsType(source, R.id.text_len, "field 'text_len'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyIntroductionFgm target = this.target;
    // Guards against unbinding twice: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_synopsis = null;
    target.text_len = null;
  }
}
