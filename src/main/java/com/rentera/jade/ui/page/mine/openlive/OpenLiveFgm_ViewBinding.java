/*
 * Binds OpenLiveFgm to its layout. It finds linear_is_open and sends clicks on the two type
 * choices and the close and resume buttons to the fragment's ViewClick. unbind() nulls the field
 * and detaches each listener, and it may run only once.
 */
package com.rentera.jade.ui.page.mine.openlive;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class OpenLiveFgm_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(), and a null value marks the binding as already released.
     */
    private OpenLiveFgm target;

    /**
     * One field per view that got a listener: ordinary, business, cancel and open, in binding
     * order. unbind() uses them to detach the listeners.
     */
    private View view7f09035f;
    private View view7f090343;
    private View view7f090137;
    private View view7f09013a;

    /**
     * Each lookup is required, so a missing id throws. Every listener captures `target`, and
     * ViewClick tells the four views apart by id.
     */
    public OpenLiveFgm_ViewBinding(final OpenLiveFgm target, View source) {
        this.target = target;

        View view;
        target.linear_is_open = Utils.findRequiredViewAsType(source, R.id.linear_is_open, "field 'linear_is_open'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_ordinary_live, "method 'ViewClick'");
        view7f09035f = view;
        // Debouncing filters rapid repeated taps, which keeps a double tap from starting the
        // permission or navigation flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_business_live, "method 'ViewClick'");
        view7f090343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_cancel, "method 'ViewClick'");
        view7f090137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_open, "method 'ViewClick'");
        view7f09013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OpenLiveFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linear_is_open = null;

        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f090343.setOnClickListener(null);
        view7f090343 = null;
        view7f090137.setOnClickListener(null);
        view7f090137 = null;
        view7f09013a.setOnClickListener(null);
        view7f09013a = null;
    }
}
