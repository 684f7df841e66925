/*
 * Binds a list of LiveMember records to item_live_manager rows, one layout for every position.
 * Each row shows the avatar, a VIP badge, the nickname, a prefixed number, a supervise marker and
 * a certificate label. A click on layout_item goes through BaseItemViewOnClick, which carries the
 * bean and its position to the adapter's itemViewOnClickListener.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.LiveMember;

import java.util.List;

public class LiveManagerAdapter extends BaseRecyclerAdapter<LiveMember, LiveManagerAdapter.ViewHolder> {


    public LiveManagerAdapter(List<LiveMember> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LiveMember bean = getDatas().get(position);
        // The listener is rebuilt on every bind, so a recycled row reports the bean and position
        // of the item it shows now, not the one it showed before.
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener, bean, position));
        // Result.getImage turns headImage into the source that GlideImage loads, and place_holder
        // is passed as the placeholder drawable.
        GlideImage.INSTANCE.loadImage(context, Result.getImage(bean.headImage), holder.image, R.drawable.place_holder);
        // Only the value 1 shows the badge. Any other int, 0 included, sets GONE, so the badge
        // takes no space.
        holder.image_vip.setVisibility(bean.isVip ==1 ? View.VISIBLE : View.GONE);

        holder.text_name.setText(getStr(bean.nickName));
        holder.text_app_no.setText("玉和里号:" + getStr(bean.no));
        // The same rule applies to isSupervise: 1 shows the marker and anything else hides it.
        holder.text_manager.setVisibility(bean.isSupervise == 1 ? View.VISIBLE : View.GONE);

        // Result.getCertificate maps certificateType to a label. An empty label hides the view and
        // any other label shows it. Visibility is set in both branches, so a recycled row cannot
        // keep the previous item's state.
        String str_certificate = Result.getCertificate(bean.certificateType);
        if (StringUtils.isEmpty(str_certificate)) {
            holder.text_certificate.setVisibility(View.GONE);
        } else {
            holder.text_certificate.setVisibility(View.VISIBLE);
        }
        holder.text_certificate.setText(str_certificate);

    }

    @Override
    public int layoutId(int position) {
        return R.layout.item_live_manager;
    }


    /**
     * Caches the child views once per holder, so binding never repeats findViewById. layout_item
     * is the click target.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item;
        ImageView image,image_vip;
        TextView text_name, text_manager, text_certificate, text_app_no;

        public ViewHolder(View itemView) {
            super(itemView);

            layout_item = itemView.findViewById(R.id.layout_item);
            image = itemView.findViewById(R.id.image);
            image_vip = itemView.findViewById(R.id.image_vip);
            text_name = itemView.findViewById(R.id.text_name);
            text_app_no = itemView.findViewById(R.id.text_app_no);
            text_manager = itemView.findViewById(R.id.text_manager);
            text_certificate = itemView.findViewById(R.id.text_certificate);
        }
    }
}
