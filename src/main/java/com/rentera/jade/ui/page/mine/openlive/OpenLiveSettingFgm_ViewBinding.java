/*
 * Connects the surface, cover and title views of OpenLiveSettingFgm to its fields, and sends
 * clicks on the cover, back, effect and open views to its ViewClick. The constructor keeps each
 * clicked view in its own field so that unbind can remove the listener later. unbind clears target
 * and the three view fields, then removes each listener and drops its stored view. Calling unbind
 * a second time throws.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OpenLiveSettingFgm_ViewBinding implements Unbinder {
    private OpenLiveSettingFgm target;

    /**
     * Clicked views kept for unbind: the constructor stores image_head in view7f0902a4, frame_open
     * in view7f090251, linear_effect in view7f0903a4 and image_back in view7f0902d6.
     */
    private View view7f0902a4;
    private View view7f090251;
    private View view7f0903a4;
    private View view7f0902d6;

    public OpenLiveSettingFgm_ViewBinding(final OpenLiveSettingFgm target, View source) {
        this.target = target;

        target.surface_view = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surface_view'", SurfaceView.class);
        View view;
        // image_head is both a field and a click target, so the view is looked up once and then
        // cast rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.image_head, "field 'image_head' and method 'ViewClick'");
        target.image_head = Utils.castView(view, R.id.image_head, "field 'image_head'", ImageView.class);
        view7f0902a4 = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread, so a quick double tap reaches ViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
        // image_back, linear_effect and frame_open have no field on the fragment; only a listener
        // is attached to each of them.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
        view7f0902d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_effect, "method 'ViewClick'");
        view7f0903a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_open, "method 'ViewClick'");
        view7f090251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenLiveSettingFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surface_view = null;
        target.image_head = null;
        target.edit_title = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold callbacks into the fragment.
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
        view7f0903a4.setOnClickListener(null);
        view7f0903a4 = null;
        view7f090251.setOnClickListener(null);
        view7f090251 = null;
    }
}
