/*
 * Shows which of three basic certificates the user already holds and sends taps on the rows to
 * certification pages. InitLoad asks the server for the user's certificate list. The framework
 * hands each reply to onNetSuccess, which uses the request id to pick a handler. The list reply
 * switches the three badge labels on or off. A certificate-result reply becomes either a toast or
 * a launch of the amateur certification page.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.jade.R;
import com.rentera.jade.bean.Certificate;
import com.rentera.jade.bean.CertificateResult;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentityAuthenticationFgm extends BaseControllerFragment {
    @BindView(R.id.text_lovers)
    TextView text_lovers;
    @BindView(R.id.text_industry_figures)
    TextView text_industry_figures;
    @BindView(R.id.text_industry_mentor)
    TextView text_industry_mentor;

    /**
     * Holds the certificates from the latest list reply; showListMy clears and refills it each
     * time.
     */
    private List<Certificate> list = new ArrayList<>();

    @Override
    public void InitView() {
        setTitle("身份认证", "", true);
    }

    /**
     * Only the lovers and more rows have a case here; each one opens its page through StartTool
     * using the fragment's activity.
     */
    @OnClick({R.id.linear_lovers, R.id.linear_industry_figures, R.id.linear_industry_mentor, R.id.linear_more})
    public void ViewClick(View view) {
        switch (view.getId()) {
            case R.id.linear_lovers:
                StartTool.INSTANCE.start(act, PageEnum.AmateurCertification);
                break;
            case R.id.linear_more:
                StartTool.INSTANCE.start(act, PageEnum.MoreIdentityAuthentication);
                break;
        }
    }

    @Override
    public void InitLoad() {
        super.InitLoad();
        // The list request only sends the call; its data comes back later through onNetSuccess
        // with the yhlcertificatelistMy request id.
        yhlcertificatelistMy();
    }

    private void yhlcertificatelistMy() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().yhlcertificatelistMy(map);
    }

    /**
     * Sends the certificate type as a decimal string, so type 3 goes out as "3"; the reply is
     * handled by showResult.
     */
    private void yhlcertificategetResult(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("certificateType", type + "");
        getHttpTool().getMine().yhlcertificategetResult(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement jsonElement, String result, BaseBean baseBean, boolean ok) {
        // The base class handles the reply first; then this switch routes by the request id, and
        // replies with other ids are ignored here.
        super.onNetSuccess(requestCode, jsonElement, result, baseBean, ok);
        switch (requestCode) {
            case UrlId.yhlcertificatelistMy:
                showListMy(result);
                break;
            case UrlId.yhlcertificategetResult:
                showResult(result);
                break;
        }
    }

    private void showListMy(String result) {
        ListBean<Certificate> data = getBean(result, ListBean.class, Certificate.class);

        list.clear();
        if (data != null) {
            if (data.data != null) {
                list.addAll(data.data);
            }
        }

        // All three badges are hidden before the loop, so a certificate missing from the reply
        // does not leave an old badge showing; an empty or null reply hides them all.
        text_lovers.setVisibility(View.GONE);
        text_industry_figures.setVisibility(View.GONE);
        text_industry_mentor.setVisibility(View.GONE);

        // Maps certificate types to badges: 1 to industry figures, 2 to mentor, 3 to lovers, and
        // other types are skipped. For example, types [3, 1] show lovers and industry figures
        // while mentor stays hidden. A repeated type just sets the same badge visible again.
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).certificateType) {
                case 1:
                    text_industry_figures.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    text_industry_mentor.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    text_lovers.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void showResult(String result) {
        DataBean<CertificateResult> data = getBean(result, DataBean.class, CertificateResult.class);
        if (data != null) {
            CertificateResult getResult = data.data;
            if (getResult != null) {
                // Status 1 only shows a toast. Any other status opens the amateur certification
                // page with the status and reason in a bundle, and a null envelope or null data
                // does nothing.
                if (getResult.status == 1) {
                    showToast("认证已通过");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", getResult.status);
                    bundle.putString("reason", getResult.reason);
                    StartTool.INSTANCE.start(act, PageEnum.AmateurCertification, bundle);
                }
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_identity_authentication;
    }
}
