/*
 * Shows coupons passed in as JSON, lets the user pick one, and returns the choice as JSON.
 * InitData reads the order total, the applied couponId and the coupon list from the arguments.
 * initRecycler hands total and couponId to CouponsAdapter and fills the shared list once. The
 * submit button returns the adapter's selected coupon, if there is one.
 */
package com.rentera.jade.ui.page.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.GoodsCoupons;
import com.rentera.jade.ui.adapter.CouponsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponsFgm extends BaseControllerFragment {

    @BindView(R.id.linear_null)
    LinearLayout linear_null;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Parsed from the arguments and copied into list in initRecycler; the adapter displays list,
     * not this field.
     */
    private List<GoodsCoupons> goodsCoupons = new ArrayList<>();
    private List<GoodsCoupons> list = new ArrayList<>();
    private CouponsAdapter adapter;
    private double total;
    /**
     * The id of the coupon already applied. The click handler sets it to -1 when the same coupon
     * is tapped again.
     */
    private int couponId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // If a key is absent, getDouble and getInt fall back to 0.
        total = bundle.getDouble("total");
        couponId = bundle.getInt("couponId");
        String data = bundle.getString("data");
        if (!StringUtils.isEmpty(data))
            goodsCoupons = getList(data, GoodsCoupons.class);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupons;
    }

    @Override
    public void InitView() {
        setTitle("优惠券", "", true);
        initRecycler();
    }

    @OnClick({R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit:
                Bundle bundle = new Bundle();
                // With no selection, the result bundle is empty and carries no "data" key.
                if (adapter.selectGoodsCoupons != null)
                    bundle.putString("data", toJson(adapter.selectGoodsCoupons));

                setActResult(bundle);
                break;
        }
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new CouponsAdapter(list);
        }
        adapter.total = total;
        adapter.couponId = couponId;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<GoodsCoupons>() {
            @Override
            public void onClick(View v, GoodsCoupons item, int transitionType) {
                switch (v.getId()) {
                    case R.id.layout_item:
                        // Acts only when the tapped row's view is not in the selected state. It
                        // clears any held selection and toggles couponId. For example, with
                        // couponId 5, tapping id 7 sets it to 7, while tapping id 5 sets it to -1.
                        if (!v.isSelected()) {
                            adapter.selectGoodsCoupons = null;
                            if (item.id == adapter.couponId) {
                                adapter.couponId = -1;
                            } else {
                                adapter.couponId = item.id;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        // The list is filled only after the adapter has received total and couponId, so the first
        // draw already uses them.
        list.addAll(goodsCoupons);
        adapter.notifyDataSetChanged();
        // The empty-state layout is shown when no coupons were passed in.
        if (list.size() == 0) {
            linear_null.setVisibility(View.VISIBLE);
        } else {
            linear_null.setVisibility(View.GONE);
        }
    }
}
