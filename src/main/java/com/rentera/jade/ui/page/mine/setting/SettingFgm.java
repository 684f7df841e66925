/*
 * Settings page. On InitView it shows the current cache size, and it shows the privacy-settings
 * row only for users with a vipTime. A single click handler sends each row either to another page
 * through StartTool or to a TipDialog confirmation. Confirming sign-out clears the saved user, the
 * Account instance and the RongIM session, then returns to login. Confirming account deletion
 * sends an accountlogoff request whose reply arrives in onNetSuccess and, when it succeeds, goes
 * through the same sign-out path. Confirming cache clearing wipes the cache and re-reads its size.
 */
package com.rentera.jade.ui.page.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentera.frame.base.BaseControllerFragment;
import com.rentera.frame.bean.BaseBean;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.mgr.AppManager;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.ui.controller.StartTool;
import com.rentera.frame.utils.DataCleanManager;
import com.rentera.frame.utils.StringUtils;
import com.rentera.jade.R;
import com.rentera.jade.bean.Account;
import com.rentera.jade.bean.UserInfo;
import com.rentera.jade.ui.dialog.TipDialog;
import com.rentera.jade.ui.page.account.LoginFgm;
import com.google.gson.JsonElement;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;

import io.rong.imkit.RongIM;

import java.util.HashMap;

/**
 * 设置
 */
public class SettingFgm extends BaseControllerFragment {

    /**
     * Shows the total cache size; showCacheData fills it at start and again after clearing.
     */
    @BindView(R.id.text_cache)
    TextView text_cache;
    /**
     * Row leading to the PrivacySettings page; visible only when UserInfo holds a non-empty
     * vipTime.
     */
    @BindView(R.id.layout_privacy_setting)
    LinearLayout layout_privacy_setting;

    @Override
    public void InitView() {
        setTitle(getString(R.string.setting), "", true);

        showCacheData();
        showInit();
    }

    private void showInit() {
        // Visibility is decided once, when the page initialises; an empty vipTime hides the row
        // entirely (GONE), so it also takes no space.
        if (!StringUtils.isEmpty(UserInfo.getInstance().vipTime)) {
            layout_privacy_setting.setVisibility(View.VISIBLE);
        } else
            layout_privacy_setting.setVisibility(View.GONE);
    }

    private void showCacheData() {
        try {
            // If the size lookup throws, the label falls back to "0M" instead of keeping earlier
            // text.
            String cacheSize = DataCleanManager.getTotalCacheSize(act);
            text_cache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            text_cache.setText("0M");
        }
    }

