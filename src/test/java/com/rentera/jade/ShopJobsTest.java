/*
 * Robolectric tests that drive the buyer's shop pages end to end against the test server held by
 * the base class. Every test starts with market(), seeds goods, coupons, balances or bids through
 * helpers and direct ok(...) API calls, then opens a page with open(PageEnum, args). It taps views
 * and waits on awaitCall or awaitMore for the page's requests before asserting. Checks fall on
 * rendered text, on the params of the last request to a path, on the next page started from an
 * activity, and on server state read back through ok(...).
 */
package com.rentera.jade;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.ui.page.main.ShopFgm;
import com.rentera.jade.ui.page.shop.LiveZoneSearchChildFgm;
import com.rentera.jade.ui.page.shop.SecKillChildFgm;
import com.rentera.jade.ui.page.shop.auctionzone.AuctionZoneChildFgm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's shop jobs (14–22, 28, 81, 82): browsing, goods, cart, ordering, paying and bidding. */
public class ShopJobsTest extends BuyerBase {

    /**
     * The decor view covers the whole window, so text assertions made through it also see the
     * title bar and bottom bars, not only the content view.
     */
    private static View view(ContainerActivity a) {
        return a.getWindow().getDecorView();
    }

    /** 14: the shop tab lists the goods on sale; a tap opens its detail. */
    @Test
    public void shopTabListsGoodsAndOpensDetail() {
        // market() comes first in every test; the seller, store, buyer and address the later
        // helpers and assertions rely on are set up by it.
        market();
        // Type 0 is the kind of goods that lists in the ordinary shop tab; the returned id is
        // compared with the detail request below.
        int id = goods(0, "白玉手镯", 100);
        ContainerActivity main = open(PageEnum.Main, null);
        click(main.findViewById(R.id.linear_shop));
        awaitCall("/api/shop/goods/pageOrdinary");
        // The shop tab's content lives in a ShopFgm found by class and index inside the main page,
        // not in the activity's own layout.
        View shop = fragment(main, ShopFgm.class, 0).getView();
        View item = row(shop.findViewById(R.id.recycler_view), 0);
        assertShows(item, "白玉手镯");
        assertShows(item, "¥100.00");
        click(item.findViewById(R.id.layout_item));
        ContainerActivity detail = next(main);
        assertEquals(PageEnum.GoodsDetail, detail.getPage());
        awaitCall("/api/shop/goods/detail");
        // Proves the tap passed the listed goods' own id to the detail request, not just some
        // detail page.
        assertEquals(String.valueOf(id), last("/api/shop/goods/detail").params.get("goodsId"));
    }

    /** 15: the goods detail shows the goods; the buyer collects it and receives the shop's coupon. */
    @Test
    public void goodsDetailCollectsAndReceivesCoupon() {
        market();
        int id = goods(0, "白玉手镯", 100);
        coupon(50, 5);
        // The detail page reads the goods id from the "id" entry of its argument bundle.
        ContainerActivity detail = open(PageEnum.GoodsDetail, args("id", id));
        awaitCall("/api/shop/coupon/list");
        assertShows(view(detail), "白玉手镯");
        // The store name is checked next to the goods name, so the detail must load both goods and
        // store data.
        assertShows(view(detail), "翠玉轩");

        click(detail.findViewById(R.id.image_collect));
        awaitCall("/api/shop/goods/collect");
        // The collect icon's selected state reflects the collect reply, so it is checked only
        // after that call.
        assertTrue(detail.findViewById(R.id.image_collect).isSelected());
        assertToast("收藏成功");

        click(detail.findViewById(R.id.linear_coupons));
        // The coupon list is in a pop-up window, so window() is searched rather than the detail
        // activity.
        View coupon = row(window().findViewById(R.id.recycler_view), 0);
        click(coupon.findViewById(R.id.text_status));
        awaitCall("/api/shop/coupon/receive");
        assertToast("领取成功");
        // listHave answers an object keyed by store id as a string; exactly one coupon under this
        // store proves the receive took effect on the server.
        JsonObject mine = ok("/api/shop/coupon/listHave", buyer.token, "ids", storeId).getAsJsonObject();
        assertEquals(1, mine.getAsJsonArray(String.valueOf(storeId)).size());
    }

