/*
 * Bottom popup anchored to a given view. Unlike the dialogs here, it takes its listener as a show
 * argument, calls it before closing, and does not check whether the Activity is finishing. Calling
 * show again closes any popup this instance still shows.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

/**
 * 长按图片的底部菜单：text_2 保存图片，text_cancel 取消。点了选项先交给 ViewClick 再关闭。
 */
public class SaveImagePop {
    private PopupWindowView.Builder builder;
    private View view;
    private Context mContext;
    private ViewClick viewClick;

    public View show(Context context, View v, ViewClick viewListener) {
        mContext = context;
        viewClick = viewListener;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.pop_save_image);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        // v is the parent view the popup is shown against.
        builder.show(true, v);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        TextView text_2 = view.findViewById(R.id.text_2);
        TextView text_cancel = view.findViewById(R.id.text_cancel);
        text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs while the popup is still open, and builder.dismiss follows once
                // it returns.
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
                builder.dismiss();
            }
        });
        text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and never reaches viewClick.
                builder.dismiss();
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View v);
    }
}
