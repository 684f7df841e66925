package com.rentera.jade;

import android.view.View;
import android.widget.TextView;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.server.BackendServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 68–79: the seller's side, from opening a shop to its statistics. */
public class SellerJobsTest extends SellerBase {

    private double balance() {
        return ok("/api/upms/account/expand/getBalance", seller.token).getAsDouble();
    }

    /** Job 68: name, description and logo, then the bank details; the approved application leads to the deposit. */
    @Test
    public void openShop_appliesWithLogoAndBankDetails() {
        signInSeller();
        grantCamera();
        ContainerActivity a = open(PageEnum.OpenShop, null, "/api/manager/store/applyResult");
        type(a, R.id.edit_shop_name, "翠玉轩");
        type(a, R.id.edit_desc, "和田玉专营");
        View submit = a.findViewById(R.id.button_submit);
        assertFalse(submit.isSelected());
        pickFromGallery(a, a.findViewById(R.id.image_shop_logo));
        await(submit::isSelected);
        click(submit);
        type(a, R.id.edit_bank_name, "工商银行");
        type(a, R.id.edit_bank_idcard, "11010119900101123X");
        type(a, R.id.edit_bank_number, "6222020200112233445");
        BackendServer.Call apply = expect("/api/manager/store/apply", () -> click(submit));
        assertEquals("0", apply.params.get("storeType"));
        assertEquals("翠玉轩", apply.params.get("name"));
        assertEquals("6222020200112233445", apply.params.get("bankNo"));
        assertTrue(apply.params.get("logo"), apply.params.get("logo").startsWith(server.baseUrl() + "files/"));
        assertEquals("正在审核中，请耐心等待", text(a, R.id.text_state));

        ContainerActivity again = open(PageEnum.OpenShop, null, "/api/manager/store/applyResult");
        assertEquals("审核已通过，快去缴纳保证金吧", text(again, R.id.text_state));
        click(again.findViewById(R.id.button_state));
        assertEquals(0, started(again, PageEnum.ShopSetting).getInt("type"));
    }

    /** Job 69: the first deposit from the balance (at least the lowest tier), then an upgrade. */
    @Test
    public void deposit_paidFromBalanceThenUpgraded() {
        applyShop();
        server.setBalance(SELLER, 4000);
        ContainerActivity a = open(PageEnum.ShopSetting, null, "/api/manager/bond/info");
        awaitCall("/api/upms/account/expand/getBalance");
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_no_margin).getVisibility());
        click(a.findViewById(R.id.button_submit));
        View edit = popup();
        assertEquals("¥4000.00", text(edit, R.id.text_balance));
        ((TextView) edit.findViewById(R.id.edit_money)).setText("500");
        click(edit.findViewById(R.id.text_submit));
        assertEquals("最低缴纳保证金1000.0", toast());
        ((TextView) edit.findViewById(R.id.edit_money)).setText("1000");
        click(edit.findViewById(R.id.text_submit));
        View pay = popup();
        assertEquals(View.GONE, pay.findViewById(R.id.text_to_wallet).getVisibility());
        BackendServer.Call paid = expect("/api/manager/bond/payment", () -> click(pay.findViewById(R.id.text_buy)));
        assertEquals(1000, Double.parseDouble(paid.params.get("money")), 0);
        assertTrue(a.isFinishing());
        assertEquals(3000, balance(), 0);

        ContainerActivity up = open(PageEnum.ShopSetting, args("type", 1, "storeId", storeId), "/api/manager/bond/info");
        awaitCall("/api/upms/account/expand/getBalance");
        assertEquals("普通店铺", text(up, R.id.text_this_level));
        click(up.findViewById(R.id.button_submit));
        ((TextView) popup().findViewById(R.id.edit_money)).setText("2000");
        click(popup().findViewById(R.id.text_submit));
        BackendServer.Call upgrade = expect("/api/manager/bond/upgrade", () -> click(popup().findViewById(R.id.text_buy)));
        assertEquals(String.valueOf(storeId), upgrade.params.get("storeId"));
        await(() -> text(up, R.id.text_this_level).equals("活跃店铺"));
        assertEquals(1000, balance(), 0);
    }

    /** Job 69 refused: a deposit over the balance offers the wallet instead of paying. */
    @Test
    public void deposit_overBalanceLeadsToRecharge() {
        applyShop();
        server.setBalance(SELLER, 999);
        ContainerActivity a = open(PageEnum.ShopSetting, null, "/api/manager/bond/info");
        awaitCall("/api/upms/account/expand/getBalance");
        click(a.findViewById(R.id.button_submit));
        ((TextView) popup().findViewById(R.id.edit_money)).setText("1000");
        click(popup().findViewById(R.id.text_submit));
        View pay = popup();
        assertEquals(View.GONE, pay.findViewById(R.id.text_buy).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.text_lack_balance).getVisibility());
        click(pay.findViewById(R.id.text_to_wallet));
        started(a, PageEnum.Recharge);
        assertEquals(0, count("/api/manager/bond/payment"));
        // the server holds the same rule
        assertEquals("余额不足", post("/api/manager/bond/payment", seller.token, "money", 1000).get("msg").getAsString());
    }

    /** Job 70: the hub shows the shop and opens each of its pages for this shop. */
    @Test
    public void shopHub_showsShopAndOpensItsPages() {
        openShop();
        ContainerActivity a = open(PageEnum.ShopManager, args("id", storeId), "/api/manager/store/info");
        assertEquals("翠玉轩", text(a, R.id.text_name));
        assertEquals("和田玉专营", text(a, R.id.text_synopsis));
        Object[][] menu = {{R.id.linear_my_ware_house, PageEnum.MyWarehouse}, {R.id.linear_order, PageEnum.ShopOrder},
                {R.id.linear_shop_setting, PageEnum.ShopSetting}, {R.id.linear_child_account, PageEnum.ShopChildAccount},
                {R.id.linear_comment, PageEnum.ShopCommentManager}, {R.id.linear_service_center, PageEnum.ShopRefundCenter},
                {R.id.linear_statistical, PageEnum.ShopStatistical}, {R.id.linear_label, PageEnum.ShopLabelManager},
                {R.id.linear_shop_view, PageEnum.ShopPreview}};
        for (Object[] m : menu) {
            click(a.findViewById((Integer) m[0]));
            assertEquals(storeId, started(a, (PageEnum) m[1]).getInt("storeId"));
        }
    }
}
