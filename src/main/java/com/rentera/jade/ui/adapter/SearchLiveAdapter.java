/*
 * Binds LiveList items into search result rows with a cover image, a title, a labelled number and
 * a hot count. The image field is resolved through Result.getImage and loaded with a placeholder.
 * The hot count is converted to an Integer and formatted by Result.getNumberUnit before display,
 * and a click anywhere on the row reports the bean and position to the shared item listener.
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
import com.rentera.jade.bean.LiveList;

import java.util.List;

public class SearchLiveAdapter extends BaseRecyclerAdapter<LiveList, SearchLiveAdapter.ViewHolder> {

    public SearchLiveAdapter(List<LiveList> list) {
        super(list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchLiveAdapter.ViewHolder holder, int position) {
        LiveList bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));

        String imageUrl = Result.getImage(bean.image);
        GlideImage.INSTANCE.loadImage(context, imageUrl, holder.image, R.drawable.place_holder);
        holder.text_title.setText(getStr(bean.title));
        // The number is shown after a fixed text prefix that ends in a colon.
        holder.text_app_no.setText("玉和里号:" + getStr(bean.no));
        // Result.getNumberUnit receives hotNum as an Integer, and the unit formatting is left
        // entirely to it.
        holder.text_hot_number.setText(Result.getNumberUnit(Integer.valueOf(bean.hotNum)));
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_search_live;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image;
        TextView text_title;
        TextView text_app_no;
        TextView text_hot_number;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_title = itemView.findViewById(R.id.text_title);
            text_app_no = itemView.findViewById(R.id.text_app_no);
            text_hot_number = itemView.findViewById(R.id.text_hot_number);
        }
    }
}
