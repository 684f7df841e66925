/*
 * Drives the seller's pages for jobs 68–79. Each test builds its starting state over HTTP through
 * SellerBase: shop, label, goods, a buyer and orders, some marked paid on the server. It then
 * opens one page and waits for its first request, and clicks, types and picks through its pop-ups
 * and dialogs. The page's own requests are caught with expect and their params checked, and
 * outcomes are read both from views and from the API with the seller's or buyer's token. After a
 * pager switch, frames() runs before a tab is read, and rows() measures and lays a list out before
 * counting.
 */
package com.rentera.jade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.bean.Account;
import com.rentera.jade.ui.page.mine.shop.ShopCommentChildFgm;
import com.rentera.jade.ui.page.mine.shop.ShopStatisticalChildFgm;
import com.rentera.jade.ui.page.mine.shop.order.ShopOrderChildFgm;
import com.rentera.jade.ui.page.mine.shop.preview.PreViewGoodsFgm;
import com.rentera.jade.ui.page.mine.shop.order.ShopOrderRefundChildFgm;
import com.rentera.jade.ui.page.mine.shop.warehouse.AuctionRecordChildFgm;
import com.rentera.jade.ui.page.mine.shop.warehouse.AuctionRecordFgm;
import com.rentera.jade.ui.page.mine.shop.warehouse.MyInventoryFgm;
import com.rentera.jade.ui.page.mine.shop.warehouse.WareHouseCouponsFgm;
import com.rentera.server.BackendServer;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 68–79: the seller's side, from opening a shop to its statistics. */
public class SellerJobsTest extends SellerBase {

    /**
     * Compared with a delta of 0 in the tests, so balances must match exactly.
     */
    private double balance() {
        return ok("/api/upms/account/expand/getBalance", seller.token).getAsDouble();
    }

    /** Job 68: name, description and logo, then the bank details; the approved application leads to the deposit. */
    @Test
    public void openShop_appliesWithLogoAndBankDetails() {
        signInSeller();
        // The permissions are granted before the page is used, since the logo is chosen through
        // the picture pop-up.
        grantCamera();
        ContainerActivity a = open(PageEnum.OpenShop, null, "/api/manager/store/applyResult");
        type(a, R.id.edit_shop_name, "翠玉轩");
        type(a, R.id.edit_desc, "和田玉专营");
        View submit = a.findViewById(R.id.button_submit);
        // submit starts unselected and becomes selected only once a logo is in; await polls for
        // that instead of checking once.
        assertFalse(submit.isSelected());
        pickFromGallery(a, a.findViewById(R.id.image_shop_logo));
        await(submit::isSelected);
        // The first click moves on to the bank fields; the apply request comes only from the
        // second click on the same button.
        click(submit);
        type(a, R.id.edit_bank_name, "工商银行");
        type(a, R.id.edit_bank_idcard, "11010119900101123X");
        type(a, R.id.edit_bank_number, "6222020200112233445");
        BackendServer.Call apply = expect("/api/manager/store/apply", () -> click(submit));
        assertEquals("0", apply.params.get("storeType"));
        assertEquals("翠玉轩", apply.params.get("name"));
        assertEquals("6222020200112233445", apply.params.get("bankNo"));
        // The logo sent is a URL under the server's files/, so the picked picture was uploaded
        // before the apply call; the message shows the actual value on failure.
        assertTrue(apply.params.get("logo"), apply.params.get("logo").startsWith(server.baseUrl() + "files/"));
        assertEquals("正在审核中，请耐心等待", text(a, R.id.text_state));

        // Opening the page a second time reads applyResult again and now shows the application
        // approved.
        ContainerActivity again = open(PageEnum.OpenShop, null, "/api/manager/store/applyResult");
        assertEquals("审核已通过，快去缴纳保证金吧", text(again, R.id.text_state));
        click(again.findViewById(R.id.button_state));
        // The state button starts ShopSetting with type 0, whereas the upgrade in the next test is
        // opened with type 1.
        assertEquals(0, started(again, PageEnum.ShopSetting).getInt("type"));
    }

