/*
 * Binds each Dynamic post in a RecyclerView list: an author header, a swipeable photo banner built
 * from the comma-separated files string, tag labels parsed from labelJson, counts, location, and
 * follow and goods buttons. onBindViewHolder wires the clicks, builds the banner and calls setData
 * for text and state. It then sizes the banner frame from a ratio embedded in the first file name.
 * A position-to-holder map lets notifyPosition rerun only setData for a bound row, leaving its
 * banner untouched. Long presses on a banner page reach the registered LongViewClick with the
 * row's frame_tmp view.
 */
package com.rentera.jade.ui.page.dynamic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.Ancillary;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.TagLabel;
import com.rentera.jade.bean.TagLabelParent;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.bean.video.DynamicPhotoBanner;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoDynamicAdapter extends BaseRecyclerAdapter<Dynamic, PhotoDynamicAdapter.ViewHolder> {
    /**
     * Screen width in pixels, filled in when a holder is created and used as the banner width and
     * default height; it is 0 until the first onCreateViewHolder.
     */
    int screenWidth=0;
    /**
     * Row position to the holder currently bound there; each holder appears under at most one
     * position because its old entry is removed before it is stored again.
     */
    private Map<Integer, ViewHolder> map = new HashMap<>();
    private LongViewClick longViewClick;
    public PhotoDynamicAdapter(List datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewId) {
        return R.layout.item_photo_dynamic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, viewType);
        screenWidth = DisplayTool.INSTANCE.getScreenWidth(context);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Dynamic data = getDatas().get(position);
        // Each clickable child gets the adapter's shared item listener wrapped with this row's
        // data and position.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));

        holder.text_show_comment.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.linear_comment.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.linear_share.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.image_head.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.linear_praise.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.text_fans.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.text_goods.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.text_to_location.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        holder.text_live.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, data, position));
        // Removing through the values view drops the entry the recycled holder had under its
        // previous position, so notifyPosition cannot update a holder that now shows another row.
        map.values().remove(holder);
        map.put(position, holder);

        //图片处理
        List<String> list = Arrays.asList(data.files.split(","));
        // An empty files string splits into one empty entry, which showBanner skips.
        showBanner(holder, holder.banner,  list, data);

        // Kept apart from banner building so notifyPosition can refresh the same fields without
        // recreating the banner.
        setData(holder, data);

        //图片比例
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.frame_banner.getLayoutParams();
        // Defaults the banner frame to a square whose side is the screen width.
        params.height = screenWidth;

        if(list != null && list.size() > 0){
            String url = list.get(0);
            String [] arr = url.split("_");
            // The first file name carries a width-to-height ratio as its second
            // underscore-separated part. On a 1080 px screen, a name like a_1.5_b gives height
            // 1080 / 1.5 = 720. A part that fails to parse, such as 1.5.jpg, is caught and keeps
            // the square height, as does a ratio of 0.
            if(arr.length >= 2){
                try {
                    Float scale = Float.parseFloat(arr[1]);
                    if(scale != 0){
                        params.height = (int) (screenWidth / scale);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Setting the params back is what makes the new height take effect.
        holder.frame_banner.setLayoutParams(params);
    }

    /**
     * Refreshes only the text and state of the row stored at position; returns without change when
     * no holder is stored there or data is null.
     */
    public void notifyPosition(int position, Dynamic data){
        ViewHolder holder = map.get(position);
        if(holder == null){
            return;
        }
        if(data == null){
            return;
        }
        setData(holder, data);
    }

    private void setData(ViewHolder holder, Dynamic data){
        // Reset first because the holder may still carry the VIP badge of a previously bound row.
        holder.image_vip.setVisibility(View.GONE);
        String certificateStr = "";
        UserInfo account = data.account;
        // The user may come as account or as author; account wins when both are set.
        if(account == null){
            account = data.author;
        }
        if(account != null){
            GlideImage.INSTANCE.loadImage(context, Result.getImage(account.headImage), holder.image_head, R.drawable.place_holder_head);
            holder.text_nick.setText(getStr(account.nickName));

            //vip
            if(account.isVip){
                holder.image_vip.setVisibility(View.VISIBLE);
            }

            Integer certificateType = account.certificateType;
            // Certificate types 1 to 7 map to fixed labels; null or any other value leaves the
            // text empty, and the view is then hidden.
            if(certificateType != null){
                switch (certificateType){
                    case 1:
                        certificateStr = "行业名人";
                        break;
                    case 2:
                        certificateStr = "行业导师";
                        break;
                    case 3:
                        certificateStr = "爱好者";
                        break;
                    case 4:
                        certificateStr = "职业行家";
                        break;
                    case 5:
                        certificateStr = "雕刻师";
                        break;
                    case 6:
                        certificateStr = "鉴定师";
                        break;
                    case 7:
                        certificateStr = "行业匠师";
                        break;
                }
            }
            holder.text_certificate.setText(certificateStr);
            if(StringUtils.isEmpty(certificateStr)){
                holder.text_certificate.setVisibility(View.GONE);
            }else{
                holder.text_certificate.setVisibility(View.VISIBLE);
            }
        }
        holder.text_title.setText(getStr(data.title));
        holder.text_content.setText(getStr(data.content));

        //位置
        holder.linear_address.setVisibility(View.GONE);
        // The address row is hidden first and shown only when the address is non-empty.
        String address = data.address;
        if(!StringUtils.isEmpty(address)){
            holder.linear_address.setVisibility(View.VISIBLE);
        }
        holder.text_address.setText(getStr(address));
        //点赞数
        holder.text_praise_count.setText(Result.getNumberUnit(data.favorNum));
        holder.text_comment_count.setText(Result.getNumberUnit(data.commentNum));

        // The follow button defaults to visible with the follow label; an existing follow relation
        // or the post belonging to the current user hides it.
        holder.text_fans.setText("关注");
        holder.text_fans.setVisibility(View.VISIBLE);

        //点赞是否被点击
        holder.linear_praise.setSelected(false);
        // Praise selection is reset to false, then taken from ancillary.isFavor when ancillary is
        // present.
        Ancillary ancillary = data.ancillary;
        if(ancillary != null){
            holder.linear_praise.setSelected(ancillary.isFavor);
            if(ancillary.isFans){
                holder.text_fans.setText("取消关注");
                holder.text_fans.setVisibility(View.GONE);
            }
        }
        // Compares with the logged-in Account singleton so users get no follow button on their own
        // posts.
        if(data.accountId == Account.getInstance().accountId){
            holder.text_fans.setVisibility(View.GONE);
        }

        // A null goodsId counts as 0, and 0 hides the goods button.
        Integer goosId = data.goodsId;
        if(goosId == null){
            goosId = 0;
        }
        if(goosId == 0){
            holder.text_goods.setVisibility(View.GONE);
        }else{
            holder.text_goods.setVisibility(View.VISIBLE);
        }

        //时间
        holder.text_time.setText(getStr(data.createTime));
    }

    private void showBanner(ViewHolder holder, Banner banner, List<String> list, Dynamic data){
        // Local map from image index to its tag labels, separate from the holder map field of the
        // same name.
        Map<Integer, List<TagLabel>> map = new HashMap<>();
        try {
            String label_json = data.labelJson;
            List<TagLabelParent> array_list = null;
            // Parsing errors are caught and printed, so a malformed labelJson costs only the tags,
            // not the banner.
            if(!StringUtils.isEmpty(label_json)){
                array_list = GsonTool.INSTANCE.getList(label_json, TagLabelParent.class);
            }
            if(array_list != null){
                for(int j=0;j<array_list.size();j++){
                    TagLabelParent tmp = array_list.get(j);
                    if(tmp != null){
                        // Entries are keyed by their index i; a later entry with the same i
                        // replaces an earlier one.
                        map.put(tmp.i, tmp.list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The live marker starts hidden and is shown when the post's user has a non-zero
        // channelId; the check repeats per image but reads the same user each time.
        holder.text_live.setVisibility(View.GONE);
        List<DynamicPhotoBanner> bannerList = new ArrayList<>();
        for(int i=0;i<list.size();i++) {
            String url = list.get(i);
            // Empty entries are skipped, but tag lookup still uses the index i in the split list,
            // so labels stay tied to their file's original position.
            if(StringUtils.isEmpty(url)){
                continue;
            }
            DynamicPhotoBanner temp = new DynamicPhotoBanner();
            temp.url = url;

            UserInfo account = data.account;
            if(account == null){
                account = data.author;
            }
            if(account != null){
                Integer channelId = account.channelId;
                if(channelId == null){
                    channelId = 0;
                }
                if(channelId == null || channelId == 0){
                    holder.text_live.setVisibility(View.GONE);
                }else{
                    holder.text_live.setVisibility(View.VISIBLE);
                }
                // Stored per page for the text_tmp caption set when that page is shown.
                temp.no = account.no;
            }

            if(map.containsKey(i)){
                temp.list = map.get(i);
            }
            bannerList.add(temp);
        }

        banner.setIndicator(new CircleIndicator(context));
        // A new PhotoBannerAdapter is built on every bind from this row's pages.
        PhotoBannerAdapter adapter = new PhotoBannerAdapter(bannerList, context);
        banner.setAdapter(adapter);
        // Auto-play is stopped and looping turned off, so the banner does not turn pages by
        // itself.
        banner.stop();
        banner.isAutoLoop(false);

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Copies the selected page's image and number into image_tmp and text_tmp.
                DynamicPhotoBanner temp = bannerList.get(position);
                if(temp != null){
                    GlideImage.INSTANCE.loadImage(context, Result.getImage(temp.url),
                            holder.image_tmp, R.drawable.place_holder);
                    holder.text_tmp.setText("玉和里:" + getStr(temp.no));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Fills the same views for the first page at bind time, so they are set before any swipe;
        // an empty bannerList leaves them as they were.
        DynamicPhotoBanner temp = bannerList.isEmpty() ? null : bannerList.get(0);
        if(temp != null){
            GlideImage.INSTANCE.loadImage(context, Result.getImage(temp.url),
                    holder.image_tmp, R.drawable.place_holder);
            holder.text_tmp.setText("玉和里:" + getStr(temp.no));
        }

        // Long presses on any page are reported with this row's frame_tmp rather than the pressed
        // page view.
        adapter.setLongViewClick(new PhotoBannerAdapter.LongViewClick() {
            @Override
            public void onLongClick(View view) {
                if(longViewClick != null){
                    longViewClick.onLongClick(holder.frame_tmp);
                }
            }
        });
    }

    /**
     * Caches the views of item_photo_dynamic, looked up once per holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        Banner banner;
        LinearLayout linear_comment, linear_share;
        LinearLayout linear_address;
        LinearLayout linear_praise;
        FrameLayout frame_banner;
        ImageView image_head, image_vip;
        TextView text_nick, text_fans, text_title, text_content, text_music, text_address;
        TextView text_to_location;
        TextView text_show_comment, text_praise_count, text_comment_count, text_time, text_goods;

        FrameLayout frame_tmp;
        ImageView image_tmp;
        TextView text_tmp, text_live, text_certificate;

        public ViewHolder(View itemView){
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            banner = itemView.findViewById(R.id.banner);
            linear_comment = itemView.findViewById(R.id.linear_comment);
            linear_share = itemView.findViewById(R.id.linear_share);

            linear_address = itemView.findViewById(R.id.linear_address);
            linear_praise = itemView.findViewById(R.id.linear_praise);
            frame_banner = itemView.findViewById(R.id.frame_banner);

            image_head = itemView.findViewById(R.id.image_head);
            image_vip = itemView.findViewById(R.id.image_vip);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_fans = itemView.findViewById(R.id.text_fans);
            text_title = itemView.findViewById(R.id.text_title);
            text_content = itemView.findViewById(R.id.text_content);
            text_music = itemView.findViewById(R.id.text_music);

            text_address = itemView.findViewById(R.id.text_address);
            text_to_location = itemView.findViewById(R.id.text_to_location);
            text_show_comment = itemView.findViewById(R.id.text_show_comment);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);

            text_comment_count = itemView.findViewById(R.id.text_comment_count);
            text_time = itemView.findViewById(R.id.text_time);
            text_goods = itemView.findViewById(R.id.text_goods);

            frame_tmp = itemView.findViewById(R.id.frame_tmp);
            image_tmp = itemView.findViewById(R.id.image_tmp);
            text_tmp = itemView.findViewById(R.id.text_tmp);
            text_live = itemView.findViewById(R.id.text_live);
            text_certificate = itemView.findViewById(R.id.text_certificate);
        }
    }

    /**
     * Callback for a long press on a banner page; the view passed is the row's frame_tmp.
     */
    public interface LongViewClick{
        public void onLongClick(View view);
    }

    public void setLongViewClick(LongViewClick longViewClick) {
        this.longViewClick = longViewClick;
    }
}
