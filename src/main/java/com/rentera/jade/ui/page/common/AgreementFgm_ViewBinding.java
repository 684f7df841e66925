/*
 * Connects the fragment's web_view field to the R.id.web_view view of the inflated layout and
 * clears it again on unbind. findRequiredViewAsType throws if that view is missing or is not a
 * WebView.
 */
package com.rentera.jade.ui.page.common;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AgreementFgm_ViewBinding implements Unbinder {
  private AgreementFgm target;

  public AgreementFgm_ViewBinding(AgreementFgm target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementFgm target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
  }
}
