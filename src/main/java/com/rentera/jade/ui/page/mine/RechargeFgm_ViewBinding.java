/*
 * Binds the recharge page's input, tip, payment options and submit button, and routes submit
 * clicks to RechargeFgm.ViewClick. unbind clears the fields and detaches the click listener.
 */
package com.rentera.jade.ui.page.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentera.jade.R;

public class RechargeFgm_ViewBinding implements Unbinder {
    private RechargeFgm target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View buttonSubmitView;

    public RechargeFgm_ViewBinding(final RechargeFgm target, View source) {
        this.target = target;

        target.edit_amount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'edit_amount'", EditText.class);
        target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.radio_wx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radio_wx'", RadioButton.class);
        target.radio_ali = Utils.findRequiredViewAsType(source, R.id.radio_ali, "field 'radio_ali'", RadioButton.class);
        // Looked up once as a plain View, then cast for the field and reused for the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.button_submit, "field 'button_submit' and method 'ViewClick'");
        target.button_submit = Utils.castView(view, R.id.button_submit, "field 'button_submit'", Button.class);
        buttonSubmitView = view;
        // Uses the ButterKnife debouncing listener, which ignores further clicks until the main
        // thread runs its next posted task, so a quick double tap reaches ViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeFgm target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_amount = null;
        target.text_tip = null;
        target.radio_group = null;
        target.radio_wx = null;
        target.radio_ali = null;
        target.button_submit = null;

        // Removing the listener drops the listener's reference to the fragment that unbind has
        // just released.
        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
    }
}
