/*
 * Lists a store's coupons in pages and lets the owner pick several of them and delete them in one
 * request. The selection lives in list_select, which the adapter shares. showSelectAll recomputes
 * the select-all button after every change to the selection or to the loaded list. The edit bar
 * appears only after changeEdit switches edit mode on. Any page-1 reply clears both the list and
 * the selection, whether it comes from a refresh, an UpdateCaupons event or a successful delete.
 */
package com.rentera.jade.ui.page.mine.shop.warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.listener.itemclick.ItemViewOnClickListener;
import com.rentera.frame.tool.event.UpdateCaupons;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Coupon;
import com.rentera.jade.ui.adapter.WarehouseCouponsAdapter;
import com.rentera.jade.ui.dialog.TipDialog;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 仓库-我的优惠券
 */
public class WareHouseCouponsFgm extends BaseControllerFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.linear_edit_bottom)
    LinearLayout linear_edit_bottom;
    @BindView(R.id.text_select_all)
    TextView text_select_all;

    /**
     * 商铺id
     */
    private int storeId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        // Bundle.getInt returns 0 when the key is absent, so a missing storeId sends storeId 0.
        this.storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_warehouse_coupons;
    }

    @Override
    public void InitView() {
        initRecycler();
        InitRefreshLayout();
    }

    @OnClick({R.id.text_add,R.id.text_delete,R.id.text_select_all})
    public void ViewClick(View v) {
        switch (v.getId()) {
            case R.id.text_add:
                Bundle bundle = new Bundle();
                bundle.putInt("storeId", storeId);
                StartTool.INSTANCE.start(act, PageEnum.AddCaupons, bundle);
                break;
            case R.id.text_delete:
                // With nothing selected there is no dialog and no request.
                if(list_select.size()==0)return;
                showDelete();
                break;
            case R.id.text_select_all:
                // Toggles everything: when the button is not selected, every loaded coupon is
                // selected, for example 5 of 5. When it is selected, the cleared list stays empty.
                // showSelectAll then sets the button to match.
                list_select.clear();
                if(!v.isSelected())list_select.addAll(list);
                showSelectAll();
                break;
        }
    }

    /**
     * 是否处于编辑状态
     */
    private boolean isEdit = false;
    /**
     * 切换编辑状态
     */
    public boolean changeEdit() {
        // Must run after InitView, since it uses adapter and linear_edit_bottom. It returns the
        // new state to the caller.
        isEdit = !isEdit;
        adapter.isEdit = isEdit;
        adapter.notifyDataSetChanged();
        if (isEdit) {
            linear_edit_bottom.setVisibility(View.VISIBLE);
        } else {
            linear_edit_bottom.setVisibility(View.GONE);
        }
        return isEdit;
    }


    private void showSelectAll(){
        // The button shows selected when every loaded coupon is chosen; an empty list leaves it
        // unselected.
        if(list.size()>0&&list_select.size()==list.size()){
            text_select_all.setSelected(true);
        }else{
            text_select_all.setSelected(false);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 删除选中的优惠券
     */
    private void showDelete() {
        TipDialog tipDialog = new TipDialog();
        tipDialog.setText("确认删除该商品吗？");
        tipDialog.setLeftRight("取消", "确认");
        tipDialog.show(act);
        tipDialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // Only btn2 sends the delete for everything currently in list_select.
                if (view.getId() == R.id.btn2) {
                    managercoupondelete();
                }
            }
        });
    }

    /**
     * 选中的券
     */
    private List<Coupon> list_select = new ArrayList<>();
    private WarehouseCouponsAdapter adapter;

    /**
     * 初始化优惠券列表
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(act);
        recycler_view.setLayoutManager(manager);
        recycler_view.setHasFixedSize(true);
        if (adapter == null)
            adapter = new WarehouseCouponsAdapter(list);
        // The adapter gets this same list object, so selection changes made here are what it
        // reads.
        adapter.list_select=list_select;
        recycler_view.setAdapter(adapter);
        adapter.setItemViewOnClickListener(new ItemViewOnClickListener<Coupon>() {
            @Override
            public void onClick(View view, Coupon data, int position) {
                if(view.getId()==R.id.image_select){
                    // contains and remove use Coupon.equals, so each tap toggles that coupon in or
                    // out of the selection.
                    if(list_select.contains(data)){
                        list_select.remove(data);
                    }else{
                        list_select.add(data);
                    }
                   showSelectAll();
                }
            }
        });
    }


    @Override
    public void refresh(SmartRefreshLayout refreshLayout) {
        super.refresh(refreshLayout);
        pageNumber = 1;
        managercouponpage();
    }

    @Override
    public void load(SmartRefreshLayout refreshLayout) {
        super.load(refreshLayout);
        // Asks for the next page, or for page 1 again when nothing is loaded, so that reply
        // rebuilds the list.
        pageNumber++;
        if (list.size() == 0) pageNumber = 1;
        managercouponpage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCaupons event) {
        // Runs on the main thread for each UpdateCaupons event and reloads from page 1.
        pageNumber = 1;
        managercouponpage();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        managercouponpage();
    }

    /**
     * 优惠券分页列表
     */
    private void managercouponpage() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", Result.pageSize);
        getHttpTool().getStore().managercouponpage(map);
    }

    private void managercoupondelete() {
        // Joins the selected ids with commas and drops the trailing comma: ids 3 and 7 give "3,7,"
        // and then "3,7". Null entries are skipped, and if nothing was appended the trim is
        // skipped.
        String ids="";
        for (int i=0;i<list_select.size();i++){
            Coupon coupon = list_select.get(i);
            if(coupon!=null){
                ids = ids+coupon.id+",";
            }
        }
        if(!StringUtils.isEmpty(ids)){
            ids = ids.substring(0,ids.length()-1);
        }
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId + "");
        map.put("ids", ids);//逗号分隔的优惠券id
        getHttpTool().getStore().managercoupondelete(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement je, String json, BaseBean baseBean, boolean success) {
        super.onNetSuccess(requestCode, je, json, baseBean, success);
        switch (requestCode) {
            // 优惠券分页列表
            case UrlId.managercouponpage:
                showCouponPage(json);
                break;
            // 删除优惠券
            case UrlId.managercoupondelete:
                // The server message is shown on success and on failure. On success page 1 is
                // reloaded, which also clears list_select.
                showToast(baseBean.msg);
                if(success){
                    pageNumber=1;
                    managercouponpage();
                }
                break;
        }
    }


    /**
     * 显示优惠券分页
     */
    private List<Coupon> list = new ArrayList<>();
    /**
     * 当前页码
     */
    private int pageNumber = 1;

    private void showCouponPage(String json) {
        DataListBean<Coupon> bean = getBean(json, DataListBean.class, Coupon.class);
        // Page 1 drops the old selection along with the old list, so no removed coupon stays
        // selected.
        if (pageNumber == 1){
            list.clear();
            list_select.clear();
        }
        if (bean != null && bean.data != null && bean.data.list != null) {
            list.addAll(bean.data.list);
        }
        adapter.notifyDataSetChanged();
        // Recomputes select-all after the list grows: with 10 selected, a page 2 that brings the
        // total to 20 loaded turns the button off.
        showSelectAll();
    }


}