    /** 16: add to the cart from the detail, open the cart, select all and check out. */
    @Test
    public void cartChecksOutSelectedGoods() {
        market();
        int other = goods(0, "青玉手镯", 50);
        // A second goods is put in the cart through the API first, so the cart holds two rows
        // under one store before the detail adds the other.
        ok("/api/shop/cart/add", buyer.token, "goodsId", other);
        int id = goods(0, "白玉手镯", 100);
        ContainerActivity detail = open(PageEnum.GoodsDetail, args("id", id));
        awaitCall("/api/shop/goods/detail");
        click(detail.findViewById(R.id.text_add_shop_cart));
        awaitCall("/api/shop/cart/add");
        assertToast("已加入购物车");

        click(detail.findViewById(R.id.image_shop_cart));
        ContainerActivity cart = next(detail);
        awaitCall("/api/shop/cart/data");
        // Row 0 of the outer list is the store group; its goods sit in the nested
        // recycler_view_goods list.
        assertShows(row(cart.findViewById(R.id.recycler_view), 0), "白玉手镯");
        // "+" on both goods before either reply: each count goes up once
        int added = count("/api/shop/cart/add");
        RecyclerView goods = row(cart.findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_view_goods);
        row(goods, 0).findViewById(R.id.text_add).performClick();
        row(goods, 1).findViewById(R.id.text_add).performClick();
        awaitCalls("/api/shop/cart/add", added + 2);
        // The nested list is looked up again because the rows are rebound after the replies, and
        // the earlier reference may show stale counts.
        goods = row(cart.findViewById(R.id.recycler_view), 0).findViewById(R.id.recycler_view_goods);
        assertEquals("2", text(row(goods, 0), R.id.text_number));
        assertEquals("2", text(row(goods, 1), R.id.text_number));
        click(cart.findViewById(R.id.text_select_all_normal));
        // Total after select all: 2 × 100 for 白玉手镯 plus 2 × 50 for 青玉手镯 gives ¥300.00.
        assertEquals("¥300.00", ((TextView) cart.findViewById(R.id.text_total)).getText().toString());
        click(cart.findViewById(R.id.text_to_pay));

        ContainerActivity confirm = next(cart);
        assertEquals(PageEnum.GoodsConfirmOrderDetail, confirm.getPage());
        awaitCall("/api/upms/address/getDefault");
        click(confirm.findViewById(R.id.text_pay));
        awaitCall("/api/shop/order/createCart");
        // The cart order goes through createCart with the selected lines as JSON; the check only
        // looks for the detail goods' id in it.
        assertTrue(last("/api/shop/order/createCart").params.get("cartJson").contains("\"goodsId\":" + id));
        assertEquals(PageEnum.PayOrder, next(confirm).getPage());
        // After the order is created the server's cart has no effective lines left, so checked-out
        // goods leave the cart.
        assertEquals(0, ok("/api/shop/cart/data", buyer.token).getAsJsonObject().getAsJsonArray("effectiveList").size());
    }

    /** 17: buy now from the detail: the confirm page takes the default address and creates the order. */
    @Test
    public void placeOrderFromDetail() {
        market();
        int id = goods(0, "白玉手镯", 100);
        ContainerActivity detail = open(PageEnum.GoodsDetail, args("id", id));
        awaitCall("/api/shop/goods/detail");
        // text_offer on an ordinary detail is buy now; it skips the cart and opens the confirm
        // page directly.
        click(detail.findViewById(R.id.text_offer));
        ContainerActivity confirm = next(detail);
        awaitCall("/api/upms/address/getDefault");
        assertShows(view(confirm), "长安街1号");
        // The confirm total for goods priced 100 is 110.00; the coupon test below relies on this
        // same figure.
        assertShows(view(confirm), "¥110.00");
        click(confirm.findViewById(R.id.text_pay));
        awaitCall("/api/shop/order/createOrdinary");
        // The order must carry the default address the confirm page loaded, compared with the id
        // the base class holds.
        assertEquals(String.valueOf(addressId()), last("/api/shop/order/createOrdinary").params.get("addressId"));
        ContainerActivity pay = next(confirm);
        assertEquals(PageEnum.PayOrder, pay.getPage());
        assertShows(view(pay), "¥110.00");
        // The confirm page closes itself once the order exists, so back from payment does not
        // return to it.
        assertTrue(confirm.isFinishing());
    }

