/*
 * Shows a bottom popup of up to three actions plus cancel, anchored on a caller-given view. The
 * public flags isMine and showReport decide whether the second and third actions are visible. They
 * are read only while show() builds the view, so they must be set beforehand. Each visible action
 * reports the clicked view to ViewClick and closes the popup; cancel or a tap on the full-height
 * parent just closes it.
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

public class SelectOperationPop {
    private PopupWindowView.Builder builder;
    private View view;
    private Context mContext;
    private ViewClick viewClick;
    /**
     * Read once in ClickView(), so changing it after show() does not affect a popup already on
     * screen.
     */
    public boolean isMine;
    /**
     * Defaults to false, so the third action stays hidden unless a caller turns it on before
     * show().
     */
    public boolean showReport = false;
    private LinearLayout linear_parent;

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;

        // Closes the popup still held from an earlier show() before the builder reference is
        // replaced.
        if (builder != null) {
            builder.dismiss();
        }

        builder = new PopupWindowView.Builder(context, R.layout.p_select_operation);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, v);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        TextView text_1 = view.findViewById(R.id.text_1);
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_3 = view.findViewById(R.id.text_3);
        TextView text_cancel = view.findViewById(R.id.text_cancel);
        linear_parent = view.findViewById(R.id.linear_parent);

        if (isMine) {
            text_2.setVisibility(View.VISIBLE);
        } else {
            text_2.setVisibility(View.GONE);
        }

        // GONE rather than INVISIBLE, so hidden rows take no space and the remaining ones close
        // up.
        if (!showReport) {
            text_3.setVisibility(View.GONE);
        } else {
            text_3.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams params = linear_parent.getLayoutParams();
        // Full height minus the status bar makes linear_parent cover the area around the rows,
        // which lets its own click listener close the popup on an outside tap.
        params.height = DisplayTool.INSTANCE.getScreenHeight(mContext) - BarTool.getStatusBarHeight(mContext);
        linear_parent.setLayoutParams(params);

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

        text_3.setOnClickListener(new View.OnClickListener() {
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
