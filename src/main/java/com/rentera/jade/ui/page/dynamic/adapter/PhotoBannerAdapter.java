/*
 * Feeds one page per DynamicPhotoBanner into a youth banner. Each page loads its image through
 * Glide and lays the item's tag labels over it in a TagImageView. Taps on the clickable overlay
 * turn the tags on and off. Long presses on the overlay go to whatever LongViewClick the owning
 * adapter registered. The context passed to the constructor is used for image loading, screen
 * width and toasts.
 */
package com.rentera.jade.ui.page.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.ToastTool;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.TagLabel;
import com.rentera.jade.bean.video.DynamicPhotoBanner;
import com.rentera.widget.tag.TagImageView;
import com.rentera.widget.tag.TagInfoBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 标签
 */
public class PhotoBannerAdapter extends BannerAdapter<DynamicPhotoBanner, PhotoBannerAdapter.BannerViewHolder> {
    /**
     * Optional receiver for long presses on the overlay; while it is null, long presses are simply
     * dropped.
     */
    private LongViewClick longViewClick;
    private Context context;
    public PhotoBannerAdapter(List<DynamicPhotoBanner> mDatas, Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.context = context;
    }
    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the banner's RecyclerView can attach the page
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_photo, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, DynamicPhotoBanner data, int position, int size) {
        //绑定数据
        GlideImage.INSTANCE.loadImage(context, Result.getImage(data.url), holder.image, R.drawable.place_holder);

        //标签
        List<TagLabel> list = data.list;
        // Pages reuse holders, so tags from an earlier bind are removed before this item's labels
        // are added.
        holder.tag_image.removeAllTags();
        if(list != null){
            for(int i=0;i<list.size();i++){
                TagLabel tmp = list.get(i);
                TagInfoBean tag = new TagInfoBean();
                tag.setX(tmp.x);
                tag.setY(tmp.y);
                // Maps the label's stored width onto the screen width and divides the height by
                // the same factor, which keeps the label's aspect ratio. Example: w 540 and h 300
                // on a 1080 px screen give scale 0.5, width 1080 and height 600.
                float width = tmp.w;
                float height = tmp.h;
                float screenWidth = DisplayTool.INSTANCE.getScreenWidth(context);
                float scaleWidth = 1.0f * screenWidth;
                float scale = width / scaleWidth;
                tag.setWidth(screenWidth);
                tag.setHeight(height / scale);
                tag.setName(tmp.content);

                //注意一定要设置为2
                tag.setNotesTagType(2);
                tag.setCanMove(false);
                holder.tag_image.addTag(tag);
            }
        }


        // Listeners are set on every bind, replacing those left from the holder's previous item.
        holder.tag_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastTool.showToast(context, "hello");
                return false;
            }
        });

        // Tapping the overlay toggles the tags: when getTagNumber reports any, they are cleared,
        // otherwise showTag is called.
        holder.viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.tag_image.getTagNumber() > 0){
                    holder.tag_image.clearTags();
                }else{
                    holder.tag_image.showTag();
                }
            }
        });

        // Returning false leaves the long press unconsumed, so Android can still deliver the click
        // above when the finger lifts, after the callback has been told.
        holder.viewClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(longViewClick != null){
                    longViewClick.onLongClick(v);
                }
                return false;
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TagImageView tag_image;
        FrameLayout frame_tmp;
        View viewClick;

        public BannerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tag_image = view.findViewById(R.id.tag_image);
            frame_tmp = view.findViewById(R.id.frame_tmp);
            viewClick = view.findViewById(R.id.viewClick);
        }
    }

    /**
     * Callback for a long press on a page's overlay; it receives the overlay view that was
     * pressed.
     */
    public interface LongViewClick{
        public void onLongClick(View view);
    }

    public void setLongViewClick(LongViewClick longViewClick) {
        this.longViewClick = longViewClick;
    }
}
