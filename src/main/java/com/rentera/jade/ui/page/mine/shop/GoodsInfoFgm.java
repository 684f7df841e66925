/*
 * Edits the detail block of a goods item (weight, style, category, place of origin, size,
 * description) and returns it as JSON to the page that opened it. InitData may receive an existing
 * GoodsInfo under the key "data", which showInit copies into the form. InitLoad requests the
 * category list, which onNetSuccess parses into allClassifyList, while the city list reaches
 * cityList through AddressUtils. The two picker popups read those lists and record the choices in
 * provinceSelect, citySelect and selectClassify. toResult validates the form and packs the field
 * texts and these selections into a new GoodsInfo under the same "data" key.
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
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Classify;
import com.rentera.jade.bean.thisbean.GoodsInfo;
import com.rentera.jade.bean.thisbean.SwitchCity;
import com.rentera.jade.ui.dialog.SelectAddressPop;
import com.rentera.jade.ui.dialog.ShopClassifyPop;
import com.rentera.utils.address.AddressListener;
import com.rentera.utils.address.AddressUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 添加/编辑商品信息页面
 */

public class GoodsInfoFgm extends BaseControllerFragment {
    @BindView(R.id.edit_weight)
    EditText edit_weight;

    @BindView(R.id.edit_design)
    EditText edit_design;

    @BindView(R.id.text_classify)
    TextView text_classify;

    @BindView(R.id.text_address)
    TextView text_address;

    @BindView(R.id.edit_dimension)
    EditText edit_dimension;

    @BindView(R.id.edit_explain)
    EditText edit_explain;


    /**
     * Non-null only when the opener passed a non-empty "data" string; null means a new item with
     * an empty form.
     */
    private GoodsInfo goodsInfo;

    private List<SwitchCity> cityList = new ArrayList<>();

    /**
     * Passed by reference to ShopClassifyPop and refilled in place by showClassify, so a popup
     * opened before the response arrives sees an empty list.
     */
    private List<Classify> allClassifyList = new ArrayList<>();

    /**
     * Set through the address pop. An existing item starts with its stored province and city, so
     * submitting it without reopening the pop returns them with its old address text.
     */
    private SwitchCity provinceSelect,citySelect;

    /**
     * The deepest category level picked in the popup, or the stored classify of an existing item.
     */
    private Classify selectClassify;


    @Override
    protected void InitData(Bundle savedInstanceState) {
        super.InitData(savedInstanceState);
        // Reads the same key that toResult writes, so input and result share one JSON form of
        // GoodsInfo.
        String data = savedInstanceState.getString("data");
        if (!StringUtils.isEmpty(data)) {
            goodsInfo = getBean(data, GoodsInfo.class);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    public void InitView() {
        setTitle("商品信息", "", true);
        showInit();
    }


    /**
     * 展示数据
     */
    private void showInit() {
        AddressUtils.getIntance(act).loadAll(new AddressListener() {
            @Override
            public void getAll(List<SwitchCity> list) {
                // Cleared before adding, so a repeated callback replaces the cities instead of
                // duplicating them.
                cityList.clear();
                cityList.addAll(list);
            }
        });

        if (goodsInfo != null) {
            edit_weight.setText(getStr(goodsInfo.weight));
            edit_design.setText(getStr(goodsInfo.design));
            edit_dimension.setText(getStr(goodsInfo.dimension));
            edit_explain.setText(getStr(goodsInfo.explain));

            text_address.setText(getStr(goodsInfo.address));
            provinceSelect = goodsInfo.province;
            citySelect = goodsInfo.city;
            selectClassify = goodsInfo.classify;
            text_classify.setText(getStr(selectClassify.name));
        }
    }







    /*
     * 点击事件
     */
    @OnClick({R.id.linear_goods_classify, R.id.linear_address, R.id.button_submit})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_address:
                showAddress();
                break;
            case R.id.linear_goods_classify:
                showGoodsClassify();
                break;
            case R.id.button_submit:
                toResult();
                break;
        }
    }

