/*
 * Shows a full-width drop-down menu under an anchor view, with two count badges. Callers set
 * circleMsgNum before showPopupWindow, which reads favorNum and referNum to fill each badge and to
 * show or hide it. Every wired view, linear_parent included, routes to onClick. onClick closes the
 * window and forwards the tapped view, so the ViewClick can tell the entries apart by id.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentera.frame.tool.DensityTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.CircleMsgNum;

public class CircleOperationPop implements View.OnClickListener {

    private PopupWindow mPopupWindow;
    private Context context;
    public CircleMsgNum circleMsgNum;

    public void showPopupWindow(View view) {
        // Takes the context from the anchor view, so the popup inflates with the anchor's theme
        // and resources.
        context = view.getContext();
        View parent = LayoutInflater.from(context).inflate(R.layout.p_circle_operation, null);
        parent.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        mPopupWindow = new PopupWindow(parent);
        parent.findViewById(R.id.linear_parent).setOnClickListener(this);
        parent.findViewById(R.id.text_i_release).setOnClickListener(this);
        parent.findViewById(R.id.text_my_give_like).setOnClickListener(this);
        parent.findViewById(R.id.frame_thumb_up_to_me).setOnClickListener(this);
        parent.findViewById(R.id.text_my_comment).setOnClickListener(this);
        parent.findViewById(R.id.frame_comment_me).setOnClickListener(this);

        TextView text_praise_count = parent.findViewById(R.id.text_praise_count);
        TextView text_comment_count = parent.findViewById(R.id.text_comment_count);

        // circleMsgNum is read with no null check, so it must be set before this call.
        int favorNum = circleMsgNum.favorNum;
        int referNum = circleMsgNum.referNum;

        text_praise_count.setText(Result.getNumber99(Integer.valueOf(favorNum)));
        text_comment_count.setText(Result.getNumber99(Integer.valueOf(referNum)));

        // A badge appears only for a positive count; 0 hides it.
        if (favorNum > 0) text_praise_count.setVisibility(View.VISIBLE);
        else text_praise_count.setVisibility(View.GONE);

        if (referNum > 0) text_comment_count.setVisibility(View.VISIBLE);
        else text_comment_count.setVisibility(View.GONE);

        mPopupWindow.setWidth(DisplayTool.INSTANCE.getScreenWidth(context));
        // Height is fixed at 205 dp, converted to pixels for the current screen.
        mPopupWindow.setHeight(DensityTool.Companion.dp2px(context, 205));
        mPopupWindow.setFocusable(true);
        // The showAsDropDown overload that takes a gravity exists from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            mPopupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
        }
        mPopupWindow.update();
    }

    @Override
    public void onClick(View view) {

        // Closes the window before forwarding the tapped view, including taps on linear_parent.
        if (null != mPopupWindow) mPopupWindow.dismiss();

        if (null != viewClick) viewClick.onViewClick(view);

    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface ViewClick {
        void onViewClick(View view);
    }
}
