/*
 * Shows a live settings dialog with three entries: manager settings, share and close. Each tap is
 * forwarded to the ViewClick callback with the tapped view, so the caller branches on its id. No
 * entry dismisses the dialog itself; the caller decides by calling dismiss. show replaces any
 * dialog this instance still shows.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

/**
 * 设置
 */
public class LiveSettingDialog {

    private Context mContext;
    private ViewClick viewClick;
    private DialogView.Builder builder;
    private View view;

    public View show(Context mContext) {
        this.mContext = mContext;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_setting);
        builder.show(true);
        this.view = this.builder.getView();
        InitView();
        return this.view;
    }

    /**
     * Skipped while the owning Activity is finishing. Otherwise it closes the dialog and sets
     * mContext to null.
     */
    public void dismiss() {
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 70);
        // All three entries use the same forwarding body. A tap before setViewClick is ignored.
        view.findViewById(R.id.text_setting_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
        view.findViewById(R.id.text_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
        view.findViewById(R.id.text_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View v);
    }
}
