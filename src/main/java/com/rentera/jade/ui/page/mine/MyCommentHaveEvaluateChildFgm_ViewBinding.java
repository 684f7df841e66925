/*
 * Binds the recycler view of MyCommentHaveEvaluateChildFgm from its layout and clears it on
 * unbind. The quoted field name appears in the error raised when the view is missing or of another
 * type.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class MyCommentHaveEvaluateChildFgm_ViewBinding implements Unbinder {
    private MyCommentHaveEvaluateChildFgm target;

    public MyCommentHaveEvaluateChildFgm_ViewBinding(MyCommentHaveEvaluateChildFgm target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyCommentHaveEvaluateChildFgm target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
    }
}
