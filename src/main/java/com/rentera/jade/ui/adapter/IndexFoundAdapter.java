/*
 * Binds Dynamic posts into rows of the item_index_found layout. Each row shows a cover picture,
 * title, optional address, author avatar and nickname, a live badge, a like count and a distance.
 * The public field type is set by the caller and chooses whether the distance is shown. When the
 * shared Constants.location is known, the distance is recomputed on the device. Each bind also
 * resizes frame_image for a two-column grid, using a width/height ratio read from the first file
 * name.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.DensityTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.UserInfo;
import com.rentera.utils.Constants;

import java.util.List;

public class IndexFoundAdapter extends BaseRecyclerAdapter<Dynamic, IndexFoundAdapter.ViewHolder> {
    /**
     * Only a value of 2 changes binding: it makes text_distance visible. This field is distinct
     * from the local type inside onBindViewHolder, which comes from the post.
     */
    public int type;

    public IndexFoundAdapter(List<Dynamic> datas) {
        super(datas);
    }

    @Override
    public IndexFoundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IndexFoundAdapter.ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(final IndexFoundAdapter.ViewHolder holder, final int position) {
        System.out.println("hello..." + position + "," + holder.toString());

        final Dynamic data = getDatas().get(position);

        // The click handler is rebuilt per bind so that taps report the post and position the
        // recycled row now holds.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, data, position));

        // The cover uses the first entry of files as picked by Result.getStringOne, loaded through
        // loadRoundImage with a 1dp value converted to pixels.
        GlideImage.INSTANCE.loadRoundImage(context, Result.getImage(Result.getStringOne(data.files)), holder.image, R.drawable.place_holder, DensityTool.Companion.dp2px(context, 1), 1);

        int type = data.type;
        // From here on, type means the post's own type and not the field this.type. Posts of type
        // 1 mark image_dynamic_type as selected.
        holder.image_dynamic_type.setSelected(type == 1);

        // Type 2 crops the cover to fill the frame. Every other type fits the whole picture inside
        // it.
        if (type == 2) {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        String address = data.address;

        // The address row is hidden when the address is empty, and it is shown again otherwise,
        // because a recycled row may have been hidden earlier.
        if (StringUtils.isEmpty(address)) {
            holder.linear_address.setVisibility(View.GONE);
        } else {
            holder.linear_address.setVisibility(View.VISIBLE);
        }

        holder.text_address.setText(getStr(address));
        holder.text_title.setText(getStr(data.title));

        // The live badge is hidden first, so a row for a post without an account never keeps a
        // badge left over from an earlier bind.
        holder.linear_live.setVisibility(View.GONE);

        UserInfo account = data.account;

        if (account != null) {
            GlideImage.INSTANCE.loadImage(context, Result.getImage(account.headImage), holder.image_head, R.drawable.place_holder_head);
            holder.text_nick.setText(getStr(account.nickName));
            // The badge shows only when the author has a non-null, non-zero channelId.
            if (account.channelId != null && account.channelId != 0) {
                holder.linear_live.setVisibility(View.VISIBLE);
            } else {
                holder.linear_live.setVisibility(View.GONE);
            }
        } else {
            // With no account, the avatar is loaded with a null address and the nickname is
            // cleared, so the recycled row drops the previous author's avatar and name.
            GlideImage.INSTANCE.loadImage(context, null, holder.image_head, R.drawable.place_holder_head);
            holder.text_nick.setText("");
        }

        holder.text_praise_count.setText(Result.getNumberUnit(data.favorNum));

        if (this.type == 2) {
            holder.text_distance.setVisibility(View.VISIBLE);
        } else {
            holder.text_distance.setVisibility(View.GONE);
        }

        // The server-supplied distance is the default text. The block below replaces it when the
        // device location is available.
        holder.text_distance.setText(Result.getDistance(data.distance));

        LatLng l1 = new LatLng(data.latitude, data.longitude);

        AMapLocation location = Constants.location;

        // A latitude of 0 is taken as no position, so the server distance stays. Otherwise
        // AMapUtils.calculateLineDistance gives the straight-line distance in meters between the
        // post and Constants.location, truncated to an int.
        if (location != null && data.latitude != 0) {
            int distance = (int) AMapUtils.calculateLineDistance(l1, new LatLng(location.getLatitude(), location.getLongitude()));
            holder.text_distance.setText(Result.getDistance(distance));
        }

        holder.image_praise.setSelected(data.isFavor);

        String file = Result.getStringOne(data.files);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.frame_image.getLayoutParams();
        // The column width is half of the screen width less 12dp. On a 1080px screen at density 3,
        // 12dp is 36px, so width = (1080 - 36) / 2 = 522.
        float width = (DisplayTool.INSTANCE.getScreenWidth(context) - DensityTool.Companion.dp2px(context, 12)) / 2f;

        // The default height is 4/3 of the width, so 522 gives 696. It is set on every bind
        // because recycled rows reuse the same LayoutParams object.
        layoutParams.height = (int) ((width / 3f) * 4);

        if (!StringUtils.isEmpty(file)) {
            // the file name carries the width/height ratio as its second "_" segment
            String[] data2 = file.split("_");

            // Only names with at least three "_" segments carry a ratio. For a name like
            // "a_0.75_b", the ratio is 0.75.
            if (data2.length > 2) {
                String file2 = data2[1];
                try {
                    Double ratio = Double.parseDouble(file2);

                    // A ratio of 0 would divide by zero, so the default height is kept. A segment
                    // that does not parse throws, is caught below, and also leaves the default.
                    if (ratio != 0) {
                        int hi = (int) (width / ratio);

                        // Type 1 posts snap to fixed shapes: a wide picture (ratio > 1) gets 3/4
                        // of the width, so 522 gives 391, and any other ratio gets 4/3 of the
                        // width. Every other type uses width / ratio, so 0.75 gives 696.
                        if (type == 1) {
                            if (ratio > 1) {
                                layoutParams.height = (int) ((width / 4f) * 3);
                            } else {
                                layoutParams.height = (int) ((width / 3f) * 4);
                            }
                        } else {
                            layoutParams.height = hi;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The params are reassigned so the frame lays out again with the height chosen above.
        holder.frame_image.setLayoutParams(layoutParams);
    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_index_found;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        LinearLayout linear_live;
        LinearLayout linear_address;
        ImageView image;
        ImageView image_dynamic_type;
        ImageView image_head;
        ImageView image_praise;

        TextView text_address;
        TextView text_title;
        TextView text_nick;
        TextView text_praise_count;
        TextView text_distance;

        FrameLayout frame_image;

        public ViewHolder(View view) {
            super(view);
            layout_item = view.findViewById(R.id.layout_item);
            linear_live = view.findViewById(R.id.linear_live);
            linear_address = view.findViewById(R.id.linear_address);
            image = view.findViewById(R.id.image);
            image_dynamic_type = view.findViewById(R.id.image_dynamic_type);
            image_head = view.findViewById(R.id.image_head);
            image_praise = view.findViewById(R.id.image_praise);

            text_address = view.findViewById(R.id.text_address);
            text_title = view.findViewById(R.id.text_title);
            text_nick = view.findViewById(R.id.text_nick);
            text_praise_count = view.findViewById(R.id.text_praise_count);
            text_distance = view.findViewById(R.id.text_distance);

            frame_image = view.findViewById(R.id.frame_image);
        }
    }
}
