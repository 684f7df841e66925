/*
 * Serves as the management hub for a single store id. On load it sends two requests: store info,
 * which fills the header and enables the menu, and store detail, which enables the share popup.
 * Menu taps build a bundle with storeId, logo and name and open the matching page, but they are
 * ignored until info has arrived. The title's right button opens a share popup that passes the
 * detail as JSON. A failed info request closes the page, while a failed detail request only shows
 * a toast.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.GlideImage;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.Result;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Store;
import com.rentera.jade.bean.StoreDetail;
import com.rentera.jade.ui.dialog.ShowSharePop;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class ShopManagerFgm extends BaseControllerFragment {


    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.text_name)
    TextView  text_name;

    @BindView(R.id.text_store_type)
    TextView  text_store_type;

    @BindView(R.id.text_synopsis)
    TextView  text_synopsis;

    /**
     * Set only by showInfo; while null, ViewClick ignores every tap.
     */
    private Store store;

    /**
     * Set only by showDetail; while null, the share popup does not open.
     */
    private StoreDetail storeDetail;

    /**
     * Read from the "id" argument and sent to the server as storeId; a missing key gives 0.
     */
    private int id;

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        id = data.getInt("id");
    }

    @Override
    public void InitView() {
        setTitle("店铺管理", R.mipmap.other_icon, true);
    }

    @Override
    public synchronized void onRightClick() {
        super.onRightClick();
        if (storeDetail == null) {
            return ;
        }
        ShowSharePop showSharePop = new ShowSharePop();
        showSharePop.type = -1;
        showSharePop.show(act, view, new ShowSharePop.ViewClick() {
            @Override
            public void onViewClick(View v, int id) {
                // This id parameter shadows the store id field, so the bundle's "id" holds the
                // popup choice, not the store.
                Bundle data = new Bundle();
                data.putInt("id", id);
                data.putString("data", toJson(storeDetail));
                // Only choices 0 and 6 open a page, 0 with type 3 and 6 with type 5; any other
                // choice does nothing.
                switch (id) {
                    case 0:
                        data.putInt("type", 3);
                        StartTool.INSTANCE.start(act, PageEnum.ShareFriend, data);
                        break;
                    case 6:
                        data.putInt("type", 5);
                        StartTool.INSTANCE.start(act, PageEnum.Report, data);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.linear_shop_view, R.id.linear_my_ware_house, R.id.linear_shop_setting, R.id.linear_child_account, R.id.linear_order, R.id.linear_service_center, R.id.linear_label, R.id.linear_statistical, R.id.linear_comment})
    public void ViewClick(View v) {
        // store info is loaded asynchronously; ignore clicks until it arrives
        if (store == null) {
            return;
        }
        Bundle data = new Bundle();
        // Every page gets the store id, logo and name, and the preview and settings pages also get
        // type 1.
        data.putInt("storeId", id);
        data.putString("storeLogo", store.logo);
        data.putString("storeName", store.name);
        switch (v.getId()) {
            case R.id.linear_shop_view:
                data.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.ShopPreview, data);
                break;
            case R.id.linear_my_ware_house:
                StartTool.INSTANCE.start(act, PageEnum.MyWarehouse, data);
                break;
            case R.id.linear_shop_setting:
                data.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.ShopSetting, data);
                break;
            case R.id.linear_child_account:
                StartTool.INSTANCE.start(act, PageEnum.ShopChildAccount, data);
                break;
            case R.id.linear_order:
                StartTool.INSTANCE.start(act, PageEnum.ShopOrder, data);
                break;
            case R.id.linear_comment:
                StartTool.INSTANCE.start(act, PageEnum.ShopCommentManager, data);
                break;
            case R.id.linear_service_center:
                StartTool.INSTANCE.start(act, PageEnum.ShopRefundCenter, data);
                break;
            case R.id.linear_statistical:
                StartTool.INSTANCE.start(act, PageEnum.ShopStatistical, data);
                break;
            case R.id.linear_label:
                StartTool.INSTANCE.start(act, PageEnum.ShopLabelManager, data);
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The two requests are handled separately by tag in onNetSuccess, so neither waits for the
        // other.
        managerstoreinfo();
        shopstoredetail();
    }

    private void managerstoreinfo() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", id + "");
        getHttpTool().getStore().managerstoreinfo(map);
    }

    private void shopstoredetail() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", id + "");
        getHttpTool().getShop().shopstoredetail(map);
    }

    @Override
    public void onNetSuccess(int tag, JsonElement json, String jsonString, BaseBean bean, boolean is) {
        super.onNetSuccess(tag, json, jsonString, bean, is);
        switch (tag) {
            case UrlId.managerstoreinfo:
                if (is) {
                    showInfo(jsonString);
                } else {
                    // Without store info the menu cannot work, so the page shows the message and
                    // closes.
                    showToast(bean.msg);
                    finish();
                }
                break;
            case UrlId.shopstoredetail:
                if (is) {
                    showDetail(jsonString);
                } else {
                    // The page stays usable after this failure; only sharing stays disabled.
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showInfo(String msg) {
        DataBean<Store> bean = getBean(msg, DataBean.class, Store.class);
        if (bean != null) {
            Store data = bean.data;
            if (data != null) {
                store = data;
                // The logo path goes through Result.getImage, with place_holder passed as the
                // fallback image.
                GlideImage.INSTANCE.loadImage(act, Result.getImage(data.logo), image, R.drawable.place_holder);
                text_name.setText(getStr(data.name));
                // The store's grade is turned into display text by Result.getStoreType.
                text_store_type.setText(Result.getStoreType(data.grade));
                text_synopsis.setText(getStr(data.synopsis));
            }
        }
    }

    private void showDetail(String msg) {
        DataBean<StoreDetail> bean = getBean(msg, DataBean.class, StoreDetail.class);
        if (bean != null) {
            StoreDetail data = bean.data;
            if (data != null) {
                // Null data keeps any earlier detail.
                storeDetail = data;
            }
        }
    }

    @Override
    public int layoutId() {
        // Layout inflated for this page and bound by ShopManagerFgm's generated binding.
        return R.layout.fragment_shop_manager;
    }

}
