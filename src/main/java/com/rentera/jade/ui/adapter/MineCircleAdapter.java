/*
 * Binds the user's own Article posts into rows with text, an image grid, an address and counts. A
 * forwarded post (mold 1) takes its files, address and deleted flag from forwardArticle and shows
 * the forwarded text in a grey panel. A missing forwardArticle is shown as deleted. The
 * comma-separated files string is split into image URLs and, for non-zero type, an .mp4 video URL,
 * which initRecycler hands to a new ShowImageAdapter in a three-column grid.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineCircleAdapter extends BaseRecyclerAdapter<Article, MineCircleAdapter.ViewHolder> {

    public MineCircleAdapter(List<Article> datas) {
        super(datas);
    }


    @Override
    public int layoutId(int item_type) {
        return R.layout.item_mine_circle;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new ViewHolder(getView(parent, position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Article bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<Article>(itemViewOnClickListener, bean, position));

        // Restores the original-post look first, since a recycled holder may still carry a
        // forwarded or deleted row's background, banner and forwarded text.
        holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.linear_have_delete.setVisibility(View.GONE);
        holder.text_other_content.setVisibility(View.GONE);

        // These start from the post itself and are replaced by the forwarded article's values when
        // mold is 1; any other mold keeps them.
        String files = bean.files;
        String address = bean.address;
        int mold = bean.mold;
        Article forwardArticle = bean.forwardArticle;

        boolean delFlag = false;
        String videoUrl = "";

        if (mold == 0) {
            //原作
        } else {
            if (mold == 1) {
                //转发
                if (forwardArticle != null) {
                    delFlag = forwardArticle.delFlag;
                    files = forwardArticle.files;
                    holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.colorF7F7F7));
                    holder.text_other_content.setVisibility(View.VISIBLE);
                    //设置话题样式
                    String forwardContent = Result.getTopic(forwardArticle.content);
                    holder.text_other_content.setText(Html.fromHtml(forwardContent));
                    address = forwardArticle.address;
                } else {
                    // forwarded article is missing, treat it as deleted
                    delFlag = true;
                }
            }
        }

        // type always comes from the outer post, even when files came from the forwarded article.
        int type = bean.type;
        List<String> images = new ArrayList<>();
        if (!StringUtils.isEmpty(files)) {
            List<String> filesList = Arrays.asList(files.split(","));
            if (filesList != null) {
                // Type 0 keeps every entry as an image. Otherwise entries ending in ".mp4" become
                // the video, with the last match winning. For example, "a.jpg,b.mp4" gives images
                // [a.jpg] and videoUrl "b.mp4".
                if (type == 0) {
                    images.addAll(filesList);
                } else {
                    for (int i = 0; i < filesList.size(); i++) {
                        String str = filesList.get(i);
                        if (str.endsWith(".mp4")) {
                            videoUrl = str;
                        } else {
                            images.add(str);
                        }
                    }
                }
            }
        }

        initRecycler(holder.recycler_view_image, images, videoUrl, type);

        // Runs after the mold branch, so a deleted forward and a missing forward both get the grey
        // background and the deleted banner.
        if (delFlag) {
            holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.colorF7F7F7));
            holder.linear_have_delete.setVisibility(View.VISIBLE);
        }

        //设置话题样式
        String content = Result.getTopic(bean.content);
        holder.text_content.setText(Html.fromHtml(content));

        // Hidden when the chosen address, possibly the forwarded one, is empty; the text is still
        // set through getStr.
        if (StringUtils.isEmpty(address)) {
            holder.linear_address.setVisibility(View.GONE);
        } else {
            holder.linear_address.setVisibility(View.VISIBLE);
        }
        holder.text_location.setText(getStr(address));


        holder.text_praise_count.setText(Result.getNumberUnit(bean.favorNum));
        holder.text_comment_count.setText(Result.getNumberUnit(bean.commentNum));

        holder.text_look_number.setText(Result.getNumberUnit(bean.browseNum));

    }

    /**
     * Builds a new GridLayoutManager and ShowImageAdapter on every bind. videoUrl and type are set
     * on the inner adapter before it is attached.
     */
    private void initRecycler(RecyclerView recyclerView, List<String> data, String videoUrl, int type) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setHasFixedSize(true);
        ShowImageAdapter showImageAdapter = new ShowImageAdapter(data);
        showImageAdapter.videoUrl = videoUrl;
        showImageAdapter.type = type;
        showImageAdapter.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String info, int position) {
                switch (view.getId()) {
                    case R.id.image: {
                        break;
                    }
                }
            }
        });
        recyclerView.setAdapter(showImageAdapter);
        // Suppressing layout stops the nested grid's own layout and scroll calls once it is
        // filled.
        recyclerView.suppressLayout(true);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        RecyclerView recycler_view_image;
        LinearLayout linear_address;
        LinearLayout linear_data;
        LinearLayout linear_have_delete;
        TextView text_content;
        TextView text_other_content;
        TextView text_location;
        TextView text_to_location;
        TextView text_look_number;
        TextView text_praise_count;
        TextView text_comment_count;


        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            recycler_view_image = itemView.findViewById(R.id.recycler_view_image);
            linear_address = itemView.findViewById(R.id.linear_address);
            linear_data = itemView.findViewById(R.id.linear_data);
            linear_have_delete = itemView.findViewById(R.id.linear_have_delete);
            text_content = itemView.findViewById(R.id.text_content);
            text_other_content = itemView.findViewById(R.id.text_other_content);
            text_location = itemView.findViewById(R.id.text_location);
            text_to_location = itemView.findViewById(R.id.text_to_location);
            text_look_number = itemView.findViewById(R.id.text_look_number);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
            text_comment_count = itemView.findViewById(R.id.text_comment_count);
        }
    }
}
