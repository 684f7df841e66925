/*
 * Shows one news item. The item id comes from the arguments, the page first loads a placeholder
 * into the WebView, and then it requests the detail by that id. On a successful reply it fills the
 * title, time and read count and loads the item's HTML content into the WebView; on failure it
 * shows the server's message as a toast.
 */
package com.rentera.jade.ui.page.message;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.WebViewUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Information;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class IndustryConsultancyDetailFgm extends BaseControllerFragment {

    @BindView(R.id.web_view)
    WebView web_view;

    @BindView(R.id.text_title)
    TextView text_title;

    @BindView(R.id.text_time)
    TextView text_time;

    @BindView(R.id.text_view)
    TextView text_view;

    /**
     * Item id from the "id" argument; Bundle.getInt gives 0 when the key is absent, and that 0
     * would be sent as informationId.
     */
    private int id;

    @Override
    protected void InitData(Bundle bundle) {
        super.InitData(bundle);
        id = bundle.getInt("id");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_industry_consultancy_detail;
    }

    @Override
    public void InitView() {
        setTitle("资讯详情", "", true);
        // The WebView shows this text until showDetail replaces it with the real content.
        WebViewUtils.loadHtml(web_view, "资讯详情");
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        basisinformationdetail();
    }

    private void basisinformationdetail() {
        Map<String, String> map = new HashMap<>();
        map.put("informationId", id + "");
        getHttpTool().getMessage().basisinformationdetail(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement jsonElement, String jsonStr, BaseBean bean, boolean isSuccess) {
        super.onNetSuccess(what, jsonElement, jsonStr, bean, isSuccess);
        switch (what) {
            case UrlId.basisinformationdetail:
                // A failed reply leaves the placeholder and empty text views in place and only
                // shows bean.msg.
                if (isSuccess) {
                    showDetail(jsonStr);
                } else {
                    showToast(bean.msg);
                }
                break;
        }
    }

    private void showDetail(String jsonStr) {
        // A null bean or null data leaves the view unchanged.
        DataBean<Information> bean = getBean(jsonStr, DataBean.class, Information.class);
        if (bean != null) {
            Information data = bean.data;
            if (data != null) {
                text_title.setText(getStr(data.title));
                text_time.setText(getStr(data.createTime));
                // Adding "" makes the read count a String, so TextView.setText takes it as text;
                // TextView.setText(int) would instead treat an int as a string resource id.
                text_view.setText(data.readNum+"");
                WebViewUtils.loadHtml(web_view, getStr(data.content));
            }
        }
    }
}
