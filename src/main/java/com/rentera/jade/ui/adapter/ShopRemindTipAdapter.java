/*
 * Fills timed sale goods rows with a live countdown. Each bind compares the start and end times,
 * parsed by DateUtils.dateToMillis, with the current clock. It puts the row into one of three
 * phases and writes the phase to goods.type: 0 before the start while counting down to it, 1 while
 * running and counting down to the end, and 2 after the end, with fixed zeros. A holder keeps one
 * CountDownTimer reference, and every bind cancels the old timer before it starts a new one.
 * Detaching a row cancels its timer, and reattaching rebinds the row when no timer is held. When a
 * countdown finishes, onFinish calls notifyDataSetChanged so rows rebind into their next phase.
 */
package com.rentera.jade.ui.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.recorder.util.TimeFormatterUtils;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsList;
import com.rentera.utils.DateUtils;

import java.util.List;

public class ShopRemindTipAdapter extends BaseRecyclerAdapter<GoodsList, ShopRemindTipAdapter.ViewHolder> {

    public int type;

    public ShopRemindTipAdapter(List<GoodsList> list) {
        super(list);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shop_remind_tip;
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


        // Hidden on each bind and shown again only in phase 0, so recycled holders don't keep the
        // reminder count.
        holder.text_people_number.setVisibility(View.GONE);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(goods.storeLogo), holder.image_store_head, R.drawable.place_holder);

        holder.text_store_name.setText(getStr(goods.storeName));
        // Unlike the plain remind list, the image comes from goods.image. It is still reduced to
        // one entry by Result.getStringOne.
        String majorImgs = goods.image;
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(majorImgs)), holder.image, R.drawable.place_holder);
        holder.text_name.setText(getStr(goods.name));
        holder.text_price.setText("¥" + StringUtils.reserve2(goods.price));

        holder.text_people_number.setText(goods.remindNum + "人已设置提醒");

        String startTime = goods.startTime;
        String endTime = goods.endTime;
        // One snapshot of the clock serves both comparisons and both countdown lengths, so the
        // chosen phase and the remaining time agree.
        long currentTime = System.currentTimeMillis();
        long startTimeLong = DateUtils.dateToMillis(startTime, "");
        long endTimeLong = DateUtils.dateToMillis(endTime, "");

        // Example: start 10:00:00 and end 12:00:00. At 09:59:30 the row is phase 0 with a 30000 ms
        // countdown. At 11:00:00 it is phase 1 with a 3600000 ms countdown. At 12:00:01 it is
        // phase 2. A clock exactly at the start time falls into phase 1.
        if (startTimeLong > currentTime) {
            goods.type = 0;
            holder.text_tip_time.setText("开始");
            // A recycled holder may still be counting for the row it showed before. Its onTick
            // would keep overwriting text_time, so the timer is cancelled before a new one
            // replaces it.
            if (holder.timer != null) {
                holder.timer.cancel();
                holder.timer = null;
            }
            // Ticks every 1000 ms. onTick receives the remaining milliseconds, which
            // TimeFormatterUtils.formatTime turns into the displayed time.
            holder.timer = new CountDownTimer(startTimeLong - currentTime, 1000) {

                @Override
                public void onTick(long l) {
                    holder.text_time.setText(TimeFormatterUtils.formatTime(l));
                }

                @Override
                public void onFinish() {
                    // Rebinding every row checks phases again against the new clock, so this row
                    // moves from phase 0 to 1. The bind of each other row cancels and restarts
                    // that row's own timer.
                    notifyDataSetChanged();
                }
            }.start();

            holder.text_people_number.setVisibility(View.VISIBLE);
            holder.text_status.setText("取消提醒");
            // The selected state is true only in the ended phase and false in the other two, so
            // any state-based styling on the label follows the phase.
            holder.text_status.setSelected(false);
        } else {
            if (currentTime > endTimeLong) {
                goods.type = 2;
                if (holder.timer != null) {
                    holder.timer.cancel();
                    holder.timer = null;
                }
                holder.text_tip_time.setText("结束");
                // The ended phase runs no timer, so the time is set to zeros directly and stays
                // fixed.
                holder.text_time.setText("00:00:00");
                holder.text_status.setText("已结束");
                holder.text_status.setSelected(true);
            } else {
                goods.type = 1;
                holder.text_tip_time.setText("结束");
                if (holder.timer != null) {
                    holder.timer.cancel();
                    holder.timer = null;
                }
                holder.timer = new CountDownTimer(endTimeLong - currentTime, 1000) {

                    @Override
                    public void onTick(long l) {
                        holder.text_time.setText(TimeFormatterUtils.formatTime(l));
                    }

                    @Override
                    public void onFinish() {
                        // Fires when the end time is reached and rebinds the rows, so this row
                        // falls into phase 2.
                        notifyDataSetChanged();
                    }
                }.start();
                holder.text_status.setText("马上抢");
                holder.text_status.setSelected(false);
            }
        }
    }

    /**
     * Besides caching child views, this holder owns the countdown that updates text_time. It is an
     * inner class, so it can call the adapter's onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        TextView text_name, text_time,
                text_price, text_people_number, text_status,
                text_store_name, text_tip_time;
        ImageView image_store_head, image;
        /**
         * The countdown of the row currently bound, or null once the row has ended or while the
         * row is off the window.
         */
        CountDownTimer timer;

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

            // Ties timers to visible rows. Detaching cancels and clears the timer, so a row that
            // scrolled away stops ticking. Attaching rebinds only when no timer is held and the
            // holder still has an adapter position, so a returning row restarts its countdown from
            // the current clock. A row that onBindViewHolder just gave a timer is not bound twice.
            // Phase 2 rows hold no timer, so they are simply bound again on attach.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    int pos = getAdapterPosition();
                    if (timer == null && pos != RecyclerView.NO_POSITION) {
                        onBindViewHolder(ViewHolder.this, pos);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            });
        }
    }
}
