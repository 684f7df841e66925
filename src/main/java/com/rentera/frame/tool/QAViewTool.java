/*
 * Toggles an EditText between masked and plain display by flipping the variation bits of its input
 * type.
 */
package com.rentera.frame.tool;

import android.text.InputType;
import android.widget.EditText;

/**
 * 密码显示/隐藏切换
 */
public class QAViewTool {

    /**
     * 文字密码切换显示，返回切换后是否明文显示
     */
    public static boolean changeEtShow(EditText editText) {
        return change(editText, InputType.TYPE_CLASS_TEXT,
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * 数字密码切换显示，返回切换后是否明文显示
     */
    public static boolean changeEtNumShow(EditText editText) {
        return change(editText, InputType.TYPE_CLASS_NUMBER,
                InputType.TYPE_NUMBER_VARIATION_NORMAL, InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    private static boolean change(EditText editText, int cls, int visible, int hidden) {
        int variation = editText.getInputType() & InputType.TYPE_MASK_VARIATION;
        // Only an exactly hidden variation switches to visible; any other variation, including
        // none, becomes hidden.
        boolean show = variation == hidden;
        editText.setInputType(cls | (show ? visible : hidden));
        // Setting the input type can move the cursor, so it is placed back at the end of the text.
        editText.setSelection(editText.getText().length());
        return show;
    }
}
