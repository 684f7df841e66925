/*
 * Binds live-room goods rows for a RecyclerView and picks which views show, and what they say,
 * from the adapter-wide type and role fields. Each bind first hides every optional view. The
 * switch on type then reveals the views that sale mode uses, and the shared fields such as name,
 * price and stock are filled afterwards. Types 2 and 3 also start a per-row CountDownTimer that
 * switches the action button to an ended state once the item's end time passes. The ViewHolder
 * cancels that timer when its view detaches, and on reattach it rebinds so the countdown is
 * rebuilt from the current clock.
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

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveGoods;
import com.rentera.jade.bean.LiveGoodsMoney;
import com.rentera.utils.DateUtils;

import java.util.List;

public class ShoppingWindowAdapter extends BaseRecyclerAdapter<LiveGoods, ShoppingWindowAdapter.ViewHolder> {

    /**
     * Sale mode for every row at once, read on each bind. Cases 0 to 3 are handled; any other
     * value runs no case and leaves only the reset and the shared fields below.
     */
    public int type;
    /**
     * Only 0 and 1 set the action text; with any other value text_offer keeps whatever it last
     * showed.
     */
    public int role;//0：客户 1：主播

    public ShoppingWindowAdapter(List<LiveGoods> data) {
        super(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LiveGoods liveGoods = getDatas().get(position);
        // Listeners are recreated on each bind so that a recycled holder reports the current item
        // and position, not the ones it showed before.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, liveGoods, position));
        holder.text_rule.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, liveGoods, position));
        holder.text_offer.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, liveGoods, position));
        holder.image.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, liveGoods, position));

        // Holders are recycled, so every optional view is hidden here first and each case below
        // turns on only what its mode needs. Delivery time uses INVISIBLE, so it still takes up
        // space.
        holder.text_goods_type_tip.setVisibility(View.GONE);
        holder.text_margin.setVisibility(View.GONE);
        holder.text_inventory.setVisibility(View.GONE);
        holder.text_make_up.setVisibility(View.GONE);
        holder.linear_activity_time.setVisibility(View.GONE);
        holder.text_the_delivery_time.setVisibility(View.INVISIBLE);
        holder.text_rule.setVisibility(View.GONE);
        holder.linear_one_price.setVisibility(View.GONE);
        holder.linear_two_price.setVisibility(View.GONE);

        String createTimeStr = liveGoods.createTime;//创建时间
        String startTimeStr = liveGoods.startTime;//开始时间
        String endTimeStr = liveGoods.endTime;//结束时间
        // All three times are parsed by the same call with an empty pattern argument, and the
        // results feed the duration and remaining-time math below.
        long createTimeMilli = DateUtils.dateToMillis(createTimeStr, "");
        long startTimeMilli = DateUtils.dateToMillis(startTimeStr, "");
        long endTimeMilli = DateUtils.dateToMillis(endTimeStr, "");
        long currentTimeMilli = System.currentTimeMillis();
        // This is zero or negative once the end time has passed, which the timed modes treat as
        // ended. For example, an end 30000 ms after now gives 30000 and a timer that finishes
        // about 30 s later.
        long remainderMilli = endTimeMilli - currentTimeMilli;//剩余毫秒数
        double optPrice = liveGoods.currentPrice;//当前价格
        double price = liveGoods.price;//原价
        // Clears any ended look that a previous item left on this recycled holder.
        holder.text_offer.setSelected(false);
        // Without this, a timer from the row's previous binding would still fire onFinish and mark
        // this item ended at the wrong moment.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }

        long seconds;
        switch (type) {
            case 0:
                holder.text_goods_type_tip.setVisibility(View.VISIBLE);
                holder.text_inventory.setVisibility(View.VISIBLE);

                // The tip text is replaced at the end of the method by the goods-type text, so
                // only the visibility set here lasts.
                holder.text_goods_type_tip.setText("一口价");
                if (role == 0) {
                    holder.text_offer.setText("立即购买");
                } else if (role == 1) {
                    holder.text_offer.setText("撤销");
                }
                break;
            case 1:
                holder.text_goods_type_tip.setVisibility(View.VISIBLE);
                holder.text_inventory.setVisibility(View.VISIBLE);
                holder.linear_activity_time.setVisibility(View.VISIBLE);

                holder.text_goods_type_tip.setText("限时秒");
                // This mode's duration runs from start to end; an end 90000 ms after the start
                // gives 90 and the text 90s.
                seconds = (endTimeMilli - startTimeMilli) / 1000;//持续时长多少秒
                holder.text_duration.setText(seconds + "s");
                if (role == 0) {
                    holder.text_offer.setText("立即购买");
                } else if (role == 1) {
                    holder.text_offer.setText("撤销");
                }
                break;
            case 2:
                holder.text_margin.setVisibility(View.VISIBLE);
                holder.linear_activity_time.setVisibility(View.VISIBLE);
                holder.text_the_delivery_time.setVisibility(View.VISIBLE);
                holder.text_rule.setVisibility(View.VISIBLE);
                holder.text_make_up.setVisibility(View.VISIBLE);
                holder.text_price_tip.setText("当前价格：");
                if (role == 0) {
                    holder.text_offer.setText("立即出价");
                } else if (role == 1) {
                    holder.text_offer.setText("撤销");
                }

                // An already-ended item overrides the role text with 已结束 and the selected state
                // for either role, and no timer is started.
                if (remainderMilli <= 0) {
                    holder.text_offer.setSelected(true);
                    holder.text_offer.setText("已结束");
                } else {
                    // onTick does nothing; only the finish callback matters, and it fires once
                    // remainderMilli has elapsed.
                    holder.timer = new CountDownTimer(remainderMilli, 1000) {// 构造CountDownTimer对象

                        @Override
                        public void onTick(long millisUntilFinished) {//millisUntilFinished按照传入的时间间隔会倒计时到onFinish()
                        }

                        @Override
                        public void onFinish() {
                            holder.text_offer.setSelected(true);
                            holder.text_offer.setText("已结束");
                            // Clearing the reference lets a later bind or detach see that no timer
                            // is running.
                            holder.timer.cancel();
                            holder.timer = null;
                        }
                    }.start();
                }

                // Unlike case 1, the auction duration is counted from the creation time rather
                // than the start time.
                seconds = (endTimeMilli - createTimeMilli) / 1000;//持续时长多少秒
                holder.text_duration.setText(seconds + "s");
                // A current price of 0 falls back to the original price; for example, currentPrice
                // 0 and price 100 display ¥ followed by reserve2 of 100.
                if (optPrice == 0) {
                    optPrice = price;
                }
                // Copying this back into price makes the shared price line below show the current
                // price in the auction modes, while modes 0 and 1 keep the original price.
                price = optPrice;
                break;
            // Same as case 2, except that the markup line stays hidden and up to two earlier
            // offers are listed.
            case 3:
                holder.text_margin.setVisibility(View.VISIBLE);
                holder.linear_activity_time.setVisibility(View.VISIBLE);
                holder.text_the_delivery_time.setVisibility(View.VISIBLE);
                holder.text_rule.setVisibility(View.VISIBLE);
                holder.text_price_tip.setText("当前价格：");
                if (role == 0) {
                    holder.text_offer.setText("立即出价");
                } else if (role == 1) {
                    holder.text_offer.setText("撤销");
                }

                seconds = (endTimeMilli - createTimeMilli) / 1000;//持续时长多少秒
                holder.text_duration.setText(seconds + "s");

                if (remainderMilli <= 0) {
                    holder.text_offer.setSelected(true);
                    holder.text_offer.setText("已结束");
                } else {
                    holder.timer = new CountDownTimer(remainderMilli, 1000) {// 构造CountDownTimer对象

                        @Override
                        public void onTick(long millisUntilFinished) {//millisUntilFinished按照传入的时间间隔会倒计时到onFinish()
                        }

                        @Override
                        public void onFinish() {
                            holder.text_offer.setSelected(true);
                            holder.text_offer.setText("已结束");
                            holder.timer.cancel();
                            holder.timer = null;
                        }
                    }.start();
                }

                if (optPrice == 0) {
                    optPrice = price;
                }
                // Only the first two entries are shown, in list order. A null list or null entries
                // leave their rows hidden from the reset.
                List<LiveGoodsMoney> offers = liveGoods.offers;
                if (offers != null) {
                    if (offers.size() > 0) {
                        LiveGoodsMoney oldGoodsMoney = offers.get(0);
                        if (oldGoodsMoney != null) {
                            holder.linear_one_price.setVisibility(View.VISIBLE);
                            holder.text_one_money.setText("¥" + StringUtils.reserve2(oldGoodsMoney.money));
                        }
                    }

                    if (offers.size() > 1) {
                        LiveGoodsMoney oldGoodsMoney = offers.get(1);
                        if (oldGoodsMoney != null) {
                            holder.linear_two_price.setVisibility(View.VISIBLE);
                            holder.text_two_money.setText("¥" + StringUtils.reserve2(oldGoodsMoney.money));
                        }
                    }
                }
                price = optPrice;
                break;
        }

        GlideImage.INSTANCE.loadImage(context, Result.getImage(liveGoods.majorImgs), holder.image, R.drawable.place_holder);

        holder.text_name.setText(getStr(liveGoods.name));
        // Overwrites any tip text chosen in the switch, including 一口价 and 限时秒.
        holder.text_goods_type_tip.setText("直播间" + Result.getGoodsType(liveGoods.type));
        holder.text_price.setText("¥" + StringUtils.reserve2(price));
        holder.text_inventory.setText("库存:" + liveGoods.stock);
        holder.text_the_delivery_time.setText(liveGoods.deliverDay + "天内发货");

        // Markup and bond text are filled for every mode but are only visible where a case
        // revealed them.
        holder.text_make_up.setText("加价幅度:" + StringUtils.reserve2(liveGoods.addPrice));
        holder.text_margin.setText("保证金:" + StringUtils.reserve2(liveGoods.bond));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shopping_window;
    }

    /**
     * Caches the row's views plus its countdown state, which must outlive a single bind so that a
     * later bind or a detach can cancel it.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Non-null only while a countdown for a type 2 or 3 row is running.
         */
        CountDownTimer timer;
        /**
         * Set only when detaching cancelled a running timer, so that reattaching knows the
         * countdown must be rebuilt.
         */
        boolean timerStopped;
        LinearLayout layout_item;
        ImageView image;
        TextView text_name;
        TextView text_duration;
        TextView text_one_money;
        TextView text_two_money;
        TextView text_goods_type_tip;
        TextView text_margin;
        TextView text_inventory;
        TextView text_make_up;
        TextView text_the_delivery_time;
        TextView text_price_tip;
        TextView text_price;
        TextView text_rule;
        TextView text_offer;
        LinearLayout linear_activity_time;
        LinearLayout linear_one_price;
        LinearLayout linear_two_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            text_name = itemView.findViewById(R.id.text_name);
            text_duration = itemView.findViewById(R.id.text_duration);
            text_one_money = itemView.findViewById(R.id.text_one_money);
            text_two_money = itemView.findViewById(R.id.text_two_money);
            text_goods_type_tip = itemView.findViewById(R.id.text_goods_type_tip);
            text_margin = itemView.findViewById(R.id.text_margin);
            text_inventory = itemView.findViewById(R.id.text_inventory);
            text_make_up = itemView.findViewById(R.id.text_make_up);
            text_the_delivery_time = itemView.findViewById(R.id.text_the_delivery_time);
            text_price_tip = itemView.findViewById(R.id.text_price_tip);
            text_price = itemView.findViewById(R.id.text_price);
            text_rule = itemView.findViewById(R.id.text_rule);
            text_offer = itemView.findViewById(R.id.text_offer);
            linear_activity_time = itemView.findViewById(R.id.linear_activity_time);
            linear_one_price = itemView.findViewById(R.id.linear_one_price);
            linear_two_price = itemView.findViewById(R.id.linear_two_price);

            // Registered once per holder, so rows that are off screen do not keep timers running.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (timerStopped) {
                        timerStopped = false;
                        // NO_POSITION means the holder no longer maps to an item, so nothing is
                        // rebound.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            // Rebinding recomputes the remaining time from the current clock, so
                            // the new timer ends at the same wall-clock moment, or the row shows
                            // ended at once.
                            onBindViewHolder(ViewHolder.this, position);
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Rows without a running timer leave timerStopped false and are not rebound on
                    // reattach.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                        timerStopped = true;
                    }
                }
            });
        }
    }
}