    /**
     * 返回结果
     */
    private void toResult() {
        String weight = getText(edit_weight);
        String design = getText(edit_design);
        // Category and address are checked by their displayed text, which is set only together
        // with selectClassify or with provinceSelect and citySelect, or from the stored item.
        String textClassify = getText(text_classify);
        String textAddress = getText(text_address);
        String dimension = getText(edit_dimension);
        String explain = getText(edit_explain);

        // Checks run in form order and stop at the first empty field, so a tap shows at most one
        // toast.
        if (StringUtils.isEmpty(weight)) {
            showToast("请输入商品重量");
            return;
        }
        if (StringUtils.isEmpty(design)) {
            showToast("请输入商品款式");
            return;
        }
        if (StringUtils.isEmpty(textClassify)) {
            showToast("请选择商品分类");
            return;
        }
        if (StringUtils.isEmpty(textAddress)) {
            showToast("请选择商品产地");
            return;
        }
        if (StringUtils.isEmpty(dimension)) {
            showToast("请输入商品尺寸");
            return;
        }
        if (StringUtils.isEmpty(explain)) {
            showToast("请输入商品介绍说明");
            return;
        }

        GoodsInfo info = new GoodsInfo();
        info.weight = weight;
        info.design = design;
        // classifyValue keeps the joined display text, for example "A-B-C", beside the Classify
        // object itself.
        info.classifyValue = textClassify;
        info.classify = selectClassify;
        info.province = provinceSelect;
        info.city = citySelect;
        info.address = textAddress;
        info.dimension = dimension;
        info.explain = explain;


        Bundle bundle = new Bundle();
        bundle.putString("data",toJson(info));
        setActResult(bundle);

    }

    /**
     * 显示商品分类
     */
    private void showGoodsClassify() {

        ShopClassifyPop pop = new ShopClassifyPop();
        pop.type = 1;
        pop.allClassifyList = allClassifyList;
        pop.show(act, view, new ShopClassifyPop.ViewClick() {
            @Override
            public void onViewClick(View view, Classify one, Classify two, Classify three) {
                // Only the third level is stored, while the text shows the whole path: one "A",
                // two "B" and three "C" give "A-B-C".
                selectClassify = three;
                text_classify.setText(getStr(one.name) + "-" + two.name + "-" + three.name);
            }

            @Override
            public void onViewClick(View view, Classify one, Classify two) {
                // Two-level pick: the second level is stored and the text reads "A-B".
                selectClassify = two;
                text_classify.setText(getStr(one.name) + "-" + two.name);
            }
        });
    }

    private void showAddress() {
        // Does nothing until the city callback has filled the list, so an early tap is ignored
        // without a message.
        if (cityList.size() == 0) {
            return;
        }
        SelectAddressPop pop = new SelectAddressPop();
        pop.list = cityList;

        pop.show(act, view, new SelectAddressPop.ViewClick() {
            @Override
            public void onViewClick(View view, SwitchCity provinceSc, SwitchCity citySc) {
                // Only btn2 confirms; any other button in the popup leaves the previous selection
                // and text unchanged.
                if (view.getId() != R.id.btn2) {
                    return;
                }

                provinceSelect = provinceSc;
                citySelect = citySc;

                // Joined with no separator, for example "Province" and "City" give "ProvinceCity";
                // this text becomes the address in the result.
                text_address.setText(provinceSelect.text + citySelect.text);
            }
        });
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        managergoodslistClassify();
    }

    /**
     * 获取商品分类信息
     */
    private void managergoodslistClassify() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getStore().managergoodslistClassify(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement jso, String data, BaseBean basebean, boolean ok) {
        super.onNetSuccess(code, jso, data, basebean, ok);
        // Only responses with code 120 are handled here, and they are parsed as the category list.
        if (code == 120) {
            showClassify(data);
        }
    }


    /**
     * 展示商品分类
     */
    private void showClassify(String data) {
        ListBean listBean = getBean(data, ListBean.class, Classify.class);
        // Cleared first, so a null reply or a reply with no data leaves the list empty rather than
        // stale.
        allClassifyList.clear();
        if (listBean != null && listBean.data != null) {
            allClassifyList.addAll(listBean.data);
        }

    }


}
