/*
 * Fills goods rows for a timed sale list with the store logo and name, one image from the goods'
 * major images, name, price and a time line. The public type field, set by the owner, switches
 * every row between two modes. A type of 1 shows the reminder count, a remind or cancel-remind
 * label chosen by goods.remind, and the start time. Any other value shows a buy-now label and the
 * end time. Row and status-label clicks go to itemViewOnClickListener with the goods and position.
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
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsList;

import java.util.List;

public class ShopRemindAdapter extends BaseRecyclerAdapter<GoodsList, ShopRemindAdapter.ViewHolder> {

    /**
     * Read on each bind, so a change takes effect on rows only when they are bound again.
     */
    public int type;//1是未开始，显示提醒状态；其他显示马上抢

    public ShopRemindAdapter(List<GoodsList> list) {
        super(list);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_remind;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        return new ViewHolder(getView(parent, itemType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsList goods = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, goods, position));
        holder.text_status.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, goods, position));

        // Hidden at the start of every bind and shown again only in mode 1, so recycled holders
        // don't carry it into the other mode.
        holder.text_people_number.setVisibility(View.GONE);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(goods.storeLogo), holder.image_store_head, R.drawable.place_holder);

        holder.text_store_name.setText(getStr(goods.storeName));
        String majorImgs = goods.majorImgs;
        // majorImgs is reduced to a single image by Result.getStringOne, then turned into a
        // loadable address by Result.getImage.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(majorImgs)), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(goods.name));
        holder.text_price.setText("¥" + StringUtils.reserve2(goods.price));

        holder.text_people_number.setText(goods.remindNum + "人已设置提醒");

        String startTime = goods.startTime;
        String endTime = goods.endTime;
        boolean remind = goods.remind;
        // Mode 1 labels the time "开始" and formats startTime. The other mode labels it "结束" and
        // formats endTime, both through Result.getTime.
        if (type == 1) {
            holder.text_people_number.setVisibility(View.VISIBLE);
            if (remind) holder.text_status.setText("取消提醒");
            else holder.text_status.setText("提醒");

            holder.text_time.setText(Result.getTime(startTime));
            holder.text_tip_time.setText("开始");
        } else {
            holder.text_status.setText("马上抢");

            holder.text_time.setText(Result.getTime(endTime));
            holder.text_tip_time.setText("结束");
        }
    }

    /**
     * Caches the row's child views once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_name, text_time,
                text_price, text_people_number, text_status,
                text_store_name, text_tip_time;
        ImageView image_store_head, image;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);

            image_store_head = itemView.findViewById(R.id.image_store_head);
            image = itemView.findViewById(R.id.image);

            text_store_name = itemView.findViewById(R.id.text_store_name);

            text_name = itemView.findViewById(R.id.text_name);
            text_time = itemView.findViewById(R.id.text_time);
            text_tip_time = itemView.findViewById(R.id.text_tip_time);

            text_price = itemView.findViewById(R.id.text_price);
            text_people_number = itemView.findViewById(R.id.text_people_number);

            text_status = itemView.findViewById(R.id.text_status);
        }
    }
}
