/*
 * Lets the user pick one of two after-sale types for an order passed in as JSON. The order's goods
 * are listed for reference. Tapping either option opens the refund apply page with the order JSON
 * and a handleType of 0 or 1, then closes this page. Without a parsable order the page closes at
 * once.
 */
package com.rentera.jade.ui.page.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.OrderList;
import com.rentera.jade.ui.adapter.ShowGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectRefundTypeFgm extends BaseControllerFragment {

	@BindView(R.id.recycler_view_goods)
	RecyclerView recycler_view_goods;

	private List<OrderGoods> list = new ArrayList<>();
	private ShowGoodsAdapter adapter;
	private OrderList orderList;
	@Override
	protected void InitData(Bundle bundle) {
		super.InitData(bundle);
		// An absent or empty "data" string leaves orderList null, and showInit then closes the
		// page.
		String json = bundle.getString("data");
		if(!StringUtils.isEmpty(json)) {
			orderList = getBean(json, OrderList.class);
		}
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_select_refund_type;
	}

	@Override
	public void InitView() {
		setTitle("选择售后类型","",true);
		// initRecycler must run first, because showInit notifies the adapter it creates.
		initRecycler();
		showInit();
	}

	/**
	 * Returns right after finish, so no field of a null order is read.
	 */
	private void showInit(){
		if (orderList == null){
			finish();
			return;
		}
		list.clear();
		// Goods come from the order's goodsJson; when that is empty or fails to parse, the list
		// stays cleared.
		String orderGoodsJson = orderList.goodsJson;
		if (!StringUtils.isEmpty(orderGoodsJson)){
			List<OrderGoods> goodsList = GsonTool.INSTANCE.getList(orderGoodsJson,OrderGoods.class);
			if (goodsList != null) {
				for (int i = 0; i < goodsList.size(); i++){
					OrderGoods orderGoods = goodsList.get(i);
					if (orderGoods != null){
						int num = orderGoods.num;
					}
				}
				list.addAll(goodsList);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@OnClick({R.id.linear_refund_0,R.id.linear_refund_1})
	public void ViewClick(View view){

		// The order is serialized back under the same "data" key it arrived with. The two cases
		// differ only in handleType: 0 for linear_refund_0 and 1 for linear_refund_1.
		Bundle bundle = new Bundle();
		bundle.putString("data", toJson(orderList));
		switch (view.getId()){
			case R.id.linear_refund_0:
				bundle.putInt("handleType",0);
				StartTool.INSTANCE.start(act, PageEnum.RefundApply,bundle);
				finish();
				break;
			case R.id.linear_refund_1:
				bundle.putInt("handleType",1);
				StartTool.INSTANCE.start(act, PageEnum.RefundApply,bundle);
				finish();
				break;
		}
	}

	private void initRecycler() {
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(act);
		recycler_view_goods.setLayoutManager(mLayoutManager);
		recycler_view_goods.setHasFixedSize(true);
		if (adapter == null) adapter = new ShowGoodsAdapter(list);
		recycler_view_goods.setAdapter(adapter);
		adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
			@Override
			public void onClick(View view, OrderGoods orderGoods, int position) {
				switch (view.getId()){

				}
			}
		});
	}
}
