/*
 * A form for a store's after-sales return address, made of a name, a mobile number, a region
 * picked from a popup and a detail line. AddressUtils loads the region list into cityList, and the
 * picker opens only once that list is non-empty. The picker stores the chosen province, city and
 * optional area. On submit, each field is checked for text and then sent with the store id and
 * region ids. A successful action 105 reply posts UpdateAddress and closes the page.
 */
package com.rentera.jade.ui.page.mine.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateAddress;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.dialog.SelectAddressAreaPop;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopAddRefundAddressFgm extends BaseControllerFragment {

    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_mobile)
    EditText edit_mobile;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.edit_detail)
    EditText edit_detail;

    /**
     * Set only by the region picker; upmsaddresscreate reads their ids.
     */
    private SwitchCity provinceSelect;
    private SwitchCity citySelect;
    private SwitchCity areaSelect;

    /**
     * All regions returned by AddressUtils, handed to the picker popup.
     */
    private List<SwitchCity> cityList = new ArrayList<>();

    private int storeId;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        storeId = bundle.getInt("storeId");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_shop_add_refund_address;
    }

    @Override
    public void InitView() {
        setTitle("添加/编辑售后地址","",true);
        showInit();
    }

    private void showInit(){
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                // The list is replaced, not appended to, so a repeated callback does not duplicate
                // entries.
                cityList.clear();
                cityList.addAll(list);
            }
        });
    }

    @OnClick({R.id.linear_address, R.id.button_submit})
    public void ViewClick(View v){
        int id = v.getId();
        if (id == R.id.button_submit) {
            upmsaddresscreate();
        } else if (id == R.id.linear_address) {
            showSelectAddress();
        }
    }

    private void showSelectAddress(){
        // Does nothing until the region list has arrived.
        if (cityList.size() == 0) return;
        SelectAddressAreaPop address = new SelectAddressAreaPop();
        address.list = cityList;
        address.show(act,view, new SelectAddressAreaPop.ViewClick() {
            @Override
            public void onViewClick(View v, SwitchCity province, SwitchCity city, SwitchCity area) {
                provinceSelect = province;
                citySelect = city;
                areaSelect = area;
                // area may be null, and then the label holds only province and city, for example
                // "A B" instead of "A B C".
                text_address.setText(province.text + " " + city.text + (area == null ? "" : " " + area.text));
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    private void upmsaddresscreate(){
        String name = getText(edit_name);
        String mobile = getText(edit_mobile);
        String address = getText(text_address);
        String detail = getText(edit_detail);
        // Checks run in form order and stop at the first empty field with a toast. The region is
        // checked through the label text that the picker sets.
        if (StringUtils.isEmpty(name)){
            showToast("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(mobile)){
            showToast("请输入手机号码");
            return;
        }
        if (StringUtils.isEmpty(address)){
            showToast("请选择地区");
            return;
        }
        if (StringUtils.isEmpty(detail)){
            showToast("请输入详细地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("storeId",""+storeId);
        params.put("fullName",name);
        params.put("mobile",mobile);
        params.put("detailed",detail);
        // The area id goes only when the chosen city has areas.
        params.put("provinceId",""+provinceSelect.id);
        params.put("cityId",""+citySelect.id);
        if (areaSelect != null) params.put("areaId",""+areaSelect.id);
        // The result comes back through onNetSuccess.
        getHttpTool().getStore().managerstoreupdateAddress(params);
    }

    @Override
    public void onNetSuccess(int action, JsonElement result, String response, BaseBean bean, boolean isSucess) {
        super.onNetSuccess(action, result, response, bean, isSucess);
        // The server message is shown whatever the outcome. Only on success is UpdateAddress sent
        // and the page closed.
        if (action == 105){
            showToast(bean.msg);
            if (isSucess){
                EventTool.getInstance().send(new UpdateAddress());
                finish();
            }
        }
    }
}
