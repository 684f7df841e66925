/*
 * Shows the refund (after-sales) return address of one store, identified by the storeId argument.
 * The address is requested when the page loads and again whenever an UpdateAddress event is
 * delivered. The response fills the name, phone and address fields, or shows the empty-state text
 * instead. The edit button opens the add-refund-address page for the same store, so saving there
 * and posting UpdateAddress is what brings this page up to date.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.UpdateAddress;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.ShopAddress;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopRefundCenterFgm extends BaseControllerFragment {

    @BindView(R.id.linear_data)
    LinearLayout linear_data;
    @BindView(R.id.text_null)
    TextView text_null;

    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_mobile)
    TextView text_mobile;
    @BindView(R.id.text_address)
    TextView text_address;

    /**
     * Store whose address is shown and edited; it is read once from the arguments and sent with
     * every request.
     */
    private int storeId;

    @Override
    protected void InitData(Bundle arguments) {
        super.InitData(arguments);
        // Needs a non-null arguments bundle; a missing "storeId" key gives 0.
        this.storeId = arguments.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_refund_center;
    }

    @Override
    public void InitView() {
        setTitle("售后中心","",true);
    }

    @OnClick({R.id.image_edit})
    public void ViewClick(View view){
        switch (view.getId()){
            case R.id.image_edit://编辑
                Bundle bundle = new Bundle();
                bundle.putInt("storeId",storeId);
                StartTool.INSTANCE.start(act, PageEnum.ShopAddRefundAddress,bundle);
                break;
        }
    }

    /**
     * Reloads from the server instead of reading anything from the event, so the address shown is
     * whatever the next response holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAddress bean) {
        managerstoregetAddress();
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managerstoregetAddress();
    }

    private void managerstoregetAddress() {
        Map<String, String> params = new HashMap<>();
        // Sent as text, e.g. storeId 42 becomes "42".
        params.put("storeId", storeId+"");
        getHttpTool().getStore().managerstoregetAddress(params);
    }

    @Override
    public void onNetSuccess(int identify, JsonElement data, String str, BaseBean baseBean, boolean isSuc) {
        super.onNetSuccess(identify, data, str, baseBean, isSuc);
        // isSuc is not checked here, so a failed call still reaches showGetAddress, which changes
        // nothing when getBean returns null.
        switch (identify){
            case UrlId.managerstoregetAddress:
                showGetAddress(str);
                break;
        }
    }

    private void showGetAddress(String str) {
        DataBean dataBean = getBean(str, DataBean.class, ShopAddress.class);
        // A null dataBean leaves both views as they were; only a parsed body with null data
        // switches to the empty state.
        if(dataBean != null){
            ShopAddress add = (ShopAddress) dataBean.data;
            if(add != null){
                // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
                linear_data.setVisibility(View.VISIBLE);
                text_null.setVisibility(View.INVISIBLE);

                text_name.setText(getStr(add.fullName));
                text_mobile.setText(getStr(add.mobile));
                // Region and detail are joined with no separator, e.g. "RegionA" and "No. 5 Road"
                // give "RegionANo. 5 Road".
                String s = getStr(add.regionName) + getStr(add.detailed);
                text_address.setText(s);
            }else{
                linear_data.setVisibility(View.INVISIBLE);
                text_null.setVisibility(View.VISIBLE);
            }
        }
    }
}
