/*
 * A form for creating or editing a delivery address, with name, phone, region, detail and a
 * default flag. InitData picks the mode from the "type" argument and parses an existing Address
 * when editing. InitView fills the form and loads the region list that the region picker needs.
 * Submitting validates the fields, asks for confirmation in a dialog, then sends a create or edit
 * request; on success it posts an UpdateAddress event and closes the page. Both the back key and
 * the title back icon ask for confirmation whenever any text field holds text.
 */
package com.rentera.jade.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.tool.event.EventTool;
import com.rentera.frame.tool.event.UpdateAddress;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Address;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.dialog.SelectAddressPop;
import com.rentera.jade.ui.page.tip.TipDialog;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAddFgm extends BaseControllerFragment {

    @BindView(R.id.image_title_back)
    ImageView image_title_back;

    @BindView(R.id.edit_name)
    EditText edit_name;

    @BindView(R.id.edit_phone)
    EditText edit_phone;

    @BindView(R.id.text_address)
    TextView text_address;

    @BindView(R.id.edit_address_detail)
    EditText edit_address_detail;

    @BindView(R.id.check_default)
    CheckBox check_default;

    private Address address;

    /**
     * 0 means create and 1 means edit; edit mode without data falls back to create.
     */
    private int type;

    @Override
    public int layoutId() {
        return R.layout.fragment_address_add;
    }

    @Override
    protected void InitData(Bundle data) {
        super.InitData(data);
        type = data.getInt("type");
        if(type == 1){
            // Edit mode needs the "data" string holding Address JSON; an empty one switches the
            // page to create mode, so showInit never reads a null address.
            String s = data.getString("data");
            if(!StringUtils.isEmpty(s)){
                address = getBean(s,Address.class);
            }else{
                type = 0;
            }
        }
    }

    @Override
    public void InitView() {
        setTitle("新增/编辑", "", false);
        image_title_back.setVisibility(View.VISIBLE);
        showInit();
    }

    private void showInit() {
        // loadAll hands the regions to getAll, which replaces cityList; while cityList is empty,
        // showSelectAddress opens nothing.
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                cityList.clear();
                cityList.addAll(list);
            }
        });

        if(type == 1){
            edit_name.setText(getStr(address.fullName));
            edit_phone.setText(getStr(address.mobile));
            edit_address_detail.setText(getStr(address.detailed));
            text_address.setText(getStr(address.regionName));
            check_default.setChecked(address.defaultFlag);

            // In edit mode only the ids are seeded, so saving without picking a new region resends
            // the stored province and city ids, while the text keeps the stored region name.
            provinceSelect = new SwitchCity();
            provinceSelect.id = ""+address.provinceId;
            citySelect = new SwitchCity();
            citySelect.id = ""+address.cityId;
        }
    }

    @OnClick({R.id.image_title_back, R.id.linear_address,R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                if(haveEdit()){
                    showTip();
                }else{
                    finish();
                }
                break;
            case R.id.linear_address:
                //选择省市
                showSelectAddress();
                break;
            case R.id.button_submit:
                //保存地址
                if(judge()){
                    showConfirmTip();
                }
                break;
        }
    }

    private List<SwitchCity> cityList = new ArrayList<>();

    /**
     * The chosen province and city, whose ids go into the save request; set by the picker, or from
     * the stored address when editing.
     */
    private SwitchCity provinceSelect, citySelect;

    private void showSelectAddress() {
        if(cityList.size() == 0){
            return;
        }
        SelectAddressPop selectAddressPop = new SelectAddressPop();
        selectAddressPop.list = cityList;
        selectAddressPop.show(act, view, new SelectAddressPop.ViewClick() {
            @Override
            public void onViewClick(View view, SwitchCity province, SwitchCity city) {
                // The picker's choice replaces both selections and writes the province and city
                // texts, joined by a space, into text_address.
                provinceSelect = province;
                citySelect = city;
                text_address.setText(province.text + " " + city.text);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        if(haveEdit()){
            showTip();
            // Returning true consumes the back press while the dialog asks; returning false lets
            // the default back handling run.
            return true;
        }
        return false;
    }

    private void showTip() {
        TipDialog tipDialog = TipDialog.newInstance("返回后您填写的信息将不会保存\n确认返回吗？",
                "取消", "返回");
        tipDialog.setViewClick((view) -> {
            // Only the right button closes the page; any other button leaves the form as it is.
            if(view.getId() == R.id.right){
                finish();
            }
        });
        tipDialog.show(getFragmentManager(), "back");
    }

    private void showConfirmTip() {
        TipDialog tipDialog = TipDialog.newInstance("确认保存收货地址吗?",
                "取消", "确定");
        tipDialog.setViewClick((view) -> {
            if(view.getId() == R.id.right){
                upmsaddresscreate();
            }
        });
        tipDialog.show(getFragmentManager(), "back");
    }

    private boolean haveEdit(){
        String name = getText(edit_name);
        String phone = getText(edit_phone);
        String address = getText(text_address);
        String addr = getText(edit_address_detail);

        // True as soon as any of the four text fields is non-empty; the default checkbox is not
        // counted. Example: with only the phone filled, it returns true.
        boolean is = !StringUtils.isEmpty(name);
        if(!is){
            is = !StringUtils.isEmpty(phone);
        }
        if(!is){
            is = !StringUtils.isEmpty(address);
        }
        if(!is){
            is = !StringUtils.isEmpty(addr);
        }
        return is;
    }

    /**
     * Checks the fields in the order name, phone, region, detail and stops at the first empty one
     * with its toast, so only one message shows at a time.
     */
    private boolean judge(){
        String name = getText(edit_name);
        String phone = getText(edit_phone);
        String address = getText(text_address);
        String addr = getText(edit_address_detail);
        if(StringUtils.isEmpty(name)){
            showToast("请输入姓名");
            return false;
        }
        if(StringUtils.isEmpty(phone)){
            showToast("请输入手机号码");
            return false;
        }
        if(StringUtils.isEmpty(address)){
            showToast("请选择地区");
            return false;
        }
        if(StringUtils.isEmpty(addr)){
            showToast("请输入详细地址");
            return false;
        }
        return true;
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
    }

    /**
     * 新增/编辑收货地址
     * */
    private void upmsaddresscreate() {
        String name = getText(edit_name);
        String phone = getText(edit_phone);
        String address = getText(text_address);
        String addr = getText(edit_address_detail);
        boolean def = check_default.isChecked();

        // Repeats judge's checks on the field values read at send time.
        if(StringUtils.isEmpty(name)){
            showToast("请输入姓名");
            return;
        }
        if(StringUtils.isEmpty(phone)){
            showToast("请输入手机号码");
            return;
        }
        if(StringUtils.isEmpty(address)){
            showToast("请选择地区");
            return;
        }
        if(StringUtils.isEmpty(addr)){
            showToast("请输入详细地址");
            return;
        }

        Map<String,String> map = new HashMap<>();
        map.put("fullName",name);
        map.put("mobile",phone);
        map.put("detailed",addr);
        // Booleans and ids are sent as text; for example, a checked box gives "true" and a
        // province id of 11 gives "11".
        map.put("defaultFlag",""+def);
        map.put("provinceId",""+provinceSelect.id);
        map.put("cityId",""+citySelect.id);

        // Create sends no id; edit adds addressId, taken from the parsed address, to the same map.
        if(type == 0){
            getHttpTool().getAddress().upmsaddresscreate(map);
        }else{
            //编辑
            map.put("addressId",""+this.address.id);
            getHttpTool().getAddress().upmsaddressedit(map);
        }


    }

    @Override
    public void onNetSuccess(int code, JsonElement result, String jsonString, BaseBean bean, boolean suc) {
        super.onNetSuccess(code, result, jsonString, bean, suc);
        switch (code){
            case UrlId.upmsaddresscreate:
            case UrlId.upmsaddressedit:
                // Both replies are handled alike: the server message is always shown, and only on
                // success are listeners told through UpdateAddress and the page closed.
                showToast(bean.msg);
                if(suc){
                    EventTool.getInstance().send(new UpdateAddress());
                    finish();
                }
                break;
        }
    }
}
