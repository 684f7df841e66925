/*
 * Shows a bottom popup with two choices and a cancel entry, anchored on a caller-given view.
 * show() replaces any popup this instance already holds, inflates the layout through
 * PopupWindowView.Builder, then wires the clicks. Choosing text_1 or text_2 reports the clicked
 * view to ViewClick and closes the popup, while cancel or a tap on the full-height parent only
 * closes it.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentera.frame.tool.BarTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

public class SelectImageViewPop {
    private PopupWindowView.Builder builder;
    private View view;
    private Context mContext;
    private ViewClick viewClick;
    private LinearLayout linear_parent;

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;

        // A second show() on the same instance dismisses the popup it still references before the
        // builder field is overwritten.
        if (builder != null) {
            builder.dismiss();
        }

        builder = new PopupWindowView.Builder(context, R.layout.p_select_image_view);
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
        linear_parent = view.findViewById(R.id.linear_parent);

        ViewGroup.LayoutParams params = linear_parent.getLayoutParams();
        // Stretches the parent to the screen height minus the status bar, e.g. 2340 - 80 = 2260
        // px, so taps around the option rows land on linear_parent and close the popup.
        params.height = DisplayTool.INSTANCE.getScreenHeight(mContext) - BarTool.getStatusBarHeight(mContext);
        linear_parent.setLayoutParams(params);

        text_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null and the popup still closes; the callback runs before
                // dismiss, and the caller tells the options apart by the id of v.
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
