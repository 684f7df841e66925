/*
 * Binds product reviews, each showing the goods image, name, type label, quantity and price, a
 * star score, the review text and an optional grid of review photos. initRecycler builds the photo
 * grid only when imgs is non-empty, after Result.getStringList splits it. Otherwise the grid is
 * hidden. The grid shows photos three per row through ShowImageAdapter. This adapter sets no
 * row-level click listeners.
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
import com.rentera.jade.bean.Evaluates;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentAdapter extends BaseRecyclerAdapter<Evaluates, GoodsCommentAdapter.ViewHolder> {


    public int type;
    public GoodsCommentAdapter(List datas) {
        super(datas);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Evaluates lists = getDatas().get(position);

        // goodsImage passes through Result.getStringOne before Result.getImage, so only what
        // getStringOne returns is loaded.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(lists.goodsImage)), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(lists.goodsName));
        holder.text_goods_type.setText(Result.getGoodsType(lists.goodsSource, lists.goodsType));
        holder.text_num.setText("x" + lists.num);
        holder.text_price.setText("¥" + StringUtils.reserve2(lists.actualPrice));

        // score goes directly to the rating view's setStartIndex.
        holder.rating_index.setStartIndex(lists.score);
        // Both replyContent and content are handed to the two-argument getStr, which decides the
        // text shown.
        holder.text_content.setText(getStr(lists.replyContent, lists.content));

        String imgs = lists.imgs;
        // Visibility is set in both branches because holders are recycled. Without that, a row
        // that once showed photos would keep a stale grid.
        if (!StringUtils.isEmpty(imgs)) {
            holder.recycler_view_image.setVisibility(View.VISIBLE);
            List<String> stringList = Result.getStringList(imgs);
            initRecycler(holder.recycler_view_image, stringList);
        } else {
            holder.recycler_view_image.setVisibility(View.GONE);
        }
    }


    @Override
    public int layoutId(int position) {    //获取布局文件
        return R.layout.item_goods_comment;
    }

    /**
     * Looks each view up once per inflated row, so every later bind reuses the same references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        LinearLayout linear_goods;
        RecyclerView recycler_view_image;
        LinearLayout linear_score;
        LinearLayout linear_price_num;
        LinearLayout linear_comment_data;
        ImageView image;
        TextView text_name;
        TextView text_price;
        TextView text_num;
        TextView text_goods_type;
        TextView text_content;
        RatingBarView rating_index;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_goods = itemView.findViewById(R.id.linear_goods);
            recycler_view_image = itemView.findViewById(R.id.recycler_view_image);
            linear_score = itemView.findViewById(R.id.linear_score);
            linear_price_num = itemView.findViewById(R.id.linear_price_num);
            linear_comment_data = itemView.findViewById(R.id.linear_comment_data);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_price = itemView.findViewById(R.id.text_price);
            text_num = itemView.findViewById(R.id.text_num);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_content = itemView.findViewById(R.id.text_content);
            rating_index = itemView.findViewById(R.id.rating_index);
        }
    }

    /**
     * A null list is replaced with an empty one, so ShowImageAdapter always receives a list. A new
     * grid layout manager and a new adapter are created on every bind.
     */
    private void initRecycler(RecyclerView recyclerView, List<String> data) {
        List<String> datas = data == null ? new ArrayList<>() : data;
        // Lays photos out three per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        ShowImageAdapter recycleAdapter = new ShowImageAdapter(datas);

        recycleAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {


            @Override
            public void onClick(View view, String obj, int position) {
                switch (view.getId()) {
                    case R.id.image:
                        break;

                }
            }
        });
        recyclerView.setAdapter(recycleAdapter);
    }
}
