/*
 * Binds the business-condition fragment's three status rows, each a status text and an image, plus
 * the bond title text, to their views by id. unbind() nulls them again. No click listeners are
 * attached, so unbinding only has to clear fields.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OpenLiveBusinessFgm_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated unbind is detected.
     */
    private OpenLiveBusinessFgm target;

    /**
     * Every lookup is required, so a missing id or wrong view type throws, and the fields assigned
     * before that point stay set.
     */
    public OpenLiveBusinessFgm_ViewBinding(OpenLiveBusinessFgm target, View source) {
        this.target = target;

        target.text_realname_certification_status = Utils.findRequiredViewAsType(source, R.id.text_realname_certification_status, "field 'text_realname_certification_status'", TextView.class);
        target.image_realname_certification = Utils.findRequiredViewAsType(source, R.id.image_realname_certification, "field 'image_realname_certification'", ImageView.class);
        target.text_identity_certification_status = Utils.findRequiredViewAsType(source, R.id.text_identity_certification_status, "field 'text_identity_certification_status'", TextView.class);
        target.image_identity_certification = Utils.findRequiredViewAsType(source, R.id.image_identity_certification, "field 'image_identity_certification'", ImageView.class);
        target.text_bond_title = Utils.findRequiredViewAsType(source, R.id.text_bond_title, "field 'text_bond_title'", TextView.class);
        target.text_bond_status = Utils.findRequiredViewAsType(source, R.id.text_bond_status, "field 'text_bond_status'", TextView.class);
        target.image_bond = Utils.findRequiredViewAsType(source, R.id.image_bond, "field 'image_bond'", ImageView.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a second call fails with
        // IllegalStateException instead of repeating the work.
        OpenLiveBusinessFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be freed while the fragment object may still
        // exist.
        target.text_realname_certification_status = null;
        target.image_realname_certification = null;
        target.text_identity_certification_status = null;
        target.image_identity_certification = null;
        target.text_bond_title = null;
        target.text_bond_status = null;
        target.image_bond = null;
    }
}
