/*
 * Shows member search results (LiveMemberSearch) in the same item_live_setting_manager rows as the
 * member settings list. Here isSupervise is a boolean while isVip is still compared with 1. Only
 * the status button is clickable, and it reports the bean and position so the caller can add or
 * remove the member as a supervisor.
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
import com.rentera.jade.bean.LiveMemberSearch;

import java.util.List;

public class LiveSettingManagerSearchAdapter extends BaseRecyclerAdapter<LiveMemberSearch, LiveSettingManagerSearchAdapter.ViewHolder> {


    public LiveSettingManagerSearchAdapter(List<LiveMemberSearch> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveMemberSearch bean = getDatas().get(position);
        // The listener is rebuilt on each bind so that a reused row reports its current item.
        holder.text_status.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        // true shows the remove label in the selected state, and false shows the add label
        // unselected. Both branches set both values, so no state carries over from a recycled row.
        if (bean.isSupervise) {
            holder.text_status.setText("移除");
            holder.text_status.setSelected(true);
        } else {
            holder.text_status.setText("添加");
            holder.text_status.setSelected(false);
        }
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.headImage), holder.image_head, R.drawable.place_holder);
        // The badge appears only when isVip equals 1, and any other value hides it with GONE.
        holder.image_vip.setVisibility(bean.isVip == 1 ? View.VISIBLE : View.GONE);
        holder.text_nick.setText(getStr(bean.nickName));
        holder.text_app_no.setText("玉和里号:" + getStr(bean.no));
    }

    @Override
    public int layoutId(int position) {
        // The layout is shared with LiveSettingManagerAdapter, so changes to it affect both lists.
        return R.layout.item_live_setting_manager;
    }


    /**
     * Holds the row views. layout_item is looked up but has no listener here.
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
