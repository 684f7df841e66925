/*
 * Shows the user's real-name verification state and the advanced certificates they hold, and lets
 * them start those certifications only once real-name verification has passed. InitLoad and the
 * MoreIdentityAuthentication event both fire the same two requests: the certificate list and the
 * identity result. onNetSuccess routes each reply by request id. The identity reply shows one of
 * three real-name panels. ViewClick then uses the visibility of the data panel as its real-name
 * flag, so that panel's state set by showIndentityResult decides which taps may navigate. The list
 * reply switches four certificate badges on or off.
 */
package com.rentera.jade.ui.page.mine.identity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.bean.DataBean;
import com.rentera.frame.bean.ListBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.event.MoreIdentityAuthentication;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.url.api.UrlId;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Certificate;
import com.rentera.jade.bean.IdentityResult;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreIdentityAuthenticationFgm extends BaseControllerFragment {
    @BindView(R.id.linear_real_name_null)
    LinearLayout linear_real_name_null;
    @BindView(R.id.linear_real_name_data)
    LinearLayout linear_real_name_data;
    @BindView(R.id.linear_real_name_audit)
    LinearLayout linear_real_name_audit;
    @BindView(R.id.text_career_expert)
    TextView text_career_expert;
    @BindView(R.id.text_engraver)
    TextView text_engraver;
    @BindView(R.id.text_assayer)
    TextView text_assayer;
    @BindView(R.id.text_industry_craftsman)
    TextView text_industry_craftsman;
    @BindView(R.id.text_real_name)
    TextView text_real_name;
    @BindView(R.id.text_idcard)
    TextView text_idcard;

    /**
     * Refilled by showListMy on each list reply; nothing else reads it.
     */
    private List<Certificate> list = new ArrayList<>();

    @Override
    public void InitView() {
        setTitle("更多身份认证", "", true);
    }

    /**
     * The real-name row always opens its page. The four certification rows open their pages only
     * when the flag is true, and otherwise show the same toast. Until an identity reply has been
     * shown, the flag follows the data panel's initial visibility in the layout.
     */
    @OnClick({R.id.text_to_real_name, R.id.linear_career_expert, R.id.linear_engraver, R.id.linear_assayer, R.id.linear_industry_craftsman})
    public void ViewClick(View view) {
        // The real-name data block is only shown once real-name verification has passed
        boolean isreal = linear_real_name_data.getVisibility() == View.VISIBLE;
        switch (view.getId()) {
            case R.id.text_to_real_name:
                StartTool.INSTANCE.start(act, PageEnum.RealNameAuthentication);
                break;
            case R.id.linear_career_expert:
                if (isreal) {
                    StartTool.INSTANCE.start(act, PageEnum.ProfessionalCertification);
                } else {
                    showToast("请先实名认证");
                }

                break;
            case R.id.linear_engraver:
                if (isreal) {
                    StartTool.INSTANCE.start(act, PageEnum.EngraverCertification);
                } else {
                    showToast("请先实名认证");
                }

                break;
            case R.id.linear_assayer:
                if (isreal) {
                    StartTool.INSTANCE.start(act, PageEnum.AuthenticatorCertification);
                } else {
                    showToast("请先实名认证");
                }

                break;
            case R.id.linear_industry_craftsman:
                if (isreal) {
                    StartTool.INSTANCE.start(act, PageEnum.TradeCraftsmanCertification);
                } else {
                    showToast("请先实名认证");
                }

                break;
        }
    }

    /**
     * Runs on the main thread because both reply handlers change views. It reloads both the list
     * and the identity result so the badges and panels match the latest state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MoreIdentityAuthentication event) {
        yhlcertificatelistMy();
        yhlidentitygetResult();
    }


    @Override
    public void InitLoad() {
        super.InitLoad();
        yhlcertificatelistMy();
        yhlidentitygetResult();
    }

    private void yhlcertificatelistMy() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().yhlcertificatelistMy(map);
    }

    private void yhlidentitygetResult() {
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getMine().yhlidentitygetResult(map);
    }

    @Override
    public void onNetSuccess(int requestCode, JsonElement jsonElement, String result, BaseBean baseBean, boolean ok) {
        super.onNetSuccess(requestCode, jsonElement, result, baseBean, ok);
        switch (requestCode) {
            case UrlId.yhlcertificatelistMy:
                showListMy(result);
                break;
            case UrlId.yhlidentitygetResult:
                showIndentityResult(result);
                break;
        }
    }

    private void showIndentityResult(String result) {
        // All three panels are hidden first, so at most one is visible afterwards. If the envelope
        // is null, all three stay hidden, and the certification rows then show the toast.
        linear_real_name_null.setVisibility(View.GONE);
        linear_real_name_audit.setVisibility(View.GONE);
        linear_real_name_data.setVisibility(View.GONE);
        DataBean<IdentityResult> data = getBean(result, DataBean.class, IdentityResult.class);
        if (data != null) {
            IdentityResult result1 = data.data;
            if (result1 != null) {
                // Status 2 shows the empty panel and status 0 the pending panel. Any other value,
                // such as 1, shows the data panel with masked values. A null inner result also
                // shows the empty panel.
                if (result1.status == 2) {
                    linear_real_name_null.setVisibility(View.VISIBLE);

                } else if (result1.status == 0) {
                    linear_real_name_audit.setVisibility(View.VISIBLE);
                } else {
                    linear_real_name_data.setVisibility(View.VISIBLE);
                    // Show only the last character of the name and the first/last digit of the id number
                    String name = result1.name;
                    if (!StringUtils.isEmpty(name)) {
                        // Keeps only the last character: a three-character name shows as "**"
                        // followed by its final character. If name is null, string concatenation
                        // prints the text null after the stars.
                        name = name.substring(name.length() - 1, name.length());
                    }
                    text_real_name.setText("真实姓名：**" + name);
                    String idno = result1.idNo;
                    if (!StringUtils.isEmpty(idno)) {
                        // Always puts exactly fifteen stars between the first and last characters,
                        // whatever the length: "123456789012345678" becomes "1***************8". A
                        // one-character value shows that character twice.
                        idno = idno.substring(0, 1) + "***************" + idno.substring(idno.length() - 1, idno.length());
                    }
                    text_idcard.setText("身份证号码：" + idno);
                }
            } else {
                linear_real_name_null.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showListMy(String result) {
        // Same pattern as the basic badges, but for types 4 to 7; other types, including 1 to 3,
        // are ignored.
        ListBean<Certificate> data = getBean(result, ListBean.class, Certificate.class);
        list.clear();
        if (data != null) {
            if (data.data != null) {
                list.addAll(data.data);
            }
        }

        // All four badges are hidden before the loop, so an empty or null reply hides every badge.
        text_career_expert.setVisibility(View.GONE);
        text_engraver.setVisibility(View.GONE);
        text_assayer.setVisibility(View.GONE);
        text_industry_craftsman.setVisibility(View.GONE);

        // Maps 4 to career expert, 5 to engraver, 6 to assayer and 7 to industry craftsman. For
        // example, types [5, 9] show only the engraver badge. A repeated type sets the same badge
        // visible again.
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).certificateType) {
                case 4:
                    text_career_expert.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    text_engraver.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    text_assayer.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    text_industry_craftsman.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_more_identity_authentication;
    }
}
