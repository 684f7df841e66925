/*
 * Shows a bottom popup with a title, a plain-text tip and a close icon that dismisses it. A
 * repeated show() first dismisses the earlier popup. title and tip are copied into text views only
 * during show(), so both must be set beforehand; later changes do not reach the open popup.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;

public class ShowTipPop {
    public String title, tip;
    private Context mContext;
    private ViewClick viewClick;
    private PopupWindowView.Builder builder;
    private View view;

    public View show(Context context, View bindView, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_show_tip);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, bindView);
        view = builder.getView();
        ClickView();
        return view;
    }

    /**
     * A null title or tip leaves its text view empty, since TextView.setText treats null as empty
     * text.
     */
    private void ClickView() {
        TextView text_title = view.findViewById(R.id.text_title);
        TextView text_tip = view.findViewById(R.id.text_tip);
        text_title.setText(title);
        text_tip.setText(tip);

        // The close icon is the only control wired here, and it dismisses through the builder.
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }

    public interface ViewClick {
        void onViewClick(View view);
    }
}
