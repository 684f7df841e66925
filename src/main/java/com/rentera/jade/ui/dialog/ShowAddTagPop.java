/*
 * Shows a bottom popup with one text field for entering a tag and opens the keyboard on it.
 * Tapping text_add sends non-empty text to the ViewClick callback and closes the popup. Tapping
 * frame_root closes it without sending anything. The dismiss listener hides the keyboard when the
 * popup closes.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.rentera.frame.tool.SystemTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupSoftWindowView;
import com.rentera.jade.R;

public class ShowAddTagPop {

    private EditText edit_text;


    private Context mContext;
    private PopupSoftWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    public View show(Context context, View anchor, ViewClick viewClick) {
        this.mContext = context;
        this.viewClick = viewClick;
        // Closes a popup left by an earlier show so only one is open.
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupSoftWindowView.Builder(context, R.layout.p_show_add_tag);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, anchor);
        view = builder.getView();
        ClickView();
        return view;
    }


    private void ClickView() {
        edit_text = view.findViewById(R.id.edit_text);
        view.findViewById(R.id.frame_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden here as well as in the dismiss listener below.
                SystemTool.INSTANCE.hideKeyboard(mContext, edit_text);

                builder.dismiss();
            }
        });


        // Covers dismissals that do not come from these taps, so the keyboard is hidden however
        // the popup closes.
        builder.getPop().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SystemTool.INSTANCE.hideKeyboard(mContext, edit_text);
            }
        });

        view.findViewById(R.id.text_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = edit_text.getText().toString();
                // Empty input returns early, so the popup stays open and no callback fires.
                if(StringUtils.isEmpty(content)){

                    return;
                }


                if (ShowAddTagPop.this.viewClick != null) {
                    ShowAddTagPop.this.viewClick.onViewClick(v, content);
                }
                // Dismisses even when no callback is set.
                builder.dismiss();
            }
        });


        showKeyboard();
    }

    //自动弹出键盘
    private void showKeyboard() {
        // The field must be focusable and focused before the input method is asked to show for it.
        edit_text.setFocusableInTouchMode(true);
        edit_text.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edit_text,0);
        inputMethodManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public interface ViewClick {
        void onViewClick(View v, String name);

    }
}
