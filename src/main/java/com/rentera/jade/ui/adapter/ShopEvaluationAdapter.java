/*
 * Binds each ShopComment to a row of item_shop_evaluation and shows the same commenter, goods,
 * comment, score and reply fields as ShopCommentAdapter. Unlike that adapter, only the whole row
 * is tappable and there is no reply button. The number passes through Result.getNo, and the goods
 * type text is built from both goodsSource and goodsType. When replyContent is empty the reply
 * block is hidden; otherwise it shows the reply text, the reply time and a three-column grid of
 * reply images. ViewHolder finds the child views once, and onBindViewHolder fills them from the
 * bean at each position.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.frame.widget.RatingBarView;
import com.rentera.jade.R;
import com.rentera.jade.bean.ShopComment;

import java.util.ArrayList;
import java.util.List;

public class ShopEvaluationAdapter extends BaseRecyclerAdapter<ShopComment, ShopEvaluationAdapter.ViewHolder> {

    public ShopEvaluationAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopComment bean = getDatas().get(position);
        // Set on every bind because holders are recycled; the shared listener receives this row's
        // bean and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,bean,position));

        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_app_no.setText("玉和里号:"+ Result.getNo(bean.no));
        String time = bean.createTime;
        // Cuts the last three characters, so 09:05:59 shows as 09:05; empty or null values go to
        // getStr uncut.
        if(!StringUtils.isEmpty(time)){
            time = time.substring(0,time.length()-3);
        }
        holder.text_time.setText(getStr(time));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.goodsImage), holder.image, R.drawable.place_holder);
        holder.text_goods_name.setText(getStr(bean.goodsName));
        holder.text_goods_type.setText(Result.getGoodsType(bean.goodsSource, bean.goodsType));
        holder.text_content.setText(getStr(bean.content));
        holder.rating_index.setStartIndex(bean.score);
        String content = bean.replyContent;
        // Both branches set linear_reply's visibility, so a recycled holder never keeps a reply
        // block from an earlier item.
        if(StringUtils.isEmpty(content)){
            holder.linear_reply.setVisibility(View.GONE);
        }else{
            holder.linear_reply.setVisibility(View.VISIBLE);
            holder.text_reply_content.setText(getStr(content));
            // time is reused for the reply time and cut the same way as the comment time.
            time = bean.replyTime;
            if(!StringUtils.isEmpty(time)){
                time = time.substring(0,time.length()-3);
            }
            holder.text_reply_time.setText(getStr(time));

            String urlStr = bean.imgs;
            // An empty image string leaves an empty list, which still replaces the grid's adapter
            // and clears old images.
            List<String> list_image = new ArrayList<>();
            if(!StringUtils.isEmpty(urlStr)){
                list_image = Result.getStringList(urlStr);
            }
            initRecycler(holder.recycler_view_image, list_image);
        }
    }

    /**
     * Installs a fresh three-column grid and ShowImageAdapter each time it is called; a null list
     * from the parser is turned into an empty list first.
     */
    private void initRecycler(RecyclerView recyclerView, List<String> list_image){
        if(list_image == null){
            list_image = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Lets the grid skip re-measuring itself when its adapter's items change.
        recyclerView.setHasFixedSize(true);
        ShowImageAdapter adapter_image = new ShowImageAdapter(list_image);
        recyclerView.setAdapter(adapter_image);
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String param, int position) {
                switch (view.getId()){

                }
            }
        });
    }

    @Override
    public int layoutId(int viewType) {
        // All view types use this single row layout.
        return R.layout.item_shop_evaluation;
    }

    /**
     * Caches the row's child views by id so onBindViewHolder only assigns content.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout_item;
        LinearLayout linear_reply;
        RecyclerView recycler_view_image;
        ImageView image_head;
        ImageView image;
        TextView text_app_no;
        TextView text_time;
        TextView text_goods_name;
        TextView text_goods_type;
        TextView text_content;
        TextView text_reply_time;
        TextView text_reply_content;
        RatingBarView rating_index;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_reply = itemView.findViewById(R.id.linear_reply);
            recycler_view_image = itemView.findViewById(R.id.recycler_view_image);
            image_head = itemView.findViewById(R.id.image_head);
            image = itemView.findViewById(R.id.image);
            text_app_no = itemView.findViewById(R.id.text_app_no);
            text_time = itemView.findViewById(R.id.text_time);
            text_goods_name = itemView.findViewById(R.id.text_goods_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_content = itemView.findViewById(R.id.text_content);
            text_reply_time = itemView.findViewById(R.id.text_reply_time);
            text_reply_content = itemView.findViewById(R.id.text_reply_content);
            rating_index = itemView.findViewById(R.id.rating_index);
        }
    }
}
