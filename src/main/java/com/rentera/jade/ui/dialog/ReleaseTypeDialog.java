/*
 * Both choice buttons share one listener, so callers tell picture from video by the id of the view
 * passed to onViewClick. show replaces any dialog this instance still holds. InitView connects
 * btn1, btn2 and image_close to the ViewClick set through setViewClick.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

/**
 * 发布类型：btn1 图片，btn2 视频。选中后关闭弹框并交给 onViewClick；
 * 不选而关闭（image_close）时调用 onDismiss。弹框不能用返回键或点外部关闭，
 * 所以 onDismiss 只表示“放弃选择”。
 */
public class ReleaseTypeDialog {

    private DialogView.Builder builder;
    private Context mContext;
    private View view;

    public View show(Context context) {
        this.mContext = context;
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.dialog_release_type);
        builder.show(false);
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
        // One listener serves both choices. It closes the dialog and then reports which button was
        // tapped.
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (viewClick != null) viewClick.onViewClick(v);
            }
        };
        view.findViewById(R.id.btn1).setOnClickListener(select);
        view.findViewById(R.id.btn2).setOnClickListener(select);
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only image_close leads to onDismiss. A selection never calls onDismiss, so a
                // caller sees one callback or the other for each close.
                dismiss();
                if (viewClick != null) viewClick.onDismiss();
            }
        });
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view);

        void onDismiss();
    }
}