    /** 17: a coupon picked on two confirm pages at once is used by the first order only. */
    @Test
    public void couponIsUsedOnce() {
        market();
        int id = goods(0, "白玉手镯", 100);
        coupon(50, 5);
        // Receives the first coupon the store lists, so the buyer holds exactly one coupon before
        // the two confirm pages open.
        ok("/api/shop/coupon/receive", buyer.token, "couponId",
                ok("/api/shop/coupon/list", buyer.token, "storeId", storeId).getAsJsonArray().get(0).getAsJsonObject().get("id"));
        ContainerActivity detail = open(PageEnum.GoodsDetail, args("id", id));
        awaitCall("/api/shop/goods/detail");
        click(detail.findViewById(R.id.text_offer));
        // Two taps open two confirm pages over the same goods, each picking the same held coupon.
        click(detail.findViewById(R.id.text_offer));
        ContainerActivity first = next(detail);
        ContainerActivity second = next(detail);
        // Waits for more than one listHave request, so both confirm pages have loaded the buyer's
        // coupons.
        awaitMore("/api/shop/coupon/listHave", 1);
        // 110.00 less the 5 off from coupon(50, 5) gives ¥105.00 on the first page.
        assertEquals("¥105.00", ((TextView) first.findViewById(R.id.text_total_price)).getText().toString());
        click(first.findViewById(R.id.text_pay));
        awaitCall("/api/shop/order/createOrdinary");
        assertTrue(last("/api/shop/order/createOrdinary").params.containsKey("couponId"));
        // Counting before the second tap lets awaitMore wait for the second page's own create
        // request.
        int before = count("/api/shop/order/createOrdinary");
        click(second.findViewById(R.id.text_pay));
        awaitMore("/api/shop/order/createOrdinary", before);
        // The server refuses the second order because the coupon is already used; the page shows
        // the refusal toast.
        assertToast("优惠券不可用");
        // On refusal the second confirm page stays open, unlike the success path where it
        // finishes.
        assertTrue(!second.isFinishing());
        // The first order's pay page still shows the discounted 105.00, so the refusal did not
        // touch it.
        assertShows(view(next(first)), "¥105.00");
    }

    /** 18: pay from the balance with the pay password; the result page follows and leads to my orders. */
    @Test
    public void payOrderFromBalance() {
        market();
        int orderId = order(goods(0, "白玉手镯", 100));
        server.setBalance(BUYER, 200);
        // The pay page takes the order id and the amount from its arguments; 110.0 matches the
        // order made from goods priced 100.
        ContainerActivity pay = open(PageEnum.PayOrder, args("orderId", orderId, "totalPrice", 110.0));
        assertShows(view(pay), "¥110.00");
        click(pay.findViewById(R.id.radio_balance));
        click(pay.findViewById(R.id.button_submit));
        // The balance payment waits for the pay password; PAY_PWD is the password the base class
        // set for the buyer.
        payPassword(PAY_PWD);
        awaitCall("/api/shop/order/pay");
        ContainerActivity result = next(pay);
        assertEquals(PageEnum.PayResult, result.getPage());
        assertShows(view(result), "支付成功！");
        click(result.findViewById(R.id.button_submit));
        assertEquals(PageEnum.MyOrder, next(result).getPage());
        // Balance after paying: 200 - 110 = 90.
        assertEquals(90.0, ok("/api/upms/account/expand/getBalance", buyer.token).getAsDouble(), 0.001);
    }

    /** 18: a wrong pay password is refused; WeChat answers unpaid. */
    @Test
    public void payRefusals() {
        market();
        int orderId = order(goods(0, "白玉手镯", 100));
        // The balance is 50, below the 110 owed, though the wrong password below is what the test
        // asserts on.
        server.setBalance(BUYER, 50);
        ContainerActivity pay = open(PageEnum.PayOrder, args("orderId", orderId, "totalPrice", 110.0));
        click(pay.findViewById(R.id.radio_balance));
        click(pay.findViewById(R.id.button_submit));
        // Any password other than PAY_PWD is refused with the wrong-password toast.
        payPassword("654321");
        awaitCall("/api/shop/order/pay");
        assertToast("支付密码错误");

        // Counting first lets the WeChat attempt wait for its own new pay request.
        int before = count("/api/shop/order/pay");
        click(pay.findViewById(R.id.radio_wx));
        click(pay.findViewById(R.id.button_submit));
        awaitMore("/api/shop/order/pay", before);
        assertToast("订单未支付");
        // No activity started means the refusal left the buyer on the pay page, with no result
        // page.
        assertEquals(null, org.robolectric.Shadows.shadowOf(pay).getNextStartedActivity());
        // The order's status stays 0 after both refusals, so neither attempt paid it.
        assertEquals(0, ok("/api/shop/order/detail", buyer.token, "orderId", orderId).getAsJsonObject().get("status").getAsInt());
    }