    @OnClick({R.id.layout_set_withdraw_pwd, R.id.layout_change_bind_phone, R.id.layout_change_pwd, R.id.btn_sign_out
            , R.id.layout_clear_cache, R.id.layout_about_us, R.id.layout_agreement, R.id.layout_privacy_policy
            , R.id.layout_feedback, R.id.layout_logout, R.id.layout_privacy_setting, R.id.layout_platform_service})
    public void viewOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_out: { //退出登录
                showSignOut();
            }
            break;
            case R.id.layout_clear_cache: { //清除缓存
                showCache();
            }
            break;
            case R.id.layout_about_us: { //关于我们
                StartTool.INSTANCE.start(act, PageEnum.AboutUs);
            }
            break;
            case R.id.layout_agreement: { //用户协议
                // Both documents open the same Agreement page; type 0 selects the user agreement
                // here and type 1, in the next case, the privacy policy.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                StartTool.INSTANCE.start(act, PageEnum.Agreement, bundle);
            }
            break;
            case R.id.layout_privacy_policy: { //隐私政策
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                StartTool.INSTANCE.start(act, PageEnum.Agreement, bundle);
            }
            break;
            case R.id.layout_logout: { //注销账号
                showLogOut();
            }
            break;
            case R.id.layout_feedback: { //意见反馈
                StartTool.INSTANCE.start(act, PageEnum.Feedback);
            }
            break;
            case R.id.layout_change_pwd: { //修改密码
                StartTool.INSTANCE.start(act, PageEnum.UpdatePwd);
            }
            break;
            case R.id.layout_set_withdraw_pwd: { //设置提现密码
                StartTool.INSTANCE.start(act, PageEnum.SettingPayPwd);
            }
            break;
            case R.id.layout_change_bind_phone: { //修改绑定手机号
                StartTool.INSTANCE.start(act, PageEnum.UpdateBindPhone);
            }
            break;
            case R.id.layout_privacy_setting: { //隐私设置
                StartTool.INSTANCE.start(act, PageEnum.PrivacySettings);
            }
            break;
            case R.id.layout_platform_service: { //平台客服
                StartTool.INSTANCE.start(act, PageEnum.Service);
            }
            break;
        }
    }

    private void startService() {
        Information information = new Information();
        information.setApp_key("Your appkey");
        ZCSobotApi.openZCChat(act, information);
    }

    /**
     * 退出登录确认
     */
    private void showSignOut() {
        TipDialog dialog = new TipDialog();
        dialog.setText("确定退出登录?");
        dialog.setLeftRight("取消", "确定");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                // btn2 is the right-hand button, labelled 确定 by setLeftRight, so only confirming
                // signs out; the cancel button triggers nothing here.
                if (view.getId() == R.id.btn2) { //确定
                    toLoginInfo();
                }
            }
        });
    }

    private void showLogOut() {
        TipDialog dialog = new TipDialog();
        dialog.setText("确定注销账号吗?");
        dialog.setLeftRight("取消", "确定");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) { //确定
                    // Confirming only sends the request; local login data is cleared later, in
                    // onNetSuccess, and only when the server reports success.
                    accountlogoff();
                }
            }
        });
    }

    //清除登录信息并回到登录页
    private void toLoginInfo() {
        // Local state is cleared and the RongIM session ended before the Login page is started,
        // and this page finishes last, after AppManager's finishActivityToFragmentS call with
        // LoginFgm.
        SaveTool saveTool = new SaveTool(act);
        // Storing an empty string as the saved user overwrites any previous login.
        saveTool.putUser("");
        Account.setInstance(null);
        RongIM.getInstance().logout();
        StartTool.INSTANCE.start(act, PageEnum.Login);
        AppManager.getAppManager().finishActivityToFragmentS(LoginFgm.class);
        finish();
    }

    private void showCache() {
        // No setLeftRight call here, so the dialog keeps TipDialog's default buttons; btn2 is
        // still treated as the confirm button.
        TipDialog dialog = new TipDialog();
        dialog.setText("确定清理缓存吗？");
        dialog.show(act);
        dialog.setViewClick(new TipDialog.ViewClick() {
            @Override
            public void onViewClick(View view) {
                if (view.getId() == R.id.btn2) { //确定
                    DataCleanManager.clearAllCache(act);
                    // Re-reading the size after clearing updates the label to whatever cache
                    // remains.
                    showCacheData();
                    showToast("清除缓存成功");
                }
            }
        });
    }

    /**
     * 注销账号
     */
    private void accountlogoff() {
        // The request carries an empty parameter map; its reply is handled in onNetSuccess, which
        // acts only on the what == 10 case.
        HashMap<String, String> map = new HashMap<>();
        getHttpTool().getAccount().accountlogoff(map);
    }

    @Override
    public void onNetSuccess(int what, JsonElement response, String jsonString, BaseBean bean, boolean ok) {
        // The base class handling runs first, then the page-specific reaction below.
        super.onNetSuccess(what, response, jsonString, bean, ok);
        // Only what == 10 is handled here. bean.msg is always toasted, but login info is cleared
        // only when ok is true.
        if (what == 10) {
            showToast(bean.msg);
            if (ok) {
                toLoginInfo();
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_setting;
    }
}