    /** Job 69: the first deposit from the balance (at least the lowest tier), then an upgrade. */
    @Test
    public void deposit_paidFromBalanceThenUpgraded() {
        applyShop();
        // 4000 covers both payments: 4000 − 1000 leaves 3000, then 3000 − 2000 leaves 1000, the
        // two balances checked later.
        server.setBalance(SELLER, 4000);
        ContainerActivity a = open(PageEnum.ShopSetting, null, "/api/manager/bond/info");
        awaitCall("/api/upms/account/expand/getBalance");
        assertEquals(View.VISIBLE, a.findViewById(R.id.text_no_margin).getVisibility());
        click(a.findViewById(R.id.button_submit));
        View edit = popup();
        assertEquals("¥4000.00", text(edit, R.id.text_balance));
        ((TextView) edit.findViewById(R.id.edit_money)).setText("500");
        click(edit.findViewById(R.id.text_submit));
        // 500 is below the lowest tier, so the page refuses it with a toast and no payment pop-up
        // follows.
        assertEquals("最低缴纳保证金1000.0", toast());
        ((TextView) edit.findViewById(R.id.edit_money)).setText("1000");
        click(edit.findViewById(R.id.text_submit));
        // A valid amount opens a second pop-up; with enough balance its wallet link is hidden,
        // unlike the over-balance test.
        View pay = popup();
        assertEquals(View.GONE, pay.findViewById(R.id.text_to_wallet).getVisibility());
        BackendServer.Call paid = expect("/api/manager/bond/payment", () -> click(pay.findViewById(R.id.text_buy)));
        // money is parsed as a number, so "1000" and "1000.0" both pass.
        assertEquals(1000, Double.parseDouble(paid.params.get("money")), 0);
        assertTrue(a.isFinishing());
        assertEquals(3000, balance(), 0);

        ContainerActivity up = open(PageEnum.ShopSetting, args("type", 1, "storeId", storeId), "/api/manager/bond/info");
        awaitCall("/api/upms/account/expand/getBalance");
        assertEquals("普通店铺", text(up, R.id.text_this_level));
        click(up.findViewById(R.id.button_submit));
        ((TextView) popup().findViewById(R.id.edit_money)).setText("2000");
        click(popup().findViewById(R.id.text_submit));
        // Counted before upgrading, so awaitMore can wait for the balance reload that comes after
        // the upgrade.
        int balances = count("/api/upms/account/expand/getBalance");
        BackendServer.Call upgrade = expect("/api/manager/bond/upgrade", () -> click(popup().findViewById(R.id.text_buy)));
        assertEquals(String.valueOf(storeId), upgrade.params.get("storeId"));
        await(() -> text(up, R.id.text_this_level).equals("活跃店铺"));
        awaitMore("/api/upms/account/expand/getBalance", balances);
        click(up.findViewById(R.id.button_submit));
        // Reopening the amount pop-up shows the reloaded balance, ¥1000.00.
        assertEquals("¥1000.00", text(popup(), R.id.text_balance));
        assertEquals(1000, balance(), 0);
    }

    /** Job 69 refused: a deposit over the balance offers the wallet instead of paying. */
    @Test
    public void deposit_overBalanceLeadsToRecharge() {
        applyShop();
        // 999 is one short of the 1000 entered, so the payment pop-up hides text_buy and shows
        // text_lack_balance.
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
        // Following the wallet link starts Recharge and no payment is sent.
        assertEquals(0, count("/api/manager/bond/payment"));
    }

    /** Job 70: the hub shows the shop and opens each of its pages for this shop; the owner's preview pins goods. */
    @Test
    public void shopHub_showsShopOpensPagesAndPins() {
        openShop();
        // 镯 is added first; the preview lists it at row 1 until it is pinned.
        goods(0, "镯");
        goods(0, "牌");
        ContainerActivity a = open(PageEnum.ShopManager, args("id", storeId), "/api/manager/store/info");
        assertEquals("翠玉轩", text(a, R.id.text_name));
        assertEquals("和田玉专营", text(a, R.id.text_synopsis));
        // Each pair is a hub entry and the page it must start; started() takes each intent off the
        // queue, so each pass reads only its own.
        Object[][] menu = {{R.id.linear_my_ware_house, PageEnum.MyWarehouse}, {R.id.linear_order, PageEnum.ShopOrder},
                {R.id.linear_shop_setting, PageEnum.ShopSetting}, {R.id.linear_child_account, PageEnum.ShopChildAccount},
                {R.id.linear_comment, PageEnum.ShopCommentManager}, {R.id.linear_service_center, PageEnum.ShopRefundCenter},
                {R.id.linear_statistical, PageEnum.ShopStatistical}, {R.id.linear_label, PageEnum.ShopLabelManager}};
        for (Object[] m : menu) {
            click(a.findViewById((Integer) m[0]));
            assertEquals(storeId, started(a, (PageEnum) m[1]).getInt("storeId"));
        }
        click(a.findViewById(R.id.linear_shop_view));
        ContainerActivity preview = next(a, PageEnum.ShopPreview);
        // frames() lets the preview's pager lay out, so its goods fragment makes the pageByStore
        // request.
        frames();
        awaitCall("/api/manager/goods/pageByStore");
        View shown = list(fragment(preview, PreViewGoodsFgm.class, 0));
        assertTrue(texts(boundRow(shown, 1)).contains("镯"));
        // Pinning 镯 sends updateTopFlag and then reloads the list, which expect waits on.
        expect("/api/manager/goods/pageByStore", () -> click(boundRow(shown, 1).findViewById(R.id.text_top)));
        assertEquals("true", last("/api/manager/goods/updateTopFlag").params.get("topFlag"));
        assertTrue(texts(boundRow(shown, 0)).contains("镯"));
        // After the reload 镯 is at row 0 and its button reads 取消置顶.
        assertTrue(texts(boundRow(shown, 0)).contains("取消置顶"));
    }

