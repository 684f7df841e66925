/*
 * Robolectric tests that drive the account pages through their views against a local backend, then
 * check both the screen outcome and what the server holds. Each test opens pages, types into
 * fields and clicks, and waits for the expected API path. It then asserts on toasts, the shared
 * Account instance, the saved user record, the page started next, and direct posts to the backend
 * that show what it stored. Refusal cases also count requests, to show the page stopped bad input
 * before sending anything.
 */
package com.rentera.jade;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.tool.ParamsUtils;
import com.rentera.frame.tool.SaveTool;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.main.MainFgm;
import com.rentera.server.BackendServer;
import com.rentera.utils.Constants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2–10, 13 and 66: session upkeep, log in by password or code, register, reset the password,
 * bind a phone, log out, deregister, agreements, switch city, feedback and about.
 */
public class AccountJobsTest extends AccountTestBase {

    /**
     * API paths the tests wait for and count.
     */
    private static final String LOGIN_BY_PWD = "/api/upms/account/loginByPwd";
    private static final String MOBILE_CODE = "/api/upms/account/mobileCode";
    private static final String BIND_MOBILE = "/api/upms/account/bindMobile";
    private static final String FEEDBACK = "/api/basis/opinion/create";

    private ContainerActivity login() {
        return open(PageEnum.Login, null);
    }

    /**
     * Login and code pages refuse to submit until this box is ticked.
     */
    private static void agree(ContainerActivity a) {
        ((CheckBox) a.findViewById(R.id.check_agreement)).setChecked(true);
    }

