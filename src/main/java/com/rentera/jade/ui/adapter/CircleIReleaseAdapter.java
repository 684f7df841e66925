/*
 * Binds articles into the item_circle_i_release row, which has no author head or name: content,
 * location, counts and a nested three-column media grid. Binding follows the same order as the
 * feed row. It resets the recycled row, switches to the forwarded original when mold is 1, splits
 * the comma-separated files into images and an optional video, and builds the grid with
 * initRecycler. Only the whole row and the location link forward clicks to
 * itemViewOnClickListener, with the article and its position.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class CircleIReleaseAdapter extends BaseRecyclerAdapter<Article, CircleIReleaseAdapter.ViewHolder> {


    public CircleIReleaseAdapter(List list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(getView(viewGroup, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Article article = getDatas().get(position);
        // A new listener per bind carries the current article and position, not those of the row
        // the holder last showed.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, article, position));
        holder.text_to_location.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, article, position));

        // The white background, hidden banner and hidden forwarded text undo any state from a
        // forwarded or deleted article this holder showed before.
        holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.linear_have_delete.setVisibility(View.GONE);
        holder.text_other_content.setVisibility(View.GONE);

        String files = article.files;
        String address = article.address;

        boolean error = false;
        int mold = article.mold;
        final Article ar = article.forwardArticle;

        // mold 1: forwarded article; a missing original counts as deleted
        if (mold == 1) {
            if (ar != null) {
                // The original's media and address replace the article's own, so a forward shows
                // what was forwarded.
                error = ar.delFlag;
                files = ar.files;
                holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.colorF7F7F7));
                holder.text_other_content.setVisibility(View.VISIBLE);
                String text_content = Result.getTopic(ar.content);
                holder.text_other_content.setText(Html.fromHtml(text_content));
                address = ar.address;
            } else {
                error = true;
            }
        }


        int type = article.type;

        List<String> list = new ArrayList<>();
        String url = "";

        if (!StringUtils.isEmpty(files)) {
            List<String> files_list = Arrays.asList(files.split(","));
            if (files_list != null) {
                // Unlike the feed row, type 0 keeps every path, e.g. four images give four grid
                // cells. Other types send paths ending in .mp4 to url, with the last match
                // winning, and put the rest in the image list.
                if (type == 0) {
                    list.addAll(files_list);
                } else {
                    for (int i = 0; i < files_list.size(); i++) {
                        String path = files_list.get(i);
                        if (path.endsWith(".mp4")) {
                            url = path;
                        } else {
                            list.add(path);
                        }
                    }
                }
            }
        }
        // Runs even with no files, so the grid holds an empty list rather than a previous
        // article's media.
        initRecycler(holder.recycler_view_image, list, url, type);

        // Covers both an original with delFlag set and a forward whose original is null; it sets
        // the same colorF7F7F7 as the forward box and shows the delete banner.
        if (error) {
            holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.colorF7F7F7));
            holder.linear_have_delete.setVisibility(View.VISIBLE);
        }
        String content = article.content;
        // Content goes to Result.getTopic without newline replacement, and the result is parsed as
        // HTML.
        String text_content = Result.getTopic(content);
        holder.text_content.setText(Html.fromHtml(text_content));

        // text_location is set even when the row is hidden, so no earlier address remains.
        if (StringUtils.isEmpty(address)) {
            holder.linear_address.setVisibility(View.GONE);
        } else {
            holder.linear_address.setVisibility(View.VISIBLE);
        }
        holder.text_location.setText(getStr(address));

        holder.text_praise_count.setText(article.favorNum + "");
        holder.text_comment_count.setText(article.commentNum + "");

    }


    /**
     * Each bind builds a new three-column GridLayoutManager and ShowImageAdapter. videoUrl and
     * type are set before attaching, and suppressLayout(true) then stops the nested grid from
     * handling further layout and scroll calls.
     */
    private void initRecycler(RecyclerView recycler_view_image, List<String> list_image, String url, int type) {
        int span = 3;
        recycler_view_image.setLayoutManager(new GridLayoutManager(context, span));
        recycler_view_image.setHasFixedSize(true);

        ShowImageAdapter adapter_image = new ShowImageAdapter(list_image);
        adapter_image.videoUrl = url;
        adapter_image.type = type;
        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View v, String o, int position) {
                int i = v.getId();
            }
        });
        recycler_view_image.setAdapter(adapter_image);
        recycler_view_image.suppressLayout(true);
    }


    @Override
    public int layoutId(int viewType) {
        return R.layout.item_circle_i_release;
    }


    /**
     * Caches this row's views once per inflated item_circle_i_release layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_address, linear_data, linear_have_delete;
        TextView text_other_content, text_content, text_location, text_to_location, text_praise_count, text_comment_count;
        RecyclerView recycler_view_image;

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
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
            text_comment_count = itemView.findViewById(R.id.text_comment_count);

        }
    }

}
