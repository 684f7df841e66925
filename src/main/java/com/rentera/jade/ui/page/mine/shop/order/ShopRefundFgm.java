package com.rentera.jade.ui.page.mine.shop.order;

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
import com.rentera.frame.tool.event.UpdateShopRefund;
import com.rentera.frame.tool.gson.GsonTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.OrderGoods;
import com.rentera.jade.bean.RefundDetail;
import com.rentera.jade.ui.adapter.GoodsAdapter;
import com.rentera.jade.ui.adapter.ShowImageAdapter;
import com.rentera.jade.ui.dialog.RefusedRefundDialog;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.utils.DateUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopRefundFgm extends BaseControllerFragment {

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
    @BindView(R.id.linear_refund_error)
    LinearLayout linear_refund_error;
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

    @BindView(R.id.text_refused_refund)
    TextView text_refused_refund;
    @BindView(R.id.text_confirm_refund)
    TextView text_confirm_refund;
    @BindView(R.id.text_delete_order)
    TextView text_delete_order;


    private GoodsAdapter adapter;
    private ShowImageAdapter adapter_image;
    private List<OrderGoods> list = new ArrayList<>();
    private List<String> list_image = new ArrayList<>();

    private int id;
    private int storeId;
    private String storeLogo;
    private String storeName;
    private RefundDetail refundDetail;

    private long dayTimeMill = 24 * 60 * 60 * 1000;
    private CountDownTimer timer;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
        storeId = bundle.getInt("storeId");
        storeLogo = bundle.getString("storeLogo");
        storeName = bundle.getString("storeName");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_refund_detail;
    }

    @Override
    public void InitView() {
        setTitle("售后详情", "", true);
        initRecycler();
        initRecyclerImage();

        showInit();
    }

    private void showInit() {
        GlideImage.INSTANCE.loadImage(act, Result.getImage(storeLogo), image_store_head, R.drawable.place_holder_head);
        text_store_name.setText(getStr(storeName));
    }

    @OnClick({R.id.text_refused_refund, R.id.text_confirm_refund, R.id.text_delete_order})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.text_refused_refund:
                showRefusedRefund();
                break;
            case R.id.text_confirm_refund:
                showConfirmRefund();
                break;
            case R.id.text_delete_order:
                showDelete();
                break;
        }
    }

    private void showRefusedRefund() {
        RefusedRefundDialog refusedRefundDialog = new RefusedRefundDialog();
        refusedRefundDialog.show(act);
        refusedRefundDialog.setViewClick(new RefusedRefundDialog.ViewClick() {
            @Override
            public void onViewClick(View view, String remark) {
                managerrefundexamine(false, remark);
            }
        });
    }

    private void showConfirmRefund() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确认退款吗？");
        tipDialog.setLeftRight("取消", "确认");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    managerrefundexamine(true, "");
                }
            }
        });
    }

    private void showDelete() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确认删除订单吗？");
        tipDialog.setLeftRight("取消", "确认");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) {
                    managerrefunddelete();
                }
            }
        });
    }


    private void initRecycler() {
        LinearLayoutManager layout = new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(layout);
        recycler_view_goods.setHasFixedSize(true);
        if (adapter == null) {
            adapter = new GoodsAdapter(list);
        }
        recycler_view_goods.setAdapter(adapter);

        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<OrderGoods>() {
            @Override
            public void onClick(View view, OrderGoods goods, int position) {
                view.getId();
            }
        });
    }


    private void initRecyclerImage() {
        GridLayoutManager layout = new GridLayoutManager(act, 3);
        recycler_view_image.setLayoutManager(layout);
        recycler_view_image.setHasFixedSize(true);
        if (adapter_image == null) {
            adapter_image = new ShowImageAdapter(list_image);
        }
        recycler_view_image.setAdapter(adapter_image);

        adapter_image.setItemViewOnClickListener(new ItemViewOnClickListener<String>() {
            @Override
            public void onClick(View view, String image, int position) {
                switch (view.getId()) {

                }
            }
        });
    }

    /**
     * 1：申请中，2：退款成功，3：退款失败，4：售后关闭
     */
    private void showStatus(int status) {
        linear_time.setVisibility(View.INVISIBLE);
        linear_send_information.setVisibility(View.GONE);
        text_audit_time.setVisibility(View.GONE);
        linear_refund_error.setVisibility(View.GONE);

        text_refused_refund.setVisibility(View.GONE);
        text_confirm_refund.setVisibility(View.GONE);
        text_delete_order.setVisibility(View.GONE);

        String str = "申请中";
        switch (status) {
            case 1:
                linear_time.setVisibility(View.VISIBLE);

                text_refused_refund.setVisibility(View.VISIBLE);
                text_confirm_refund.setVisibility(View.VISIBLE);
                break;
            case 2:
                str = "退款成功";
                text_audit_time.setVisibility(View.VISIBLE);
                text_delete_order.setVisibility(View.VISIBLE);
                break;
            case 3:
                str = "退款失败";
                text_audit_time.setVisibility(View.VISIBLE);
                linear_refund_error.setVisibility(View.VISIBLE);
                text_delete_order.setVisibility(View.VISIBLE);
                break;
            case 4:
                str = "售后关闭";
                text_delete_order.setVisibility(View.VISIBLE);
                break;
        }
        text_status.setText(str);

        if (refundDetail.handleType == 1) {
            linear_send_information.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        managerrefunddetail();
    }

    /**
     * 售后申请详情
     */
    private void managerrefunddetail() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("refundId", "" + id);
        getHttpTool().getStore().managerrefunddetail(map);
    }

    /**
     * 售后审核
     */
    private void managerrefundexamine(boolean b, String explain) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("refundId", "" + id);
        map.put("result", "" + b);
        map.put("reason", explain);
        getHttpTool().getStore().managerrefundexamine(map);
    }

    /**
     * 删除售后申请
     */
    private void managerrefunddelete() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("refundId", "" + id);
        getHttpTool().getStore().managerrefunddelete(map);
    }


    @Override
    public void onNetSuccess(int requestCode, JsonElement data, String data2, BaseBean baseBean, boolean b) {
        super.onNetSuccess(requestCode, data, data2, baseBean, b);

        switch (requestCode) {
            case UrlId.managerrefunddetail:
                if (b) {
                    showDetail(data2);
                } else {
                    showToast(baseBean.msg);
                    finish();
                }
                break;
            case UrlId.managerrefundexamine:
                showToast(baseBean.msg);
                if (b) {
                    EventTool.getInstance().send(new UpdateShopRefund());
                    managerrefunddetail();
                }
                break;
            case UrlId.managerrefunddelete:
                showToast(baseBean.msg);
                if (b) {
                    EventTool.getInstance().send(new UpdateShopRefund());
                    finish();
                }
                break;
        }
    }

    private void showDetail(String data) {
        list.clear();

        DataBean dataBean = getBean(data, DataBean.class, RefundDetail.class);
        if (dataBean != null) {
            refundDetail = (RefundDetail) dataBean.data;
            if (refundDetail != null) {
                text_price.setText("¥" + StringUtils.reserve2(refundDetail.totalPrice));
                text_reason.setText(getStr(refundDetail.applyReason));
                text_explain.setText(getStr(refundDetail.applyExplain));
                text_logistics_company.setText("快递公司：" + getStr(refundDetail.logisticsCompany));
                text_logistics_no.setText("快递单号：" + getStr(refundDetail.logisticsNo));
                text_refund_no.setText("售后单号：" + getStr(refundDetail.refundNo));
                text_order_no.setText("订单号：" + getStr(refundDetail.orderNo));
                text_apply_time.setText("申请时间：" + getStr(refundDetail.createTime));
                text_audit_time.setText("审核时间：" + getStr(refundDetail.examineTime));

                list_image.clear();
                String applyImgs = refundDetail.applyImgs;
                if (!StringUtils.isEmpty(applyImgs)) {
                    List<String> imageList = Result.getStringList(applyImgs);
                    list_image.addAll(imageList);
                } else {
                    linear_image.setVisibility(View.GONE);
                }
                adapter_image.notifyDataSetChanged();

                int status = refundDetail.status;
                showStatus(status);
                showGoodsList();

                String createTime = refundDetail.createTime;

                if (status == 1) {
                    long createTimeMill = DateUtils.dateToMillis(createTime, "");
                    long currentTimeMill = System.currentTimeMillis();
                    long residueTime = 7 * dayTimeMill - (currentTimeMill - createTimeMill);
                    startTimer(residueTime);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showGoodsList() {
        String goodsJson = refundDetail.goodsJson;

        if (!StringUtils.isEmpty(goodsJson)) {
            List<OrderGoods> list = GsonTool.INSTANCE.getList(goodsJson, OrderGoods.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    OrderGoods goods = list.get(i);
                    if (goods != null) {
                        int num = goods.num;
                    }
                }
                this.list.addAll(list);
            }
        }
    }

    private void startTimer(long time) {
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long residue) {
                int date = (int) (residue / dayTimeMill);
                long residueHour = residue - date * dayTimeMill;

                long hour = residueHour / 1000;
                //剩余秒
                int second = (int) (hour % 60);
                //剩余小时
                int hours = (int) (hour / 3600);
                //剩余分钟
                int minute = (int) ((hour - hours * 3600) / 60);

                text_residue_time.setText(date + "天 " + Result.getTwoNumber(hours) + "：" + Result.getTwoNumber(minute) + "：" + Result.getTwoNumber(second));
            }

            @Override
            public void onFinish() {
                managerrefunddetail();
            }
        };
        timer.start();

    }

    private void stopTimer() {
        if (timer != null) {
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
