/*
 * Shows a dialog of three radio buttons. When btn2 is tapped, it reports the choice as a code to
 * the ViewClick set through setViewClick. The codes are 1 for radio_30, 2 for radio_60 and 0 for
 * radio_all. With nothing checked the tap is ignored and the dialog stays open.
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

public class BannedTimeDialog {

    private DialogView.Builder builder;
    private Context mContext;

    private View view;
    private RadioButton radio_30;
    private RadioButton radio_60;
    private RadioButton radio_all;

    public View show(Context context) {
        this.mContext = context;
        // Closes the dialog from an earlier show before building a new one.
        if (builder != null) builder.dismiss();
        builder = new DialogView.Builder(context, R.layout.d_banned_time);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }

    public void dismiss() {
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

        radio_30 = view.findViewById(R.id.radio_30);
        radio_60 = view.findViewById(R.id.radio_60);
        radio_all = view.findViewById(R.id.radio_all);

        view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means nothing is selected
                int time = -1;
                // The checks run in order, so if several buttons were checked the last match wins
                // and radio_all overrides the others.
                if (radio_30.isChecked()) time = 1;
                if (radio_60.isChecked()) time = 2;
                if (radio_all.isChecked()) time = 0;
                if (time == -1) return;

                // The callback runs before the dialog closes. The close calls the builder
                // directly, bypassing the finishing check in dismiss and leaving mContext set.
                if (null != viewClick) viewClick.onViewClick(v, time);

                builder.dismiss();
            }
        });
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view, int time);
    }
}
