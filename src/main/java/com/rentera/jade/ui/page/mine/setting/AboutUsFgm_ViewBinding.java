/*
 * Connects AboutUsFgm's three view fields to views found by id under the given root, and clears
 * them again on unbind.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class AboutUsFgm_ViewBinding implements Unbinder {
  private AboutUsFgm target;

  public AboutUsFgm_ViewBinding(AboutUsFgm target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.image_logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'image_logo'", ImageView.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsFgm target = this.target;
    // A second unbind throws, because the target reference is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.image_logo = null;
    target.text_version = null;
  }
}
