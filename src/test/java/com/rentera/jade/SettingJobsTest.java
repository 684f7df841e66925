package com.rentera.jade;

import android.view.View;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 62–65 and 67, from the settings page: passwords, the bound phone, privacy and blacklist, service. */
public class SettingJobsTest extends MineAppTest {

    private static final String MOBILE = "13900000001";

    /** A six-digit code that is not the one sent. */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    /** The page the settings row opens. */
    private ContainerActivity fromSettings(int row) {
        ContainerActivity setting = open(PageEnum.Setting, null);
        click(setting.findViewById(row));
        return next(setting);
    }

    /** Job 62: the login password changes with the SMS code sent to the account; a wrong code changes nothing. */
    @Test
    public void loginPasswordChangesWithTheCode() {
        signIn(MOBILE);
        ContainerActivity page = fromSettings(R.id.layout_change_pwd);
        assertEquals("139000****1", text(page, R.id.text_mobile));
        click(page.findViewById(R.id.text_get_code));
        awaitCalls("/api/upms/account/mobileCode", 2);
        String code = server.lastCode(MOBILE);
        type(page, R.id.edit_code, wrong(code));
        type(page, R.id.edit_password, "newpass1");
        type(page, R.id.edit_password_once, "newpass1");
        click(page.findViewById(R.id.button_submit));
        awaitCall("/api/upms/account/expand/updatePwd");
        assertEquals("验证码错误", toast());
        assertFalse(page.isFinishing());

        type(page, R.id.edit_code, code);
        click(page.findViewById(R.id.button_submit));
        awaitCalls("/api/upms/account/expand/updatePwd", 2);
        assertTrue(page.isFinishing());
        assertFalse(post("/api/upms/account/loginByPwd", null, "mobile", MOBILE, "password", PASSWORD).get("ok").getAsBoolean());
        ok(post("/api/upms/account/loginByPwd", null, "mobile", MOBILE, "password", "newpass1"));
    }

    /** Job 63: the pay password is set with the SMS code, and the account then has one. */
    @Test
    public void payPasswordIsSet() {
        signIn(MOBILE);
        ContainerActivity page = fromSettings(R.id.layout_set_withdraw_pwd);
        click(page.findViewById(R.id.text_get_code));
        awaitCalls("/api/upms/account/mobileCode", 2);
        assertEquals("7", last("/api/upms/account/mobileCode").params.get("type"));
        type(page, R.id.edit_code, server.lastCode(MOBILE));
        type(page, R.id.edit_password, "123456");
        type(page, R.id.edit_password_once, "123456");
        click(page.findViewById(R.id.button_submit));
        awaitCall("/api/upms/account/expand/updatePayPwd");
        assertTrue(page.isFinishing());
        assertTrue(Account.getInstance().payPwd);
        assertTrue(ok(post("/api/upms/account/loginByPwd", null, "mobile", MOBILE, "password", PASSWORD))
                .getAsJsonObject("data").get("payPwd").getAsBoolean());
    }

    /** Job 64: the old phone's code first (a wrong one is refused), then the new phone's; both steps close. */
    @Test
    public void boundPhoneChangesAfterTheOldOne() {
        signIn(MOBILE);
        String newMobile = "13900000009";
        ContainerActivity old = fromSettings(R.id.layout_change_bind_phone);
        click(old.findViewById(R.id.text_get_code));
        awaitCalls("/api/upms/account/mobileCode", 2);
        String code = server.lastCode(MOBILE);
        type(old, R.id.edit_code, wrong(code));
        click(old.findViewById(R.id.button_submit));
        awaitCall("/api/upms/account/expand/checkOldMobile");
        assertEquals("验证码错误", toast());
        assertNull(shadowOf(old).getNextStartedActivity());
        type(old, R.id.edit_code, code);
        click(old.findViewById(R.id.button_submit));
        awaitCalls("/api/upms/account/expand/checkOldMobile", 2);

        ContainerActivity next = next(old);
        type(next, R.id.edit_mobile, newMobile);
        click(next.findViewById(R.id.text_get_code));
        awaitCalls("/api/upms/account/mobileCode", 3);
        type(next, R.id.edit_code, server.lastCode(newMobile));
        click(next.findViewById(R.id.button_submit));
        awaitCall("/api/upms/account/expand/updateMobile");
        assertTrue(next.isFinishing());
        assertTrue(old.isFinishing());
        ok(post("/api/upms/account/loginByPwd", null, "mobile", newMobile, "password", PASSWORD));
        assertEquals("139000****9", text(fromSettings(R.id.layout_change_pwd), R.id.text_mobile));
    }

    /** The settings page, opened from the mine tab of a new main page once it has the profile. */
    private ContainerActivity settingsFromMine() {
        ContainerActivity main = open(PageEnum.Main, null);
        expect("/api/upms/account/expand/myInfo", () -> click(main.findViewById(R.id.linear_mine)));
        click(main.findViewById(R.id.img_setting));
        return next(main);
    }

    /** Job 65: without VIP the settings page hides the privacy row; a VIP hides its fans list and takes a user off its blacklist. */
    @Test
    public void privacyAndBlacklistForVip() {
        Account blocked = register("13900000002");
        Account me = signIn(MOBILE);
        assertFalse(shown(settingsFromMine().findViewById(R.id.layout_privacy_setting)));
        server.setBalance(MOBILE, 30);
        ok(post("/api/yhl/vip/pay", me.token, "vipId", "1", "payType", "0"));
        ok(post("/api/upms/account/black/add", me.token, "targetAccountId", "" + blocked.accountId));

        ContainerActivity setting = settingsFromMine();
        assertTrue(shown(setting.findViewById(R.id.layout_privacy_setting)));
        click(setting.findViewById(R.id.layout_privacy_setting));
        ContainerActivity privacy = next(setting);
        View fans = privacy.findViewById(R.id.image_fans);
        assertTrue(fans.isSelected());
        click(fans);
        awaitCall("/api/upms/account/expand/updatePrivacySettings");
        assertFalse(fans.isSelected());
        assertEquals("0,1,1,1,1,1", myInfo().get("privacySettings").getAsString());

        click(privacy.findViewById(R.id.layout_blacklist));
        ContainerActivity blacklist = next(privacy);
        awaitCall("/api/upms/account/black/page");
        View row = row(blacklist.findViewById(R.id.recycler_view), 0);
        assertEquals("用户0002", text(row, R.id.text_nick));
        click(row.findViewById(R.id.text_remove));
        click(dialog().findViewById(R.id.btn2));
        awaitCall("/api/upms/account/black/delete");
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) blacklist.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Job 67: the platform service page holds the customer-service chat (the Sobot stand-in says it is out of reach). */
    @Test
    public void customerServiceOpensTheChat() {
        signIn(MOBILE);
        ContainerActivity service = fromSettings(R.id.layout_platform_service);
        assertTrue(texts(service.getWindow().getDecorView()).contains("在线客服在此不可用"));
    }
}
