/*
 * End-to-end wallet tests built on MineAppTest. Each test signs in one mobile number and prepares
 * the server directly: a pay password, a bound card, a balance, VIP payments or a shop deposit. It
 * then opens a page and drives its views. Before reading views, toasts or the server state, it
 * waits for the named API calls. awaitCalls takes a count whenever an earlier step in the same
 * test has already called that path. Balances are read back from the server, so they show what was
 * really charged.
 */
package com.rentera.jade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;

import org.junit.Test;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 52 and 55–59: VIP, the wallet and its statement, recharge, withdrawal, bank card, frozen amounts. */
public class WalletJobsTest extends MineAppTest {

    private static final String MOBILE = "13900000001";

    /** Signs in with ¥100 and a pay password set through the stand-in, as the pay-password page does. */
    private Account withPayPassword() {
        Account me = signIn(MOBILE);
        // Sets 123456 as the pay password; the SMS code comes from code(MOBILE, "7").
        ok(post("/api/upms/account/expand/updatePayPwd", me.token, "code", code(MOBILE, "7"), "password", "123456"));
        // The flag is set on the returned Account by hand to match what was just posted.
        me.payPwd = true;
        // Every test that uses this helper starts at a balance of 100.
        server.setBalance(MOBILE, 100);
        return me;
    }

    private void bindCard(Account me) {
        // CARD_NO ends in 0129, which the withdrawal and card pages show.
        ok(post("/api/upms/card/bind", me.token, "fullName", "王玉", "idcardNo", ID_NO, "bankNo", CARD_NO));
    }

    /** Presses the keys of the page's number pad. */
    private static void press(ContainerActivity page, String digits) {
        ViewGroup pad = page.findViewById(R.id.number_keyboard_view);
        // For each digit, every key on the pad with that exact label is clicked; "" + digit makes
        // the char a String for equals.
        for (char digit : digits.toCharArray()) {
            for (int r = 0; r < pad.getChildCount(); r++) {
                ViewGroup line = (ViewGroup) pad.getChildAt(r);
                for (int c = 0; c < line.getChildCount(); c++) {
                    if (((TextView) line.getChildAt(c)).getText().toString().equals("" + digit)) {
                        click(line.getChildAt(c));
                    }
                }
            }
        }
    }

