/*
 * Shows a notice that the host has granted or removed the user's admin (mute) rights, using the
 * d_live_user_tip layout. The caller sets headImage, nickName and mineIsSupervise before show().
 * InitView then fills the avatar, name and message, and the ok button closes the dialog through
 * dismiss().
 */
package com.rentera.jade.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ViewTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.DialogView;
import com.rentera.jade.R;

/**
 * 直播用户Tip
 */
public class LiveUserTipDialog {
    private DialogView.Builder builder;
    private Context mContext;
    private View view;
    public String headImage;
    public String nickName;
    /**
     * Only the value 1 shows the "granted" message. Any other value, including 0, shows the
     * "removed" message.
     */
    public int mineIsSupervise;
    private ImageView image_head;
    private TextView text_nick, text_tip;


    public View show(Context context) {
        mContext = context;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_user_tip);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }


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


        image_head = view.findViewById(R.id.image_head);
        text_nick = view.findViewById(R.id.text_nick);
        text_tip = view.findViewById(R.id.text_tip);

        // Goes through dismiss(), so nothing happens while the hosting Activity is finishing.
        view.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });


        GlideImage.INSTANCE.loadImage(mContext, Result.getImage(headImage), image_head, R.drawable.place_holder_head);
        // A null or empty name is replaced with "" and written back to the field, so it stays ""
        // if the dialog is shown again.
        if (StringUtils.isEmpty(nickName)) {
            nickName = "";
        }
        text_nick.setText(nickName);
        // The message is chosen by the single check below, so mineIsSupervise must be set before
        // show().
        if (mineIsSupervise == 1) {
            text_tip.setText("已将你设置为管理员，有禁言权利");
        } else {
            text_tip.setText("主播已取消你为管理员");
        }
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    private ViewClick viewClick;

    public interface ViewClick {
        void onViewClick(View view);
    }


}
