/*
 * Finds the two RecyclerViews and the empty-state and data containers of FansMessageFgm under the
 * given root view and assigns them to its fields. Unbinding sets those four fields back to null,
 * and there are no click bindings to remove.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class FansMessageFgm_ViewBinding implements Unbinder {
    private FansMessageFgm target;

    public FansMessageFgm_ViewBinding(FansMessageFgm target, View source) {
        this.target = target;


        // Each lookup fails if the id is missing or the view is not of the stated type; the quoted
        // text names the field in that error.
        target.recycler_view_new = Utils.findRequiredViewAsType(source, R.id.recycler_view_new, "field 'recycler_view_new'", RecyclerView.class);
        target.recycler_view_all = Utils.findRequiredViewAsType(source, R.id.recycler_view_all, "field 'recycler_view_all'", RecyclerView.class);
        target.linear_null = Utils.findRequiredViewAsType(source, R.id.linear_null, "field 'linear_null'", LinearLayout.class);
        target.linear_data = Utils.findRequiredViewAsType(source, R.id.linear_data, "field 'linear_data'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FansMessageFgm target = this.target;
        // The first unbind clears target, so a second call throws here instead of nulling the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.recycler_view_new = null;
        target.recycler_view_all = null;
        target.linear_null = null;
        target.linear_data = null;
    }
}
