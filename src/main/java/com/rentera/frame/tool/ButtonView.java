/*
 * Keeps a view's selected state in step with whether every watched text field holds non-blank
 * text. It rechecks after each edit and reports the result to an optional listener.
 */
package com.rentera.frame.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * 提交按钮：所有输入框都有内容时按钮为选中状态，并把结果回调出去
 */
public class ButtonView {

    private final View button;
    private TextView[] editTexts = new TextView[0];
    private ViewClick viewClick;

    public ButtonView(View button) {
        this.button = button;
    }

    public void showButton(TextView... editTexts) {
        this.editTexts = editTexts == null ? new TextView[0] : editTexts;
        // One watcher instance is shared by all fields, since each edit triggers the same recheck
        // of every field.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        };
        for (TextView editText : this.editTexts) {
            editText.addTextChangedListener(watcher);
        }
        check();
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
        // Rechecks at once so a newly set listener learns the current state, but only after fields
        // have been registered.
        if (editTexts.length > 0) check();
    }

    private void check() {
        boolean filled = true;
        for (TextView editText : editTexts) {
            // Whitespace-only text counts as empty. With no fields at all the loop never runs, and
            // the button ends up selected.
            if (editText.getText().toString().trim().length() == 0) {
                filled = false;
                break;
            }
        }
        button.setSelected(filled);
        if (viewClick != null) viewClick.onViewClick(filled);
    }

    public interface ViewClick {
        void onViewClick(boolean allFilled);
    }
}
