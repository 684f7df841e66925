/*
 * Finds IndustryConsultancyDetailFgm's WebView and its title, time and read-count TextViews under
 * the given root view and assigns them to its fields. Unbinding sets the four fields to null and
 * throws if it is called a second time.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class IndustryConsultancyDetailFgm_ViewBinding implements Unbinder {
    private IndustryConsultancyDetailFgm target;

    public IndustryConsultancyDetailFgm_ViewBinding(IndustryConsultancyDetailFgm target, View source) {
        this.target = target;


        // Each lookup fails if the id is missing or the view is not of the given type; the quoted
        // text names the field in that error.
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
        target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
    }

    @Override
    public void unbind() {
        IndustryConsultancyDetailFgm target = this.target;
        // target is cleared on the first unbind, which is how a repeated call is detected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.web_view = null;
        target.text_title = null;
        target.text_time = null;
        target.text_view = null;
    }
}
