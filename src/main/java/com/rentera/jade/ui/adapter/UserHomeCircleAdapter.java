/*
 * Binds Article items into RecyclerView rows, each showing a cover image, HTML-rendered content,
 * an address block shown only when an address exists, praise and comment counts, and a time with
 * its last three characters cut. Each row forwards a click with the article and its position to
 * the base adapter's shared listener.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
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
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.bean.UserInfo;

import java.util.List;

public class UserHomeCircleAdapter extends BaseRecyclerAdapter<Article, UserHomeCircleAdapter.ViewHolder> {

    public int selectPosition;

    public UserInfo userInfo;

    public UserHomeCircleAdapter(List datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Article article = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, article, position));
        /**
         * 封面
         */
        String files = Result.getStringOne(article.files);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(files), holder.image,R.drawable.place_holder);

        /**
         * 内容
         */
        String html = article.content;
        // Topic markup is converted by Result.getTopic first, and Html.fromHtml then renders the
        // result as styled text.
        html = Result.getTopic(html);
        holder.text_content.setText(Html.fromHtml(html));

        /**
         * 地址
         */
        String address = article.address;
        // The address block is shown or hidden on every bind, so a recycled row never keeps
        // another post's visibility; the location text is still set in both cases.
        if(StringUtils.isEmpty(address)){
            holder.linear_address.setVisibility(View.GONE);
        }else {
            holder.linear_address.setVisibility(View.VISIBLE);
        }
        holder.text_location.setText(getStr(address));

        /**
         * 点赞
         */
        holder.text_praise_count.setText(Result.getNumberUnit(article.favorNum));

        /**
         * 评论
         */
        holder.text_comment_count.setText(Result.getNumberUnit(article.commentNum));

        /**
         * 时间
         */
        String time = article.createTime;
        // Drops the last three characters, so a time ending in 14:05:30 is shown ending in 14:05.
        if (!StringUtils.isEmpty(time)) {
            time = time.substring(0, time.length() - 3);
        }

        // An empty or null time skips the cut and reaches getStr unchanged.
        holder.text_time.setText(getStr(time));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_user_home_circle;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item, linear_address;

        TextView  text_content, text_location, text_time,
        text_comment_count,text_praise_count;

        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // Every view is looked up once per holder, so later binds only update them.
            layout_item = itemView.findViewById(R.id.layout_item);

            linear_address = itemView.findViewById(R.id.linear_address);

            text_content = itemView.findViewById(R.id.text_content);
            text_location = itemView.findViewById(R.id.text_location);
            text_time = itemView.findViewById(R.id.text_time);
            text_comment_count = itemView.findViewById(R.id.text_comment_count);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);

            image = itemView.findViewById(R.id.image);
        }
    }
}
