/*
 * Shows a bottom popup with two options and cancel, anchored on a caller-given view. Picking
 * either option reports the clicked view to ViewClick and closes the popup, while cancel only
 * closes it. Unlike the sibling popups, it sets no parent height and has no outside-tap handler.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

public class SelectSexPop {
    private PopupWindowView.Builder builder;
    private View view;
    private Context mContext;
    private ViewClick viewClick;

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;

        // Closes any popup left from an earlier show() on this instance before replacing the
        // builder.
        if (builder != null) {
            builder.dismiss();
        }

        builder = new PopupWindowView.Builder(context, R.layout.p_select_sex);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, v);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        TextView text_1 = view.findViewById(R.id.text_1);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_cancel = view.findViewById(R.id.text_cancel);

        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed as is, and callers tell the two options apart by its
                // id; the popup closes even when no listener is set.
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
