/*
 * Renders live-room messages into item_live_message rows, choosing text, colours and visible views
 * from the message's type string. That string covers bid, join and prize messages, with a fallback
 * for plain content. The public type field decides whether numbers appear in full or masked.
 * showContentText splits long content across text_one and text_two after the TextView has measured
 * its lines. Clicks on the row, the nickname and the avatar all report the same bean and position.
 */
package com.rentera.jade.ui.adapter;

import android.graphics.Color;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.ActivityAccount;
import com.rentera.jade.bean.live.LiveMessage;

import java.util.List;

public class LiveMessageAdapter extends BaseRecyclerAdapter<LiveMessage, LiveMessageAdapter.ViewHolder> {

    /**
     * When this is 0, numbers show in full. Any other value masks them in the nickname line and in
     * the prize winners list. It is read at bind time, so rows already bound keep their old text
     * until they are rebound.
     */
    public int type = 0;

    public LiveMessageAdapter(List<LiveMessage> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveMessage bean = getDatas().get(position);
        System.out.println("hello onBindViewHolder" + bean);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        holder.text_nick.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        String no = bean.no;
        if (!StringUtils.isEmpty(no)) {
            // Masking keeps the first character and the last three around four stars. For example,
            // "12345678" becomes "1****678". An empty no is left unchanged.
            no = no.substring(0, 1) + "****" + no.substring(no.length() - 3, no.length());
        }
        // type 0 shows the full number
        if (type == 0) {
            no = bean.no;
        }
        // The lines from here to the type branches set defaults (white text, avatar and nickname
        // visible). A recycled row may still carry red colours or hidden views from a bid or prize
        // message.
        holder.text_nick.setText("玉和里号:" + getStr(no) + ":");
        holder.text_nick.setTextColor(Color.parseColor("#FFFFFF"));


        holder.text_one.setTextColor(Color.parseColor("#FFFFFF"));
        holder.text_two.setTextColor(Color.parseColor("#FFFFFF"));

        holder.image_head.setVisibility(View.VISIBLE);
        holder.text_nick.setVisibility(View.VISIBLE);

        String str = bean.content;
        // This local type shadows the field, which is reached below as this.type.
        String type = bean.type;
        if (type.equals("GOODS_OFFER")) {//出价信息
            // For a bid, the content is replaced by the money value passed through
            // StringUtils.reserve2 after a fixed prefix, and both lines turn red.
            str = "出价¥" + StringUtils.reserve2(bean.money);
            holder.text_one.setTextColor(Color.parseColor("#FD5856"));
            holder.text_two.setTextColor(Color.parseColor("#FD5856"));
            showContentText(holder.text_one, holder.text_two, str);
        } else if (type.equals("JOIN_CHANNEL")) {

            // A join notice drops the trailing colon, uses a full-width colon and an orange
            // nickname, then shows the content normally.
            holder.text_nick.setText("玉和里号：" + getStr(no));
            holder.text_nick.setTextColor(Color.parseColor("#FF8E4E"));

            showContentText(holder.text_one, holder.text_two, str);

        } else if (type.equals("ACTIVITY_PRIZE")) {//直播中奖

            // A prize message hides the avatar and nickname. text_one holds a fixed heading and
            // text_two holds the winners. showContentText is not called here, so text_two is made
            // visible directly.
            holder.image_head.setVisibility(View.GONE);
            holder.text_nick.setVisibility(View.GONE);
            holder.text_one.setText("中奖名单:");
            holder.text_two.setVisibility(View.VISIBLE);

            String accounts = bean.accounts;

            String temp = "";
            if (!StringUtils.isEmpty(accounts)) {
                // accounts holds JSON that GsonTool parses into ActivityAccount items. If the list
                // is null or accounts is empty, temp stays "".
                List<ActivityAccount> list = GsonTool.INSTANCE.getList(accounts, ActivityAccount.class);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        ActivityAccount account = list.get(i);
                        String name_no = account.no;
                        if (this.type != 0) {
                            // With this.type non-zero, two accounts "1234567" and "7654321" become
                            // "1****567" and "7****321". Each is prefixed with the number label
                            // and joined by a comma, with none after the last.
                            name_no = name_no.substring(0, 1) + "****" + name_no.substring(name_no.length() - 3, name_no.length());
                        }
                        temp = temp + "玉和里号:" + name_no;
                        if (i != list.size() - 1) {
                            temp = temp + ",";
                        }
                    }
                }
            }
            holder.text_two.setText(temp);
            holder.text_two.setTextColor(Color.parseColor("#FD5856"));
        } else {
            // Any other type shows the raw content through the same two-line split.
            showContentText(holder.text_one, holder.text_two, str);
        }
        // The avatar loads for every type, even when the prize branch has hidden it.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.headImage), holder.image_head, R.drawable.place_holder_head);

        String str_anchor = "";
        // isAnchor takes precedence over superviseFlag. When both are false the label is empty and
        // the view is hidden.
        if (bean.isAnchor) {
            str_anchor = "主播";
        } else if (bean.superviseFlag) {
            str_anchor = "管理员";
        }

        if (StringUtils.isEmpty(str_anchor)) {
            holder.text_is_anchor.setVisibility(View.GONE);
        } else {
            holder.text_is_anchor.setVisibility(View.VISIBLE);
        }
        holder.text_is_anchor.setText(str_anchor);

        // isVip here is a boolean, unlike the int flags in the member adapters.
        holder.image_is_vip.setVisibility(bean.isVip ? View.VISIBLE : View.GONE);
    }


    /**
     * First puts the whole string in text_one and hides text_two. post then defers the line check
     * to a later UI-thread message, giving the TextView a chance to lay out the new text, which
     * getLineCount and getLayout depend on.
     */
    private void showContentText(TextView text_one, TextView text_two, String str) {
        text_one.setText(str);
        text_two.setVisibility(View.GONE);
        text_one.post(new Runnable() {
            @Override
            public void run() {
                // If the text wraps, text_two gets everything after the first line, and text_one's
                // text is left as it is. For example, a 30-character string whose first line ends
                // at 18 puts characters 18 to 29 in text_two.
                if (text_one.getLineCount() > 1) {
                    text_two.setVisibility(View.VISIBLE);
                    Layout layout = text_one.getLayout();
                    int end = layout.getLineEnd(0);
                    // text.length() equals end, so the next substring starts exactly where the
                    // first line ends.
                    String text = str.substring(0, end);
                    text_two.setText(str.substring(text.length()));
                }
            }
        });
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_live_message;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_one, text_two, text_nick, text_is_anchor;
        ImageView image_head, image_is_vip;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            text_one = itemView.findViewById(R.id.text_one);
            text_two = itemView.findViewById(R.id.text_two);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_is_anchor = itemView.findViewById(R.id.text_is_anchor);
            image_head = itemView.findViewById(R.id.image_head);
            image_is_vip = itemView.findViewById(R.id.image_is_vip);
        }
    }
}
