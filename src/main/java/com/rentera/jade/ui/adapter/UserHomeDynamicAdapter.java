/*
 * Binds list items into a grid of cells that each show a cover image, a type marker, an optional
 * address, a title, the author's head image and nickname, and a like count. onBindViewHolder sizes
 * the cover frame from the screen width and a ratio read from the item's files string, and falls
 * back to a 3:4 shape. The author shown comes from the public userInfo field. A caller may set it
 * beforehand; if it is null, the first bound item's account fills it and is then reused for every
 * later row.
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
import com.rentera.jade.bean.Dynamic;
import com.rentera.jade.bean.UserInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserHomeDynamicAdapter extends BaseRecyclerAdapter<Dynamic, UserHomeDynamicAdapter.ViewHolder> {

    public int selectPosition;

    public UserHomeDynamicAdapter(List<Dynamic> datas) {
        super(datas);
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {

        Dynamic t = getDatas().get(position);

        // Each bind replaces the listener, so a click reports this row's current item and position
        // rather than those of the row the recycled holder last showed.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, t, position));
        //封面
        GlideImage.INSTANCE.loadImage(context, Result.getImage(Result.getStringOne(t.files)), holder.image, R.drawable.place_holder);

        int type = t.type;
        holder.image_dynamic_type.setSelected(type == 1);//专栏/动态
        //地址
        String address = t.address;
        // Visibility is set in both branches because holders are recycled; a row reused from one
        // that had an address would otherwise keep showing the address block.
        if (StringUtils.isEmpty(address)) {
            holder.linear_address.setVisibility(View.GONE);
        } else {
            holder.linear_address.setVisibility(View.VISIBLE);
        }
        holder.text_address.setText(getStr(address));
        holder.text_title.setText(getStr(t.title));
        // Once userInfo is non-null it is never replaced here, so every row shows the same author
        // as the first item bound.
        if (userInfo == null) {
            userInfo = t.account;
        }
        if (userInfo != null) {
            GlideImage.INSTANCE.loadImage(context, Result.getImage(userInfo.headImage), holder.image_head, R.drawable.place_holder_head);
            holder.text_nick.setText(getStr(userInfo.nickName));
        }
        holder.text_praise_count.setText(Result.getNumberUnit(t.favorNum));

        String flies = Result.getStringOne(t.files);
        LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) holder.frame_image.getLayoutParams();
        // Each cell is half of the screen width after 12dp is taken off. Example: a 1080px screen
        // where 12dp is 36px gives w = 522, so the default height is 522 / 3 * 4 = 696.
        float w = (DisplayTool.INSTANCE.getScreenWidth(context) - DensityTool.Companion.dp2px(context, 12f)) / 2f;
        //默认图片比例3:4(宽:高)
        int h = (int) (w / 3f * 4);
        // The default height is assigned before parsing, so a recycled holder never keeps its
        // previous row's height when the ratio is missing or unparsable.
        imageLp.height = h;
        if (!StringUtils.isEmpty(flies)) {
            // A ratio is read only when the string splits into at least three parts on "_". The
            // second part is taken as width divided by height.
            String[] arr = flies.split("_");
            if (arr.length > 2) {
                String chart = arr[1];//图片比例
                try {
                    Double bl = Double.parseDouble(chart);
                    // A zero ratio is skipped so it is never a divisor, and the default height
                    // stays.
                    if (bl != 0) {
                        //固定宽度,根据比例计算高度
                        int scaledHeight = (int) (w / bl);
                        if (type==1){//专栏
                            // For type 1, a ratio of 1.5 with w = 522 gives 391, and any ratio up
                            // to 1 keeps 696. Other types use the parsed ratio exactly.
                            if (bl > 1) {//宽大于高时按4:3(宽:高)展示
                                imageLp.height = (int) (w / 4f * 3);
                            } else {
                                imageLp.height =h;
                            }
                        }else {
                            imageLp.height = scaledHeight;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Setting the params back on the frame is what makes it take the new height in its next
        // layout pass.
        holder.frame_image.setLayoutParams(imageLp);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_user_home_dynamic;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item,linear_address;
        ImageView image,image_dynamic_type,image_head,image_praise;
        TextView text_address,text_title,text_nick,text_praise_count;

        FrameLayout frame_image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_address = itemView.findViewById(R.id.linear_address);
            image = itemView.findViewById(R.id.image);
            image_dynamic_type = itemView.findViewById(R.id.image_dynamic_type);
            image_head = itemView.findViewById(R.id.image_head);
            image_praise = itemView.findViewById(R.id.image_praise);
            text_address = itemView.findViewById(R.id.text_address);
            text_title = itemView.findViewById(R.id.text_title);
            text_nick = itemView.findViewById(R.id.text_nick);
            text_praise_count = itemView.findViewById(R.id.text_praise_count);
            frame_image = itemView.findViewById(R.id.frame_image);
        }
    }

    public UserInfo userInfo;
}
