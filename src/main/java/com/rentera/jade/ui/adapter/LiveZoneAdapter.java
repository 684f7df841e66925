/*
 * Shows goods in item_live_zone rows with the store logo, one major image, name, price and type
 * label. For types above 1, a CountDownTimer counts down to endTime, writes the remaining time
 * into text_time each second, and removes the item when it finishes. The timer lives on the
 * ViewHolder, so bind, attach and detach share it. Bind cancels any old timer and may start a new
 * one, detach cancels it, and attach rebinds when no timer is running.
 */
package com.rentera.jade.ui.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.recorder.util.TimeFormatterUtils;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsListLive;
import com.rentera.utils.DateUtils;

import java.util.List;

public class LiveZoneAdapter extends BaseRecyclerAdapter<GoodsListLive, LiveZoneAdapter.ViewHolder> {


    public LiveZoneAdapter(List<GoodsListLive> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        GoodsListLive bean = getDatas().get(position);
        viewHolder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.storeLogo), viewHolder.image_store_head, R.drawable.place_holder_head);
        // Result.getStringOne takes a single image string out of majorImgs, which Result.getImage
        // then turns into the source to load.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(bean.majorImgs)), viewHolder.image_goods, R.drawable.place_holder);
        viewHolder.text_store_name.setText(getStr(bean.storeName));

        int type = bean.type;
        String str_type = Result.getGoodsType(type);
        viewHolder.text_goods_type.setText(str_type);
        viewHolder.text_goods_name.setText(getStr(bean.name));
        viewHolder.text_goods_price.setText("¥" + StringUtils.reserve2(bean.price));

        // The three optional views are hidden first because the holder may be recycled. The switch
        // only turns on what the current type needs.
        viewHolder.linear_time.setVisibility(View.GONE);
        viewHolder.text_tab.setVisibility(View.GONE);
        viewHolder.text_price_tip.setVisibility(View.GONE);
        // A recycled holder may still own a timer from another item. Cancelling it stops two
        // timers writing to one text_time, and a row rebound to type 1 keeps none.
        if (viewHolder.timer != null) {
            viewHolder.timer.cancel();
            viewHolder.timer = null;
        }

        // Type 2 and type 3 both show the time row; type 3 also shows text_tab. Type 4 shows the
        // time row with its own tip. Any other type leaves all three optional views hidden.
        switch (type) {
            case 2:
                viewHolder.text_time_tip.setText("秒杀将于");
                viewHolder.text_price_tip.setText("当前价:");
                viewHolder.linear_time.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.text_time_tip.setText("拍卖将于");
                viewHolder.text_price_tip.setText("起拍价:");
                viewHolder.linear_time.setVisibility(View.VISIBLE);
                viewHolder.text_tab.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.text_time_tip.setText("拍卖将于");
                viewHolder.linear_time.setVisibility(View.VISIBLE);
                break;
        }
        // Only types 2 and above get a countdown, so type 1 and below never start a timer.
        if (type > 1) {

            String endTime = bean.endTime;
            long now = System.currentTimeMillis();
            // endTime is parsed by DateUtils into epoch milliseconds and compared with the current
            // time.
            long end = DateUtils.dateToMillis(endTime, "");
            long temp = end - now;

            // An item that has already ended starts no timer and stays in the list. Because the
            // timer stays null, each later attach rebinds and returns here again.
            if (temp <= 0) {
                return;
            }
            // The countdown ticks every 1000 ms. For example, an endTime 90 seconds ahead gives
            // temp 90000, so text_time counts down from about 90 seconds and onFinish runs near
            // the end.
            viewHolder.timer = new CountDownTimer(temp, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Only the holder's current timer writes here, because each bind cancels the
                    // one before it.
                    viewHolder.text_time.setText(TimeFormatterUtils.formatTime(millisUntilFinished));

                }

                @Override
                public void onFinish() {
                    // Drops the item when time runs out, at the row it holds now.
                    int index = getDatas().indexOf(bean);
                    getDatas().remove(bean);
                    notifyItemRemoved(index);
                    if (viewHolder.timer != null) {
                        // Clearing the reference lets the next bind or attach of this holder see
                        // that no countdown is running.
                        viewHolder.timer.cancel();
                        viewHolder.timer = null;
                    }
                }
            }.start();
        }
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_live_zone;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * At most one countdown per holder. null means none is running.
         */
        CountDownTimer timer;
        LinearLayout layout_item,linear_time;
        ImageView image_store_head, image_goods;
        TextView text_store_name, text_goods_type, text_goods_name, text_goods_price,text_tab,text_price_tip;
        TextView text_time_tip, text_time;


        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            linear_time = itemView.findViewById(R.id.linear_time);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            image_goods = itemView.findViewById(R.id.image_goods);
            text_store_name = itemView.findViewById(R.id.text_store_name);
            text_goods_type = itemView.findViewById(R.id.text_goods_type);
            text_goods_name = itemView.findViewById(R.id.text_goods_name);
            text_goods_price = itemView.findViewById(R.id.text_goods_price);
            text_tab = itemView.findViewById(R.id.text_tab);
            text_price_tip = itemView.findViewById(R.id.text_price_tip);
            text_time_tip = itemView.findViewById(R.id.text_time_tip);
            text_time = itemView.findViewById(R.id.text_time);

            // A row off the window, recycled or closed with its screen, stops its countdown; it
            // starts again from its item when the row is shown.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // NO_POSITION means the holder is not bound to a current item, so no rebind is
                    // attempted then.
                    int pos = getAdapterPosition();
                    if (timer == null && pos != RecyclerView.NO_POSITION) {
                        // Rebinding directly recomputes the remaining time from now, so the
                        // display resumes at the true value rather than where it stopped.
                        onBindViewHolder(ViewHolder.this, pos);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Cancelling on detach keeps an off-screen row from ticking. Setting null lets
                    // the next attach start a fresh countdown.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            });
        }
    }
}