    /** 19: a seckill on now is bought at its price; one to come gets a reminder that the reminder page lists. */
    @Test
    public void secKillBuysAndReminds() {
        market();
        // Type 1 goods are seckills; the first has a window spanning now, the second one starting
        // later, so they fall under different tabs.
        int now = goods(1, "秒杀玉坠", 60, "startTime", at(-1), "endTime", at(60));
        goods(1, "预告玉牌", 80, "startTime", at(30), "endTime", at(90));
        ContainerActivity secKill = open(PageEnum.SecKill, null);
        awaitCall("/api/shop/goods/pageSeckill");
        // Child fragment 0 holds seckills on now and child 1 those to come, matching the two goods
        // created above.
        View onNow = fragment(secKill, SecKillChildFgm.class, 0).getView();
        View coming = fragment(secKill, SecKillChildFgm.class, 1).getView();
        assertShows(row(onNow.findViewById(R.id.recycler_view), 0), "秒杀玉坠");
        View soon = row(coming.findViewById(R.id.recycler_view), 0);
        assertShows(soon, "预告玉牌");
        // On a coming seckill, text_status sets a reminder instead of buying.
        click(soon.findViewById(R.id.text_status));
        awaitCall("/api/shop/goods/remind");
        assertToast("设置提醒成功");

        click(row(onNow.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_item));
        ContainerActivity detail = next(secKill);
        assertEquals(PageEnum.GoodsDetailSecKill, detail.getPage());
        awaitCall("/api/shop/goods/detail");
        click(detail.findViewById(R.id.text_offer));
        ContainerActivity confirm = next(detail);
        awaitCall("/api/upms/address/getDefault");
        click(confirm.findViewById(R.id.text_pay));
        awaitCall("/api/shop/order/createSeckillOrder");
        // The seckill order is created for the goods on now through its own endpoint.
        assertEquals(String.valueOf(now), last("/api/shop/order/createSeckillOrder").params.get("goodsId"));
        // The seckill order request carries no message param at all.
        assertEquals(null, last("/api/shop/order/createSeckillOrder").params.get("message"));
        assertEquals(PageEnum.PayOrder, next(confirm).getPage());

        // frame_remind on the seckill page opens the reminder list, which must now hold the coming
        // goods.
        click(secKill.findViewById(R.id.frame_remind));
        ContainerActivity remind = next(secKill);
        awaitCall("/api/shop/goods/pageRemind");
        assertShows(row(remind.findViewById(R.id.recycler_view), 0), "预告玉牌");
    }

    /** 19: the reminder page cancels a reminder of a seckill that has not started. */
    @Test
    public void reminderPageCancelsReminder() {
        market();
        goods(1, "预告玉牌", 80, "startTime", at(30), "endTime", at(90));
        // Reads the seckill id of the first coming seckill (type 1) from the API, the key the
        // remind endpoint takes.
        int seckillId = ok("/api/shop/goods/pageSeckill", buyer.token, "type", 1).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("goodsSeckillId").getAsInt();
        // The reminder is set through the API, so the page's tap on the same endpoint below
        // toggles it off.
        ok("/api/shop/goods/remind", buyer.token, "goodsSeckillId", seckillId);
        ContainerActivity remind = open(PageEnum.ShopRemind, null);
        awaitCall("/api/shop/goods/pageRemind");
        click(row(remind.findViewById(R.id.recycler_view), 0).findViewById(R.id.text_status));
        awaitCall("/api/shop/goods/remind");
        assertToast("已取消提醒");
        // The cancel call names the same seckill id that was reminded.
        assertEquals(String.valueOf(seckillId), last("/api/shop/goods/remind").params.get("goodsSeckillId"));
    }

