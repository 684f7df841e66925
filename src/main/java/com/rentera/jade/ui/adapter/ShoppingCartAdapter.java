/*
 * Shows one row per store in the cart, each holding a nested list of that store's cart items, and
 * keeps one selection list shared with every nested list. list_select is handed by reference to
 * each nested ShoppingCartGoodsAdapter, so an item tap in a nested list changes the same list the
 * store row reads to draw its own select box. Plus and minus taps go to the ViewClick the host
 * registered. Select taps refresh this whole adapter and post a SelectCarts event through
 * EventTool.
 */
package com.rentera.jade.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.base.BaseRecyclerAdapter;
import com.rentera.frame.listener.itemclick.BaseItemViewOnClick;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.SelectCarts;
import com.rentera.frame.url.Result;
import com.rentera.jade.R;
import com.rentera.jade.bean.Carts;
import com.rentera.jade.bean.EffectiveList;

import java.util.List;

/**
 * 类描述：购物车列表
 */
public class ShoppingCartAdapter extends BaseRecyclerAdapter<EffectiveList, ShoppingCartAdapter.ViewHolder> {

    /**
     * Must be assigned before the first bind, since binding and the nested adapters call contains
     * on it; membership depends on how Carts defines equality.
     */
    public List<Carts> list_select;

    /**
     * Optional; while it is null, plus and minus taps are ignored.
     */
    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    /**
     * Quantity callbacks only: this adapter never changes num itself, so the host must update the
     * item and rebind.
     */
    public interface ViewClick {
        void less(Carts carts);

        void add(Carts carts);
    }

    public ShoppingCartAdapter(List<EffectiveList> datas) {
        super(datas);
    }

    @Override
    public int layoutId(int viewType) {
        return R.layout.item_shopping_cart;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EffectiveList info = getDatas().get(position);
        holder.layout_item.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, info, position));
        // Both the row and the store select box report the store entry to the inherited listener,
        // so selecting a whole store is left to the host, not handled here.
        holder.image_select.setOnClickListener(new BaseItemViewOnClick<>(itemViewOnClickListener, info, position));

        // The store box is drawn as selected only when every item of the store is in list_select:
        // with three items and two selected it stays unselected, and a store with no items stays
        // selected because the loop never runs.
        boolean isSelect = true;
        for (int i = 0; i < info.carts.size(); i++) {
            Carts carts = info.carts.get(i);
            // Copies the store name and logo into each item on every bind, so a selected Carts
            // carries its store details wherever list_select is read.
            carts.storeName = info.name;
            carts.storeLogo = info.logo;
            if (!list_select.contains(carts)) {
                isSelect = false;
            }
        }
        holder.image_select.setSelected(isSelect);
        // Builds a new layout manager and nested adapter on every bind, so the nested list always
        // reflects the current carts and selection of this store.
        initRecycler(holder.recycler_view_goods, info.carts);

        GlideImage.INSTANCE.loadImage(context, Result.getImage(info.logo), holder.image_store_head, R.drawable.place_holder);
        holder.text_store_name.setText(getStr(info.name));
    }

    private void initRecycler(RecyclerView recycler_view, List<Carts> carts) {
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setHasFixedSize(true);
        ShoppingCartGoodsAdapter adapter = new ShoppingCartGoodsAdapter(carts);
        adapter.list_select = list_select;
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Carts>() {
            @Override
            public void onClick(View item, Carts carts, int position) {
                switch (item.getId()) {
                    //减
                    case R.id.text_less:
                        if (viewClick != null)
                            viewClick.less(carts);
                        break;
                    //加
                    case R.id.text_add:
                        if (viewClick != null)
                            viewClick.add(carts);
                        break;
                    // Toggles the item in the shared list, then notifyDataSetChanged rebinds every
                    // store row, which recreates the nested adapters and redraws both item and
                    // store boxes. The SelectCarts event lets listeners elsewhere react to the new
                    // selection.
                    case R.id.image_select:
                        if (list_select.contains(carts)) list_select.remove(carts);
                        else list_select.add(carts);
                        notifyDataSetChanged();
                        EventTool.getInstance().send(new SelectCarts());
                        break;
                }
            }
        });
        recycler_view.setAdapter(adapter);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout_item, linear_operation;
        RecyclerView recycler_view_goods;
        ImageView image_store_head, image_select;
        TextView text_store_name;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_item = itemView.findViewById(R.id.layout_item);
            linear_operation = itemView.findViewById(R.id.linear_operation);
            recycler_view_goods = itemView.findViewById(R.id.recycler_view_goods);
            image_store_head = itemView.findViewById(R.id.image_store_head);
            image_select = itemView.findViewById(R.id.image_select);
            text_store_name = itemView.findViewById(R.id.text_store_name);
        }
    }
}
