/*
 * Binds the tab strip and pager of MyCommentFgm from its inflated layout and clears them on
 * unbind. Each view is looked up by id and type, and the quoted field name is used in the error
 * raised when the view is missing or of another type.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;
import com.google.android.material.tabs.TabLayout;

public class MyCommentFgm_ViewBinding implements Unbinder {
    private MyCommentFgm target;

    public MyCommentFgm_ViewBinding(MyCommentFgm target, View source) {
        this.target = target;

        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyCommentFgm target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout = null;
        target.view_pager = null;
    }
}
