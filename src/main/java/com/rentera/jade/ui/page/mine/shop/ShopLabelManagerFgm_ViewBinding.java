/*
 * Binds the label page's two recyclers by id and routes clicks on the add row to ViewClick through
 * a debouncing listener. unbind clears those fields and detaches the listener, and a second call
 * throws IllegalStateException.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ShopLabelManagerFgm_ViewBinding implements Unbinder {
    private ShopLabelManagerFgm target;

    /**
     * Kept so unbind can remove the add row's click listener.
     */
    private View view7f090382;

    public ShopLabelManagerFgm_ViewBinding(final ShopLabelManagerFgm target, View source) {
        this.target = target;

        View view;
        target.recycler_view_select = Utils.findRequiredViewAsType(source, R.id.recycler_view_select, "field 'recycler_view_select'", RecyclerView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // The add row has no field, only a click listener. findRequiredView fails if the layout
        // lacks the id.
        view = Utils.findRequiredView(source, R.id.linear_add, "method 'ViewClick'");
        view7f090382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopLabelManagerFgm target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_select = null;
        target.recycler_view = null;

        view7f090382.setOnClickListener(null);
        view7f090382 = null;
    }
}