    /** Fills what every kind of goods needs: text fields, label, goods information page, region, one main picture. */
    private void fillGoods(ContainerActivity a, String name) {
        type(a, R.id.edit_name, name);
        type(a, R.id.edit_price, "100");
        type(a, R.id.edit_freight, "10");
        // Stock is typed only when the field is enabled; picking radio_ming_took sets it to 1 and
        // locks it, as addGoods_emptyFreightIsRefused shows.
        if (a.findViewById(R.id.edit_stock).isEnabled()) {
            type(a, R.id.edit_stock, "5");
        }
        click(a.findViewById(R.id.linear_goods_label));
        // The label pop-up's row 0 is the one label openShop added, 手镯.
        click(boundRow(popup().findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_item));
        assertEquals("手镯", text(a, R.id.text_label));

        click(a.findViewById(R.id.linear_goods_info));
        ContainerActivity info = next(a, PageEnum.GoodsInfo);
        // The information page loads its classifications first, so the classify pop-up has rows to
        // pick from.
        awaitCall("/api/manager/goods/listClassify");
        type(info, R.id.edit_weight, "12");
        type(info, R.id.edit_design, "圆条");
        click(info.findViewById(R.id.linear_goods_classify));
        // The first child classification reads 翡翠-手镯 and is sent as classifyId 101.
        click(boundRow(popup().findViewById(R.id.recycler_view_classify_child), 0).findViewById(R.id.layout_item));
        assertEquals("翡翠-手镯", text(info, R.id.text_classify));
        pickRegion(info.findViewById(R.id.linear_address));
        type(info, R.id.edit_dimension, "56mm");
        type(info, R.id.edit_explain, "冰种");
        click(info.findViewById(R.id.button_submit));
        // The information page's result is handed back to the form, which then shows the
        // classification in text_info.
        MineAppTest.deliverResult(a, info);
        assertEquals("翡翠-手镯", text(a, R.id.text_info));

        // The ship region is picked here; the add request later sends deliverProvinceId 110000.
        pickRegion(a.findViewById(R.id.linear_ship_address));
        addPicture(a, R.id.recycler_view_image);
    }

    /** The add tile of the picture list, the album choice, and the album's answer to the page's request. */
    private void addPicture(ContainerActivity a, int list) {
        View tiles = a.findViewById(list);
        // The add tile is the list's last row, so rows() lays the list out and its count minus one
        // finds it.
        click(boundRow(tiles, rows(tiles) - 1).findViewById(R.id.layout_item));
        click(popup().findViewById(R.id.text_2));
        // started() takes the album intent off the queue and checks that it allows up to 6
        // pictures.
        assertEquals(6, started(a, PageEnum.SelectPhotoAlbum).getInt("max"));
        // A new file with a nanoTime name is written on each call, so repeated pictures stay
        // distinct; the album answers with a JSON array of one localPath.
        String json = "[{\"localPath\":\"" + picture("p" + System.nanoTime() + ".jpg").getAbsolutePath() + "\"}]";
        shadowOf(a).callOnActivityResult(shadowOf(a).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK,
                new Intent().putExtra("data", json));
        idle();
    }

