/*
 * Lists reviewed order items. Each row shows a goods summary, a nested three-column grid of review
 * photos, the reviewer, a star score, the review text and time, and the reply when one exists. The
 * reviewer avatar and nickname come from the UserInfo singleton rather than the row's bean, so
 * every row shows the same current user. initRecyclerImage builds each photo grid with a fresh
 * ShowImageAdapter per bind; that adapter's type stays 0, so tapping a photo opens the big-image
 * viewer.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.RatingBarView;
import com.rentera.jade.R;
import com.rentera.jade.bean.CommentOrderGoods;
import com.rentera.jade.bean.UserInfo;

import java.util.List;

public class ShowCommentGoodsAdapter extends BaseRecyclerAdapter<CommentOrderGoods, ShowCommentGoodsAdapter.ViewHolder> {

    public ShowCommentGoodsAdapter(List<CommentOrderGoods> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentOrderGoods bean = getDatas().get(position);

        //商品信息
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.goodsImage), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(bean.goodsName));
        holder.text_goods_type.setText(Result.getGoodsType(bean.goodsType));
        holder.text_price.setText("¥" + StringUtils.reserve2(bean.actualPrice));

        //图片
        String imgs = bean.imgs;
        if (!StringUtils.isEmpty(imgs)) {
            // The imgs string is converted to a URL list by Result.getStringList and handed to a
            // new nested adapter.
            List<String> datas = Result.getStringList(imgs);
            initRecyclerImage(holder.recycler_view_image, datas);
        } else {
            // Clearing the adapter stops a recycled row from keeping the previous review's photos.
            holder.recycler_view_image.setAdapter(null);
        }

        //评论
        GlideImage.INSTANCE.loadImage(context, Result.getImage(UserInfo.getInstance().headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_nick.setText(getStr(UserInfo.getInstance().nickName));
        holder.rating_index.setStartIndex(bean.score);
        holder.text_content.setText(getStr(bean.content));
        String createTime = bean.createTime;
        if (!StringUtils.isEmpty(createTime)) {
            // Trims the last three characters, so a time ending in hh:mm:ss becomes hh:mm. A
            // non-empty value shorter than three characters makes substring throw.
            createTime = createTime.substring(0, createTime.length() - 3);
        }
        holder.text_time.setText(getStr(createTime));

        // Hidden first so that a recycled row never shows the previous review's reply.
        holder.linear_reply.setVisibility(View.GONE);
        String replyCntent = bean.replyContent;
        if (!StringUtils.isEmpty(replyCntent)) {
            holder.linear_reply.setVisibility(View.VISIBLE);
            holder.text_reply_content.setText(getStr(replyCntent));
            String replyTime = bean.replyTime;
            if (!StringUtils.isEmpty(replyTime)) {
                // The reply time is trimmed the same way as the review time, with the same
                // three-character requirement.
                replyTime = replyTime.substring(0, replyTime.length() - 3);
            }
            holder.text_reply_time.setText(getStr(replyTime));
        }
    }

    /**
     * A new GridLayoutManager and a new adapter are set on every bind, replacing whatever the
     * nested list held. setHasFixedSize tells RecyclerView that adapter changes do not resize the
     * grid view itself.
     */
    private void initRecyclerImage(RecyclerView recyclerView, List<String> datas) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        ShowImageAdapter adapter = new ShowImageAdapter(datas);
        recyclerView.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String info, int position) {
                switch (view.getId()) {
                    case R.id.layout_item:
                        break;
                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_show_comment_goods;
    }

    /**
     * recycler_view_image hosts the nested photo grid that is rebuilt or cleared on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        LinearLayout linear_reply;
        ImageView image;
        TextView text_name;
        TextView text_goods_type;
        TextView text_price;
        RecyclerView recycler_view_image;
        ImageView image_head;
        RatingBarView rating_index;
        TextView text_nick;
        TextView text_time;
        TextView text_content;
        TextView text_reply_time;
        TextView text_reply_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            linear_reply = itemView.findViewById(R.id.linear_reply);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_price = itemView.findViewById(R.id.text_price);
            recycler_view_image = itemView.findViewById(R.id.recycler_view_image);
            image_head = itemView.findViewById(R.id.image_head);
            rating_index = itemView.findViewById(R.id.rating_index);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_time = itemView.findViewById(R.id.text_time);
            text_content = itemView.findViewById(R.id.text_content);
            text_reply_time = itemView.findViewById(R.id.text_reply_time);
            text_reply_content = itemView.findViewById(R.id.text_reply_content);
        }
    }
}
