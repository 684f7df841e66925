/*
 * Shows a dialog that asks for a label and hands it to a callback. btn1 just closes the dialog.
 * btn2 trims the text; if it is empty, btn2 shows a toast and keeps the dialog open. Otherwise
 * btn2 closes the dialog and then passes the label to the ViewClick set through setViewClick.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

public class AddLabelDialog {

    private DialogView.Builder builder;
    private Context mContext;

    private View view;
    private Button btn1;
    private Button btn2;
    private EditText edit_text;

    public View show(Context context) {
        this.mContext = context;
        // Closes the dialog from an earlier show before building a new one.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.d_add_label);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
        // Does nothing while the host Activity is finishing. Otherwise it closes the dialog and
        // drops the context, so a later call skips the Activity check.
        if (mContext != null && mContext instanceof Activity && ((Activity)mContext).isFinishing()) {
            return;
        }
        if (null != builder) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 70);

        edit_text = view.findViewById(R.id.edit_text);
        btn1 = view.findViewById(R.id.btn1);
        btn2 = view.findViewById(R.id.btn2);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, "  vip " is sent as "vip" and input made only of spaces
                // triggers the toast.
                String label = edit_text.getText().toString().trim();
                if (StringUtils.isEmpty(label)) {
                    ToastTool.showToast(mContext, "请输入添加的标签");
                    return;
                }
                // Closes the dialog first, so the callback runs with the dialog already gone.
                dismiss();
                if (null != viewClick) viewClick.onViewClick(v, label);
            }
        });
        
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view, String label);
    }
}
