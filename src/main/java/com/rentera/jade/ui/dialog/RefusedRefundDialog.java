/*
 * Asks for one piece of free text and passes the trimmed text to a callback. The public
 * constructor fixes the refund-refusal layout and tip. The protected constructor lets subclasses
 * swap both, but their layout must contain llParent, btn1, btn2 and edit_text, because InitView
 * looks up those ids. Each show replaces any dialog this instance still holds.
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

/**
 * 拒绝退款：填写拒绝原因。btn2 在原因不为空时关闭弹框并把原因交给 ViewClick。
 * 其他只需填写一段文字的弹框（如回复评价）以自己的布局和提示继承它。
 */
public class RefusedRefundDialog {

    private DialogView.Builder builder;
    private Context mContext;
    private View view;
    /**
     * Set once in the constructor, so every show of one instance inflates the same layout.
     */
    private final int layoutRes;
    private final String emptyTip;

    public RefusedRefundDialog() {
        this(R.layout.dialog_refused_refund, "请输入拒绝原因");
    }

    protected RefusedRefundDialog(int layoutRes, String emptyTip) {
        this.layoutRes = layoutRes;
        this.emptyTip = emptyTip;
    }

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, layoutRes);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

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
        Button btn1 = view.findViewById(R.id.btn1);
        Button btn2 = view.findViewById(R.id.btn2);
        final EditText edit_text = view.findViewById(R.id.edit_text);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so whitespace-only input counts as empty, and the callback
                // gets the text without surrounding spaces; for example, "  late  " becomes
                // "late".
                String remark = edit_text.getText().toString().trim();
                if (StringUtils.isEmpty(remark)) {
                    // Empty input leaves the dialog open, so the user can type and press btn2
                    // again.
                    ToastTool.showToast(mContext, emptyTip);
                    return;
                }
                // The dialog is closed before the callback, so the handler runs with the dialog
                // already gone.
                dismiss();
                if (viewClick != null) viewClick.onViewClick(v, remark);
            }
        });
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view, String remark);
    }
}
