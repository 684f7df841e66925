/*
 * Shows a popup through PopupTranWindowView with two option views and a cancel view, passing the
 * tapped option to ViewClick and closing on each of these taps. Its root layout is stretched to
 * the screen height minus the status bar, and a tap on that layout itself also closes the popup.
 * show() dismisses any popup this object showed before, then builds and binds a new one.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentera.frame.tool.BarTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.widget.PopupTranWindowView;
import com.rentera.jade.R;

/**
 * 选择相册或者是相机
 */
public class SelectImagePop {
    private Context mContext;
    private PopupTranWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    public View show(Context context, View bottomParent, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupTranWindowView.Builder(context, R.layout.p_select_image);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, bottomParent);
        view = builder.getView();
        ClickView();
        return view;
    }

    private LinearLayout linear_parent;

    private void ClickView() {
        TextView text_1 = view.findViewById(R.id.text_1);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_cancel = view.findViewById(R.id.text_cancel);

        // the parent covers the screen below the status bar
        linear_parent = view.findViewById(R.id.linear_parent);
        ViewGroup.LayoutParams layoutParams = linear_parent.getLayoutParams();
        // Example: a 2340 px screen with a 90 px status bar gives a 2250 px parent.
        layoutParams.height = DisplayTool.INSTANCE.getScreenHeight(mContext) - BarTool.getStatusBarHeight(mContext);
        linear_parent.setLayoutParams(layoutParams);
        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either option passes its own view, so the caller tells them apart by id; the
                // callback runs before dismiss().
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
        // Taps on the parent outside the option views close the popup without a callback.
        linear_parent.setOnClickListener(new View.OnClickListener() {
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
