/*
 * Binds short-video feed items to a page layout and routes taps on their buttons to one listener.
 * onCreateViewHolder inflates a MyHolder, and onBindViewHolder wires click handlers and fills the
 * views from the item's Dynamic payload. It also records which holder was last bound at each
 * position. notifyPosition uses that record to refresh one visible item in place without a full
 * rebind. The base video-list adapter asks the holder for its cover, container and play icon to
 * drive playback.
 */
package com.rentera.jade.ui.page.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.apsara.alivclittlevideo.view.video.BaseVideoSourceModel;
import com.aliyun.apsara.alivclittlevideo.view.video.LittleVideoListAdapter;
import com.aliyun.apsara.alivclittlevideo.view.video.videolist.BaseVideoListAdapter;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Ancillary;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Items are BaseVideoSourceModel entries whose getObject() must hold a Dynamic; the base class
 * supplies the list and context fields used here.
 */
public class VideoPlayAdapter extends BaseVideoListAdapter<VideoPlayAdapter.MyHolder, BaseVideoSourceModel> {

    public static final String TAG = LittleVideoListAdapter.class.getSimpleName();

    /**
     * Maps each position to the holder most recently bound there, so notifyPosition can find the
     * on-screen views for a position.
     */
    private Map<Integer, MyHolder> map = new HashMap<>();
    /**
     * When null, every click handler in setOnClick does nothing.
     */
    private OnItemBtnClick mItemBtnClick;

    public VideoPlayAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list attaches the item view itself; the parent is
        // passed only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_play, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // The base adapter binds first, so the payload-specific work below runs on a holder it has
        // already prepared.
        super.onBindViewHolder(holder, position);

        System.out.println("hello......." + holder.toString() + ":" + position);

        // A null payload returns early, leaving the holder's previous contents and listeners and
        // not registering it in the map.
        Object object = list.get(position).getObject();
        if (object == null) return;

        // Any payload that is not a Dynamic throws ClassCastException here.
        Dynamic dynamic = (Dynamic) object;

        // The handlers capture this position and this Dynamic, so a later tap reports the item as
        // it was at bind time.
        setOnClick(holder, position, dynamic);

        // A recycled holder may still be mapped under its old position; removing that entry first
        // keeps each holder under exactly one key. For example, a holder bound at 0 and then
        // rebound at 5 is found only under 5.
        map.values().remove(holder);
        map.put(position, holder);

