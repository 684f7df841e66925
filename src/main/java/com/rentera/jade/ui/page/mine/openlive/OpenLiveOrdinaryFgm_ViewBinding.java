/*
 * Connects the thirteen views of OpenLiveOrdinaryFgm to its fields and later releases them. The
 * constructor looks up each view by id in the given root, casts it to the field's type and stores
 * the fragment as target. unbind clears target and then every view field. Binding has to happen
 * before the fragment touches any of these fields, and unbind may run only once for each binding.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OpenLiveOrdinaryFgm_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private OpenLiveOrdinaryFgm target;

    public OpenLiveOrdinaryFgm_ViewBinding(OpenLiveOrdinaryFgm target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view is not of
        // the given type, and the description string names the field in that error.
        target.text_realname_certification_status = Utils.findRequiredViewAsType(source, R.id.text_realname_certification_status, "field 'text_realname_certification_status'", TextView.class);
        target.image_realname_certification = Utils.findRequiredViewAsType(source, R.id.image_realname_certification, "field 'image_realname_certification'", ImageView.class);
        target.text_identity_certification_status = Utils.findRequiredViewAsType(source, R.id.text_identity_certification_status, "field 'text_identity_certification_status'", TextView.class);
        target.image_identity_certification = Utils.findRequiredViewAsType(source, R.id.image_identity_certification, "field 'image_identity_certification'", ImageView.class);
        target.text_praise_title = Utils.findRequiredViewAsType(source, R.id.text_praise_title, "field 'text_praise_title'", TextView.class);
        target.text_praise_status = Utils.findRequiredViewAsType(source, R.id.text_praise_status, "field 'text_praise_status'", TextView.class);
        target.image_praise = Utils.findRequiredViewAsType(source, R.id.image_praise, "field 'image_praise'", ImageView.class);
        target.text_dynamic_title = Utils.findRequiredViewAsType(source, R.id.text_dynamic_title, "field 'text_dynamic_title'", TextView.class);
        target.text_dynamic_status = Utils.findRequiredViewAsType(source, R.id.text_dynamic_status, "field 'text_dynamic_status'", TextView.class);
        target.image_dynamic = Utils.findRequiredViewAsType(source, R.id.image_dynamic, "field 'image_dynamic'", ImageView.class);
        target.text_fans_title = Utils.findRequiredViewAsType(source, R.id.text_fans_title, "field 'text_fans_title'", TextView.class);
        target.text_fans_status = Utils.findRequiredViewAsType(source, R.id.text_fans_status, "field 'text_fans_status'", TextView.class);
        target.image_fans = Utils.findRequiredViewAsType(source, R.id.image_fans, "field 'image_fans'", ImageView.class);
    }

    @Override
    public void unbind() {
        OpenLiveOrdinaryFgm target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree, so the views are
        // not kept alive through the fragment.
        target.text_realname_certification_status = null;
        target.image_realname_certification = null;
        target.text_identity_certification_status = null;
        target.image_identity_certification = null;
        target.text_praise_title = null;
        target.text_praise_status = null;
        target.image_praise = null;
        target.text_dynamic_title = null;
        target.text_dynamic_status = null;
        target.image_dynamic = null;
        target.text_fans_title = null;
        target.text_fans_status = null;
        target.image_fans = null;
    }
}
