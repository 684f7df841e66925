/*
 * Binds the edit-label fragment's views after inflation. It finds the recycler and the select-all
 * text by id and routes clicks on the select-all and delete views to ViewClick through debouncing
 * listeners. unbind clears the fragment fields and detaches the listeners. It works only once, and
 * a second call throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopLabelManagerEditFgm_ViewBinding implements Unbinder {
    private ShopLabelManagerEditFgm target;

    /**
     * These views are kept so unbind can remove their click listeners.
     */
    private View view7f09098b;
    private View view7f0908bf;

    public ShopLabelManagerEditFgm_ViewBinding(final ShopLabelManagerEditFgm target, View source) {
        this.target = target;

        View view;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // findRequiredView fails if the layout lacks this id. The same view serves both as a field
        // and as a click target.
        view = Utils.findRequiredView(source, R.id.text_select_all, "field 'text_select_all' and method 'ViewClick'");
        target.text_select_all = Utils.castView(view, R.id.text_select_all, "field 'text_select_all'", TextView.class);
        view7f09098b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
        // The delete view gets only a click listener, with no field on the fragment.
        view = Utils.findRequiredView(source, R.id.text_delete, "method 'ViewClick'");
        view7f0908bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopLabelManagerEditFgm target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
        target.text_select_all = null;

        view7f09098b.setOnClickListener(null);
        view7f09098b = null;
        view7f0908bf.setOnClickListener(null);
        view7f0908bf = null;
    }
}