        setVideoData(holder, dynamic);

    }

    /**
     * No-op when no holder has been bound at this position or when dynamic is null; only the views
     * are updated, not the list entry.
     */
    public void notifyPosition(int position, Dynamic dynamic) {
        MyHolder holder = map.get(position);
        if (holder == null) return;
        if (dynamic == null) return;

        setVideoData(holder, dynamic);
    }

    /**
     * Every view whose visibility or selection depends on the item is reset to a default first,
     * because holders are reused and would otherwise keep the previous item's state.
     */
    private void setVideoData(MyHolder holder, Dynamic dynamic) {
        holder.image_vip.setVisibility(View.GONE);

        // The account falls back to the author; if both are null, the avatar, nickname, VIP badge,
        // live tag and role label keep whatever they showed before, apart from the resets above.
        UserInfo account = dynamic.account;
        if (account == null) {
            account = dynamic.author;
        }
        if (account != null) {
            GlideImage.INSTANCE.loadImage(context, Result.getImage(account.headImage), holder.image_head, R.drawable.place_holder_head);
            // An empty nickname still shows "@".
            holder.text_nick.setText("@" + getStr(account.nickName));
            if (account.isVip) {
                holder.image_vip.setVisibility(View.VISIBLE);
            }
        }
        holder.text_title.setText(getStr(dynamic.title));
        holder.text_content.setText(getStr(dynamic.content));

        holder.linear_music.setVisibility(View.GONE);
        Integer musicId = dynamic.musicId;
        // A null musicId or 0 both leave the music row hidden.
        if (musicId != null && musicId != 0) {
            holder.linear_music.setVisibility(View.VISIBLE);
        }

        holder.linear_address.setVisibility(View.GONE);
        String address = dynamic.address;
        if (!StringUtils.isEmpty(address)) {
            holder.linear_address.setVisibility(View.VISIBLE);
        }
        // The address text is set even when the row is hidden, so a reused holder never carries a
        // stale address.
        holder.text_address.setText(getStr(address));

        holder.text_praise_count.setText(Result.getNumberUnit(dynamic.favorNum));
        holder.text_comment_count.setText(Result.getNumberUnit(dynamic.commentNum));

        // The follow button starts visible and is hidden when the viewer already follows the
        // author or the item belongs to the current account.
        holder.image_is_fans.setVisibility(View.VISIBLE);
        holder.linear_praise.setSelected(false);
        Ancillary ancillary = dynamic.ancillary;
        if (ancillary != null) {
            holder.linear_praise.setSelected(ancillary.isFavor);

            if (ancillary.isFans) {
                holder.image_is_fans.setVisibility(View.GONE);
            }
        }

        if (dynamic.accountId == Account.getInstance().accountId) {
            holder.image_is_fans.setVisibility(View.GONE);
        }

        // A null goodsId counts as 0, so the goods button appears only for a non-zero id.
        if ((dynamic.goodsId == null ? 0 : dynamic.goodsId) == 0) {
            holder.text_look_goods.setVisibility(View.GONE);
        } else {
            holder.text_look_goods.setVisibility(View.VISIBLE);
        }

        holder.text_live.setVisibility(View.GONE);

        if (account != null) {
            // A null channelId becomes 0; any non-zero channel shows the live tag.
            Integer channelId = account.channelId == null ? 0 : account.channelId;

            if (channelId != null && channelId != 0) {
                holder.text_live.setVisibility(View.VISIBLE);
            } else {
                holder.text_live.setVisibility(View.GONE);
            }

            // The role label is hidden when getCertificate returns an empty string for the
            // account's certificate type.
            String certificate = Result.getCertificate(account.certificateType);
            if (StringUtils.isEmpty(certificate)) {
                holder.text_user_role.setVisibility(View.GONE);
            } else {
                holder.text_user_role.setVisibility(View.VISIBLE);
            }
            holder.text_user_role.setText(certificate);

        }

    }

    /**
     * Each handler calls onDynamic before its specific callback, so the listener can store the
     * tapped item and then act on the position.
     */
    private void setOnClick(MyHolder holder, int position, Dynamic dynamic) {
        holder.linear_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    mItemBtnClick.onShowComment(position);
                }
            }
        });

        holder.linear_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    mItemBtnClick.onShowShare(position);
                }
            }
        });

        holder.linear_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    mItemBtnClick.onShowAddress(position);
                }
            }
        });

        holder.image_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    mItemBtnClick.onUserHome(position);
                }
            }
        });

        holder.linear_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    mItemBtnClick.onPraise(position);
                }
            }
        });

        holder.text_look_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    // goodsId is unboxed to int here; after a bind the button is visible only when
                    // goodsId is non-null and non-zero.
                    mItemBtnClick.toGoods(dynamic.goodsId);
                }
            }
        });

        holder.text_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    mItemBtnClick.toLive(position);
                }
            }
        });

        holder.image_is_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemBtnClick != null) {
                    mItemBtnClick.onDynamic(dynamic);
                    mItemBtnClick.userFriendOperate(position);
                }
            }
        });
    }

    /**
     * Returns "" for anything StringUtils treats as empty, including null, so setText never
     * receives null.
     */
    private String getStr(String str) {
        return StringUtils.isEmpty(str) ? "" : str;
    }

    /**
     * All child views are looked up once at construction; the bind code relies on every id
     * existing in item_video_play.
     */
    public final class MyHolder extends BaseHolder {
        ImageView thumb;
        FrameLayout playerView;
        ViewGroup mRootView;
        ImageView mPlayIconImageView;
        LinearLayout linear_comment;
        LinearLayout linear_share;
        LinearLayout linear_music;
        LinearLayout linear_address;
        LinearLayout linear_praise;
        ImageView image_head;
        TextView text_nick;
        TextView text_title;
        TextView text_content;
        TextView text_music;
        TextView text_address;
        ImageView image_vip;
        ImageView image_is_fans;
        TextView text_praise_count;
        TextView text_comment_count;
        TextView text_look_goods;
        TextView text_live;
        TextView text_user_role;

        MyHolder(View itemView) {
            super(itemView);

            thumb = itemView.findViewById(R.id.img_thumb);
            playerView = itemView.findViewById(R.id.player_view);
            mRootView = itemView.findViewById(R.id.root_view);
            mPlayIconImageView = itemView.findViewById(R.id.iv_play_icon);
            linear_comment = itemView.findViewById(R.id.linear_comment);
            linear_share = itemView.findViewById(R.id.linear_share);
            linear_music = itemView.findViewById(R.id.linear_music);
            linear_address = itemView.findViewById(R.id.linear_address);
            linear_praise = itemView.findViewById(R.id.linear_praise);
            image_head = itemView.findViewById(R.id.image_head);
            image_vip = itemView.findViewById(R.id.image_vip);
            image_is_fans = itemView.findViewById(R.id.image_is_fans);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_title = itemView.findViewById(R.id.text_title);
            text_content = itemView.findViewById(R.id.text_content);
            text_music = itemView.findViewById(R.id.text_music);
            text_address = itemView.findViewById(R.id.text_address);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
            text_comment_count = itemView.findViewById(R.id.text_comment_count);

            text_look_goods = itemView.findViewById(R.id.text_look_goods);
            text_live = itemView.findViewById(R.id.text_live);
            text_user_role = itemView.findViewById(R.id.text_user_role);
        }


        @Override
        public ImageView getCoverView() {
            //返回封面View
            thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);//设置封面图片等比例显示
            return thumb;
        }

        @Override
        public ViewGroup getContainerView() {
            // The base adapter uses this view group as the item's container view.
            return mRootView;
        }

        @Override
        public ImageView getPlayIcon() {
            return mPlayIconImageView;
        }
    }

    /**
     * Interface definition for a callback to be invoked when a view represented by this item
     * is click event.
     */
    public interface OnItemBtnClick {
        /**
         * In this adapter, every button handler invokes this first with the item's Dynamic, ahead
         * of the action callback.
         */
        void onDynamic(Dynamic dynamic);

        void onShowComment(int position);

        void onShowShare(int position);

        void onShowAddress(int position);

        void onUserHome(int position);

        /**
         * Receives the goods id instead of a position, unlike the other action callbacks.
         */
        void toGoods(int goodsId);

        void onPraise(int position);

        void toLive(int position);

        void userFriendOperate(int position);

        void onDownloadClick(int position);
    }

    /**
     * Handlers read the field at click time, so replacing or clearing the listener takes effect
     * for holders that are already bound.
     */
    public void setItemBtnClick(OnItemBtnClick onItemBtnClick) {
        this.mItemBtnClick = onItemBtnClick;
    }
}
