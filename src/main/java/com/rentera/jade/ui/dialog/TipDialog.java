/*
 * Generic confirmation with one message and two buttons. The text and button labels are kept in
 * fields and applied only in InitView, so setters take effect on the next show and stay in place
 * for later shows of the same instance. Each show replaces any dialog this instance still holds.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

/**
 * 提示弹框：一段提示文字和两个按钮（btn1 取消，btn2 确定）。
 * setText / setLeftRight 在 show 之前调用；两个按钮都会关闭弹框并把被点的按钮交给 ViewClick，
 * 调用方按 id 区分（R.id.btn2 为确定）。
 */
public class TipDialog {

    private DialogView.Builder builder;
    private Context mContext;
    private View view;

    private String text;
    /**
     * Defaults are used when setLeftRight is never called. Passing null replaces them with null.
     */
    private String left = "取消";
    private String right = "确定";

    public void setText(String text) {
        this.text = text;
    }

    public void setLeftRight(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.dialog_tip);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    /**
     * Does nothing while the host Activity is finishing.
     */
    public void dismiss() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 75);
        TextView text_content = view.findViewById(R.id.text_content);
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        // If setText was never called, the message is empty instead of null.
        text_content.setText(text == null ? "" : text);
        btn1.setText(left);
        btn2.setText(right);
        // Both buttons share one listener. It closes the dialog first and then passes the clicked
        // Button, so callers compare its id to R.id.btn1 or R.id.btn2.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (viewClick != null) viewClick.onViewClick(v);
            }
        };
        btn1.setOnClickListener(listener);
        btn2.setOnClickListener(listener);
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view);
    }
}
