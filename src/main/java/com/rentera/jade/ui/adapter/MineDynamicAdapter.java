/*
 * Binds the user's own DynamicMy posts into two-column cards with a cover image, author, title,
 * address and counts. The review status decides whether a status label or the view-count row
 * shows, and a non-zero visiblePower shows a lock. Empty author fields fall back to the signed-in
 * user's UserInfo head image and Account nickname. The card height comes from the screen width
 * and, when present, a size field inside the first file entry, and is written back to
 * frame_image's layout params.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.DensityTool;
import com.rentera.frame.tool.DisplayTool;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.DynamicMy;
import com.rentera.jade.bean.UserInfo;

import java.util.List;

public class MineDynamicAdapter extends BaseRecyclerAdapter<DynamicMy, MineDynamicAdapter.ViewHolder> {

    /**
     * Set by the owner; when it is 1, each bound row's praise icon is marked selected.
     */
    public int isPraise = 0;


    public MineDynamicAdapter(List<DynamicMy> datas) {
        super(datas);
    }


    @Override
    public int layoutId(int item_type) {
        return R.layout.item_mine_dynamic;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        return new ViewHolder(getView(parent, position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DynamicMy bean = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, bean, position));
        // Hidden first so that on a recycled holder only the branches below reveal them.
        holder.text_status.setVisibility(View.GONE);
        holder.linear_view_num.setVisibility(View.GONE);
        holder.image_lock.setVisibility(View.GONE);

        int status = bean.status;
        int visiblePower = bean.visiblePower;
        if (visiblePower != 0) {
            holder.image_lock.setVisibility(View.VISIBLE);
        }
        // Status 1 shows an unselected "审核中" label and status 2 a selected "审核未通过" label. Status 3
        // shows the view-count row instead, and any other status shows neither.
        switch (status) {
            case 1: {
                //审核中
                holder.text_status.setVisibility(View.VISIBLE);
                holder.text_status.setText("审核中");
                holder.text_status.setSelected(false);
                break;
            }
            case 2: {
                //审核失败
                holder.text_status.setVisibility(View.VISIBLE);
                holder.text_status.setText("审核未通过");
                holder.text_status.setSelected(true);
                break;
            }
            case 3: {
                holder.linear_view_num.setVisibility(View.VISIBLE);
                break;
            }
            default:
        }

        // The first entry of files is used here as the cover and again below as the source of the
        // size field.
        String files = Result.getStringOne(bean.files);
        GlideImage.INSTANCE.loadImage(context, Result.getImage(files), holder.image, R.drawable.place_holder);

        String headImage = bean.headImage;
        String nickName = bean.nickName;

        if (StringUtils.isEmpty(headImage)) {
            headImage = UserInfo.getInstance().headImage;
        }
        if (StringUtils.isEmpty(nickName)) {
            nickName = Account.getInstance().nickName;
        }

        GlideImage.INSTANCE.loadImage(context, Result.getImage(headImage), holder.image_head, R.drawable.place_holder_head);
        String address = bean.address;
        if (StringUtils.isEmpty(address)) {
            holder.linear_address.setVisibility(View.GONE);
        } else {
            holder.linear_address.setVisibility(View.VISIBLE);
        }

        holder.text_address.setText(getStr(address));
        holder.text_title.setText(getStr(bean.title));
        holder.text_nick.setText(getStr(nickName));
        holder.text_praise_count.setText(Result.getNumberUnit(bean.favorNum));
        holder.text_look_number.setText(Result.getNumberUnit(bean.browseNum));
        // Selected marks type 1 posts; every other type is left unselected.
        holder.image_dynamic_type.setSelected(bean.type == 1);
        if (isPraise == 1) {
            holder.image_praise.setSelected(true);
        }

        //设置宽高
        String size = Result.getStringOne(bean.files);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.frame_image.getLayoutParams();
        // Item width is half of the screen minus 12dp, and the default height is 4/3 of that. On a
        // 1080px screen at density 3, 12dp is 36px, so item_width is 522 and height is 696.
        float screen_width = DisplayTool.INSTANCE.getScreenWidth(context);
        float item_width = (screen_width - DensityTool.Companion.dp2px(context, 12)) / 2;
        int height = (int) (item_width / 3f * 4f);
        params.height = height;
        // The size field needs more than two underscore-separated parts, and the second part is
        // parsed as a number. For type 1, a value above 1 gives a 3/4 height (522 → 391);
        // otherwise it keeps the default. Other types use item_width divided by the value, so 522
        // / 0.75 gives 696. A zero or unparsable value keeps the default height.
        if (!StringUtils.isEmpty(size)) {
            String[] sizes = size.split("_");
            if (sizes.length > 2) {
                String item_height_str = sizes[1];
                try {
                    Double item_height = Double.parseDouble(item_height_str);
                    if (item_height != 0) {
                        int ratio_height = (int) (item_width / item_height);
                        if (bean.type == 1) {
                            if (item_height > 1) {
                                params.height = (int) (item_width / 4f * 3f);
                            } else {
                                params.height = height;
                            }
                        } else {
                            params.height = ratio_height;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Written back so the changed height takes effect on the view.
        holder.frame_image.setLayoutParams(params);

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_status;
        LinearLayout linear_view_num;
        LinearLayout linear_address;
        ImageView image;
        ImageView image_head;
        ImageView image_dynamic_type;
        ImageView image_lock;
        ImageView image_praise;
        TextView text_look_number;
        TextView text_address;
        TextView text_title;
        TextView text_nick;
        TextView text_praise_count;
        FrameLayout frame_image;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_status = itemView.findViewById(R.id.text_status);
            linear_view_num = itemView.findViewById(R.id.linear_view_num);
            linear_address = itemView.findViewById(R.id.linear_address);
            frame_image = itemView.findViewById(R.id.frame_image);
            image = itemView.findViewById(R.id.image);
            image_head = itemView.findViewById(R.id.image_head);
            image_dynamic_type = itemView.findViewById(R.id.image_dynamic_type);
            image_lock = itemView.findViewById(R.id.image_lock);
            image_praise = itemView.findViewById(R.id.image_praise);
            text_look_number = itemView.findViewById(R.id.text_look_number);
            text_address = itemView.findViewById(R.id.text_address);
            text_title = itemView.findViewById(R.id.text_title);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);

        }
    }
}