    /** 20: the auction zone lists open auctions (hot and ending soon); a tap opens the auction. */
    @Test
    public void auctionZoneOpensAuction() {
        market();
        // Type 2 goods are auctions; addPrice 10 is the step each bid must rise by.
        int id = goods(2, "和田籽料", 300, "endTime", at(60), "deliverDay", 3, "addPrice", 10);
        ContainerActivity zone = open(PageEnum.AuctionZone, null);
        awaitCall("/api/shop/goods/pageAuctionHot");
        awaitCall("/api/shop/goods/pageAuctionSoon");
        View open = fragment(zone, AuctionZoneChildFgm.class, 0).getView();
        // The auction shows in the ending-soon strip (recycler_view_cut_took) as well as the hot
        // list below it.
        assertShows(row(open.findViewById(R.id.recycler_view_cut_took), 0), "和田籽料");
        click(row(open.findViewById(R.id.recycler_view), 0).findViewById(R.id.layout_item));
        ContainerActivity detail = next(zone);
        assertEquals(PageEnum.GoodsDetailAuction, detail.getPage());
        awaitCall("/api/shop/goods/detail");
        assertEquals(String.valueOf(id), last("/api/shop/goods/detail").params.get("goodsId"));
        // The auction detail shows the starting price 300 as 300.00.
        assertShows(view(detail), "300.00");

        // The more link of the ending-soon strip opens the CutTook page, which loads the same soon
        // list again.
        click(open.findViewById(R.id.text_cut_took_more));
        ContainerActivity soon = next(zone);
        assertEquals(PageEnum.CutTook, soon.getPage());
        awaitCall("/api/shop/goods/pageAuctionSoon");
        assertShows(row(soon.findViewById(R.id.recycler_view), 0), "和田籽料");
    }

    /** 21: a bid asks for the deposit first, paid from the balance, then the bid is taken. */
    @Test
    public void bidPaysDepositThenOffers() {
        market();
        // bond 50 is the deposit a bidder must pay before a bid is taken; the balance of 100
        // covers it.
        int id = goods(2, "和田籽料", 300, "endTime", at(60), "deliverDay", 3, "addPrice", 10, "bond", 50);
        server.setBalance(BUYER, 100);
        ContainerActivity detail = open(PageEnum.GoodsDetailAuction, args("id", id));
        awaitCall("/api/shop/goods/detail");
        click(detail.findViewById(R.id.text_offer));
        awaitCall("/api/shop/goods/join/getCurrentPrice");
        // The first submit in the bid pop-up asks for the deposit instead of bidding, since none
        // is paid.
        click(window().findViewById(R.id.text_submit));
        awaitCall("/api/shop/goods/join/offerSurface");
        // text_buy pays the deposit from the balance.
        click(window().findViewById(R.id.text_buy));
        awaitCall("/api/shop/goods/join/payment");
        assertToast("保证金缴纳成功");
        // Counting before the second submit lets awaitMore wait for the bid itself.
        int before = count("/api/shop/goods/join/offerSurface");
        click(window().findViewById(R.id.text_submit));
        awaitMore("/api/shop/goods/join/offerSurface", before);
        assertToast("出价成功");
        // The bid offered is the current price plus the step: 300 + 10 = 310.0.
        assertEquals("310.0", last("/api/shop/goods/join/offerSurface").params.get("money"));
        // Waits for a detail reload after the bid, so the shown price is the new one.
        awaitMore("/api/shop/goods/detail", 1);
        assertEquals("310.00", ((TextView) detail.findViewById(R.id.text_price)).getText().toString());
        // Balance after the deposit: 100 - 50 = 50; the bid itself takes nothing from it.
        assertEquals(50.0, ok("/api/upms/account/expand/getBalance", buyer.token).getAsDouble(), 0.001);
    }

    /** 21: a bid that is no longer above the current price (another bid came first) is refused. */
    @Test
    public void bidNotAbovePriceIsRefused() {
        market();
        int id = goods(2, "和田籽料", 300, "endTime", at(60), "deliverDay", 3, "addPrice", 10);
        ContainerActivity detail = open(PageEnum.GoodsDetailAuction, args("id", id));
        awaitCall("/api/shop/goods/detail");
        click(detail.findViewById(R.id.text_offer));
        awaitCall("/api/shop/goods/join/getCurrentPrice");
        View pop = window();
        // Reducing from the opening offer goes below 300 + 10, so the pop-up refuses it with the
        // 310.00 minimum.
        click(pop.findViewById(R.id.image_reduce));
        assertToast("出价不能低于¥310.00");

        String other = register("13900000003").token;
        // A second buyer bids 320 first, raising the current price while the pop-up still offers
        // 310.
        ok("/api/shop/goods/join/offerSurface", other, "goodsId", id, "money", 320);
        click(pop.findViewById(R.id.text_submit));
        awaitCall("/api/shop/goods/join/offerSurface");
        // The server's new minimum is 320 + 10 = 330.0, so the stale 310 bid is refused.
        assertToast("出价须不低于¥330.0");
    }

