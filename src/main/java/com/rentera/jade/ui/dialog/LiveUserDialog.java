/*
 * Shows a viewer's profile dialog from the d_live_user layout. liveMessage supplies the avatar,
 * nickname and number, and must not be null. The follow label is first set from isAttention, then
 * replaced from channelUserInfo when that is present, which also sets the mute label. Button
 * clicks go to a ViewClick. Look and report close the dialog before calling it, while follow and
 * mute leave it open so showAttention can update the label.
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
import com.rentera.jade.bean.ChannelUserInfo;
import com.rentera.jade.bean.live.LiveMessage;

/**
 * 用户信息
 */
public class LiveUserDialog {
    private DialogView.Builder builder;
    private Context mContext;
    private View view;
    public LiveMessage liveMessage;
    /**
     * This field is optional. When it is present, its isForbid and isFriend values take priority
     * over isAttention for the labels.
     */
    public ChannelUserInfo channelUserInfo;
    public boolean isAttention;

    private ImageView image_head;
    private TextView text_nick, text_app_no, text_attention, text_banned;


    public View show(Context context) {
        mContext = context;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_user);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }


    /**
     * Skips closing while the context is a finishing Activity.
     */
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
        text_app_no = view.findViewById(R.id.text_app_no);
        text_attention = view.findViewById(R.id.text_attention);
        text_banned = view.findViewById(R.id.text_banned);

        GlideImage.INSTANCE.loadImage(mContext, Result.getImage(liveMessage.headImage), image_head, R.drawable.place_holder_head);
        text_nick.setText(getStr(liveMessage.nickName));
        text_app_no.setText("云溪号:" + getStr(liveMessage.no));

        // This sets the label from isAttention first, and channelUserInfo below may overwrite it.
        // For example, isAttention true with isFriend false ends as "关注".
        showAttention(isAttention);

        if (channelUserInfo != null) {
            text_banned.setText(channelUserInfo.isForbid ? "取消禁言" : "禁言");
            // The selected state follows isForbid, so the layout can style a muted user
            // differently.
            text_banned.setSelected(channelUserInfo.isForbid);
            text_attention.setText(channelUserInfo.isFriend ? "取消关注" : "关注");
        }

        // setOnClickListener keeps only one listener, so the one set later for R.id.text_banned
        // replaces this one. Both simply forward the click.
        text_banned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
        text_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
        // Closes the dialog before the callback runs, and only when a callback is set. Without
        // one, the click does nothing.
        view.findViewById(R.id.text_to_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    builder.dismiss();
                    viewClick.onViewClick(v);
                }
            }
        });
        view.findViewById(R.id.text_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    builder.dismiss();
                    viewClick.onViewClick(v);
                }
            }
        });
        // This replaces the text_report listener set just above, with the same behaviour.
        view.findViewById(R.id.text_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    builder.dismiss();
                    viewClick.onViewClick(v);
                }
            }
        });
        view.findViewById(R.id.text_banned).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });

    }

    /**
     * Returns quietly if called before show(), when the views do not exist yet. After show() it
     * updates the label in place.
     */
    public void showAttention(boolean isAttention) {
        if (text_attention == null) {
            return;
        }
        text_attention.setText(isAttention ? "取消关注" : "关注");

    }

    private String getStr(String num) {
        return StringUtils.isEmpty(num) ? "" : num;
    }


    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    private ViewClick viewClick;

    public interface ViewClick {
        void onViewClick(View view);
    }


}