    @Test
    public void passwordLoginOpensMain() throws Exception {
        Account registered = register("13800000001", "secret1");
        ContainerActivity a = login();
        type(a, R.id.et_user_mobile, "13800000001");
        type(a, R.id.et_password, "secret1");
        agree(a);
        // Waits for the password request, so the assertions below see its result.
        clickThenAwait(a.findViewById(R.id.login_button), LOGIN_BY_PWD);
        assertEquals(registered.accountId, Account.getInstance().accountId);
        assertTrue(Account.getInstance().isLogin());
        // The saved user record must include the new session token.
        assertTrue(new SaveTool(RuntimeEnvironment.getApplication()).getUser().contains(Account.getInstance().token));
        assertEquals(PageEnum.Main.name(), startedPage(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void passwordLoginRefusals() throws Exception {
        register("13800000002", "secret2");
        ContainerActivity a = login();
        type(a, R.id.et_user_mobile, "13800000002");
        // no agreement ticked: nothing is sent
        type(a, R.id.et_password, "secret2");
        click(a.findViewById(R.id.login_button));
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        // empty password
        agree(a);
        type(a, R.id.et_password, "");
        click(a.findViewById(R.id.login_button));
        assertEquals("输入您的密码", toast());
        // Zero requests confirms that both refusals were handled on the page.
        assertEquals(0, count(LOGIN_BY_PWD));
        // wrong password
        type(a, R.id.et_password, "wrong");
        // This time the request is sent, and afterwards the user must still be signed out with no
        // page opened.
        clickThenAwait(a.findViewById(R.id.login_button), LOGIN_BY_PWD);
        assertEquals("密码错误", toast());
        assertFalse(Account.getInstance().isLogin());
        assertNull(startedPage(a));
        // WeChat: the sign-in SDK finds no client
        click(a.findViewById(R.id.image_wechat));
        assertEquals("请先安装微信客户端", toast());
        assertNull(startedPage(a));
    }

    @Test
    public void codeLoginFromTheLoginPage() throws Exception {
        Account registered = register("13800000003", "secret3");
        ContainerActivity loginPage = login();
        click(loginPage.findViewById(R.id.login_with_code));
        ContainerActivity a = next(loginPage);
        type(a, R.id.et_code_user_mobile, "13800000003");
        clickThenAwait(a.findViewById(R.id.tv_get_code), MOBILE_CODE);
        // Checks the type parameter sent with the latest code request.
        assertEquals("1", server.calls().get(server.calls().size() - 1).params.get("type"));
        // The code the server last issued for the number is typed in, so the test needs no fixed
        // code.
        type(a, R.id.et_code, server.lastCode("13800000003"));
        agree(a);
        clickThenAwait(a.findViewById(R.id.login_button), "/api/upms/account/loginByCode");
        assertEquals(registered.accountId, Account.getInstance().accountId);
        assertEquals(PageEnum.Main.name(), startedPage(a));
        // The login page that opened the code page is closed too.
        assertTrue(loginPage.isFinishing());
    }

    @Test
    public void codeLoginRefusals() throws Exception {
        register("13800000004", "secret4");
        ContainerActivity a = open(PageEnum.CodeLogin, null);
        // unregistered number: no code
        type(a, R.id.et_code_user_mobile, "13900000004");
        clickThenAwait(a.findViewById(R.id.tv_get_code), MOBILE_CODE);
        assertEquals("该手机号未注册", toast());
        // wrong code
        type(a, R.id.et_code_user_mobile, "13800000004");
        clickThenAwait(a.findViewById(R.id.tv_get_code), MOBILE_CODE);
        String code = server.lastCode("13800000004");
        // Picks a code that must differ from the real one: 000000, or 111111 if 000000 was issued.
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        agree(a);
        clickThenAwait(a.findViewById(R.id.login_button), "/api/upms/account/loginByCode");
        assertEquals("验证码错误", toast());
        assertFalse(Account.getInstance().isLogin());
        assertNull(startedPage(a));
    }

    @Test
    public void registerFromTheLoginPage() throws Exception {
        ContainerActivity loginPage = login();
        click(loginPage.findViewById(R.id.regist_now));
        ContainerActivity a = next(loginPage);
        type(a, R.id.et_reg_user_mobile, "13800000005");
        clickThenAwait(a.findViewById(R.id.tv_get_code), MOBILE_CODE);
        type(a, R.id.et_receive_code, server.lastCode("13800000005"));
        type(a, R.id.et_pwd, "secret5");
        assertTrue(a.findViewById(R.id.reg_button).isEnabled());
        clickThenAwait(a.findViewById(R.id.reg_button), "/api/upms/account/register");
        assertEquals("13800000005", Account.getInstance().mobile);
        assertTrue(Account.getInstance().isLogin());
        assertEquals(PageEnum.Main.name(), startedPage(a));
        assertTrue(loginPage.isFinishing());
        // the new password signs in
        assertTrue(post(LOGIN_BY_PWD, null, "mobile", "13800000005", "password", "secret5").get("ok").getAsBoolean());
    }

    @Test
    public void registerRefusesATakenPhone() throws Exception {
        register("13800000006", "secret6");
        ContainerActivity a = open(PageEnum.Register, null);
        type(a, R.id.et_reg_user_mobile, "13800000006");
        clickThenAwait(a.findViewById(R.id.tv_get_code), MOBILE_CODE);
        assertEquals("该手机号已注册", toast());
        // the button stays off until all three fields are filled
        type(a, R.id.et_receive_code, "123456");
        assertFalse(a.findViewById(R.id.reg_button).isEnabled());
    }

    @Test
    public void resetPasswordFromTheLoginPage() throws Exception {
        register("13800000007", "old7");
        ContainerActivity loginPage = login();
        click(loginPage.findViewById(R.id.forget_password));
        ContainerActivity a = next(loginPage);
        type(a, R.id.et_for_user_mobile, "13800000007");
        clickThenAwait(a.findViewById(R.id.tv_for_get_code), MOBILE_CODE);
        type(a, R.id.et_for_receive_code, server.lastCode("13800000007"));
        type(a, R.id.et_for_pwd, "new7");
        // passwords that differ are refused on the page
        type(a, R.id.et_for_pwd_again, "new8");
        click(a.findViewById(R.id.button_reset_pwd));
        // The mismatch message is the app's own string resource.
        assertEquals(a.getString(R.string.pwd_not_the_same), toast());
        // No reset request is sent while the two passwords differ.
        assertEquals(0, count("/api/upms/account/forgetPwd"));
        type(a, R.id.et_for_pwd_again, "new7");
        clickThenAwait(a.findViewById(R.id.button_reset_pwd), "/api/upms/account/forgetPwd");
        assertTrue(a.isFinishing());
        // After the reset the old password fails and the new one succeeds.
        assertFalse(post(LOGIN_BY_PWD, null, "mobile", "13800000007", "password", "old7").get("ok").getAsBoolean());
        assertTrue(post(LOGIN_BY_PWD, null, "mobile", "13800000007", "password", "new7").get("ok").getAsBoolean());
    }

    @Test
    public void bindPhoneAfterWeChatAuthorisation() throws Exception {
        // as the login page opens it when the WeChat id has no phone yet
        Bundle args = new Bundle();
        // The nickname passed here must appear on the page and, after binding, on the account.
        args.putInt("authType", 1);
        args.putString("unionId", "wx-union-8");
        args.putString("nick", "微信昵称");
        args.putString("image", "");
        ContainerActivity a = open(PageEnum.BindPhone, args);
        assertEquals("微信昵称", ((TextView) a.findViewById(R.id.text_nick)).getText().toString());
        type(a, R.id.et_user_mobile, "13800000008");
        clickThenAwait(a.findViewById(R.id.tv_get_code), MOBILE_CODE);
        // a wrong code is refused
        String code = server.lastCode("13800000008");
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        // The wrong code reaches the bind request but must leave no page started.
        clickThenAwait(a.findViewById(R.id.login_button), BIND_MOBILE);
        assertEquals("验证码错误", toast());
        assertNull(startedPage(a));
        type(a, R.id.et_code, code);
        clickThenAwait(a.findViewById(R.id.login_button), BIND_MOBILE);
        assertEquals("13800000008", Account.getInstance().mobile);
        assertEquals("微信昵称", Account.getInstance().nickName);
        assertEquals(PageEnum.Main.name(), startedPage(a));
        // the WeChat id now signs in to that account
        JsonObject again = post("/api/upms/account/authorizeApp", null, "authType", "1", "unionId", "wx-union-8");
        // The account id returned for the union id must match the one just bound.
        assertEquals(Account.getInstance().accountId, again.getAsJsonObject("data").get("accountId").getAsInt());
    }

    private ContainerActivity settingSignedIn(String mobile) throws Exception {
        Account account = signIn(mobile);
        // Saving the account as JSON gives the settings page a stored user.
        new SaveTool(RuntimeEnvironment.getApplication()).putUser(new Gson().toJson(account));
        return open(PageEnum.Setting, null);
    }

    private static void confirm() {
        // Presses the second button of the most recent dialog, the confirm choice in these tests.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        ContainerActivity a = settingSignedIn("13800000009");
        // A second page is opened so the test can check that signing out closes it as well.
        ContainerActivity below = open(PageEnum.AboutUs, null);
        click(a.findViewById(R.id.btn_sign_out));
        confirm();
        assertEquals(PageEnum.Login.name(), startedPage(a));
        // every open page closes; only the login page is left
        assertTrue(a.isFinishing());
        assertTrue(below.isFinishing());
        // Signing out empties the saved user record.
        assertEquals("", new SaveTool(RuntimeEnvironment.getApplication()).getUser());
        assertFalse(Account.getInstance().isLogin());
    }

    @Test
    public void deregisterRemovesTheAccount() throws Exception {
        ContainerActivity a = settingSignedIn("13800000010");
        click(a.findViewById(R.id.layout_logout));
        confirm();
        // Deregistration is confirmed in a dialog, and the test then waits for its request.
        awaitCall("/api/upms/account/logoff");
        assertEquals("账号已注销", toast());
        assertEquals(PageEnum.Login.name(), startedPage(a));
        assertFalse(Account.getInstance().isLogin());
        // Afterwards the backend treats the number as never registered.
        assertEquals("该手机号未注册",
                post(LOGIN_BY_PWD, null, "mobile", "13800000010", "password", "pw123456").get("msg").getAsString());
    }

    @Test
    public void agreementsOpenFromTheLoginPage() {
        ContainerActivity loginPage = login();
        click(loginPage.findViewById(R.id.privacy_policy));
        ContainerActivity a = next(loginPage);
        awaitCall("/api/basis/agreement/detail");
        // Checks the sign parameter of the latest agreement request.
        assertEquals("yszc", server.calls().get(server.calls().size() - 1).params.get("sign"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("隐私政策"));
        String html = shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("我们仅为提供服务收集必要的信息"));

        // the trade service agreement (from a won live auction) shows its own text
        ContainerActivity trade = open(PageEnum.Agreement, args("type", 4));
        // The second page makes a second detail request, so the wait is for two calls in total.
        awaitCalls("/api/basis/agreement/detail", 2);
        html = shadowOf((WebView) trade.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("买家应按时付款"));
    }

    @Test
    public void feedbackAndAboutFromSettings() throws Exception {
        ContainerActivity setting = settingSignedIn("13800000012");
        click(setting.findViewById(R.id.layout_feedback));
        ContainerActivity a = next(setting);
        click(a.findViewById(R.id.button_submit));
        // Empty content is refused first, then a missing contact; neither sends a request.
        assertEquals("请输入您想留言的内容", toast());
        type(a, R.id.edit_text, "希望能按价格筛选");
        click(a.findViewById(R.id.button_submit));
        assertEquals("请输入您的手机号码或微信号", toast());
        assertEquals(0, count(FEEDBACK));
        type(a, R.id.edit_contact, "13800000012");
        clickThenAwait(a.findViewById(R.id.button_submit), FEEDBACK);
        // The submitted content must match the typed text exactly.
        assertEquals("希望能按价格筛选", server.calls().get(server.calls().size() - 1).params.get("content"));
        assertTrue(a.isFinishing());

        click(setting.findViewById(R.id.layout_about_us));
        ContainerActivity about = next(setting);
        awaitCall("/api/yhl/aboutUs");
        String html = shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("观看直播拍卖的交流平台"));
        // Only the prefix is checked, so the test does not depend on the version number.
        assertTrue(((TextView) about.findViewById(R.id.text_version)).getText().toString().startsWith("版本"));
    }

    /** Opens the main page signed in, with location allowed, and reports the device's fix as the location SDK would. */
    private ContainerActivity mainSignedIn(String mobile) throws Exception {
        signIn(mobile);
        // switchCity is static, so it is cleared to stop an earlier test's city from satisfying
        // later assertions.
        Constants.switchCity = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ParamsUtils.permission_location);
        return open(PageEnum.Main, null);
    }

    @Test
    public void sessionUpkeepReportsTheLocatedCity() throws Exception {
        ContainerActivity a = mainSignedIn("13800000013");
        awaitCall("/api/rtp/getRtmToken");
        MainFgm main = page(a);
        // Polls until the page has a location client and a listener registered on it, then hands
        // that listener a fix directly.
        await(() -> main.mlocationClient != null);
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setProvince("广东省");
        fix.setCity("深圳市");
        await(() -> registered(main.mlocationClient, AMapLocationListener.class) != null);
        registered(main.mlocationClient, AMapLocationListener.class).onLocationChanged(fix);
        awaitCall("/api/yhl/editRegion");
        // The first region request is the one checked.
        BackendServer.Call call = server.calls().stream().filter(c -> c.path.equals("/api/yhl/editRegion")).findFirst().get();
        assertEquals("440000", call.params.get("provinceId"));
        assertEquals("440300", call.params.get("cityId"));
        assertEquals("深圳市", Constants.switchCity.text);
        // Logging in again returns the city id stored by the region request.
        assertEquals("440300", post(LOGIN_BY_PWD, null, "mobile", "13800000013", "password", "pw123456")
                .getAsJsonObject("data").get("loginCityId").getAsString());
    }

    @Test
    public void switchCityFromTheHomePage() throws Exception {
        ContainerActivity mainPage = mainSignedIn("13800000014");
        click(mainPage.findViewById(R.id.text_location));
        ContainerActivity a = next(mainPage);
        awaitCall("/api/yhl/hotCity");
        // the city list comes from the app's assets; the search finds a city in it, or shows none
        type(a, R.id.edit_text_search, "苏");
        // The search is clicked again on each poll until the result shows the expected city, so
        // the test does not depend on when the city list is ready.
        await(() -> {
            click(a.findViewById(R.id.image_search));
            return texts(a.findViewById(R.id.frame_search)).contains("苏州市");
        });
        type(a, R.id.edit_text_search, "巴黎");
        click(a.findViewById(R.id.image_search));
        // A name with no match shows the empty-result view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear_null).getVisibility());
        type(a, R.id.edit_text_search, "");
        // a hot city from the server
        clickText(a.findViewById(R.id.recycler_view_hot), "杭州市");
        // Choosing a hot city closes the picker, stores the choice and updates the home page's
        // location text.
        assertTrue(a.isFinishing());
        assertEquals("330100", Constants.switchCity.id);
        assertEquals("杭州市", ((TextView) mainPage.findViewById(R.id.text_location)).getText().toString());
    }
}
