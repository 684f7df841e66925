/*
 * Lists child accounts with a head image, a nickname, a number and a status action labelled either
 * 移除 or 添加. The label follows each account's join flag unless the public type field is 1, which
 * forces every row to 移除. The action is hidden on the row whose accountId matches
 * Account.getInstance(). Row clicks and status clicks reach the same listener with the item and
 * position.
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
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.ChildAccount;

import java.util.List;

public class ShopChildAccountAdapter extends BaseRecyclerAdapter<ChildAccount,ShopChildAccountAdapter.ViewHolder > {
    /**
     * When it equals 1, every row shows 移除 whatever join says; any other value, including the
     * default 0, lets join decide. Set it before binding or refresh afterwards.
     */
    public int type;
    public ShopChildAccountAdapter(List<ChildAccount> list){
        super(list);
    }

    @Override
    public int layoutId(int layoutId) {
        return R.layout.item_shop_child_account;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ViewHolder(getView(group, viewType));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChildAccount item = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        // Shares the row's listener, so the handler distinguishes a status tap from a row tap by
        // the clicked view.
        holder.text_status.setOnClickListener(new BaseItemViewOnClick(itemViewOnClickListener,item,position));
        GlideImage.INSTANCE.loadImage(context, Result.getImage(item.headImage), holder.image_head, R.drawable.place_holder_head);
        holder.text_name.setText(getStr(item.nickName));
        // The number is shown after the fixed prefix "玉和里号：".
        holder.text_no.setText("玉和里号："+getStr(item.no));
        // For example, join false with type 1 becomes true and shows 移除; the same item with type 0
        // shows 添加.
        boolean config=item.join;
        if (type==1){
            config=true;
        }
        if (config){
            holder.text_status.setText("移除");
        }else{
            holder.text_status.setText("添加");
        }
        // The row for the current account gets no add or remove action; the VISIBLE branch is
        // needed because a recycled holder may have been hidden for that account.
        if (item.accountId == Account.getInstance().accountId) {
            holder.text_status.setVisibility(View.GONE);
        } else {
            holder.text_status.setVisibility(View.VISIBLE);
        }
    }

    //新建的viewHolder
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout layout_item;
        ImageView image_head;
        TextView text_name;
        TextView text_no;
        TextView text_status;
        public ViewHolder(View view) {
            super(view);
            layout_item=view.findViewById(R.id.layout_item);
            image_head=view.findViewById(R.id.image_head);
            text_name=view.findViewById(R.id.text_name);
            text_no=view.findViewById(R.id.text_no);
            text_status=view.findViewById(R.id.text_status);
        }
    }
}