    /** 22: the live zone lists goods on sale in channels that are live, and searches them; a tap opens the goods. */
    @Test
    public void liveZoneListsLiveGoods() {
        market();
        // liveGoods puts goods in a live channel; the shop goods below must not list in the live
        // zone.
        liveGoods("直播玉镯");
        goods(0, "店内玉镯", 100);
        ContainerActivity zone = open(PageEnum.LiveZone, null);
        awaitCall("/api/shop/goods/pageChannel");
        RecyclerView list = zone.findViewById(R.id.recycler_view);
        // Only the channel goods count, so the zone holds exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = row(list, 0);
        assertShows(item, "直播玉镯");
        click(item.findViewById(R.id.layout_item));
        assertEquals(PageEnum.GoodsDetail, next(zone).getPage());

        click(zone.findViewById(R.id.linear_search));
        ContainerActivity search = next(zone);
        assertEquals(PageEnum.LiveZoneSearch, search.getPage());
        type(search, R.id.edit_text_search, "玉镯");
        click(search.findViewById(R.id.image_search));
        awaitCall("/api/shop/goods/pageChannelSearch");
        RecyclerView found = fragment(search, LiveZoneSearchChildFgm.class, 0).getView().findViewById(R.id.recycler_view);
        // The search results fill the child fragment's list after the reply, so the count is
        // awaited rather than read at once.
        await(() -> found.getAdapter().getItemCount() == 1);
        assertShows(row(found, 0), "直播玉镯");
    }

    /**
     * 22: a live auction in the zone keeps its countdown when its row is bound again, and leaves
     * the list when its time is up; a closed zone's countdowns stop.
     */
    @Test
    public void liveZoneCountsDownTimedGoods() {
        market();
        int channel = liveGoods("直播玉镯");
        // Adds a timed auction lot lasting 60 to the same channel, so the zone lists two rows.
        ok("/api/manager/channel/goods/add", sellerToken, "channelId", channel, "type", 2, "name", "直播拍品", "price", 300,
                "duration", 60, "addPrice", 10, "deliverDay", 3, "freight", 0, "image", server.baseUrl() + "files/g.png");
        ContainerActivity closed = open(PageEnum.LiveZone, null);
        awaitCall("/api/shop/goods/pageChannel");
        RecyclerView first = closed.findViewById(R.id.recycler_view);
        // Rebinding every row must keep the lot's countdown shown rather than reset or hide it.
        first.getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, lot(first).findViewById(R.id.linear_time).getVisibility());
        // Removing the decor view takes the first zone out of the window, standing for a closed
        // zone.
        closed.getWindowManager().removeViewImmediate(closed.getWindow().getDecorView());

