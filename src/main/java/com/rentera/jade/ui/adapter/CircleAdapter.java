/*
 * Binds feed articles into the item_circle row: author head image and name, time, content,
 * location, praise and comment counts, and a nested three-column grid of attached media.
 * onBindViewHolder first resets the recycled row to its plain state. When mold is 1 it switches to
 * the forwarded original, then splits the comma-separated files into image paths and an optional
 * video and hands them to initRecycler. Clicks on the row, head image, location link and praise
 * area all go to the inherited itemViewOnClickListener with the article and its position.
 */
package com.rentera.jade.ui.adapter;

import android.text.Html;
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
import com.rentera.jade.R;
import com.rentera.jade.bean.Article;
import com.rentera.jade.bean.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleAdapter extends BaseRecyclerAdapter<Article, CircleAdapter.ViewHolder> {


    public CircleAdapter(List list) {
        super(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(getView(viewGroup, viewType));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Article article = getDatas().get(position);
        // Listeners are rebuilt on every bind so a recycled holder never reports the previous
        // article or position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, article, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, article, position));
        holder.text_to_location.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, article, position));
        holder.linear_praise.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, article, position));

        // Reset first: a recycled holder may still carry the colorF7F7F7 background, the delete
        // banner or the forwarded text set for an earlier forwarded or deleted article.
        holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.linear_have_delete.setVisibility(View.GONE);
        holder.text_other_content.setVisibility(View.GONE);


        // These start from the article itself and are replaced by the forwarded original's values
        // below, so a forward shows the original's media and location.
        String files = article.files;
        String address = article.address;

        boolean error = false;
        int mold = article.mold;
        final Article ar = article.forwardArticle;

        // mold 1: forwarded article; a missing original counts as deleted
        if (mold == 1) {
            if (ar != null) {
                error = ar.delFlag;
                // An original with delFlag set still has its media shown; the error block below
                // only recolours the box and shows the delete banner.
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

        // files is a comma-separated path list. Type 0 keeps at most the first three, e.g. a,b,c,d
        // gives a,b,c. Any other type scans every path: one ending in .mp4 becomes url (the last
        // wins if several match) and the rest go to the image list, e.g. a.jpg,v.mp4 gives list
        // [a.jpg] and url v.mp4.
        if (!StringUtils.isEmpty(files)) {
            List<String> files_list = Arrays.asList(files.split(","));
            if (files_list != null) {
                if (type == 0) {
                    if (files_list.size() > 3) {
                        list.addAll(files_list.subList(0, 3));
                    } else {
                        list.addAll(files_list);
                    }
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
        // Called even when files is empty, so the grid is rebuilt with an empty list and a
        // recycled row shows no stale media.
        initRecycler(holder.recycler_view_image, list, url, type);


        // Runs for an original with delFlag set and for a forward whose original is null.
        if (error) {
            holder.linear_data.setBackgroundColor(context.getResources().getColor(R.color.colorF7F7F7));
            holder.linear_have_delete.setVisibility(View.VISIBLE);
        }

        UserInfo account = article.account;
        // Without an account the placeholder head and an empty name are still set, clearing values
        // left by a recycled row.
        if (account != null) {
            GlideImage.INSTANCE.loadImage(context, Result.getImage(account.headImage), holder.image_head, R.drawable.place_holder_head);
            holder.text_name.setText(getStr(account.nickName));
        } else {
            GlideImage.INSTANCE.loadImage(context, null, holder.image_head, R.drawable.place_holder_head);
            holder.text_name.setText("");
        }

        holder.text_time.setText(getStr(article.createTime));

        String content = article.content;
        try {
            // Newlines become <br> because Html.fromHtml would otherwise treat them as plain
            // whitespace. A null content throws at replace, and the catch then hides the text view
            // instead of failing the bind.
            String text_content = Result.getTopic(content.replace("\n", "<br>"));
            holder.text_content.setText(Html.fromHtml(text_content));
            holder.text_content.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            holder.text_content.setVisibility(View.GONE);
        }

        // The address row is hidden only for an empty address; text_location is still set, so it
        // never keeps a previous row's text.
        if (StringUtils.isEmpty(address)) {
            holder.linear_address.setVisibility(View.GONE);
        } else {
            holder.linear_address.setVisibility(View.VISIBLE);
        }
        holder.text_location.setText(getStr(address));

        holder.text_praise_count.setText(article.favorNum + "");
        holder.text_comment_count.setText(article.commentNum + "");

        boolean favor = article.favor;
        // The favor flag is mirrored into the praise area's selected state on every bind.
        holder.linear_praise.setSelected(favor);
    }


    /**
     * Builds a fresh three-column GridLayoutManager and ShowImageAdapter on every bind, setting
     * videoUrl and type before the adapter is attached. suppressLayout(true) runs last and stops
     * the nested grid from handling further layout and scroll calls.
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
        return R.layout.item_circle;
    }


    /**
     * Holds the row views looked up once per inflated item_circle layout and reused across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_data, linear_address, linear_praise, linear_have_delete;
        ImageView image_head;
        TextView text_name, text_time, text_content, text_other_content, text_location, text_to_location, text_praise_count, text_comment_count;
        RecyclerView recycler_view_image;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_data = itemView.findViewById(R.id.linear_data);
            linear_address = itemView.findViewById(R.id.linear_address);
            linear_praise = itemView.findViewById(R.id.linear_praise);
            recycler_view_image = itemView.findViewById(R.id.recycler_view_image);
            linear_have_delete = itemView.findViewById(R.id.linear_have_delete);
            text_other_content = itemView.findViewById(R.id.text_other_content);
            image_head = itemView.findViewById(R.id.image_head);
            text_name = itemView.findViewById(R.id.text_name);
            text_time = itemView.findViewById(R.id.text_time);
            text_content = itemView.findViewById(R.id.text_content);
            text_location = itemView.findViewById(R.id.text_location);
            text_to_location = itemView.findViewById(R.id.text_to_location);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
            text_comment_count = itemView.findViewById(R.id.text_comment_count);

        }
    }

}
