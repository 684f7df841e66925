/*
 * Lists LiveMember entries in item_live_setting_manager rows so that supervisors can be added or
 * removed. Each row shows the avatar, VIP badge, nickname and prefixed number, plus a status
 * button whose label and selected state follow isSupervise. Only text_status gets the click
 * listener, which hands the bean and position to itemViewOnClickListener, so the caller decides
 * what a click does.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveMember;

import java.util.List;

public class LiveSettingManagerAdapter extends BaseRecyclerAdapter<LiveMember, LiveSettingManagerAdapter.ViewHolder> {
    public int type;

    public LiveSettingManagerAdapter(List<LiveMember> datas) {
        super(datas);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveMember bean = getDatas().get(position);
        // The listener is rebuilt on each bind so that a recycled row reports its current bean and
        // position.
        holder.text_status.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        // isSupervise equal to 1 shows the remove label with selected true. Any other value shows
        // the add label, unselected. Both branches set the text and the state, so a recycled row
        // is fully reset.
        if (bean.isSupervise == 1) {
            holder.text_status.setText("移除");
            holder.text_status.setSelected(true);
        } else {
            holder.text_status.setText("添加");
            holder.text_status.setSelected(false);
        }
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.headImage), holder.image_head, R.drawable.place_holder);
        // Only isVip equal to 1 shows the badge.
        holder.image_vip.setVisibility(bean.isVip == 1 ? View.VISIBLE : View.GONE);
        holder.text_nick.setText(getStr(bean.nickName));
        holder.text_app_no.setText("玉和里号:" + getStr(bean.no));
    }

    @Override
    public int layoutId(int position) {
        // The search adapter uses the same layout, so both lists look alike.
        return R.layout.item_live_setting_manager;
    }


    /**
     * layout_item is looked up but gets no listener in this adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_status, text_nick, text_app_no;
        ImageView image_head, image_vip;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_status = itemView.findViewById(R.id.text_status);
            image_head = itemView.findViewById(R.id.image_head);
            image_vip = itemView.findViewById(R.id.image_vip);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_app_no = itemView.findViewById(R.id.text_app_no);
        }
    }
}
