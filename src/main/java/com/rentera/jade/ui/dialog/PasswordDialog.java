/*
 * Collects a payment password through an on-screen number keyboard that feeds the password box,
 * rather than through the system keyboard. Each show builds a new dialog, closes any dialog this
 * instance still holds, and then InitView wires the keyboard to the box and the box's completion
 * event to the ViewClick. The callback receives the password box as its view, so callers identify
 * this event by its source and not by a button id.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;
import com.rentera.widget.password.NumberKeyboardView;
import com.rentera.widget.password.PasswordView;

/**
 * 支付密码：6 位密码框加数字键盘。输满 6 位即关闭弹框并把密码交给 ViewClick（view 为密码框）。
 */
public class PasswordDialog {

    private DialogView.Builder builder;
    private Context mContext;
    private View view;
    private PasswordView password_view;

    public View show(Context context) {
        this.mContext = context;
        // Closing the old builder first means repeated show calls on one instance never stack
        // dialogs, and dismiss always targets the newest one.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.dialog_password);
        builder.show(true);
        view = builder.getView();
        // InitView reads view, so it must run after getView.
        InitView();
        return view;
    }

    public void dismiss() {
        // When the host Activity is finishing, nothing is dismissed. Any other Context, including
        // a non-Activity one, goes on to dismiss the builder.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 85);
        password_view = view.findViewById(R.id.password_view);
        NumberKeyboardView number_keyboard_view = view.findViewById(R.id.number_keyboard_view);
        password_view.showPassword(false);
        // The box starts empty before any key press is accepted.
        password_view.clearAll();
        number_keyboard_view.setOnKeyboardClickListener(new NumberKeyboardView.OnKeyboardClickListener() {
            @Override
            public void onClick(int code, String text) {
                // Only KEYCODE_DELETE removes input. The text of every other key is appended, so
                // the keyboard's text values make up the password.
                if (code == NumberKeyboardView.KEYCODE_DELETE) {
                    password_view.delete();
                } else {
                    password_view.append(text);
                }
            }
        });
        password_view.setOnInputCompleteListener(new PasswordView.OnInputCompleteListener() {
            @Override
            public void onInputComplete(String password) {
                // The dialog is closed before the callback runs, so a handler that opens another
                // dialog or leaves the screen does so after this one is gone.
                dismiss();
                if (viewClick != null) viewClick.onViewClick(password_view, password);
            }
        });
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The listeners read this field when they fire, so it may be set before or after show. If it
     * is null, completing the password only closes the dialog.
     */
    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view, String password);
    }
}
