/*
 * Shows one after-sale refund request. It fetches the record by order id or refund id, then fills
 * labels, an image grid and a goods list from the response, and shows or hides buttons and panels
 * by refund status. The reply arrives in onNetSuccess, which passes the detail JSON to showDetail.
 * showDetail stores refundDetail, which showStatus and showGoodsList then read. While the request
 * is pending (status 1), a countdown shows the time left in a seven-day window and reloads the
 * detail when it ends. Deleting goes through a confirmation dialog; a successful delete posts an
 * UpdateRefund event and closes the page.
 */
package com.rentera.jade.ui.page.order;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateRefund;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.RefundDetail;
import com.rentera.jade.ui.adapter.GoodsAdapter;
import com.rentera.jade.ui.adapter.ShowImageAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.DateUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundDetailFgm extends BaseControllerFragment {

	@BindView(R.id.text_status)
	TextView text_status;
	@BindView(R.id.linear_time)
	LinearLayout linear_time;
	@BindView(R.id.recycler_view_goods)
	RecyclerView recycler_view_goods;
	@BindView(R.id.linear_send_information)
	LinearLayout linear_send_information;
	@BindView(R.id.text_audit_time)
	TextView text_audit_time;
	@BindView(R.id.text_close_time)
	TextView text_close_time;
	@BindView(R.id.linear_refund_error)
	LinearLayout linear_refund_error;
	@BindView(R.id.text_cancel_refund)
	TextView text_cancel_refund;
	@BindView(R.id.text_appeal)
	TextView text_appeal;
	@BindView(R.id.text_delete_order)
	TextView text_delete_order;
	@BindView(R.id.recycler_view_image)
	RecyclerView recycler_view_image;
	@BindView(R.id.text_residue_time)
	TextView text_residue_time;
	@BindView(R.id.text_price)
	TextView text_price;
	@BindView(R.id.image_store_head)
	ImageView image_store_head;
	@BindView(R.id.text_store_name)
	TextView text_store_name;
	@BindView(R.id.text_reason)
	TextView text_reason;
	@BindView(R.id.text_explain)
	TextView text_explain;
	@BindView(R.id.text_logistics_company)
	TextView text_logistics_company;
	@BindView(R.id.text_logistics_no)
	TextView text_logistics_no;
	@BindView(R.id.text_refund_no)
	TextView text_refund_no;
	@BindView(R.id.text_order_no)
	TextView text_order_no;
	@BindView(R.id.text_apply_time)
	TextView text_apply_time;
	@BindView(R.id.linear_image)
	LinearLayout linear_image;

	private GoodsAdapter adapter;
	/**
	 * Backing list for the goods adapter; showDetail clears it and showGoodsList refills it from
	 * the parsed goods JSON.
	 */
	private List<OrderGoods> list = new ArrayList<>();
	private ShowImageAdapter adapter_image;
	/**
	 * Backing list for the image grid, cleared and refilled from applyImgs on each detail
	 * response.
	 */
	private List<String> list_image = new ArrayList<>();
	private RefundDetail refundDetail;
	/**
	 * Starts as the id from the arguments, which is an order id or a refund id depending on type;
	 * showDetail replaces it with the refund id from the response.
	 */
	private int id;
	/**
	 * 1 means id is an order id; any other value, including the 0 that Bundle.getInt returns for a
	 * missing key, means it is a refund id.
	 */
	private int type;
	/**
	 * One day in milliseconds, 86,400,000; used for the seven-day window and to split the
	 * countdown into days.
	 */
	private long dayTimeMill = 24*3600*1000L;
	@Override
	protected void InitData(Bundle bundle) {
		super.InitData(bundle);
		id = bundle.getInt("id");
		type = bundle.getInt("type");
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_refund_detail;
	}

	@Override
	public void InitView() {
		setTitle("售后详情","",true);
		initRecyclerImage();
		initRecycler();
	}

	@OnClick({R.id.text_delete_order})
	public void ViewClick(View view){
		switch (view.getId()) {
			case R.id.text_delete_order:
				showDelete();
				break;
		}
	}

	/**
	 * Asks for confirmation first; only a click on btn2 in the dialog sends the delete request.
	 */
	private void showDelete(){
		TipDialog tipDialog = new TipDialog();
		tipDialog.setText("确定删除该订单吗？");
		tipDialog.setLeftRight("取消","确定");
		tipDialog.show(act);
		tipDialog.setViewClick(new TipDialog.ViewClick() {
			@Override
			public void onViewClick(View view) {
				switch (view.getId()) {
					case R.id.btn2:
						shoprefunddelete();
						break;
				}
			}
		});
	}

	private void initRecycler() {
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(act);
		recycler_view_goods.setLayoutManager(mLayoutManager);
		recycler_view_goods.setHasFixedSize(true);
		if (adapter == null) adapter = new GoodsAdapter(list);
		recycler_view_goods.setAdapter(adapter);
		adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
			@Override
			public void onClick(View view, OrderGoods orderGoods, int position) {
				switch (view.getId()){

				}
			}
		});
	}

	/**
	 * Hides every optional panel and button first, then shows the set for the status, so a reload
	 * that changes the status leaves nothing from the old one visible. Status 1 shows the
	 * countdown row and the cancel button, 2 and 4 show a time and delete, and 3 adds the failure
	 * panel and appeal. Any other value keeps the default label with everything hidden. Reads
	 * refundDetail, so it is only called after showDetail has stored a non-null detail.
	 */
	private void showStatus(int status){
		linear_time.setVisibility(View.INVISIBLE);
		linear_send_information.setVisibility(View.GONE);
		text_audit_time.setVisibility(View.GONE);
		text_close_time.setVisibility(View.GONE);
		linear_refund_error.setVisibility(View.GONE);
		text_cancel_refund.setVisibility(View.GONE);
		text_appeal.setVisibility(View.GONE);
		text_delete_order.setVisibility(View.GONE);
		String content = "申请中";
		switch (status){
			case 1:
				linear_time.setVisibility(View.VISIBLE);
				text_cancel_refund.setVisibility(View.VISIBLE);
				break;
			case 2:
				content = "退款成功";
				text_audit_time.setVisibility(View.VISIBLE);
				text_delete_order.setVisibility(View.VISIBLE);
				break;
			case 3:
				content = "退款失败";
				text_audit_time.setVisibility(View.VISIBLE);
				linear_refund_error.setVisibility(View.VISIBLE);
				text_appeal.setVisibility(View.VISIBLE);
				text_delete_order.setVisibility(View.VISIBLE);
				break;
			case 4:
				content = "售后关闭";
				text_close_time.setVisibility(View.VISIBLE);
				text_delete_order.setVisibility(View.VISIBLE);
				break;
		}
		text_status.setText(content);
		// Shipping details depend only on handleType being 1, whatever the status branch above
		// chose.
		if (refundDetail.handleType == 1)
		linear_send_information.setVisibility(View.VISIBLE);
	}

	private void initRecyclerImage() {
		GridLayoutManager mLayoutManager = new GridLayoutManager(act,3);
		recycler_view_image.setLayoutManager(mLayoutManager);
		recycler_view_image.setHasFixedSize(true);
		if (adapter_image == null) adapter_image = new ShowImageAdapter(list_image);
		recycler_view_image.setAdapter(adapter_image);
		adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
			@Override
			public void onClick(View view, String s, int position) {
				switch (view.getId()){

				}
			}
		});
	}

	@Override
	public void InitLoad() {
		super.InitLoad();
		shoprefunddetail();
	}

	/**
	 * With type 1 the id is sent as orderId, otherwise as refundId. The reply arrives later in
	 * onNetSuccess under UrlId.shoprefunddetail. Also called from the countdown's onFinish to pick
	 * up the changed status.
	 */
	private void shoprefunddetail(){
		Map<String,String> map = new HashMap<>();
		if (type == 1){
			map.put("orderId",id+"");
		}else {
			map.put("refundId",id+"");
		}
		getHttpTool().getOrder().shoprefunddetail(map);
	}

	/**
	 * Always sends the value as refundId; once a detail has loaded, id holds the refund's own id,
	 * because showDetail overwrites it.
	 */
	private void shoprefunddelete(){
		Map<String,String> map = new HashMap<>();
		map.put("refundId",id+"");
		getHttpTool().getOrder().shoprefunddelete(map);
	}

	@Override
	public void onNetSuccess(int code, JsonElement jsonElement, String s, BaseBean baseBean, boolean success) {
		super.onNetSuccess(code, jsonElement, s, baseBean, success);
		switch (code){
			case UrlId.shoprefunddetail://refund detail
				// A failed detail load leaves nothing to display, so the message is shown and the
				// page closes.
				if (success){
					showDetail(s);
				}else {
					showToast(baseBean.msg);
					finish();
				}
				break;
			// The server message is shown whether or not the delete worked; only on success are
			// UpdateRefund subscribers notified and the page closed.
			case UrlId.shoprefunddelete://refund delete
				showToast(baseBean.msg);
				if (success){
					EventTool.getInstance().send(new UpdateRefund());
					finish();
				}
				break;
		}
	}

	/**
	 * Clears the goods list before parsing. Because the goods adapter is notified after the null
	 * checks, a response without data still leaves an empty goods list on screen.
	 */
	private void showDetail(String json) {
		list.clear();
		DataBean<RefundDetail> dataBean = getBean(json,DataBean.class,RefundDetail.class);
		if (dataBean != null){
			refundDetail = dataBean.data;
			if (refundDetail != null){
				// From here on id is the refund id, which shoprefunddelete relies on even when the
				// page was opened with an order id.
				id = refundDetail.id;
				// totalPrice is formatted by StringUtils.reserve2 and shown after a yuan sign.
				text_price.setText("¥" + StringUtils.reserve2(refundDetail.totalPrice));
				GlideImage.INSTANCE.loadImage(act, Result.getImage(refundDetail.storeLogo),image_store_head, R.drawable.place_holder_head);
				text_store_name.setText(getStr(refundDetail.storeName));
				text_reason.setText(getStr(refundDetail.applyReason));
				text_explain.setText(getStr(refundDetail.applyExplain));
				text_logistics_company.setText("快递公司："+getStr(refundDetail.logisticsCompany));
				text_logistics_no.setText( "快递单号："+getStr(refundDetail.logisticsNo));
				text_refund_no.setText( "售后单号："+getStr(refundDetail.refundNo));
				text_order_no.setText( "订单号："+getStr(refundDetail.orderNo));
				text_apply_time.setText("申请时间："+getStr(refundDetail.createTime));
				text_audit_time.setText("审核时间："+getStr(refundDetail.examineTime));
				text_close_time.setText("关闭时间："+getStr(refundDetail.cancelTime));
				list_image.clear();
				String applyImgs = refundDetail.applyImgs;
				// With no image string the whole image section is hidden; otherwise
				// Result.getStringList turns it into the grid's entries.
				if (!StringUtils.isEmpty(applyImgs)) {
					List<String> listString = Result.getStringList(applyImgs);
					list_image.addAll(listString);
				}else {
					linear_image.setVisibility(View.GONE);
				}
				adapter_image.notifyDataSetChanged();
				int status = refundDetail.status;
				showStatus(status);
				showGoodsList();
				String createTime = refundDetail.createTime;
				// Only a pending request (status 1) counts down. The remaining time is seven days
				// minus the time since creation: created 2 days 3 hours ago leaves 4 days 21
				// hours. A value of zero or less starts no timer.
				if (status == 1){
					//seven days from the application time
					long mills = DateUtils.dateToMillis(createTime,"");
					long nowMills = System.currentTimeMillis();
					long residue = 7*dayTimeMill - (nowMills - mills);
					if (residue > 0) startTimer(residue);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Parses goodsJson into OrderGoods items and appends them to list; it neither clears nor
	 * notifies, and relies on showDetail for both.
	 */
	private void showGoodsList() {
		String orderGoodsJson = refundDetail.goodsJson;
		if (!StringUtils.isEmpty(orderGoodsJson)) {
			List<OrderGoods> goodsList = GsonTool.INSTANCE.getList(orderGoodsJson, OrderGoods.class);
			if (goodsList != null) {
				for (int i = 0; i < goodsList.size(); i++) {
					OrderGoods orderGoods = goodsList.get(i);
					if (orderGoods != null) {
						int num = orderGoods.num;
					}
				}
				list.addAll(goodsList);
			}
		}
	}

	/**
	 * The running countdown, held so that stopTimer can cancel it.
	 */
	private CountDownTimer timer;
	/**
	 * Ticks once a second over time milliseconds; onFinish reloads the detail so the page reflects
	 * whatever status the server reports after the window ends.
	 */
	private void startTimer(long time){
		timer = new CountDownTimer(time,1000) {
			@Override
			public void onTick(long l) {
				// Splits the remaining milliseconds into whole days d and the seconds left within
				// the day, h. Here m holds the seconds, s the hours and min the minutes, shown as
				// d天 s：min：m. For l = 90,061,000: d = 1, h = 3661, s = 1, min = 1, m = 1.
				int d = (int) (l/dayTimeMill);
				long h = (l - d*dayTimeMill)/1000;
				int m = (int) (h%60);
				int s = (int) (h/3600);
				int min = (int)((h - 3600*s)/60);
				text_residue_time.setText(d+"天 "+Result.getTwoNumber(s)+"："+Result.getTwoNumber(min)+"："+Result.getTwoNumber(m));
			}

			@Override
			public void onFinish() {
				shoprefunddetail();
			}
		}.start();
	}

	/**
	 * Cancels and drops the timer; does nothing when no timer is held.
	 */
	private void stopTimer(){
		if (timer != null){
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopTimer();
	}
}