    /** Job 52: a plan paid from the balance makes the account VIP for its term; WeChat stays unpaid. */
    @Test
    public void vipIsBoughtFromTheBalance() throws Exception {
        signIn(MOBILE);
        server.setBalance(MOBILE, 100);
        ContainerActivity center = open(PageEnum.MemberCenter, null);
        awaitCall("/api/yhl/vip/list");
        assertTrue(shown(center.findViewById(R.id.linear_edit)));
        click(row(center.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_item));
        // WeChat is chosen first: the payment stays unpaid, and no vipTime appears.
        click(center.findViewById(R.id.radio_wx));
        click(center.findViewById(R.id.button_submit));
        awaitCall("/api/yhl/vip/pay");
        assertEquals("订单未支付", toast());
        assertFalse(myInfo().has("vipTime"));

        click(center.findViewById(R.id.radio_balance));
        click(center.findViewById(R.id.button_submit));
        // The count 2 includes the failed WeChat attempt above.
        awaitCalls("/api/yhl/vip/pay", 2);
        awaitCalls("/api/upms/account/expand/myInfo", 3);
        // 100 − 70 means the first plan costs 30.
        assertEquals(70, balance(), 0);
        String vipTime = myInfo().get("vipTime").getAsString();
        // Integer division floors, so a 30-day term read moments after purchase is 29 days plus
        // hours, which gives 29.
        long days = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(vipTime).getTime() - System.currentTimeMillis()) / 3600000 / 24;
        assertEquals(29, days);
        assertEquals(vipTime, text(center, R.id.text_time));
        // linear_edit was shown before the purchase and hides once the account is VIP.
        assertFalse(shown(center.findViewById(R.id.linear_edit)));
    }

    /** Job 55: the wallet shows the balance, and its detail lists each change with the totals. */
    @Test
    public void walletDetailListsEveryChange() {
        Account me = signIn(MOBILE);
        server.setBalance(MOBILE, 200);
        // payType 0 pays from the balance: plans 1 and 2 together take 110 of the 200, leaving 90.
        ok(post("/api/yhl/vip/pay", me.token, "vipId", "1", "payType", "0"));
        ok(post("/api/yhl/vip/pay", me.token, "vipId", "2", "payType", "0"));

        ContainerActivity wallet = open(PageEnum.Wallet, null);
        awaitCall("/api/upms/account/expand/getBalance");
        assertEquals("¥90.00", text(wallet, R.id.text_balance));
        click(wallet.findViewById(R.id.text_title_right));
        ContainerActivity detail = next(wallet);
        awaitCall("/api/upms/budget/calculate");
        // Reads the fragment held in the page's field "one" by reflection: the tab that lists all
        // changes.
        View all = ((Fragment) field(page(detail), "one")).getView();
        assertEquals("支出¥110.00", text(all, R.id.text_expenditure));
        assertEquals("收入¥0.00", text(all, R.id.text_income));
        // The newest change comes first: the 80 plan, paid second, shown with one decimal, unlike
        // the totals.
        assertEquals("-80.0", text(row(all.findViewById(R.id.recycler_view), 0), R.id.text_money));
        assertEquals("购买会员套餐", text(row(all.findViewById(R.id.recycler_view), 1), R.id.text_tip));
    }

    /** Job 56: a WeChat recharge cannot be paid here: the result page says so and the balance stays. */
    @Test
    public void rechargeThroughWeChatStaysUnpaid() {
        signIn(MOBILE);
        ContainerActivity wallet = open(PageEnum.Wallet, null);
        click(wallet.findViewById(R.id.btn_recharge));
        ContainerActivity recharge = next(wallet);
        type(recharge, R.id.edit_amount, "50");
        click(recharge.findViewById(R.id.radio_wx));
        click(recharge.findViewById(R.id.button_submit));
        awaitCall("/api/yhl/recharge/createOrder");
        // Choosing radio_wx sends payType 1.
        assertEquals("1", last("/api/yhl/recharge/createOrder").params.get("payType"));
        assertEquals("支付失败！", text(next(recharge), R.id.text_status));
        // No balance was set in this test, and the unpaid recharge adds nothing.
        assertEquals(0, balance(), 0);
    }

    /** Job 57: with a pay password, a bound card and the balance, the amount goes out and is listed. */
    @Test
    public void withdrawalGoesToTheBoundCard() {
        bindCard(withPayPassword());
        ContainerActivity wallet = open(PageEnum.Wallet, null);
        click(wallet.findViewById(R.id.btn_withdraw));
        ContainerActivity withdrawal = next(wallet);
        awaitCall("/api/upms/card/getDefault");
        // Two getBalance calls, presumably one from the wallet and one from the withdrawal page.
        awaitCalls("/api/upms/account/expand/getBalance", 2);
        assertEquals("(0129)", text(withdrawal, R.id.text_bank));
        type(withdrawal, R.id.edit_amount, "60");
        click(withdrawal.findViewById(R.id.button_submit));
        // Submitting only opens the password pad; the request goes out after the sixth digit.
        assertTrue(shown(withdrawal.findViewById(R.id.include_password)));
        press(withdrawal, "123456");
        awaitCall("/api/upms/withdrawal/apply");
        assertTrue(withdrawal.isFinishing());
        // 100 − 60 = 40.
        assertEquals(40, balance(), 0);

        ContainerActivity records = open(PageEnum.WithdrawalRecord, null);
        awaitCall("/api/upms/withdrawal/page");
        View row = row(records.findViewById(R.id.recycler_view), 0);
        assertEquals("-60.00", text(row, R.id.text_money));
        assertEquals("提现中", text(row, R.id.text_status));
        click(row.findViewById(R.id.layout_item));
        // The record's detail shows the full card number, not only the last four digits.
        assertEquals("6217000000000000129", text(next(records), R.id.text_bank).trim());
    }

    /** Job 57's rules: no card, more than the balance, no number, a wrong pay password: nothing goes out. */
    @Test
    public void withdrawalIsRefused() {
        Account me = withPayPassword();
        ContainerActivity withdrawal = open(PageEnum.Withdrawal, null);
        awaitCall("/api/upms/card/getDefault");
        assertEquals("请先设置银行卡", text(withdrawal, R.id.text_bank));
        type(withdrawal, R.id.edit_amount, "60");
        // Without a card, the submit button stays unselected, so the amount cannot be sent.
        assertFalse(withdrawal.findViewById(R.id.button_submit).isSelected());

        bindCard(me);
        withdrawal = open(PageEnum.Withdrawal, null);
        // The page is opened again after binding; the counts include the calls from the first
        // opening.
        awaitCalls("/api/upms/card/getDefault", 2);
        awaitCalls("/api/upms/account/expand/getBalance", 2);
        type(withdrawal, R.id.edit_amount, "160");
        click(withdrawal.findViewById(R.id.button_submit));
        press(withdrawal, "123456");
        // 160 is more than the balance of 100: the toast is checked without waiting for any call.
        assertEquals("提现金额不能大于可提现金额", toast());

        // A lone "." is not a readable amount.
        type(withdrawal, R.id.edit_amount, ".");
        click(withdrawal.findViewById(R.id.button_submit));
        press(withdrawal, "123456");
        assertEquals("请输入正确的提现金额", toast());

        type(withdrawal, R.id.edit_amount, "60");
        click(withdrawal.findViewById(R.id.button_submit));
        // A wrong password does reach the server, which refuses it; the balance stays 100.
        press(withdrawal, "654321");
        awaitCall("/api/upms/withdrawal/apply");
        assertEquals("支付密码错误", toast());
        assertEquals(100, balance(), 0);
    }

    /** Job 58: a card is bound (a wrong number is refused), shown by its last digits, and unbound. */
    @Test
    public void bankCardIsBoundAndUnbound() {
        signIn(MOBILE);
        ContainerActivity cards = open(PageEnum.BankCard, null);
        click(cards.findViewById(R.id.button_add));
        ContainerActivity add = next(cards);
        type(add, R.id.edit_name, "王玉");
        type(add, R.id.edit_idcard, ID_NO);
        // This number differs from CARD_NO, and binding it is refused.
        type(add, R.id.edit_bank_card_number, "6217000000000000120");
        click(add.findViewById(R.id.button_submit));
        awaitCall("/api/upms/card/bind");
        assertEquals("银行卡号有误", toast());
        type(add, R.id.edit_bank_card_number, CARD_NO);
        click(add.findViewById(R.id.button_submit));
        awaitCalls("/api/upms/card/bind", 2);
        assertTrue(add.isFinishing());
        // Closing the add page makes the card page fetch the default card a second time.
        awaitCalls("/api/upms/card/getDefault", 2);
        assertEquals("0129", text(cards, R.id.text_bank_no));

        click(cards.findViewById(R.id.button_delete));
        // btn2 confirms the unbind dialog.
        click(dialog().findViewById(R.id.btn2));
        awaitCall("/api/upms/card/delete");
        awaitCalls("/api/upms/card/getDefault", 3);
        assertTrue(shown(cards.findViewById(R.id.button_add)));
        // After unbinding, the add button returns and the card block hides.
        assertFalse(shown(cards.findViewById(R.id.linear_bank)));
    }

    /** Job 59: the shop deposit paid from the balance shows as frozen, with the shop on its tab. */
    @Test
    public void frozenAmountsShowTheShopDeposit() {
        Account me = signIn(MOBILE);
        // 1500 covers the 1000 deposit paid below.
        server.setBalance(MOBILE, 1500);
        ok(post("/api/manager/store/apply", me.token, "storeType", "0", "name", "玉石小铺", "synopsis", "和田玉",
                "logo", "logo.png", "fullName", "工商银行", "idcardNo", ID_NO, "bankNo", CARD_NO));
        ok(post("/api/manager/bond/payment", me.token, "money", "1000"));

        ContainerActivity frozen = open(PageEnum.AmountFrozen, null);
        awaitCall("/api/upms/account/bond/data");
        assertEquals("1000.00", text(frozen, R.id.text_bond));
        awaitCall("/api/upms/account/bond/pageJoin");
        ((androidx.viewpager.widget.ViewPager) frozen.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        idle();
        // The fragment in the page's field "three" is the tab that lists shop deposits.
        View margin = ((Fragment) field(page(frozen), "three")).getView();
        assertEquals("玉石小铺", text(margin, R.id.text_name));
        assertEquals("¥1000.00", text(margin, R.id.text_bond));
    }
}
