/*
 * Shows a host's profile dialog from the d_live_the_host layout. The caller sets anchorInfo, which
 * must not be null because InitView reads it directly, and may set liveJoin. show() closes any
 * earlier dialog, builds the view, and InitView fills it with the head image, nickname, counts and
 * follow label. Clicks on follow, home and the store button go to a ViewClick. refresh() can run
 * again after show to redraw the follow label from liveJoin.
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
import com.rentera.jade.bean.AnchorInfo;
import com.rentera.jade.bean.LiveJoin;

/**
 * 主播
 */
public class LiveTheHostDialog {
    private DialogView.Builder builder;
    private Context mContext;
    private View view;
    /**
     * Both fields are read only inside show(), so they must be set before calling it.
     */
    public LiveJoin liveJoin;
    public AnchorInfo anchorInfo;

    private ImageView image_head;
    private TextView text_nick, text_app_no, text_fans, text_work, text_is_attention, text_banned, text_to_home, text_attention;


    public View show(Context context) {
        mContext = context;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new DialogView.Builder(mContext, R.layout.d_live_the_host);
        builder.show(true);
        view = builder.getView();
        InitView();
        return view;
    }


    public void dismiss() {
        // Does nothing while the hosting Activity is finishing. Otherwise it closes the dialog and
        // clears mContext.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (builder != null) {
            builder.dismiss();
            mContext = null;
        }
    }

    private void InitView() {
        ViewTool.InitView(mContext, view, R.id.llParent, 90);


        image_head = view.findViewById(R.id.image_head);
        text_nick = view.findViewById(R.id.text_nick);
        text_app_no = view.findViewById(R.id.text_app_no);
        text_fans = view.findViewById(R.id.text_fans);
        text_attention = view.findViewById(R.id.text_attention);
        text_work = view.findViewById(R.id.text_work);
        text_is_attention = view.findViewById(R.id.text_is_attention);
        text_to_home = view.findViewById(R.id.text_to_home);
        text_banned = view.findViewById(R.id.text_banned);

        GlideImage.INSTANCE.loadImage(mContext, Result.getImage(anchorInfo.headImage), image_head, R.drawable.place_holder_head);
        text_nick.setText(getStr(anchorInfo.nickName));
        // getStr turns a null number into "", so the label never reads "null" after concatenation.
        text_app_no.setText("云溪号:" + getStr(anchorInfo.no));
        text_fans.setText(Result.getNumberUnit(anchorInfo.fansNum));
        text_attention.setText(Result.getNumberUnit(anchorInfo.followNum));
        text_work.setText(Result.getNumberUnit(anchorInfo.worksNum));
        // refresh uses text_is_attention, so it has to run after that view is looked up above.
        refresh();

        // The storeId check further down sets the final visibility. For example, a storeId of -1
        // is made visible here but hidden there, so only a positive id shows the button.
        if (anchorInfo.storeId == 0) {
            text_banned.setVisibility(View.GONE);
        } else {
            text_banned.setVisibility(View.VISIBLE);
        }


        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the builder directly instead of calling dismiss(), so mContext is kept.
                builder.dismiss();

            }
        });
        // The dialog stays open, and the label changes only when refresh() runs with an updated
        // liveJoin.
        text_is_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
            }
        });
        text_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
                // The callback runs first, while the dialog is still open. After that, dismiss()
                // closes the dialog unless the Activity is finishing.
                dismiss();
            }
        });

        text_banned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClick != null) {
                    viewClick.onViewClick(v);
                }
                dismiss();
            }
        });

        //有店铺id再显示
        if (anchorInfo.storeId > 0) {
            text_banned.setVisibility(View.VISIBLE);
        } else {
            text_banned.setVisibility(View.GONE);
        }

    }

    /**
     * Returns without touching the label when liveJoin is null, leaving the layout's default text.
     * Calling it before show() fails because text_is_attention is not yet set.
     */
    public void refresh() {

        if (liveJoin == null) {
            return;
        }
        boolean followFlag = liveJoin.followFlag;
        text_is_attention.setText(followFlag ? "取消关注" : "关注");
    }

    /**
     * Maps null or empty text to "" so labels stay blank rather than showing nothing useful.
     */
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
