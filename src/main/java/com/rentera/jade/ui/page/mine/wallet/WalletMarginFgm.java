/*
 * Shows one store's frozen-amount summary (logo, name, store type, bond and time) above a recycler
 * filled with six blank Bean rows. The AmountFrozen value can arrive through setFroze before or
 * after the views are bound. It is always stored, drawn at once if the views exist, and otherwise
 * drawn by InitView once they do.
 */
package com.rentera.jade.ui.page.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.AmountFrozen;
import com.rentera.jade.bean.Bean;
import com.rentera.jade.ui.adapter.WalletMarginAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletMarginFgm extends BaseControllerFragment {

    @BindView(R.id.recycler_view) RecyclerView recycler_view;

    @BindView(R.id.image_head) ImageView image_head;
    @BindView(R.id.text_name) TextView text_name;
    @BindView(R.id.text_store_type) TextView text_store_type;
    @BindView(R.id.text_bond) TextView text_bond;
    @BindView(R.id.text_time) TextView text_time;

    private List<Bean> list = new ArrayList<>();
    private WalletMarginAdapter adapter;

    /**
     * Last value given to setFroze, kept so that InitView can draw it on a new view.
     */
    private AmountFrozen amountFrozen;

    @Override
    public int layoutId() {
        return R.layout.fragment_wallet_margin;
    }

    public void InitView() {
        initRecycler();
        if(amountFrozen != null)
            setFroze(amountFrozen);
    }

    public void setFroze(AmountFrozen amountFrozen){
        this.amountFrozen = amountFrozen;
        // image_head stands in for all the bound views: before binding, and after unbind nulls
        // them, the call only stores the value.
        if(image_head == null)
            return;
        GlideImage.INSTANCE.loadImage(act, Result.getImage(this.amountFrozen.storeLogo), image_head, R.drawable.place_holder_head);

        text_name.setText(getStr(this.amountFrozen.storeName));
        text_store_type.setText(Result.getStoreType(this.amountFrozen.storeType));
        // The bond is shown after a ¥ sign, in the form StringUtils.reserve2 gives it.
        text_bond.setText("¥" + StringUtils.reserve2(this.amountFrozen.storeBond));
        text_time.setText(getStr(this.amountFrozen.storeCreateTime));
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setHasFixedSize(true);

        // The adapter is created once, so the rows added on the first call stay the only rows
        // across later views.
        if(adapter == null)
            adapter = new WalletMarginAdapter(list);

        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Bean>() {
            @Override
            public void onClick(View v, Bean dataExt, int position) {
                v.getId();
            }
        });

        // Adds six empty items the first time only; InitView runs again on each new view.
        if (list.size() == 0) {
            list.add(new Bean());
            list.add(new Bean());
            list.add(new Bean());
            list.add(new Bean());
            list.add(new Bean());
            list.add(new Bean());
        }

        // Runs on each call, so a newly attached recycler shows the rows already in the list.
        adapter.notifyDataSetChanged();
    }
}
