/*
 * Drives the buyer's order pages: BuyerBase helpers place, pay or send an order over the API, and
 * the test then opens a page, clicks its views and checks the calls it makes and the text it
 * shows. Each page's request is awaited with awaitCall before its views are read. Dialogs are
 * confirmed through the latest dialog's btn2 or right button. The result is then read back from
 * the server with the buyer's token, such as the order's status or refundStatus, to show the
 * page's action reached the backend.
 */
package com.rentera.jade;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rentera.frame.controller.PageEnum;
import com.rentera.frame.ui.controller.ContainerActivity;
import com.rentera.jade.ui.page.order.OrderChildFgm;
import com.rentera.jade.ui.page.order.OrderRefundChildFgm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The buyer's orders after checkout (23–26): the list, the order detail, reviews and refunds. */
public class OrderJobsTest extends BuyerBase {

    /**
     * The decor view covers the whole window, so assertShows on it finds text anywhere on the
     * page, not only inside one fragment.
     */
    private static View view(ContainerActivity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Confirms whichever dialog was shown last; a flow that opens dialogs one after another calls
     * this once per dialog, in the same order.
     */
    private static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn2));
    }

    /**
     * Reads the order's status straight from the server rather than from a page; the tests expect
     * 6 after a cancel and 4 after a review.
     */
    private int orderStatus(int orderId) {
        return ok("/api/shop/order/detail", buyer.token, "orderId", orderId).getAsJsonObject().get("status").getAsInt();
    }

    /** 23: my orders list the order; the buyer reminds the shop and opens the order detail. */
    @Test
    public void myOrdersListAndOpenDetail() {
        market();
        int orderId = paidOrder(goods(0, "白玉手镯", 100));
        ContainerActivity orders = open(PageEnum.MyOrder, null);
        awaitCall("/api/shop/order/page");
        // Fragment 0 of the pager is the 全部 tab, whose list holds the single order at row 0.
        RecyclerView list = fragment(orders, OrderChildFgm.class, 0).getView().findViewById(R.id.recycler_view);
        View item = row(list, 0);
        assertShows(item, "白玉手镯");
        // Reminding the shop sends sendTip, and the toast shows the page handled the answer.
        click(item.findViewById(R.id.text_remind_delivery));
        awaitCall("/api/shop/order/sendTip");
        assertToast("已提醒卖家发货");

        // Tapping the row body starts the order detail from the orders page, and next() picks up
        // that started activity.
        click(item.findViewById(R.id.layout_item));
        ContainerActivity detail = next(orders);
        assertEquals(PageEnum.OrderDetail, detail.getPage());
        awaitCall("/api/shop/order/detail");
        // The detail request must carry the id of the tapped order, which ties the row to the
        // right order.
        assertEquals(String.valueOf(orderId), last("/api/shop/order/detail").params.get("orderId"));
        assertShows(view(detail), "等待卖家发货");
        assertShows(view(detail), "长安街1号");
        assertShows(view(detail), "¥110.00");

        // receipt confirmed on the 待收货 tab shows on 全部, which is off the pager meanwhile
        deliver(orderId);
        // Item 3 is switched to without smooth scrolling, and expect ties the switch to the /page
        // request that tab makes.
        ViewPager pager = orders.findViewById(R.id.view_pager);
        expect("/api/shop/order/page", () -> pager.setCurrentItem(3, false));
        // The tab is read from the page's child_four field by reflection, because fragment(orders,
        // OrderChildFgm.class, 0) would return the first OrderChildFgm, the 全部 tab.
        RecyclerView sent = ((OrderChildFgm) field(page(orders), "child_four")).getView().findViewById(R.id.recycler_view);
        click(row(sent, 0).findViewById(R.id.text_confirm_goods));
        // Counted before confirming, so the wait below can require the requests the confirmation
        // causes on top of those already made.
        int pages = count("/api/shop/order/page");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        // Waits until the /page request count reaches the earlier count plus 4; with fewer, the 全部
        // tab may still hold its old rows.
        awaitCalls("/api/shop/order/page", pages + 4);
        pager.setCurrentItem(0, false);
        // Idling lets the pager attach and bind tab 0 again before its row is read.
        idle();
        // 待评价 on 全部 shows the refresh reached a tab that was off the pager when receipt was
        // confirmed.
        assertShows(row(fragment(orders, OrderChildFgm.class, 0).getView().findViewById(R.id.recycler_view), 0), "待评价");
    }

    /** 23: the order detail cancels an unpaid order with a reason, after two confirmations. */
    @Test
    public void orderDetailCancelsUnpaidOrder() {
        market();
        // order() leaves the order unpaid, which is why the detail shows 等待买家付款 and offers
        // text_cancel_order.
        int orderId = order(goods(0, "白玉手镯", 100));
        ContainerActivity detail = open(PageEnum.OrderDetail, args("id", orderId));
        awaitCall("/api/shop/order/detail");
        assertShows(view(detail), "等待买家付款");
        click(detail.findViewById(R.id.text_cancel_order));
        // Cancelling takes three dialogs in turn: two confirmations, then a reason dialog whose
        // edit_text must be filled before its btn2 is clicked.
        confirmDialog();
        confirmDialog();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("不想要了");
        confirmDialog();
        awaitCall("/api/shop/order/cancel");
        assertEquals("不想要了", last("/api/shop/order/cancel").params.get("reason"));
        // One more detail request than before is the reload after the cancel; only after it does
        // the page show 交易关闭 and the reason.
        awaitMore("/api/shop/order/detail", 1);
        assertShows(view(detail), "交易关闭");
        assertShows(view(detail), "取消原因：不想要了");
        assertEquals(6, orderStatus(orderId));

        // Counted before deleting, so the final assertion can show that the finishing page made no
        // further detail request.
        int details = count("/api/shop/order/detail");
        click(detail.findViewById(R.id.text_delete_order));
        confirmDialog();
        awaitCall("/api/shop/order/delete");
        assertEquals("删除成功", toast());
        assertTrue(detail.isFinishing());
        assertEquals(details, count("/api/shop/order/detail"));
    }

    /** 23: the order detail of a sent order shows its logistics and confirms receipt; the shop is paid. */
    @Test
    public void orderDetailConfirmsReceipt() {
        market();
        int orderId = paidOrder(goods(0, "白玉手镯", 100));
        deliver(orderId);
        ContainerActivity detail = open(PageEnum.OrderDetail, args("id", orderId));
        awaitCall("/api/shop/order/detail");
        assertShows(view(detail), "卖家已发货");
        click(detail.findViewById(R.id.text_logistics));
        ContainerActivity logistics = next(detail);
        assertEquals(PageEnum.LogisticsInfo, logistics.getPage());
        awaitCall("/api/shop/order/logistics");
        assertShows(view(logistics), "SF1001");

        // The button is clicked on the detail activity, which stays alive beneath the logistics
        // page it started.
        click(detail.findViewById(R.id.text_confirm_goods));
        confirmDialog();
        awaitCall("/api/shop/order/sure");
        awaitMore("/api/shop/order/detail", 1);
        assertShows(view(detail), "待评价");
        // After receipt the seller's balance is 110.0, within 0.001, the same sum the first test's
        // detail shows as ¥110.00.
        assertEquals(110.0, ok("/api/upms/account/expand/getBalance", sellerToken).getAsDouble(), 0.001);
    }

    /** 24: a received order is evaluated from its detail; text and a score are required. */
    @Test
    public void evaluateOrder() {
        market();
        int orderId = paidOrder(goods(0, "白玉手镯", 100));
        deliver(orderId);
        // Receipt is confirmed over the API, so the detail opens already offering text_go_comment.
        ok("/api/shop/order/sure", buyer.token, "orderId", orderId);
        ContainerActivity detail = open(PageEnum.OrderDetail, args("id", orderId));
        awaitCall("/api/shop/order/detail");
        click(detail.findViewById(R.id.text_go_comment));
        ContainerActivity comment = next(detail);
        assertEquals(PageEnum.CommentOrder, comment.getPage());
        // Three submits test the page's two checks in order: missing text gives 发表你的评价, missing
        // score gives 请先评分, and only the third submit, with text and five stars, sends
        // saveEvaluate.
        click(comment.findViewById(R.id.button_submit));
        assertToast("发表你的评价");
        View goods = row(comment.findViewById(R.id.recycler_view_goods), 0);
        ((TextView) goods.findViewById(R.id.edit_content)).setText("玉质很好");
        click(comment.findViewById(R.id.button_submit));
        assertToast("请先评分");
        rate(goods.findViewById(R.id.rating_index), 5);
        click(comment.findViewById(R.id.button_submit));
        awaitCall("/api/shop/order/saveEvaluate");
        assertToast("评价成功");
        assertEquals(4, orderStatus(orderId));
        String json = last("/api/shop/order/saveEvaluate").params.get("json");
        // The review travels as one json parameter, which must hold both the score and the typed
        // text.
        assertEquals(true, json.contains("\"score\":5") && json.contains("玉质很好"));

        // a review with two photos shows both in its grid
        int goodsId = goods(0, "青玉手镯", 100);
        int second = paidOrder(goodsId);
        deliver(second);
        ok("/api/shop/order/sure", buyer.token, "orderId", second);
        // This review is saved over the API with two comma-separated paths in imgs, so the grid
        // should hold one tile per path, 2 in all.
        ok("/api/shop/order/saveEvaluate", buyer.token, "orderId", second, "json", "[{\"goodsId\":" + goodsId
                + ",\"score\":4,\"content\":\"温润\",\"imgs\":\"/files/a.png,/files/b.png\"}]");
        ContainerActivity mine = open(PageEnum.GoodsMyComment, args("orderId", second));
        awaitCall("/api/shop/order/findEvaluate");
        RecyclerView grid = row(mine.findViewById(R.id.recycler_view_goods), 0).findViewById(R.id.recycler_view_image);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** 25: a paid order's refund is applied for from my orders; the reason is required. */
    @Test
    public void applyForRefund() {
        market();
        int orderId = paidOrder(goods(0, "白玉手镯", 100));
        ContainerActivity orders = open(PageEnum.MyOrder, null);
        awaitCall("/api/shop/order/page");
        RecyclerView list = fragment(orders, OrderChildFgm.class, 0).getView().findViewById(R.id.recycler_view);
        click(row(list, 0).findViewById(R.id.text_apply_refund));
        // Applying for a refund first shows a dialog, confirmed with its right button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.right));
        ContainerActivity type = next(orders);
        assertEquals(PageEnum.SelectRefundType, type.getPage());
        click(type.findViewById(R.id.linear_refund_0));
        ContainerActivity apply = next(type);
        assertEquals(PageEnum.RefundApply, apply.getPage());
        assertShows(view(apply), "¥100.00");

        click(apply.findViewById(R.id.button_submit));
        assertToast("请选择退款原因");
        click(apply.findViewById(R.id.linear_reason));
        // Row 1 of the reason list in the pop-up window is the reason later checked as 不想要/不喜欢.
        click(row(window().findViewById(R.id.recycler_view), 1).findViewById(R.id.layout_item));
        type(apply, R.id.edit_text, "买错了");
        click(apply.findViewById(R.id.button_submit));
        awaitCall("/api/shop/refund/apply");
        assertToast("申请已提交");
        assertEquals("不想要/不喜欢", last("/api/shop/refund/apply").params.get("applyReason"));
        // refundStatus 1 on the order shows the application reached the server.
        assertEquals(1, ok("/api/shop/order/detail", buyer.token, "orderId", orderId).getAsJsonObject()
                .get("refundStatus").getAsInt());
    }

    /** 26: the refund tab lists the refund; the buyer cancels it and its detail shows it closed. */
    @Test
    public void followAndCancelRefund() {
        market();
        int orderId = paidOrder(goods(0, "白玉手镯", 100));
        // The refund is applied for over the API with handleType 0, so the refund tab has one
        // entry to list.
        ok("/api/shop/refund/apply", buyer.token, "orderId", orderId, "handleType", 0, "applyReason", "不想要/不喜欢");
        ContainerActivity orders = open(PageEnum.MyOrder, null);
        ((ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        awaitCall("/api/shop/refund/page");
        RecyclerView list = fragment(orders, OrderRefundChildFgm.class, 0).getView().findViewById(R.id.recycler_view);
        View item = row(list, 0);
        assertShows(item, "白玉手镯");
        assertShows(item, "退款￥100.00");
        click(item.findViewById(R.id.text_cancel_refund));
        confirmDialog();
        awaitCall("/api/shop/refund/cancel");
        assertToast("已撤销申请");

        // The row stays in the list after it is cancelled and still opens its detail.
        click(row(list, 0).findViewById(R.id.layout_item));
        ContainerActivity detail = next(orders);
        assertEquals(PageEnum.RefundDetail, detail.getPage());
        awaitCall("/api/shop/refund/detail");
        assertShows(view(detail), "售后关闭");
        assertShows(view(detail), "不想要/不喜欢");
        // refundStatus 4 after the cancel, against 1 after applying, is how the server marks the
        // refund closed.
        assertEquals(4, ok("/api/shop/order/detail", buyer.token, "orderId", orderId).getAsJsonObject()
                .get("refundStatus").getAsInt());
    }
}
