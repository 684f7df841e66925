package com.rentera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order module (OrderApi, request codes 701–725), the buyer's orders: created from a goods, a
 * seckill or the cart (prices from the goods and the coupon), paid from the balance with the pay
 * password (WeChat and Alipay answer unpaid), cancelled while unpaid, received, evaluated, and
 * refunds applied for, cancelled and deleted.
 */
class OrderHandler {

    private final Store store;
    private final Market market;
    private final Inbox inbox;

    OrderHandler(BackendServer s) {
        store = s.store;
        market = s.market;
        inbox = s.inbox;
        s.route("/api/shop/order/createOrdinary", r -> createOne(r, false));
        s.route("/api/shop/order/createSeckillOrder", r -> createOne(r, true));
        s.route("/api/shop/order/createCart", this::createCart);
        s.route("/api/shop/order/pay", this::pay);
        s.route("/api/shop/order/page", this::page);
        s.route("/api/shop/order/detail", r -> Reply.ok(mine(r)));
        s.route("/api/shop/order/cancel", this::cancel);
        s.route("/api/shop/order/delete", this::delete);
        s.route("/api/shop/order/editAddress", this::editAddress);
        s.route("/api/shop/order/sendTip", this::sendTip);
        s.route("/api/shop/order/sure", this::sure);
        s.route("/api/shop/order/appeal", this::appeal);
        s.route("/api/shop/order/logistics", r -> Reply.ok(logistics(mine(r))));
        s.route("/api/shop/order/findEvaluate", this::findEvaluate);
        s.route("/api/shop/order/saveEvaluate", this::saveEvaluate);
        s.route("/api/shop/goods/evaluate/upload", this::upload);
        s.route("/api/shop/goods/evaluate/pageMy", this::evaluatePageMy);
        s.route("/api/shop/goods/evaluate/pageStore", this::evaluatePageStore);
        s.route("/api/shop/goods/evaluate/delete", this::evaluateDelete);
        s.route("/api/shop/refund/apply", this::refundApply);
        s.route("/api/shop/refund/cancel", this::refundCancel);
        s.route("/api/shop/refund/page", this::refundPage);
        s.route("/api/shop/refund/detail", this::refundDetail);
        s.route("/api/shop/refund/delete", this::refundDelete);
        s.route("/api/shop/refund/getAddress", this::refundAddress);
    }

    private Market.Order mine(Req r) {
        market.tick();
        return market.myOrder(r, "orderId");
    }

    // ---- creating and paying ----

    /**
     * #701 / #703: one goods — a fixed-price goods on sale, or a seckill while it is on — with
     * addressId, num, an optional couponId and message. Answers the order id.
     */
    private Reply createOne(Req r, boolean seckill) {
        Store.User u = r.user();
        market.tick();
        Market.Goods g = market.goods(r.integer("goodsId", -1));
        if (!market.onSale(g)) {
            throw new Fail("商品已下架");
        }
        if (seckill ? g.type != Market.SECKILL : g.type != Market.FIXED) {
            throw new Fail("商品类型错误");
        }
        if (seckill && g.seckill.status != 1) {
            throw new Fail(g.seckill.status == 0 ? "秒杀尚未开始" : "秒杀已结束");
        }
        int num = r.integer("num", 1);
        Market.Line l = market.line(g, num, g.price, r.integer("goodsSource", 0));
        List<Market.Line> lines = new ArrayList<>();
        lines.add(l);
        Integer coupon = r.str("couponId") == null ? null : r.integer("couponId", -1);
        Market.Order o = market.newOrder(u, market.shop(g.storeId), lines,
                market.address(u, r.integer("addressId", -1)), coupon, r.str("message"), g.type);
        return Reply.ok("下单成功", o.id);
    }

