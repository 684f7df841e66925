/*
 * Shows the reviews a user has already left on one order. The order id comes from the arguments,
 * and InitLoad asks the server for the order's reviews. onNetSuccess hands the reply to
 * showEvaluate, which refills the list behind the adapter and fills the store header from the same
 * reply. showEvaluate uses the adapter and the header views, so InitView has to have run before
 * the reply arrives.
 */
package com.rentera.jade.ui.page.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.CommentOrderDetail;
import com.rentera.jade.bean.CommentOrderGoods;
import com.rentera.jade.ui.adapter.ShowCommentGoodsAdapter;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe： 用户已经评论的商品
 */

public class GoodsMyCommentFgm extends BaseControllerFragment {

    @BindView(R.id.image_store_head)
    ImageView image_store_head;
    @BindView(R.id.text_store_name)
    TextView text_store_name;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recycler_view_goods;
    /**
     * Read with Bundle.getInt, so a missing key yields 0, and that 0 is then sent as orderId.
     */
    private int orderId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        orderId = bundle.getInt("orderId");
    }

    @Override
    public void InitView() {
        setTitle("我的评价", "", true);
        initRecycler();
        showInit();
    }

    /**
     * Left empty: the store header is filled by showEvaluate from the server reply instead.
     */
    private void showInit() {

    }

    private ShowCommentGoodsAdapter adapter;

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(act);
        recycler_view_goods.setLayoutManager(layoutManager);
        recycler_view_goods.setHasFixedSize(true);
        // The adapter wraps the list field itself. showEvaluate changes rows by editing that list
        // and calling notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ShowCommentGoodsAdapter(list);
        }
        recycler_view_goods.setAdapter(adapter);

        //点击
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<CommentOrderGoods>() {
            @Override
            public void onClick(View view, CommentOrderGoods data, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        shoporderfindEvaluate();
    }

    /**
     * 根据订单获取用户评价
     */
    private void shoporderfindEvaluate() {
        // Only orderId is sent; the reply is handled under UrlId.shoporderfindEvaluate.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId + "");
        getHttpTool().getOrder().shoporderfindEvaluate(map);
    }

    @Override
    public void onNetSuccess(int reqId, JsonElement resultFul, String resultData, BaseBean resultBean, boolean isRight) {
        super.onNetSuccess(reqId, resultFul, resultData, resultBean, isRight);
        switch (reqId) {
            case UrlId.shoporderfindEvaluate:
                showEvaluate(resultData);
                break;
        }
    }

    private void showEvaluate(String data) {
        DataBean<CommentOrderDetail> bean = getBean(data, DataBean.class, CommentOrderDetail.class);
        // The list is cleared before the null checks. A failed parse or empty reply therefore
        // shows no rows, while the header keeps whatever it showed before.
        list.clear();
        if (null != bean) {
            CommentOrderDetail detail = bean.data;
            if (null != detail) {
                List<CommentOrderGoods> orderGoods = detail.orderGoods;
                if (null != orderGoods) {
                    list.addAll(orderGoods);
                }
                GlideImage.INSTANCE.loadImage(act, Result.getImage(detail.storeLogo),
                        image_store_head, R.drawable.place_holder_head);
                text_store_name.setText(getStr(detail.storeName));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Backing list of the adapter, refilled on each reply.
     */
    private List<CommentOrderGoods> list = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_goods_my_comment;
    }
}
