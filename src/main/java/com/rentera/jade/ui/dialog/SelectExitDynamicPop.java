/*
 * Shows a bottom popup with two option views and a cancel view; either option is passed to
 * ViewClick as the tapped view, so the caller tells them apart by id, and every tap closes the
 * popup. show() dismisses any popup this object showed before, then builds and binds a new one.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

/**
 * 发动态时退出提醒
 */
public class SelectExitDynamicPop {
    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    public View show(Context context, View bottomParent, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_exit_dynamic);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, bottomParent);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        TextView text_1 = view.findViewById(R.id.text_1);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_cancel = view.findViewById(R.id.text_cancel);
        // The callback runs before dismiss(), so it gets the view while the popup is still
        // showing.
        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
                builder.dismiss();
            }
        });
        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
                builder.dismiss();
            }
        });
        // Cancel closes the popup without calling back.
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }


    public interface ViewClick {
        void onViewClick(View v);
    }
}