    /**
     * #704: cartJson [{storeId, message, couponId, carts: [{goodsId, num}]}], one order per shop;
     * the lines leave the cart. With one shop the answer is its order id, with several the id of
     * the checkout that #702 pays at once. Nothing is made if any shop's order is refused.
     */
    private Reply createCart(Req r) {
        Store.User u = r.user();
        market.tick();
        AddressHandler.Address a = market.address(u, r.integer("addressId", -1));
        JsonArray shops;
        try {
            shops = JsonParser.parseString(r.need("cartJson", "请选择商品")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("购物车数据格式错误");
        }
        List<Market.Order> made = new ArrayList<>();
        try {
            for (JsonElement e : shops) {
                JsonObject x = e.getAsJsonObject();
                Market.Shop s = market.shop(x.get("storeId").getAsInt());
                List<Market.Line> lines = new ArrayList<>();
                for (JsonElement c : x.getAsJsonArray("carts")) {
                    JsonObject line = c.getAsJsonObject();
                    Market.Goods g = market.goods(line.get("goodsId").getAsInt());
                    if (!market.onSale(g) || g.storeId != s.id || g.type >= Market.AUCTION
                            || (g.seckill != null && g.seckill.status != 1)) {
                        throw new Fail("商品“" + g.name + "”不能购买");
                    }
                    lines.add(market.line(g, line.get("num").getAsInt(), g.price, 0));
                }
                Integer coupon = x.has("couponId") && !x.get("couponId").isJsonNull()
                        ? Integer.valueOf(x.get("couponId").getAsString()) : null;
                String message = x.has("message") && !x.get("message").isJsonNull() ? x.get("message").getAsString() : null;
                made.add(market.newOrder(u, s, lines, a, coupon, message, Market.FIXED));
            }
        } catch (RuntimeException e) {
            for (Market.Order o : made) {
                market.close(o, Market.CANCELLED, null);
                market.orders.remove(o.id);
                inbox.orderNotices.removeIf(n -> n.relationId == o.id);
            }
            throw e instanceof Fail ? (Fail) e : new Fail("购物车数据格式错误");
        }
        if (made.isEmpty()) {
            throw new Fail("请选择商品");
        }
        for (Market.Order o : made) {
            for (Market.Line l : o.lines) {
                market.carts.removeIf(c -> {
                    boolean drop = c.accountId == u.id && c.goodsId == l.goodsId;
                    if (drop) {
                        market.goods.get(c.goodsId).cartNum--;
                    }
                    return drop;
                });
            }
        }
        if (made.size() == 1) {
            return Reply.ok("下单成功", made.get(0).id);
        }
        int parent = store.nextId();
        for (Market.Order o : made) {
            o.parentId = parent;
        }
        return Reply.ok("下单成功", parent);
    }

    /** The unpaid orders an order id or a checkout id stands for. */
    private List<Market.Order> toPay(Store.User u, int id) {
        market.tick();
        List<Market.Order> list = new ArrayList<>();
        for (Market.Order o : market.orders.values()) {
            if (o.accountId == u.id && (o.id == id || Integer.valueOf(id).equals(o.parentId))) {
                list.add(o);
            }
        }
        if (list.isEmpty()) {
            throw new Fail("订单不存在");
        }
        for (Market.Order o : list) {
            if (o.status != Market.UNPAID) {
                throw new Fail(o.status == Market.EXPIRED ? "订单已超时关闭" : "订单不是待支付状态");
            }
            if (o.address == null) {
                throw new Fail("请先设置收货地址");
            }
        }
        return list;
    }

    /**
     * #702: payType 0 pays from the balance with the account's pay password (refused when it is
     * not set, wrong, or the balance is short); 1 WeChat and 2 Alipay cannot be paid here and
     * stay unpaid (a test marks such an order paid with BackendServer.markOrderPaid).
     */
    private Reply pay(Req r) {
        Store.User u = r.user();
        List<Market.Order> list = toPay(u, r.integer("orderId", -1));
        int payType = r.integer("payType", -1);
        if (payType == 1 || payType == 2) {
            for (Market.Order o : list) {
                o.payType = payType;
            }
            throw new Fail(2, "订单未支付");
        }
        if (payType != 0) {
            throw new Fail("请选择支付方式");
        }
        if (u.payPwd == null) {
            throw new Fail("请先设置支付密码");
        }
        if (!u.payPwd.equals(r.str("password"))) {
            throw new Fail("支付密码错误");
        }
        double total = 0;
        for (Market.Order o : list) {
            total += o.actualPrice;
        }
        store.pay(u, Market.money(total), Store.OTHER);
        for (Market.Order o : list) {
            market.paid(o, 0);
        }
        return Reply.done("支付成功");
    }

    /** Test-only: the order (or checkout) paid by the means its pay attempt named. */
    void markPaid(int orderId) {
        for (Market.Order o : new ArrayList<>(market.orders.values())) {
            if ((o.id == orderId || Integer.valueOf(orderId).equals(o.parentId)) && o.status == Market.UNPAID) {
                market.paid(o, o.payType == 0 ? 1 : o.payType);
            }
        }
    }

    // ---- the buyer's orders ----

    /** #705: status -1 all (not sent), else that status; newest first. */
    private Reply page(Req r) {
        Store.User u = r.user();
        market.tick();
        int status = r.integer("status", -1);
        List<Market.Order> list = new ArrayList<>();
        for (Market.Order o : market.orders.values()) {
            if (o.accountId == u.id && !o.userDel && (status == -1 || o.status == status)) {
                list.add(0, market.fresh(o));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #707: only while unpaid; the stock and the coupon come back. */
    private Reply cancel(Req r) {
        Market.Order o = mine(r);
        if (o.status != Market.UNPAID) {
            throw new Fail("只能取消待支付的订单");
        }
        market.close(o, Market.CANCELLED, r.str("reason"));
        return Reply.done("订单已取消");
    }

    /** #708: a finished or closed order leaves the list. */
    private Reply delete(Req r) {
        Market.Order o = mine(r);
        if (o.status < Market.DONE) {
            throw new Fail("订单未完成，不能删除");
        }
        o.userDel = true;
        return Reply.done("删除成功");
    }

    /** #709: before the goods is sent. */
    private Reply editAddress(Req r) {
        Store.User u = r.user();
        Market.Order o = mine(r);
        if (o.status > Market.PAID) {
            throw new Fail("订单已发货，不能修改地址");
        }
        AddressHandler.Address a = market.address(u, r.integer("addressId", -1));
        o.fullName = a.fullName;
        o.mobile = a.mobile;
        o.address = (a.regionName == null ? "" : a.regionName) + a.detailed;
        return Reply.done("地址修改成功");
    }

    /** #713: reminds the shop to send a paid order, once a day. */
    private Reply sendTip(Req r) {
        Market.Order o = mine(r);
        if (o.status != Market.PAID) {
            throw new Fail("订单不是待发货状态");
        }
        if (o.refundStatus == Market.APPLYING) {
            throw new Fail("售后处理中");
        }
        String today = Store.now().substring(0, 10);
        if (today.equals(o.lastTip)) {
            throw new Fail("今天已经提醒过卖家了");
        }
        o.lastTip = today;
        inbox.order(market.shop(o.storeId).accountId, o, "买家提醒您尽快发货，订单" + o.orderNo);
        return Reply.done("已提醒卖家发货");
    }

    /** #714: the goods arrived; the shop is paid the order's money. */
    private Reply sure(Req r) {
        Market.Order o = mine(r);
        if (o.status != Market.SENT) {
            throw new Fail("订单不是待收货状态");
        }
        if (o.refundStatus == Market.APPLYING) {
            throw new Fail("售后处理中，不能确认收货");
        }
        o.status = Market.RECEIVED;
        o.confirmTime = Store.now();
        Market.Shop s = market.shop(o.storeId);
        Store.User owner = store.users.get(s.accountId);
        if (owner != null) {
            store.credit(owner, o.actualPrice, Store.ORDER_INCOME);
        }
        inbox.order(s.accountId, o, "订单" + o.orderNo + "买家已确认收货");
        return Reply.done("确认收货成功");
    }

    /** #715: a complaint about a paid order, once; it goes to the operator. */
    private Reply appeal(Req r) {
        Market.Order o = mine(r);
        if (o.status < Market.PAID || o.status == Market.EXPIRED || o.status == Market.CANCELLED || o.appeal != null) {
            throw new Fail("该订单不能投诉");
        }
        o.appeal = Store.now();
        o.canAppeal = false;
        inbox.reports.add(o.appeal + " account " + o.accountId + " appealed order " + o.orderNo);
        System.out.println("[report] account " + o.accountId + " appealed order " + o.orderNo);
        inbox.system(o.accountId, "您对订单" + o.orderNo + "的投诉已提交，平台会尽快处理");
        return Reply.done("投诉已提交");
    }

    /**
     * LogisticsInfo of a sent order. No carrier is asked: the steps are what the shop and the
     * buyer did (sent with company and number, received).
     */
    static Map<String, Object> logistics(Market.Order o) {
        if (o.deliverTime == null) {
            throw new Fail("订单尚未发货");
        }
        List<Map<String, String>> steps = new ArrayList<>();
        if (o.confirmTime != null) {
            steps.add(step(o.confirmTime, "已签收", "买家已确认收货"));
        }
        steps.add(step(o.deliverTime, "已发货", "卖家已发货，" + o.logisticsCompany + " 运单号 " + o.logisticsNo));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("address", o.address);
        d.put("createTime", o.createTime);
        d.put("deliverTime", o.deliverTime);
        d.put("logisticsCompany", o.logisticsCompany);
        d.put("logisticsNo", o.logisticsNo);
        d.put("logisticsInformation", steps);
        return d;
    }

    private static Map<String, String> step(String time, String action, String station) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("AcceptTime", time);
        m.put("Action", action);
        m.put("AcceptStation", station);
        return m;
    }

    // ---- evaluations ----

    /** #725: file1, file2, ... of an order's review photos; answers their URLs. */
    private Reply upload(Req r) {
        mine(r);
        List<String> urls = new ArrayList<>();
        for (int i = 1; r.str("file" + i) != null; i++) {
            urls.add(r.str("file" + i));
        }
        if (urls.isEmpty()) {
            throw new Fail("请选择图片");
        }
        return Reply.ok(urls);
    }

    /** #712: json [{goodsId, content, score 1–5, imgs}] for each goods of a received order. */
    private Reply saveEvaluate(Req r) {
        Market.Order o = mine(r);
        if (o.status != Market.RECEIVED) {
            throw new Fail("订单不是待评价状态");
        }
        JsonArray arr;
        try {
            arr = JsonParser.parseString(r.need("json", "请填写评价")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("评价格式错误");
        }
        List<Market.Evaluate> made = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject x = e.getAsJsonObject();
            int goodsId = x.get("goodsId").getAsInt();
            Market.Line line = null;
            for (Market.Line l : o.lines) {
                if (l.goodsId == goodsId) {
                    line = l;
                }
            }
            if (line == null) {
                throw new Fail("商品不在该订单中");
            }
            int score = x.has("score") ? x.get("score").getAsInt() : 0;
            String content = x.has("content") && !x.get("content").isJsonNull() ? x.get("content").getAsString().trim() : "";
            if (score < 1 || score > 5) {
                throw new Fail("请为商品评分");
            }
            if (content.isEmpty()) {
                throw new Fail("请输入评价内容");
            }
            Market.Evaluate v = new Market.Evaluate();
            v.id = store.nextId();
            v.orderId = o.id;
            v.accountId = o.accountId;
            v.storeId = o.storeId;
            v.goodsId = goodsId;
            v.goodsSource = line.goodsSource;
            v.goodsType = line.type;
            v.goodsName = line.name;
            v.goodsImage = line.image;
            v.goodsPrice = line.price;
            v.actualPrice = Market.money(line.price * line.num);
            v.num = line.num;
            v.score = score;
            v.content = content;
            v.imgs = x.has("imgs") && !x.get("imgs").isJsonNull() ? x.get("imgs").getAsString() : null;
            v.createTime = Store.now();
            made.add(v);
        }
        if (made.size() < o.lines.size()) {
            throw new Fail("请评价订单中的每件商品");
        }
        market.evaluates.addAll(made);
        o.status = Market.DONE;
        o.evaluateTime = Store.now();
        return Reply.done("评价成功");
    }

    private List<Market.Evaluate> evaluatesOf(Market.Order o) {
        List<Market.Evaluate> list = new ArrayList<>();
        for (Market.Evaluate v : market.evaluates) {
            if (v.orderId == o.id) {
                list.add(fresh(store, v));
            }
        }
        return list;
    }

    /** #710: CommentOrderDetail of an evaluated order. */
    private Reply findEvaluate(Req r) {
        Market.Order o = mine(r);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("storeId", o.storeId);
        d.put("storeName", o.storeName);
        d.put("storeLogo", o.storeLogo);
        d.put("orderGoods", evaluatesOf(o));
        return Reply.ok(d);
    }

    /** #722: status 0 orders waiting for a review (MyToEvaluate), 1 reviewed orders (MyComment). */
    private Reply evaluatePageMy(Req r) {
        Store.User u = r.user();
        market.tick();
        boolean done = r.integer("status", 0) == 1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Order o : market.orders.values()) {
            if (o.accountId != u.id || o.userDel) {
                continue;
            }
            List<Market.Evaluate> evs = evaluatesOf(o);
            if (done ? evs.isEmpty() : o.status != Market.RECEIVED) {
                continue;
            }
            market.fresh(o);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", o.id);
            d.put("orderNo", o.orderNo);
            d.put("storeId", o.storeId);
            d.put("storeName", o.storeName);
            d.put("storeLogo", o.storeLogo);
            d.put("couponPrice", o.couponPrice);
            d.put("freightPrice", o.freightPrice);
            d.put("goodsJson", o.goodsJson);
            if (done) {
                d.put("evaluateTime", o.evaluateTime);
                d.put("evaluates", evs);
            }
            list.add(0, d);
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #723: a shop's reviews (ShopComment), newest first. */
    private Reply evaluatePageStore(Req r) {
        int storeId = market.shop(r.integer("storeId", -1)).id;
        List<Market.Evaluate> list = new ArrayList<>();
        for (Market.Evaluate v : market.evaluates) {
            if (v.storeId == storeId) {
                list.add(0, fresh(store, v));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #724: removes the account's reviews of the order. */
    private Reply evaluateDelete(Req r) {
        Market.Order o = mine(r);
        if (!market.evaluates.removeIf(v -> v.orderId == o.id)) {
            throw new Fail("评价不存在");
        }
        return Reply.done("删除成功");
    }

    /** The reviewer's face and number as they are now. */
    static Market.Evaluate fresh(Store store, Market.Evaluate v) {
        Store.User u = store.users.get(v.accountId);
        v.headImage = u == null ? null : u.headImage;
        v.no = u == null ? null : u.no;
        return v;
    }

    // ---- refunds ----

    /**
     * #721 (multipart): handleType 0 refund only (paid or sent orders), 1 return and refund (sent
     * orders, with the return's company and number); a reason, an explanation and up to three
     * photos (imgs). One refund under way per order; a refused one may be applied for again. The
     * refund is the price paid less freight, as the app's refund page shows.
     */
    private Reply refundApply(Req r) {
        Market.Order o = mine(r);
        int handle = r.integer("handleType", -1);
        if (o.status != Market.PAID && o.status != Market.SENT) {
            throw new Fail("该订单不能申请售后");
        }
        if (o.refundStatus == Market.APPLYING) {
            throw new Fail("售后处理中");
        }
        if (handle != 0 && handle != 1) {
            throw new Fail("请选择售后类型");
        }
        if (handle == 1 && o.status != Market.SENT) {
            throw new Fail("商品未发货，请选择仅退款");
        }
        Market.Refund f = new Market.Refund();
        f.applyReason = r.need("applyReason", "请选择退款原因");
        f.applyExplain = r.str("applyExplain");
        f.applyImgs = r.str("imgs");
        if (f.applyImgs != null && f.applyImgs.split(",").length > 3) {
            throw new Fail("最多上传3张图片");
        }
        if (handle == 1) {
            f.logisticsCompany = r.need("logisticsCompany", "请输入物流公司");
            f.logisticsNo = r.need("logisticsNo", "请输入物流单号");
        }
        f.id = store.nextId();
        f.refundNo = Market.orderNo("T", f.id);
        f.orderId = o.id;
        f.orderNo = o.orderNo;
        f.storeId = o.storeId;
        f.accountId = o.accountId;
        f.payType = o.payType;
        f.totalPrice = Market.money(o.actualPrice - o.freightPrice);
        f.handleType = handle;
        f.status = Market.APPLYING;
        f.createTime = Store.now();
        f.goodsJson = o.goodsJson;
        market.refunds.put(f.id, f);
        o.refundStatus = Market.APPLYING;
        o.handleType = handle;
        inbox.order(market.shop(o.storeId).accountId, o, "订单" + o.orderNo + "买家申请" + (handle == 0 ? "仅退款" : "退货退款"));
        return Reply.done("申请已提交");
    }

    private Market.Refund myRefund(Req r) {
        Store.User u = r.user();
        Market.Refund f = market.refunds.get(r.integer("refundId", -1));
        if (f == null || f.accountId != u.id || f.userDel) {
            throw new Fail("售后不存在");
        }
        return fresh(market, store, f);
    }

    /** #720: while under way. */
    private Reply refundCancel(Req r) {
        Market.Refund f = myRefund(r);
        if (f.status != Market.APPLYING) {
            throw new Fail("该售后已处理");
        }
        f.status = Market.REFUND_CLOSED;
        f.cancelTime = Store.now();
        market.order(f.orderId).refundStatus = Market.REFUND_CLOSED;
        return Reply.done("已撤销申请");
    }

    /** #716: newest first. */
    private Reply refundPage(Req r) {
        Store.User u = r.user();
        List<Market.Refund> list = new ArrayList<>();
        for (Market.Refund f : market.refunds.values()) {
            if (f.accountId == u.id && !f.userDel) {
                list.add(0, fresh(market, store, f));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #717: by refundId, or the latest refund of orderId. */
    private Reply refundDetail(Req r) {
        if (r.str("refundId") != null) {
            return Reply.ok(myRefund(r));
        }
        Market.Order o = mine(r);
        Market.Refund last = null;
        for (Market.Refund f : market.refunds.values()) {
            if (f.orderId == o.id) {
                last = f;
            }
        }
        if (last == null) {
            throw new Fail("售后不存在");
        }
        return Reply.ok(fresh(market, store, last));
    }

    /** #719: a handled refund leaves the list. */
    private Reply refundDelete(Req r) {
        Market.Refund f = myRefund(r);
        if (f.status == Market.APPLYING) {
            throw new Fail("售后处理中，不能删除");
        }
        f.userDel = true;
        return Reply.done("删除成功");
    }

    /** #718: where goods are returned to (the shop's return address). */
    private Reply refundAddress(Req r) {
        Market.Shop s = market.shop(r.integer("storeId", -1));
        if (s.address == null) {
            throw new Fail("商家尚未设置售后地址");
        }
        return Reply.ok(s.address);
    }

    /** The names a refund shows, as they are now. */
    static Market.Refund fresh(Market market, Store store, Market.Refund f) {
        Market.Shop s = market.shops.get(f.storeId);
        if (s != null) {
            f.storeName = s.name;
            f.storeLogo = s.logo;
        }
        Store.User u = store.users.get(f.accountId);
        if (u != null) {
            f.nickName = u.nickName;
            f.headImage = u.headImage;
        }
        return f;
    }
}
