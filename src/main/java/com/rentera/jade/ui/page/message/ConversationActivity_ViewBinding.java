/*
 * Connects ConversationActivity's bound fields and its back-button click to views found under a
 * root view, and unbinds them again. The one-argument constructor looks up everything from the
 * activity's window decor view. Unbinding nulls the fields and removes the click listener, and a
 * second unbind throws.
 */
package com.rentera.jade.ui.page.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    private ConversationActivity target;

    private View viewClick;

    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // The decor view is the root of the whole window, so the lookups cover the activity's full
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted text
        // names the field in that error.
        target.text_bar_title = Utils.findRequiredViewAsType(source, R.id.text_bar_title, "field 'text_bar_title'", TextView.class);
        target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);


        viewClick = Utils.findRequiredView(source, R.id.image_back, "method 'ViewClick'");
        // DebouncingOnClickListener filters rapid repeated clicks and then forwards the click to
        // the activity's ViewClick.
        viewClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        // target is set to null on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.text_bar_title = null;
        target.text_tip = null;

        // The listener is detached from the view so the view no longer holds the anonymous class
        // and, through it, the activity.
        viewClick.setOnClickListener(null);
        viewClick = null;
    }
}