        ContainerActivity zone = open(PageEnum.LiveZone, null);
        // The second zone makes the second pageChannel request, so the wait needs two in total.
        awaitCalls("/api/shop/goods/pageChannel", 2);
        RecyclerView list = zone.findViewById(R.id.recycler_view);
        // Fails early if the new zone does not list the lot before time passes.
        lot(list);
        // Running the main looper 61 seconds passes the lot's duration of 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The closed zone's list still holds both rows, so its countdowns did not run on and drop
        // the lot.
        assertEquals(2, first.getAdapter().getItemCount());
        // The open zone dropped the expired lot and keeps only the channel goods.
        assertEquals(1, list.getAdapter().getItemCount());
        assertShows(row(list, 0), "直播玉镯");
    }

    /**
     * Finds the row showing the lot 直播拍品 by scanning every adapter position, and fails the test if
     * none shows it.
     */
    private static View lot(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains("直播拍品")) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row shows 直播拍品");
    }

    /** 28: the store page shows the shop and its goods on sale; a tap opens the goods. */
    @Test
    public void visitStore() {
        market();
        // The auction is created before the ordinary goods, yet the store lists the ordinary goods
        // at row 0 and the auction at row 1.
        goods(2, "和田籽料", 300, "endTime", at(60), "deliverDay", 3, "addPrice", 10);
        int id = goods(0, "白玉手镯", 100);
        ContainerActivity store = open(PageEnum.ShopPreview, args("storeId", storeId));
        awaitCall("/api/shop/store/detail");
        awaitCall("/api/shop/goods/pageByStore");
        assertShows(view(store), "翠玉轩");
        View item = row(store.findViewById(R.id.recycler_view), 0);
        assertShows(item, "白玉手镯");
        click(item.findViewById(R.id.layout_item));
        ContainerActivity detail = next(store);
        assertEquals(PageEnum.GoodsDetail, detail.getPage());
        // The store passes the tapped goods' id to the detail page in the ARGS bundle under "id".
        assertEquals(id, detail.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("id"));
        click(row(store.findViewById(R.id.recycler_view), 1).findViewById(R.id.layout_item));
        assertEquals(PageEnum.GoodsDetailAuction, next(store).getPage());
    }

    /** 81: the shop search finds goods by keyword in all goods and in a section's tab. */
    @Test
    public void searchShopGoods() {
        market();
        // Of the five goods, four carry the keyword 白玉; 翡翠挂件 must be left out of every result.
        goods(0, "白玉手镯", 100);
        goods(0, "翡翠挂件", 100);
        goods(1, "白玉秒杀", 60, "startTime", at(-1), "endTime", at(60));
        goods(3, "白玉暗拍", 300, "endTime", at(60), "deliverDay", 3);
        liveGoods("白玉直播");
        ContainerActivity search = open(PageEnum.SearchShop, null);
        type(search, R.id.edit_text_search, "白玉");
        click(search.findViewById(R.id.image_search));
        awaitCall("/api/shop/goods/pageSearch");
        ViewPager pager = search.findViewById(R.id.view_pager);
        String[] expected = {"白玉直播", "白玉秒杀"};
        // Tab 0 (all goods) holds the four keyword matches with the live goods first; tab 1 holds
        // only the seckill.
        int[] counts = {4, 1};
        for (int tab = 0; tab < 2; tab++) {
            // Switching with smooth scroll off makes the tab's fragment current before its list is
            // read.
            pager.setCurrentItem(tab, false);
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView()
                    .findViewById(R.id.recycler_view);
            // Copied into a local so the await lambda can use it; the loop variable cannot be
            // captured.
            int n = counts[tab];
            await(() -> list.getAdapter().getItemCount() == n);
            assertShows(row(list, 0), expected[tab]);
        }
    }

    /** 82: the seckill and auction searches find their own goods by keyword. */
    @Test
    public void searchSecKillAndAuctionGoods() {
        market();
        goods(1, "白玉秒杀", 60, "startTime", at(-1), "endTime", at(60));
        goods(2, "白玉拍品", 300, "endTime", at(60), "deliverDay", 3, "addPrice", 10);
        ContainerActivity kills = open(PageEnum.SearchShopGoods, args("type", 1));
        type(kills, R.id.edit_text_search, "白玉");
        click(kills.findViewById(R.id.image_search));
        awaitCall("/api/shop/goods/pageSeckillSearch");
        RecyclerView found = kills.findViewById(R.id.recycler_view);
        assertEquals(1, found.getAdapter().getItemCount());
        assertShows(row(found, 0), "白玉秒杀");
        // after a further page, a new keyword searches from page 1 again
        ((SmartRefreshLayout) kills.findViewById(R.id.refresh_layout)).autoLoadMore();
        awaitCalls("/api/shop/goods/pageSeckillSearch", 2);
        type(kills, R.id.edit_text_search, "秒杀");
        expect("/api/shop/goods/pageSeckillSearch", () -> click(kills.findViewById(R.id.image_search)));
        // The new keyword's request starts at page number 1, not after the page just loaded.
        assertEquals("1", last("/api/shop/goods/pageSeckillSearch").params.get("pageNumber"));
        // found is still the seckill search list, now showing the 秒杀 results.
        click(row(found, 0).findViewById(R.id.layout_item));
        assertEquals(PageEnum.GoodsDetailSecKill, next(kills).getPage());

        ContainerActivity auctions = open(PageEnum.SearchShopGoods, args("type", 2));
        type(auctions, R.id.edit_text_search, "白玉");
        click(auctions.findViewById(R.id.image_search));
        awaitCall("/api/shop/goods/pageAuctionSearch");
        found = auctions.findViewById(R.id.recycler_view);
        assertEquals(1, found.getAdapter().getItemCount());
        assertShows(row(found, 0), "白玉拍品");
        click(row(found, 0).findViewById(R.id.layout_item));
        assertEquals(PageEnum.GoodsDetailAuction, next(auctions).getPage());
    }

    /** 27: the collected goods are listed and open their detail; deleting drops them. */
    @Test
    public void collectedGoods() {
        market();
        int id = goods(0, "白玉手镯", 100);
        // The goods is collected through the API, so the collect page has one row on opening.
        ok("/api/shop/goods/collect", buyer.token, "goodsId", id);
        ContainerActivity collect = open(PageEnum.MyCollect, null);
        awaitCall("/api/basis/collect/pageGoods");
        RecyclerView list = collect.findViewById(R.id.recycler_view);
        click(row(list, 0).findViewById(R.id.layout_item));
        ContainerActivity detail = next(collect);
        assertEquals(PageEnum.GoodsDetail, detail.getPage());
        assertEquals(id, detail.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("id"));

        // The title's right text turns on edit mode, where select all and delete appear.
        click(collect.findViewById(R.id.text_title_right));
        click(collect.findViewById(R.id.text_select_all));
        click(collect.findViewById(R.id.text_delete));
        // btn2 confirms the delete dialog; without it no delete request is sent.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
        awaitCall("/api/basis/collect/delete");
        // With all rows selected, the ids param holds only the one collected goods id.
        assertEquals(String.valueOf(id), last("/api/basis/collect/delete").params.get("ids"));
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** 60: of the coupons received, the one used on an order shows by shop on the used tab; the shop opens from it. */
    @Test
    public void myCoupons() {
        market();
        int goodsId = goods(0, "白玉手镯", 100);
        coupon(50, 5);
        // Two coupons are made and both received, so the used tab must pick out the one spent on
        // the order.
        coupon(100, 8);
        for (JsonElement c : ok("/api/shop/coupon/list", buyer.token, "storeId", storeId).getAsJsonArray()) {
            ok("/api/shop/coupon/receive", buyer.token, "couponId", c.getAsJsonObject().get("id"));
        }
        // The first listed coupon is the one spent on the order below.
        int first = ok("/api/shop/coupon/list", buyer.token, "storeId", storeId).getAsJsonArray()
                .get(0).getAsJsonObject().get("id").getAsInt();
        ok("/api/shop/order/createOrdinary", buyer.token, "goodsId", goodsId, "num", 1, "addressId", addressId(),
                "couponId", first);
        ContainerActivity coupons = open(PageEnum.AllCoupons, null);
        awaitCall("/api/shop/coupon/listMy");
        ViewPager pager = coupons.findViewById(R.id.view_pager);
        // Tab 1 is the used tab; its list fills after switching, hence the await on its count.
        pager.setCurrentItem(1, false);
        RecyclerView used = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recycler_view);
        await(() -> used.getAdapter().getItemCount() == 1);
        View shop = row(used, 0);
        assertShows(shop, "翠玉轩");
        assertShows(shop, "个人店铺");
        // 5.0 is the discount of the first coupon, coupon(50, 5), the one used on the order.
        assertShows(shop, "5.0");
        click(shop.findViewById(R.id.text_to_shop));
        ContainerActivity store = next(coupons);
        assertEquals(PageEnum.ShopPreview, store.getPage());
        // The shop link passes the store id to the store page in the ARGS bundle.
        assertEquals(storeId, store.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("storeId"));
    }

    /** 61: my bids list the auctions bid on, by state; a tap opens the auction. */
    @Test
    public void myBids() {
        market();
        int id = goods(2, "和田籽料", 300, "endTime", at(60), "deliverDay", 3, "addPrice", 10);
        goods(2, "未出价拍品", 300, "endTime", at(60), "deliverDay", 3, "addPrice", 10);
        // The buyer bids only on the first auction, so the second must not show in my bids.
        ok("/api/shop/goods/join/offerSurface", buyer.token, "goodsId", id, "money", 300);
        ContainerActivity bids = open(PageEnum.MyAuction, null);
        awaitCall("/api/shop/goods/pageMyAuction");
        // The page's first request asks for all states with status -1.
        assertEquals("-1", server.calls().stream().filter(c -> c.path.equals("/api/shop/goods/pageMyAuction"))
                .findFirst().get().params.get("status"));
        RecyclerView all = fragment(bids, com.rentera.jade.ui.page.shop.auctionzone.MyBiddingChildFgm.class, 0)
                .getView().findViewById(R.id.recycler_view);
        // Only the auction bid on lists, though two are open.
        assertEquals(1, all.getAdapter().getItemCount());
        View item = row(all, 0);
        assertShows(item, "和田籽料");
        assertShows(item, "300.00");
        click(item.findViewById(R.id.layout_item));
        ContainerActivity detail = next(bids);
        assertEquals(PageEnum.GoodsDetailAuction, detail.getPage());
        assertEquals(id, detail.getIntent().getBundleExtra(ContainerActivity.ARGS).getInt("id"));
    }
}
