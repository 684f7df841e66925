/*
 * Binds UserInfo items into user search rows with an avatar, nickname, a labelled number, a VIP
 * badge, a certificate label and a follow button. The row and text_attention send clicks to the
 * same shared item listener with the same bean and position. The follow state, VIP flag and
 * certificate type each decide what part of the row shows. Every branch sets visibility
 * explicitly, so recycled rows do not carry over the previous user's badges.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.UserInfo;

import java.util.List;

public class SearchUserAdapter extends BaseRecyclerAdapter<UserInfo, SearchUserAdapter.ViewHolder> {

    public SearchUserAdapter(List<UserInfo> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchUserAdapter.ViewHolder holder, int position) {
        UserInfo bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        holder.text_attention.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        // Turns the boolean follow flag into the status code Result.setUserAttention takes: 2 when
        // followed, 0 when not.
        int status = bean.isFollow ? 2 : 0;
        Result.setUserAttention(holder.text_attention, status);
        String imageUrl = Result.getImage(bean.headImage);

        GlideImage.INSTANCE.loadImage(context, imageUrl, holder.image_head, R.drawable.place_holder_head);
        holder.text_nick.setText(getStr(bean.nickName));
        holder.text_app_no.setText("玉和里号：" + getStr(bean.no));

        // GONE rather than INVISIBLE, so a missing badge frees its space in the layout.
        holder.image_vip.setVisibility(bean.isVip ? View.VISIBLE : View.GONE);

        // A null certificateType is treated as 0. Null or 0 hides the label, while any other value
        // shows it with the text from Result.getCertificate.
        Integer certificate = bean.certificateType == null ? 0 : bean.certificateType;
        if (certificate == 0) {
            holder.text_certificate.setVisibility(View.GONE);
        } else {
            holder.text_certificate.setVisibility(View.VISIBLE);
            holder.text_certificate.setText(Result.getCertificate(certificate));
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_search_user;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_attention;
        ImageView image_head;
        ImageView image_vip;
        TextView text_nick;
        TextView text_certificate;
        TextView text_app_no;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_attention = itemView.findViewById(R.id.text_attention);
            image_head = itemView.findViewById(R.id.image_head);
            image_vip = itemView.findViewById(R.id.image_vip);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_certificate = itemView.findViewById(R.id.text_certificate);
            text_app_no = itemView.findViewById(R.id.text_app_no);
        }
    }
}
