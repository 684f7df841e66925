/*
 * Binds a list of Address records to RecyclerView rows, showing name, phone, region plus detailed
 * address and a default badge. The row, the edit text and the select image all report clicks
 * through the same item listener with the address and its position, so the receiver must tell them
 * apart by view id. The public isEdit flag and selectList are read on every bind: isEdit swaps
 * which of the select image and the edit text is visible, and selectList drives the select image's
 * selected state. Changes to either take effect only when rows are rebound.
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
import com.rentera.jade.R;
import com.rentera.jade.bean.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseRecyclerAdapter<Address,AddressAdapter.ViewHolder>{

    public boolean isEdit;
    /**
     * Membership is checked with List.contains, so it depends on Address.equals; a duplicate entry
     * has no extra effect.
     */
    public List<Address> selectList = new ArrayList<>();
    public AddressAdapter(List<Address> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        return new ViewHolder(getView(parent,viewType));
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_address;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Address address = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,address,position));
        holder.text_edit.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,address,position));
        holder.image_select.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener,address,position));

        holder.text_name.setText(getStr(address.fullName));
        holder.text_mobile.setText(getStr(address.mobile));
        // Region and detail are joined with no separator, e.g. region "A" and detail "B 1" give
        // "AB 1".
        String adds = getStr(address.regionName)+ getStr(address.detailed);
        holder.text_address.setText(getStr(adds));
        if(address.defaultFlag) {
            holder.text_default.setVisibility(View.VISIBLE);
        }else {
            holder.text_default.setVisibility(View.GONE);
        }

        // INVISIBLE, unlike GONE, keeps the hidden view's space in the layout.
        if(isEdit) {
            holder.image_select.setVisibility(View.VISIBLE);
            holder.text_edit.setVisibility(View.INVISIBLE);
        }else {
            holder.image_select.setVisibility(View.INVISIBLE);
            holder.text_edit.setVisibility(View.VISIBLE);
        }
        holder.image_select.setSelected(selectList.contains(address));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout_item;
        TextView text_name;
        TextView text_mobile;
        TextView text_default;
        TextView text_address;
        TextView text_edit;
        ImageView image_select;
        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            text_name = itemView.findViewById(R.id.text_name);
            text_mobile = itemView.findViewById(R.id.text_mobile);
            text_default = itemView.findViewById(R.id.text_default);
            text_address = itemView.findViewById(R.id.text_address);
            text_edit = itemView.findViewById(R.id.text_edit);
            image_select = itemView.findViewById(R.id.image_select);
        }
    }
}
