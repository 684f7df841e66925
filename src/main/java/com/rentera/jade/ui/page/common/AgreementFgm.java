/*
 * Shows one agreement text in a web view, chosen by an integer "type" argument. InitData reads the
 * type. InitView maps it to a request key kept in sign and to a page title. InitLoad sends the
 * detail request with that key. The reply comes back through onNetSuccess, which replaces the web
 * view content with the returned HTML. InitView has to run before InitLoad, because the request
 * reads the sign that InitView sets.
 */
package com.rentera.jade.ui.page.common;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Agreement;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class AgreementFgm extends BaseControllerFragment {

    @BindView(R.id.web_view)
    WebView web_view;
    /**
     * Read from the argument bundle in InitData; the values 0 to 4 each select one document in
     * InitView.
     */
    private int type;
    /**
     * Request key sent by agreementdetail; it stays null when type matches no case in the switch.
     */
    private String sign;


    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_agreement;
    }

    @Override
    public void InitView() {
        // Stays empty when type is outside 0 to 4, so the page then gets a blank title.
        String title = "";
        switch (type) {
            case 0:
                sign = "yhxy";
                title = "用户协议";
                break;
            case 1:
                sign = "yszc";
                title = "隐私政策";
                break;
            case 2:
                sign = "ptxy";
                title = "平台协议";
                break;
            case 3:
                sign = "dpbzjgz";
                title = "店铺保证金说明";
                break;
            case 4:
                sign = "jyfwxy";
                title = "玉和里交易服务协议";
                break;
        }
        setTitle(title, "", true);
        // The web view shows the title text until showDetail loads the returned content over it.
        WebViewUtils.loadHtml(web_view, title);

    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        agreementdetail();
    }

    private void agreementdetail() {
        Map<String, String> map = new HashMap<>();
        map.put("sign", sign);
        // The reply arrives later in onNetSuccess under UrlId.agreementdetail, not as a return
        // value here.
        getHttpTool().getAccount().agreementdetail(map);
    }

    @Override
    public void onNetSuccess(int code, JsonElement body, String jsonString, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(code, body, jsonString, bean, isSuccess);
        switch (code) {
            // agreement detail request
            case UrlId.agreementdetail:
                // On failure the server message in bean.msg is shown as a toast, and the web view
                // keeps showing the title.
                if (isSuccess) {
                    showDetail(jsonString);
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showDetail(String s) {
        // Parses the JSON into a DataBean wrapping an Agreement; a null bean or null data leaves
        // the page as it was.
        DataBean<Agreement> databean = getBean(s, DataBean.class, Agreement.class);
        if (databean != null) {
            Agreement data = databean.data;
            if (data != null) {
                WebViewUtils.loadHtml(web_view, data.content);
            }
        }
    }
}
