/*
 * Shows a bottom popup describing a live activity and a join button. Callers set
 * liveActivityDetail and role, then call show, which replaces any open popup and has ClickView
 * fill the layout. The detail flags decide which condition labels appear, what the button says and
 * whether it is selected, and whether the drawn-state panels show. Role 1 never gets the button,
 * always sees the join count and sees prize numbers unmasked. The ViewClick passed to show
 * receives the button only while it is selected, which is the not-yet-joined case.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.PopupSoftWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.live.LiveActivityDetail;
import com.rentera.jade.bean.live.LiveActivityDetailPrize;

import java.util.List;

public class ActivityPop {
    private PopupSoftWindowView.Builder builder;
    private Context mContext;

    private View view;

    private TextView text_introduce;
    private TextView text_share;
    private TextView text_fans;
    private TextView text_online;
    private TextView text_time;
    private TextView text_people;
    private TextView text_winners;
    private ImageView image;
    private Button button_submit;
    private LinearLayout linear_people;
    private LinearLayout linear_winners;
    private LinearLayout linear_tip;

    public LiveActivityDetail liveActivityDetail;
    public int role;

    /**
     * Returns the popup's root view; liveActivityDetail and role are read inside this call, so
     * they must be set before it.
     */
    public View show(Context context, View view, ViewClick viewClick) {
        this.mContext = context;
        this.viewClick = viewClick;

        // Closes the popup from an earlier call so repeated calls do not stack windows.
        if (builder != null) builder.dismiss();
        builder = new PopupSoftWindowView.Builder(context, R.layout.p_activity);
        builder.setStyle(R.style.Pop_Bottom_Anim);
        builder.show(true, view);
        this.view = builder.getView();
        ClickView();
        return this.view;
    }

    private void ClickView() {

        text_introduce = view.findViewById(R.id.text_introduce);
        text_share = view.findViewById(R.id.text_share);
        text_fans = view.findViewById(R.id.text_fans);
        text_online = view.findViewById(R.id.text_online);
        text_time = view.findViewById(R.id.text_time);
        text_people = view.findViewById(R.id.text_people);
        text_winners = view.findViewById(R.id.text_winners);
        image = view.findViewById(R.id.image);
        button_submit = view.findViewById(R.id.button_submit);
        linear_people = view.findViewById(R.id.linear_people);
        linear_winners = view.findViewById(R.id.linear_winners);
        linear_tip = view.findViewById(R.id.linear_tip);

        // A tap that reaches frame_root closes the popup.
        view.findViewById(R.id.frame_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        // With no detail the popup, already on screen, closes at once, and no text, image or
        // button listener is set.
        if (null == liveActivityDetail) {
            builder.dismiss();
            return;
        }

        text_introduce.setText(getStr(liveActivityDetail.introduce));
        GlideImage.INSTANCE.loadImage(mContext, Result.getImage(liveActivityDetail.image), image, R.drawable.place_holder);
        // Duration is shown in seconds, for example 60 becomes "60s"; the drawn state below
        // replaces this text.
        text_time.setText(liveActivityDetail.duration + "s");

        boolean needFollow = liveActivityDetail.needFollow;
        boolean needForward = liveActivityDetail.needForward;
        boolean needOnline = liveActivityDetail.needOnline;

        if (needForward) {
            text_share.setVisibility(View.VISIBLE);
        } else {
            text_share.setVisibility(View.GONE);
        }
        if (needFollow) {
            text_fans.setVisibility(View.VISIBLE);
        } else {
            text_fans.setVisibility(View.GONE);
        }
        if (needOnline) {
            text_online.setVisibility(View.VISIBLE);
        } else {
            text_online.setVisibility(View.GONE);
        }

        // All three panels start hidden, so only the status and role checks below can reveal them.
        linear_people.setVisibility(View.GONE);
        linear_winners.setVisibility(View.GONE);
        linear_tip.setVisibility(View.GONE);

        boolean joinFlag = liveActivityDetail.joinFlag;
        // A joined viewer's button is left unselected, and the click listener ignores unselected
        // buttons.
        if (joinFlag) {
            button_submit.setText("已参与");
            button_submit.setBackgroundResource(R.drawable.shape_button_2);
            button_submit.setSelected(false);
        } else {
            button_submit.setText("参与");
            button_submit.setSelected(true);
        }
        int activityStatus = liveActivityDetail.status;
        // Status 1 hides the button, shows the winners and tip panels and replaces the duration
        // text; role 1 also gets the join count.
        if (activityStatus == 1) {
            button_submit.setVisibility(View.GONE);
            if (role == 1) {
                linear_people.setVisibility(View.VISIBLE);
                text_people.setText(liveActivityDetail.joinNum + "人");
            }
            linear_winners.setVisibility(View.VISIBLE);
            linear_tip.setVisibility(View.VISIBLE);
            text_time.setText("已开奖");
        }
        // Role 1 loses the button and sees the join count whatever the status is.
        if (role == 1) {
            button_submit.setVisibility(View.GONE);
            if (role == 1) {
                linear_people.setVisibility(View.VISIBLE);
                text_people.setText(liveActivityDetail.joinNum + "人");
            }
        }

        // Joins one prefixed number per non-null prize with a separator. Viewers other than role 1
        // see masked numbers, so "12345678" shows as 12****78. A null or empty list leaves the
        // line empty.
        String winner = "";
        List<LiveActivityDetailPrize> prizes = liveActivityDetail.prizes;
        if (null != prizes) {
            for (int i = 0; i < prizes.size(); i++) {
                LiveActivityDetailPrize prize = prizes.get(i);
                if (null == prize) continue;
                String name = getStrValue(prize.no);
                if (role == 1) name = prize.no;
                if (!winner.isEmpty()) winner += "、";
                winner += "玉和里号:" + name;
            }
        }
        text_winners.setText(getStr(winner));

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a selected button, meaning the viewer has not joined, reaches the callback.
                if (viewClick != null && v.isSelected())
                    viewClick.onViewClick(v);
            }
        });
    }

    /**
     * Returns msg unchanged unless StringUtils.isEmpty reports it empty, in which case it returns
     * "".
     */
    private String getStr(String msg) {
        return StringUtils.isEmpty(msg) ? "" : msg;
    }

    // Keeps the first and last two characters and masks the rest
    private String getStrValue(String msg) {
        // Empty input gives "" and a single character is returned as is; for example, "87654321"
        // becomes "87****21".
        if (StringUtils.isEmpty(msg)) return "";
        if (msg.length() < 2) return msg;
        return msg.substring(0, 2) + "****" + msg.substring(msg.length() - 2, msg.length());
    }

    /**
     * Works only after show, since builder is created there.
     */
    public void dismiss() {
        builder.dismiss();
    }

    private ViewClick viewClick;

    public interface ViewClick {
        void onViewClick(View view);
    }
}