    /**
     * Scans the seller's goods page for an exact name match; a missing name fails the test with an
     * AssertionError.
     */
    private JsonObject goodsNamed(String name) {
        for (JsonElement g : ok("/api/manager/goods/page", seller.token, "storeId", storeId).getAsJsonObject().getAsJsonArray("list")) {
            if (g.getAsJsonObject().get("name").getAsString().equals(name)) {
                return g.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods " + name);
    }

    /** Job 71: goods of the four kinds through the form, its information page and pickers; then an edit. */
    @Test
    public void addGoods_fourKindsThenEdit() {
        openShop();
        grantCamera();
        // The radio for each kind sits at the index equal to the type value that the add request
        // must carry.
        int[] kinds = {R.id.radio_fixed_price, R.id.radio_seconds_kill, R.id.radio_ming_took, R.id.radio_dark_pat};
        for (int type = 0; type < 4; type++) {
            ContainerActivity a = open(PageEnum.AddGoods, args("storeId", storeId), "/api/manager/store/label/list");
            click(a.findViewById(kinds[type]));
            fillGoods(a, "玉" + type);
            // Type 0 gets detail pictures; type 1 a start and end time; types 2 and 3 a time, a
            // margin of 50 and 3 delivery days, with type 2 adding a mark-up and type 3 a stop
            // price of 500.
            switch (type) {
                case 0:
                    addPicture(a, R.id.recycler_view_image_detail);
                    break;
                case 1:
                    // The start is today at hour 0 and the end a year later at hour 10, so the end
                    // always falls after the start.
                    pickDate(a.findViewById(R.id.linear_seconds_kill_start_time), 0, 0);
                    pickDate(a.findViewById(R.id.linear_seconds_kill_end_time), 1, 10);
                    break;
                default:
                    pickDate(a.findViewById(R.id.linear_ming_took_time), 1, 10);
                    click(a.findViewById(R.id.radio_margin_yes));
                    type(a, R.id.edit_margin_price, "50");
                    type(a, R.id.edit_delivery_time, "3");
                    if (type == 2) {
                        type(a, R.id.edit_mark_up_price, "10");
                    } else {
                        click(a.findViewById(R.id.radio_stop_yes));
                        type(a, R.id.edit_stop_price, "500");
                    }
            }
            BackendServer.Call add = expect("/api/manager/goods/add", () -> click(a.findViewById(R.id.button_submit)));
            assertEquals(String.valueOf(type), add.params.get("type"));
            assertEquals("101", add.params.get("classifyId"));
            assertEquals("110000", add.params.get("deliverProvinceId"));
            assertTrue(add.params.get("majorImgs"), add.params.get("majorImgs").startsWith(server.baseUrl() + "files/"));
            // Each kind-specific field is sent only for its kind; for example type 2 sends bond 50
            // but no interceptPrice.
            assertEquals(type == 0, add.params.get("detailsImgs") != null);
            assertEquals(type == 1, add.params.get("startTime") != null);
            assertEquals(type >= 2 ? "50" : null, add.params.get("bond"));
            assertEquals(type == 3 ? "500" : null, add.params.get("interceptPrice"));
            // The form may close after the request instead of at once, so its finishing is polled
            // for.
            await(a::isFinishing);
            assertEquals(type, goodsNamed("玉" + type).get("type").getAsInt());
        }

        JsonObject fixed = goodsNamed("玉0");
        // The stored goods is passed as data, so the form opens filled with it and its kind radios
        // are locked.
        ContainerActivity edit = open(PageEnum.AddGoods, args("storeId", storeId, "type", 1, "data", fixed.toString()),
                "/api/manager/goods/detail");
        assertEquals("玉0", text(edit, R.id.edit_name));
        assertEquals("手镯", text(edit, R.id.text_info));
        assertFalse(edit.findViewById(R.id.radio_seconds_kill).isEnabled());
        type(edit, R.id.edit_price, "120");
        click(edit.findViewById(R.id.linear_goods_info));
        ContainerActivity info = next(edit, PageEnum.GoodsInfo);
        // The information page opens filled with the stored dimension, so nothing has to be
        // re-entered to save.
        assertEquals("56mm", text(info, R.id.edit_dimension));
        click(info.findViewById(R.id.button_submit));
        MineAppTest.deliverResult(edit, info);
        BackendServer.Call saved = expect("/api/manager/goods/edit", () -> click(edit.findViewById(R.id.button_submit)));
        // The edit keeps the goods' id and its existing main pictures, and sends the region as
        // originProvinceId.
        assertEquals(fixed.get("id").getAsString(), saved.params.get("goodsId"));
        assertEquals(fixed.get("majorImgs").getAsString(), saved.params.get("majorImgs"));
        assertEquals("110000", saved.params.get("originProvinceId"));
        assertEquals(120, goodsNamed("玉0").get("price").getAsDouble(), 0);
    }

    /** Job 71 refused by the page: an empty field it checks stops the form before any upload. */
    @Test
    public void addGoods_emptyFreightIsRefused() {
        openShop();
        ContainerActivity a = open(PageEnum.AddGoods, args("storeId", storeId), "/api/manager/store/label/list");
        type(a, R.id.edit_name, "玉");
        type(a, R.id.edit_price, "100");
        type(a, R.id.edit_stock, "5");
        // Name, price and stock are filled but freight is empty, so the page stops at 请输入运费.
        click(a.findViewById(R.id.button_submit));
        assertEquals("请输入运费", toast());
        // Picking radio_ming_took fixes stock at 1 and disables its field.
        click(a.findViewById(R.id.radio_ming_took));
        assertEquals("1", text(a, R.id.edit_stock));
        assertFalse(a.findViewById(R.id.edit_stock).isEnabled());
        // No upload and no add request were made, so the check runs before anything is sent.
        assertEquals(0, count("/api/manager/goods/upload") + count("/api/manager/goods/add"));
    }

    /** Job 72 from the shop hub: inventory off and on sale and deleted, auction records with their bids, coupons added and deleted under the title button (管理, 完成, 编辑) shown on that tab only. */
    @Test
    public void warehouse_inventoryAuctionsAndCoupons() {
        openShop();
        goods(0, "镯");
        // A type 2 lot ending tomorrow; the buyer's offer of 100 gives its record exactly one bid.
        int lot = goods(2, "拍品", "endTime", tomorrow(), "addPrice", 10, "deliverDay", 3);
        ok("/api/shop/goods/join/offerSurface", buyer().token, "goodsId", lot, "money", 100);

        ContainerActivity hub = open(PageEnum.ShopManager, args("id", storeId), "/api/manager/store/info");
        click(hub.findViewById(R.id.linear_my_ware_house));
        ContainerActivity a = next(hub, PageEnum.MyWarehouse);
        awaitCall("/api/manager/goods/page");
        frames();
        // The title's parent is the whole bar, so texts(bar) also shows any right-hand button
        // text, which appears only on the coupons tab.
        View bar = (View) a.findViewById(R.id.text_bar_title).getParent();
        assertEquals(Arrays.asList("我的仓库"), texts(bar));
        View stock = list(fragment(a, MyInventoryFgm.class, 0));
        // Inventory shows one row for 镯, not the lot; after 镯 is deleted the server still holds
        // one goods.
        assertEquals(1, rows(stock));
        assertTrue(texts(boundRow(stock, 0)).contains("镯"));
        // Putting goods on sale needs a confirm dialog and sends status 1; taking them off sends
        // status 0 without one.
        assertEquals("1", expect("/api/manager/goods/updateStatus", () -> confirm(boundRow(stock, 0).findViewById(R.id.text_the_shelves))).params.get("status"));
        assertEquals(1, goodsNamed("镯").get("status").getAsInt());
        assertEquals("0", expect("/api/manager/goods/updateStatus", () -> click(boundRow(stock, 0).findViewById(R.id.text_shelves))).params.get("status"));
        expect("/api/manager/goods/delete", () -> confirm(boundRow(stock, 0).findViewById(R.id.image_more)));
        assertEquals(0, rows(stock));
        assertEquals(1, ok("/api/manager/goods/page", seller.token, "storeId", storeId).getAsJsonObject().get("totalRow").getAsInt());

        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        frames();
        awaitCall("/api/manager/goods/pageAction");
        assertEquals(Arrays.asList("我的仓库"), texts(bar));
        AuctionRecordFgm records = fragment(a, AuctionRecordFgm.class, 0);
        // 竞拍中(1) counts the single live auction.
        assertTrue(texts(records.getView()).contains("竞拍中(1)"));
        View lots = list(fragment(a, AuctionRecordChildFgm.class, 0));
        assertTrue(texts(boundRow(lots, 0)).contains("竞拍中"));
        // Opening the bids loads pageOffer, and the nested list holds the one offer made over the
        // API.
        expect("/api/manager/goods/pageOffer", () -> click(boundRow(lots, 0).findViewById(R.id.linear_bids)));
        assertEquals(1, rows(boundRow(lots, 0).findViewById(R.id.recycler_view_record)));

        pager.setCurrentItem(2);
        frames();
        awaitCall("/api/manager/coupon/page");
        // Only the coupons tab adds 管理 to the bar; the title's width is checked to show it still
        // lays out beside the button.
        assertEquals(Arrays.asList("我的仓库", "管理"), texts(bar));
        assertTrue(a.findViewById(R.id.text_bar_title).getWidth() > 0);
        WareHouseCouponsFgm coupons = fragment(a, WareHouseCouponsFgm.class, 0);
        click(coupons.getView().findViewById(R.id.text_add));
        ContainerActivity add = next(a, PageEnum.AddCaupons);
        type(add, R.id.edit_name, "满200减20");
        pickDate(add.findViewById(R.id.linear_start_time), 0, 0);
        pickDate(add.findViewById(R.id.linear_end_time), 1, 10);
        type(add, R.id.edit_satisfy, "200");
        type(add, R.id.edit_subtract, "20");
        type(add, R.id.edit_number, "10");
        // Submitting creates the coupon and the list reloads, and expect waits on that reload.
        expect("/api/manager/coupon/page", () -> click(add.findViewById(R.id.button_submit)));
        assertEquals("20", last("/api/manager/coupon/create").params.get("subtractMoney"));
        assertTrue(add.isFinishing());
        assertEquals(1, rows(list(coupons)));
        View edit = coupons.getView().findViewById(R.id.linear_edit_bottom);
        // tap switches the list into edit mode, so the button reads 完成 and the bottom bar shows 全选
        // and 删除.
        tap(a.findViewById(R.id.text_title_right));
        assertEquals(Arrays.asList("我的仓库", "完成"), texts(bar));
        assertTrue(texts(edit).containsAll(Arrays.asList("全选", "删除")));
        // One coupon is selected, then deleted through a confirm; the list reloads empty.
        click(boundRow(list(coupons), 0).findViewById(R.id.image_select));
        expect("/api/manager/coupon/delete", () -> confirm(coupons.getView().findViewById(R.id.text_delete)));
        awaitCall("/api/manager/coupon/page");
        assertEquals(0, rows(list(coupons)));
        // A second tap leaves edit mode: the button reads 编辑 and the bottom bar is hidden.
        tap(a.findViewById(R.id.text_title_right));
        assertEquals(Arrays.asList("我的仓库", "编辑"), texts(bar));
        assertEquals(View.GONE, edit.getVisibility());
    }

    /** Job 73: an unpaid order's price is changed from its detail page; once paid it is sent with company and number. */
    @Test
    public void storeOrders_changePriceThenDeliver() {
        openShop();
        int jade = goods(0, "镯");
        Account b = buyer();
        int orderId = order(b, jade);
        // The same bundle opens both order lists below.
        Bundle shop = args("storeId", storeId, "storeLogo", "logo.png", "storeName", "翠玉轩");
        ContainerActivity a = open(PageEnum.ShopOrder, shop, "/api/manager/order/page");
        frames();
        View orders = list(fragment(a, ShopOrderChildFgm.class, 0));
        assertTrue(texts(boundRow(orders, 0)).contains("待支付"));
        click(boundRow(orders, 0).findViewById(R.id.layout_item));
        ContainerActivity detail = next(a, PageEnum.ShopOrderDetail);
        awaitCall("/api/manager/order/detail");
        assertEquals("等待买家付款", text(detail, R.id.text_status));
        click(detail.findViewById(R.id.text_update_goods_fee));
        ContainerActivity price = next(detail, PageEnum.UpdateGoodsPrice);
        // An empty submit is refused with a toast and sends no updatePrice.
        click(price.findViewById(R.id.button_submit));
        assertEquals("请输入修改信息", toast());
        assertEquals(0, count("/api/manager/order/updatePrice"));
        ((TextView) boundRow(price.findViewById(R.id.recycler_view), 0).findViewById(R.id.edit_price)).setText("80");
        type(price, R.id.edit_freight, "5");
        BackendServer.Call changed = expect("/api/manager/order/updatePrice", () -> click(price.findViewById(R.id.button_submit)));
        assertEquals("5", changed.params.get("freightPrice"));
        // goodsJson carries the new price as the string "80".
        assertTrue(changed.params.get("goodsJson"), changed.params.get("goodsJson").contains("\"price\":\"80\""));
        await(() -> text(detail, R.id.text_total).equals("¥85.00"));

        server.markOrderPaid(orderId);
        // The order is marked paid on the server, so a fresh list page is opened to read the new
        // status.
        ContainerActivity paid = open(PageEnum.ShopOrder, shop, "/api/manager/order/page");
        frames();
        View list = list(fragment(paid, ShopOrderChildFgm.class, 0));
        click(boundRow(list, 0).findViewById(R.id.text_the_delivery));
        type(dialog().findViewById(R.id.edit_company), "顺丰");
        type(dialog().findViewById(R.id.edit_number), "SF1001");
        BackendServer.Call sent = expect("/api/manager/order/deliver", () -> click(dialog().findViewById(R.id.btn2)));
        assertEquals("SF1001", sent.params.get("logisticsNo"));
        // The list reloads after delivery and the row changes to 待收货.
        awaitCall("/api/manager/order/page");
        assertTrue(texts(boundRow(list, 0)).contains("待收货"));
        // The buyer's side of the order sees the company typed in the dialog.
        assertEquals("顺丰", ok("/api/shop/order/detail", b.token, "orderId", orderId).getAsJsonObject().get("logisticsCompany").getAsString());
    }

    /** Job 73 refused: an unpaid order offers no delivery; the delivery dialog wants the number. */
    @Test
    public void delivery_needsNumberAndPaidOrder() {
        openShop();
        int orderId = order(buyer(), goods(0, "镯"));
        ContainerActivity unpaid = open(PageEnum.ShopOrderDetail, args("storeId", storeId, "id", orderId), "/api/manager/order/detail");
        // An unpaid order's detail hides the delivery button.
        assertEquals(View.GONE, unpaid.findViewById(R.id.text_the_delivery).getVisibility());
        server.markOrderPaid(orderId);
        ContainerActivity paid = open(PageEnum.ShopOrderDetail, args("storeId", storeId, "id", orderId), "/api/manager/order/detail");
        assertEquals("等待卖家发货", text(paid, R.id.text_status));
        click(paid.findViewById(R.id.text_the_delivery));
        type(dialog().findViewById(R.id.edit_company), "顺丰");
        // With a company but no number, btn2 shows a toast, keeps the dialog open and sends
        // nothing.
        int before = count("/api/manager/order/deliver");
        click(dialog().findViewById(R.id.btn2));
        assertEquals("请输入物流单号", toast());
        assertTrue(dialog().isShowing());
        assertEquals(before, count("/api/manager/order/deliver"));
    }

    /** Job 74: one refund approved from the refund list's detail, another refused with a reason. */
    @Test
    public void refunds_approveOrRefuseWithReason() {
        openShop();
        int jade = goods(0, "镯");
        Account b = buyer();
        int[] ids = new int[2];
        for (int i = 0; i < 2; i++) {
            int orderId = order(b, jade);
            server.markOrderPaid(orderId);
            ok("/api/shop/refund/apply", b.token, "orderId", orderId, "handleType", 0, "applyReason", "不想要了");
            // The first row of the buyer's refund list after each apply is stored, so ids[0] and
            // ids[1] are the two refunds in the order they were made.
            ids[i] = ok("/api/shop/refund/page", b.token).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        }
        Bundle shop = args("storeId", storeId, "storeLogo", "logo.png", "storeName", "翠玉轩");
        ContainerActivity a = open(PageEnum.ShopOrder, shop, "/api/manager/order/page");
        frames();
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Tab 4 is the refund list; the two frames() let the pager lay out so its fragment makes
        // the request inside expect.
        expect("/api/manager/refund/page", () -> { pager.setCurrentItem(4); frames(); frames(); });
        View refunds = list(fragment(a, ShopOrderRefundChildFgm.class, 0));
        assertEquals(2, rows(refunds));
        click(boundRow(refunds, 0).findViewById(R.id.layout_item));
        ContainerActivity approve = next(a, PageEnum.ShopRefund);
        awaitCall("/api/manager/refund/detail");
        // Row 0 of the seller's refund list is the later refund, ids[1].
        assertEquals(String.valueOf(ids[1]), last("/api/manager/refund/detail").params.get("refundId"));
        assertEquals("申请中", text(approve, R.id.text_status));
        // Approving through a confirm sends result true, and the status turns to 退款成功.
        BackendServer.Call yes = expect("/api/manager/refund/examine", () -> confirm(approve.findViewById(R.id.text_confirm_refund)));
        assertEquals("true", yes.params.get("result"));
        await(() -> text(approve, R.id.text_status).equals("退款成功"));

        ContainerActivity refuse = open(PageEnum.ShopRefund, args("id", ids[0], "storeId", storeId), "/api/manager/refund/detail");
        click(refuse.findViewById(R.id.text_refused_refund));
        // An empty reason is refused with a toast before anything is sent.
        click(dialog().findViewById(R.id.btn2));
        assertEquals("请输入拒绝原因", toast());
        type(dialog().findViewById(R.id.edit_text), "商品已发出");
        BackendServer.Call no = expect("/api/manager/refund/examine", () -> click(dialog().findViewById(R.id.btn2)));
        assertEquals("false", no.params.get("result"));
        assertEquals("商品已发出", no.params.get("reason"));
        // The server holds status 2 for the approved refund and 3 for the refused one.
        assertEquals(2, ok("/api/manager/refund/detail", seller.token, "storeId", storeId, "refundId", ids[1]).getAsJsonObject().get("status").getAsInt());
        assertEquals(3, ok("/api/manager/refund/detail", seller.token, "storeId", storeId, "refundId", ids[0]).getAsJsonObject().get("status").getAsInt());
    }

    /** Job 75: the return address is empty, then added on its form and shown. */
    @Test
    public void returnAddress_addedAndShown() {
        openShop();
        ContainerActivity center = open(PageEnum.ShopRefundCenter, args("storeId", storeId), "/api/manager/store/getAddress");
        // text_null is visible while the store has no return address.
        assertEquals(View.VISIBLE, center.findViewById(R.id.text_null).getVisibility());
        click(center.findViewById(R.id.image_edit));
        ContainerActivity form = next(center, PageEnum.ShopAddRefundAddress);
        type(form, R.id.edit_name, "张三");
        pickRegion(form.findViewById(R.id.linear_address));
        type(form, R.id.edit_detail, "长安街1号");
        // Submitting without a mobile is refused with 请输入手机号码.
        click(form.findViewById(R.id.button_submit));
        assertEquals("请输入手机号码", toast());
        type(form, R.id.edit_mobile, "13800000000");
        // Saving sends updateAddress, after which the center reloads getAddress and shows the new
        // name and address.
        expect("/api/manager/store/getAddress", () -> click(form.findViewById(R.id.button_submit)));
        assertEquals("110000", last("/api/manager/store/updateAddress").params.get("provinceId"));
        assertEquals("110101", last("/api/manager/store/updateAddress").params.get("areaId"));
        assertTrue(form.isFinishing());
        assertEquals("张三", text(center, R.id.text_name));
        assertEquals("北京市东城区长安街1号", text(center, R.id.text_address));
    }

    /** Job 76: a member is found by number, added, listed, then removed. */
    @Test
    public void members_searchAddRemove() {
        openShop();
        Account member = register("13700000003");
        ContainerActivity a = open(PageEnum.ShopChildAccount, args("storeId", storeId), "/api/manager/store/member/list");
        // The count reads 0 of a limit of 10 before any member is added.
        assertEquals("店铺管理员（0/10）", text(a, R.id.text_number));
        click(a.findViewById(R.id.text_title_right));
        ContainerActivity search = next(a, PageEnum.ShopSearchChildAccount);
        // Searching for 0003, the tail of the member's number 13700000003, finds that account.
        type(search, R.id.edit_text_search, "0003");
        expect("/api/manager/store/member/pageSearch", () -> click(search.findViewById(R.id.image_search)));
        View found = search.findViewById(R.id.recycler_view);
        assertTrue(texts(boundRow(found, 0)).contains("添加"));
        // text_status on a search row adds the member; the manager's list reloads and the row's
        // label turns to 移除.
        expect("/api/manager/store/member/list", () -> click(boundRow(found, 0).findViewById(R.id.text_status)));
        assertEquals(String.valueOf(member.accountId), last("/api/manager/store/member/add").params.get("accountId"));
        assertTrue(texts(boundRow(found, 0)).contains("移除"));
        assertEquals("店铺管理员（1/10）", text(a, R.id.text_number));
        // The same text_status on the manager's own list removes the member, bringing the count
        // back to 0/10.
        expect("/api/manager/store/member/delete", () -> click(boundRow(a.findViewById(R.id.recycler_view), 0).findViewById(R.id.text_status)));
        assertEquals("店铺管理员（0/10）", text(a, R.id.text_number));
        assertEquals(0, ok("/api/manager/store/member/list", seller.token, "storeId", storeId).getAsJsonArray().size());
    }

    /** Job 77: a buyer's review is answered from the review list; an empty answer is refused. */
    @Test
    public void reviews_replied() {
        openShop();
        int jade = goods(0, "镯");
        Account b = buyer();
        int orderId = order(b, jade);
        server.markOrderPaid(orderId);
        // The order is paid, sent, received and reviewed over the API, so the review page has one
        // review to answer.
        ok("/api/manager/order/deliver", seller.token, "storeId", storeId, "orderId", orderId, "logisticsCompany", "顺丰", "logisticsNo", "SF1");
        ok("/api/shop/order/sure", b.token, "orderId", orderId);
        ok("/api/shop/order/saveEvaluate", b.token, "orderId", orderId, "json", "[{\"goodsId\":" + jade + ",\"score\":5,\"content\":\"水头很好\"}]");

        ContainerActivity a = open(PageEnum.ShopCommentManager, args("storeId", storeId, "storeLogo", "logo.png", "storeName", "翠玉轩"),
                "/api/manager/goods/evaluate/page");
        frames();
        View reviews = list(fragment(a, ShopCommentChildFgm.class, 0));
        assertTrue(texts(boundRow(reviews, 0)).contains("水头很好"));
        click(boundRow(reviews, 0).findViewById(R.id.text_reply));
        // An empty reply is refused with a toast.
        click(dialog().findViewById(R.id.btn2));
        assertEquals("请输入回复内容", toast());
        type(dialog().findViewById(R.id.edit_text), "感谢惠顾");
        expect("/api/manager/goods/evaluate/reply", () -> click(dialog().findViewById(R.id.btn2)));
        // The row shows the reply without reopening the page.
        assertTrue(texts(boundRow(reviews, 0)).contains("感谢惠顾"));
        // With status 1, the server's review page holds the reply text.
        assertEquals("感谢惠顾", ok("/api/manager/goods/evaluate/page", seller.token, "storeId", storeId, "status", 1)
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("replyContent").getAsString());
    }

    /** Job 78: a label is added and pinned, then deleted on the edit page; one that goods carry is refused. */
    @Test
    public void labels_addPinDelete() {
        openShop();
        goods(0, "镯");
        ContainerActivity a = open(PageEnum.ShopLabelManager, args("storeId", storeId), "/api/manager/store/label/list");
        click(a.findViewById(R.id.linear_add));
        type(dialog().findViewById(R.id.edit_text), "挂件");
        // Adding 挂件 reloads the list, which now holds it and the label openShop made.
        expect("/api/manager/store/label/list", () -> click(dialog().findViewById(R.id.btn2)));
        View labels = a.findViewById(R.id.recycler_view);
        assertEquals(2, rows(labels));
        // image_select on row 1 pins 挂件, which then moves to row 0 and appears in
        // recycler_view_select.
        expect("/api/manager/store/label/list", () -> click(boundRow(labels, 1).findViewById(R.id.image_select)));
        assertEquals("true", last("/api/manager/store/label/updateTop").params.get("topFlag"));
        assertEquals(1, rows(a.findViewById(R.id.recycler_view_select)));
        assertTrue(texts(boundRow(labels, 0)).contains("挂件(0)"));

        click(a.findViewById(R.id.text_title_right));
        ContainerActivity edit = next(a, PageEnum.ShopLabelManagerEdit);
        awaitCall("/api/manager/store/label/list");
        View all = edit.findViewById(R.id.recycler_view);
        // On the edit page row 1 is 手镯, which a goods carries, so deleting it is refused with a
        // toast.
        click(boundRow(all, 1).findViewById(R.id.image_select));
        expect("/api/manager/store/label/delete", () -> confirm(edit.findViewById(R.id.text_delete)));
        assertEquals("标签“手镯”下还有商品，不能删除", toast());
        // 手镯 is unselected and 挂件 selected instead; deleting 挂件 succeeds and the edit page closes.
        click(boundRow(all, 1).findViewById(R.id.image_select));
        click(boundRow(all, 0).findViewById(R.id.image_select));
        expect("/api/manager/store/label/list", () -> confirm(edit.findViewById(R.id.text_delete)));
        assertTrue(edit.isFinishing());
        assertEquals(1, rows(labels));
        // 手镯(1) counts the one goods made at the start of the test.
        assertTrue(texts(boundRow(labels, 0)).contains("手镯(1)"));
    }

    /** Job 79: sales and settlement counted from a paid order, hot goods, and the buyer among the visitors. */
    @Test
    public void statistics_salesAndVisitors() {
        openShop();
        int jade = goods(0, "镯");
        Account b = buyer();
        // Viewing the goods' detail as the buyer counts the buyer as a visitor.
        ok("/api/shop/goods/detail", b.token, "goodsId", jade);
        server.markOrderPaid(order(b, jade));
        ContainerActivity a = open(PageEnum.ShopStatistical, args("storeId", storeId), "/api/manager/store/statistics/statisticsDate");
        awaitCall("/api/manager/store/statistics/statisticsStore");
        // The first statisticsDate request uses type 2; tapping text_day sends type 1 and relabels
        // the figure 本日出售额.
        assertEquals("2", last("/api/manager/store/statistics/statisticsDate").params.get("type"));
        // The order is paid but not received, so its sum is unsettled: 100 price plus 10 freight
        // from the goods form gives ¥110.00, while text_all_price stays at ¥0.00.
        assertEquals("¥110.00", text(a, R.id.text_not_account));
        assertEquals("¥0.00", text(a, R.id.text_all_price));
        assertEquals("¥110.00", text(a, R.id.text_month_price));
        // 1件 is the single piece that order() buys.
        assertEquals("1件", text(a, R.id.text_month_number));
        expect("/api/manager/store/statistics/statisticsDate", () -> click(a.findViewById(R.id.text_day)));
        assertEquals("1", last("/api/manager/store/statistics/statisticsDate").params.get("type"));
        assertEquals("本日出售额", text(a, R.id.text_month_price_tip));
        frames();
        awaitCall("/api/manager/store/statistics/pageHotGoods");
        assertTrue(texts(boundRow(list(fragment(a, ShopStatisticalChildFgm.class, 0)), 0)).contains("镯"));

        click(a.findViewById(R.id.text_title_right));
        ContainerActivity visitors = next(a, PageEnum.ShopVisitorsRecord);
        awaitCall("/api/manager/store/statistics/visitData");
        awaitCall("/api/manager/store/statistics/listVisit");
        assertEquals("1", text(visitors, R.id.text_today));
        View who = visitors.findViewById(R.id.recycler_view);
        assertEquals(3, rows(who)); // the buyer between the list's header and footer
        // The id shown is 100000 plus the account id with its first three digits dropped; account
        // id 2 gives 100002, shown as 玉和里号：1***002.
        assertTrue(texts(boundRow(who, 1)).contains("玉和里号：1***" + String.valueOf(100000 + b.accountId).substring(3)));
    }
}
