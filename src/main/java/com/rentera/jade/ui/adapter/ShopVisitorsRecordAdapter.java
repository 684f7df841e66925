/*
 * Binds visitor records into rows with an avatar, a masked account number, the visit time and the
 * region name, and forwards a tap on a row to the inherited item click listener with the record
 * and its position.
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
import com.rentera.jade.bean.VisitUser;

import java.util.List;

/**
 * 访客记录
 */
public class ShopVisitorsRecordAdapter extends BaseRecyclerAdapter<VisitUser, ShopVisitorsRecordAdapter.ViewHolder> {

    public ShopVisitorsRecordAdapter(List<VisitUser> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_visitors_record;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisitUser info = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, info, position));
        // Uses place_holder_head as the placeholder, not the goods placeholder used by the other
        // adapters.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(info.headImage), holder.image_head, R.drawable.place_holder_head);
        // The number is masked to its first character, three asterisks and its last three
        // characters, so "12345678" is shown as "玉和里号：1***678".
        String no = info.no;
        // Here no must be non-null and at least three characters long, or substring throws; a
        // value of exactly three characters shows its first character twice, so "abc" becomes
        // "a***abc".
        holder.text_app_no.setText("玉和里号：" + no.substring(0, 1) + "***" + no.substring(no.length() - 3, no.length()));
        holder.text_time.setText(getStr(info.visitTime));
        holder.text_address.setText(getStr(info.regionName));
    }

    /**
     * Looks up the row's views once, when the row is inflated, so that binding a recycled row does
     * not repeat the findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image_head;
        TextView text_app_no, text_time, text_address;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            image_head = itemView.findViewById(R.id.image_head);
            text_app_no = itemView.findViewById(R.id.text_app_no);
            text_time = itemView.findViewById(R.id.text_time);
            text_address = itemView.findViewById(R.id.text_address);
        }
    }
}
