/*
 * Shows a bottom popup listing coupons in a RecyclerView and forwards taps on a coupon's status
 * view to ViewClick. The caller sets storeCoupons before the first show(); the adapter is created
 * once from it and reused by later show() calls, and refresh() redraws the list. The confirm text
 * only closes the popup.
 */
package com.rentera.jade.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.widget.PopupWindowView;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsCoupons;
import com.rentera.jade.ui.adapter.SelectCouponsAdapter;

import java.util.List;

/**
 * 选择优惠券
 */
public class SelectCouponsPop {
    private RecyclerView recycler_view;
    private SelectCouponsAdapter adapter;
    private Context mContext;
    private PopupWindowView.Builder builder;
    private View view;
    private ViewClick viewClick;

    /**
     * Read only when the adapter is first created.
     */
    public List<GoodsCoupons> storeCoupons;
    public String secretlyPrice;

    public View show(Context context, View bottomParent, ViewClick viewClick) {
        mContext = context;
        this.viewClick = viewClick;
        if (builder != null) {
            builder.dismiss();
        }
        builder = new PopupWindowView.Builder(context, R.layout.p_select_coupons);
        builder.setStyle(R.style.Pop_Bottom_Anim);

        builder.show(true, bottomParent);
        view = builder.getView();
        ClickView();
        return view;
    }

    private void ClickView() {
        recycler_view = view.findViewById(R.id.recycler_view);
        initRecycler();

        view.findViewById(R.id.text_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });


    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setHasFixedSize(true);

        // The adapter outlives each popup; every show() attaches it to the newly inflated
        // RecyclerView and replaces its click listener so taps reach the current viewClick.
        if (adapter == null) {
            adapter = new SelectCouponsAdapter(storeCoupons);
        }
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsCoupons>() {
            @Override
            public void onClick(View v, GoodsCoupons ite, int position) {
                switch (v.getId()) {
                    case R.id.text_status:
                        // A status view in the selected state does not trigger the callback.
                        if (!v.isSelected()) {
                            if (viewClick != null) {
                                viewClick.onViewClick(v, ite, position);
                            }
                        }
                        break;
                }
            }
        });
        recycler_view.setAdapter(adapter);
    }

    /**
     * Does nothing before the first show(), when no adapter exists yet.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface ViewClick {
        void onViewClick(View v, GoodsCoupons ite, int index);
    }
}
