package com.rentera.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The marketplace's shared state, filled only by requests: shops, their goods (with the seckill
 * window or the auction rounds), labels, coupons, carts, collections, orders, refunds, reviews and
 * store visits. StoreHandler (the seller), ShopHandler (the buyer), OrderHandler and LiveHandler
 * work on it. Time-driven changes (an auction ends, an unpaid order runs out) are applied lazily
 * by {@link #tick()}, which handlers call before they read.
 */
class Market {

    /** Store application status (ApplyResult.status). */
    static final int PENDING = 0, REJECTED = 1, APPROVED = 2, OPEN = 3;
    /** Goods types. */
    static final int FIXED = 0, SECKILL = 1, AUCTION = 2, SEALED = 3;
    /** Order status, as the order lists show it. */
    static final int UNPAID = 0, PAID = 1, SENT = 2, RECEIVED = 3, DONE = 4, EXPIRED = 5, CANCELLED = 6,
            REFUNDED = 7;
    /** Refund status. */
    static final int APPLYING = 1, REFUND_OK = 2, REFUND_REFUSED = 3, REFUND_CLOSED = 4;
    /** Unpaid orders close after this long (the pages count down 24 h from createTime). */
    static final long PAY_WINDOW = 24L * 3600 * 1000;

    static class Shop {
        int id;
        int accountId;
        int storeType;
        String name;
        String synopsis;
        String logo;
        String fullName;
        String bankNo;
        String idcardNo;
        String intelligence1, intelligence2, intelligence3, intelligence4;
        int status;
        double bond;
        String createTime;
        final List<Integer> members = new ArrayList<>();
        /** The return address (ShopAddress), or null. */
        Map<String, Object> address;
    }

    /** The fields of the app's Goods bean, plus what the server keeps beside them. */
    static class Goods {
        int id;
        int storeId;
        int classifyId;
        int status;
        String name;
        int type;
        String originRegionJson;
        double weight;
        String dimension;
        double price;
        double freight;
        int stock;
        String majorImgs;
        String detailsImgs;
        String design;
        String explain;
        int sort;
        boolean daysReturn;
        int labelId;
        int sellNum;
        int browseNum;
        int collectNum;
        int cartNum;
        boolean topFlag;
        String createTime;
        boolean delFlag;
        int deliverProvinceId;
        int deliverCityId;
        String deliverRegionName;
        int channelId;
        transient String originRegionName;
        transient Seckill seckill;
        transient final List<Round> rounds = new ArrayList<>();
        transient String topTime = "";
    }

    /** A seckill window (GoodsSeckill). */
    static class Seckill {
        int id;
        int goodsId;
        String image;
        String name;
        String startTime;
        String endTime;
        int status;
        double price;
        String createTime;
        int remindNum;
        /** accountId -> the reminder was seen after the sale started. */
        transient final Map<Integer, Boolean> reminders = new LinkedHashMap<>();
    }

    /** One auction round of a goods (GoodsAuction); status 0 bidding, 1 sold, 2 unsold. */
    static class Round {
        int id;
        int goodsId;
        int type;
        String image;
        String name;
        double startPrice;
        double currentPrice;
        double addPrice;
        double bond;
        double interceptPrice;
        Integer deliverDay;
        int offerNum;
        int status;
        String createTime;
        String endTime;
        transient final List<Offer> offers = new ArrayList<>();
        /** Accounts whose deposit for this round is held. */
        transient final Set<Integer> deposits = new HashSet<>();
        transient int winnerId;
        transient int orderId;
    }

    static class Offer {
        int id;
        String headImage;
        double money;
        String createTime;
        String no;
        String nickName;
        transient int accountId;
    }

    static class Label {
        int id;
        String name;
        int goodsNum;
        boolean topFlag;
        transient int storeId;
    }

    static class Coupon {
        int id;
        int storeId;
        String name;
        String startTime;
        String endTime;
        int totalNum;
        int receiveNum;
        double subtractMoney;
        double satisfyMoney;
        boolean delFlag;
        String createTime;
        /** accountId -> used. */
        transient final Map<Integer, Boolean> holders = new LinkedHashMap<>();
    }

    static class Cart {
        int accountId;
        int goodsId;
        int num;
    }

    /** One goods line of an order (OrderGoods), kept in the order as goodsJson. */
    static class Line {
        int goodsId;
        String name;
        int num;
        String image;
        int type;
        int goodsSource;
        double price;
    }

    /** The fields of the app's OrderDetail and OrderList beans. */
    static class Order {
        int id;
        String orderNo;
        int accountId;
        int storeId;
        int type;
        int goodsType;
        int status;
        int refundStatus;
        int handleType;
        double goodsPrice;
        double freightPrice;
        double couponPrice;
        double bondPrice;
        double totalPrice;
        double actualPrice;
        String goodsJson;
        String message;
        String fullName;
        String mobile;
        String address;
        int payType;
        String createTime;
        String payTime;
        String deliverTime;
        String confirmTime;
        String evaluateTime;
        String closeTime;
        String cancelReason;
        String logisticsCompany;
        String logisticsNo;
        boolean userDel;
        boolean storeDel;
        boolean canAppeal;
        String storeName;
        String storeLogo;
        String nickName;
        String headImage;
        /** The checkout that made several shops' orders at once; #702 pays them together. */
        Integer parentId;
        transient final List<Line> lines = new ArrayList<>();
        transient String lastTip;
        transient Integer couponId;
        transient Integer channelId;
        transient String appeal;
    }

    /** The fields of the app's RefundDetail (and the refund lists' OrderList). */
    static class Refund {
        int id;
        String refundNo;
        int orderId;
        String orderNo;
        int storeId;
        String storeLogo;
        String storeName;
        int accountId;
        String nickName;
        String headImage;
        Integer payType;
        double totalPrice;
        int handleType;
        String applyReason;
        String applyExplain;
        String applyImgs;
        int status;
        String examineReason;
        String createTime;
        String examineTime;
        String cancelTime;
        String logisticsCompany;
        String logisticsNo;
        boolean userDel;
        boolean storeDel;
        String goodsJson;
    }

    /** A review of one goods of an order (Evaluates, ShopComment, CommentOrderGoods). */
    static class Evaluate {
        int id;
        int orderId;
        int accountId;
        int storeId;
        int goodsId;
        int goodsSource;
        int goodsType;
        String goodsName;
        String goodsImage;
        double goodsPrice;
        double actualPrice;
        int num;
        int score;
        String content;
        String imgs;
        String createTime;
        String replyContent;
        String replyTime;
        String headImage;
        String no;
        transient boolean userDel;
    }

    static class Visit {
        int id;
        int storeId;
        int accountId;
        String visitTime;
    }

    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final List<Label> labels = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Cart> carts = new ArrayList<>();
    /** "accountId:goodsId" of collected goods, oldest first. */
    final List<String> collects = new ArrayList<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Refund> refunds = new LinkedHashMap<>();
    final List<Evaluate> evaluates = new ArrayList<>();
    final List<Visit> visits = new ArrayList<>();
    /** accountId -> the live channel the account is broadcasting now (kept by LiveHandler). */
    final Map<Integer, Integer> liveChannels = new LinkedHashMap<>();

    private final Store store;
    private final Platform platform;
    private final Inbox inbox;
    private final List<AddressHandler.Address> addresses;
    private final Gson gson = new Gson();

    Market(Store store, Platform platform, Inbox inbox, List<AddressHandler.Address> addresses) {
        this.store = store;
        this.platform = platform;
        this.inbox = inbox;
        this.addresses = addresses;
        store.onUserRemoved.add(id -> {
            carts.removeIf(c -> c.accountId == id);
            collects.removeIf(c -> c.startsWith(id + ":"));
        });
    }

    // ---- lookups ----

    Shop shop(int id) {
        Shop s = shops.get(id);
        if (s == null) {
            throw new Fail("店铺不存在");
        }
        return s;
    }

    /** The shop named by storeId, which the signed-in account owns or helps to run. */
    Shop managed(Req r) {
        Store.User u = r.user();
        Shop s = shop(r.integer("storeId", -1));
        if (s.accountId != u.id && !s.members.contains(u.id)) {
            throw new Fail("无权管理该店铺");
        }
        return s;
    }

    /** The account's own shop (any application status), or null. */
    Shop ownShop(int accountId) {
        for (Shop s : shops.values()) {
            if (s.accountId == accountId) {
                return s;
            }
        }
        return null;
    }

    /** The open shop the account is a member of, or null. */
    Shop memberShop(int accountId) {
        for (Shop s : shops.values()) {
            if (s.members.contains(accountId)) {
                return s;
            }
        }
        return null;
    }

    Goods goods(int id) {
        Goods g = goods.get(id);
        if (g == null || g.delFlag) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    /** The shop's own goods, refused when the goods belongs to another shop. */
    Goods goodsOf(Shop s, int id) {
        Goods g = goods(id);
        if (g.storeId != s.id) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    /** What buyers see: goods on sale in an open shop. */
    boolean onSale(Goods g) {
        Shop s = shops.get(g.storeId);
        return !g.delFlag && g.status == 0 && s != null && s.status == OPEN;
    }

    Round round(Goods g) {
        return g.rounds.isEmpty() ? null : g.rounds.get(g.rounds.size() - 1);
    }

    Round roundById(int id) {
        for (Goods g : goods.values()) {
            for (Round a : g.rounds) {
                if (a.id == id) {
                    return a;
                }
            }
        }
        throw new Fail("拍卖不存在");
    }

    Order order(int id) {
        Order o = orders.get(id);
        if (o == null) {
            throw new Fail("订单不存在");
        }
        return fresh(o);
    }

    /** The signed-in buyer's order. */
    Order myOrder(Req r, String idName) {
        Order o = order(r.integer(idName, -1));
        if (o.accountId != r.user().id || o.userDel) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    List<Label> labelsOf(int storeId) {
        List<Label> list = new ArrayList<>();
        for (Label l : labels) {
            if (l.storeId == storeId) {
                l.goodsNum = 0;
                for (Goods g : goods.values()) {
                    if (!g.delFlag && g.labelId == l.id) {
                        l.goodsNum++;
                    }
                }
                list.add(l);
            }
        }
        list.sort((a, b) -> a.topFlag != b.topFlag ? (a.topFlag ? -1 : 1) : a.id - b.id);
        return list;
    }

    /** The store grade reached by the deposit: the index of the highest tier paid, 0 when none. */
    int grade(Shop s) {
        int grade = 0;
        int i = 0;
        for (JsonElement e : platform.get("storeBonds").getAsJsonArray()) {
            if (s.bond >= e.getAsJsonObject().get("price").getAsDouble()) {
                grade = i;
            }
            i++;
        }
        return grade;
    }

    /** The lowest deposit that opens a shop. */
    double firstBond() {
        return platform.get("storeBonds").getAsJsonArray().get(0).getAsJsonObject().get("price").getAsDouble();
    }

    /** The goods category's name from platform.json (two levels), or "". */
    String classifyName(int id) {
        for (JsonElement e : platform.get("goodsClassify").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == id) {
                return c.get("name").getAsString();
            }
            if (c.has("children")) {
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    if (ch.getAsJsonObject().get("id").getAsInt() == id) {
                        return ch.getAsJsonObject().get("name").getAsString();
                    }
                }
            }
        }
        return "";
    }

    /** True when the goods is in the category or under it. */
    boolean inClassify(Goods g, int classifyId) {
        if (g.classifyId == classifyId) {
            return true;
        }
        for (JsonElement e : platform.get("goodsClassify").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsInt() == classifyId && c.has("children")) {
                for (JsonElement ch : c.getAsJsonArray("children")) {
                    if (ch.getAsJsonObject().get("id").getAsInt() == g.classifyId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    int breachNum(int storeId) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.storeId == storeId && o.status == EXPIRED && o.bondPrice > 0) {
                n++;
            }
        }
        return n;
    }

    int evaluateNum(int storeId) {
        int n = 0;
        for (Evaluate e : evaluates) {
            if (e.storeId == storeId) {
                n++;
            }
        }
        return n;
    }

    boolean collected(int accountId, int goodsId) {
        return collects.contains(accountId + ":" + goodsId);
    }

    /** Fills the names an order shows from the shop and the buyer as they are now. */
    Order fresh(Order o) {
        Shop s = shops.get(o.storeId);
        if (s != null) {
            o.storeName = s.name;
            o.storeLogo = s.logo;
        }
        Store.User u = store.users.get(o.accountId);
        if (u != null) {
            o.nickName = u.nickName;
            o.headImage = u.headImage;
        }
        o.goodsJson = gson.toJson(o.lines);
        o.totalPrice = money(o.goodsPrice + o.freightPrice);
        o.goodsType = o.type;
        return o;
    }

    // ---- rules shared by the modules ----

    /**
     * A new unpaid order of one shop: prices come from the lines and the coupon, the address from
     * the buyer's address book. Stock is held from now on and given back if the order closes.
     */
    Order newOrder(Store.User buyer, Shop s, List<Line> lines, AddressHandler.Address a, Integer couponId,
                   String message, int type) {
        if (a == null || a.accountId != buyer.id) {
            throw new Fail("请选择收货地址");
        }
        if (s.accountId == buyer.id) {
            throw new Fail("不能购买自己店铺的商品");
        }
        Order o = new Order();
        for (Line l : lines) {
            Goods g = goods(l.goodsId);
            if (l.num < 1) {
                throw new Fail("购买数量错误");
            }
            if (g.stock < l.num) {
                throw new Fail("商品“" + g.name + "”库存不足");
            }
            o.goodsPrice += l.price * l.num;
            o.freightPrice += g.freight * l.num;
        }
        o.goodsPrice = money(o.goodsPrice);
        o.freightPrice = money(o.freightPrice);
        if (couponId != null) {
            Coupon c = usableCoupon(buyer, s.id, couponId);
            if (o.goodsPrice + o.freightPrice < c.satisfyMoney) {
                throw new Fail("未达到优惠券使用条件");
            }
            c.holders.put(buyer.id, true);
            o.couponId = couponId;
            o.couponPrice = c.subtractMoney;
        }
        for (Line l : lines) {
            goods(l.goodsId).stock -= l.num;
        }
        o.id = store.nextId();
        o.orderNo = orderNo("D", o.id);
        o.accountId = buyer.id;
        o.storeId = s.id;
        o.type = type;
        o.status = UNPAID;
        o.lines.addAll(lines);
        o.actualPrice = money(Math.max(0, o.goodsPrice + o.freightPrice - o.couponPrice));
        o.message = message;
        o.fullName = a.fullName;
        o.mobile = a.mobile;
        o.address = (a.regionName == null ? "" : a.regionName) + a.detailed;
        o.createTime = Store.now();
        orders.put(o.id, fresh(o));
        inbox.order(buyer.id, o, "订单" + o.orderNo + "已提交，请在24小时内完成支付");
        inbox.order(s.accountId, o, "您有新的订单" + o.orderNo + "，等待买家付款");
        for (Line l : lines) {
            LiveHandler.post(goods(l.goodsId).channelId, "GOODS_BUY", "accountId", buyer.id, "no", buyer.no,
                    "nickName", buyer.nickName, "headImage", buyer.headImage, "goodsId", l.goodsId,
                    "goodsName", l.name, "num", l.num);
        }
        return o;
    }

    /** A received, unused coupon of the shop, within its dates. */
    Coupon usableCoupon(Store.User u, int storeId, int couponId) {
        for (Coupon c : coupons) {
            if (c.id == couponId && c.storeId == storeId && !c.delFlag) {
                if (!Boolean.FALSE.equals(c.holders.get(u.id))) {
                    throw new Fail("优惠券不可用");
                }
                if (!current(c)) {
                    throw new Fail("优惠券不在使用期内");
                }
                return c;
            }
        }
        throw new Fail("优惠券不存在");
    }

    boolean current(Coupon c) {
        long now = Store.millis();
        return Store.time(c.startTime) <= now && now < Store.time(c.endTime);
    }

    /** Marks the order paid (by whatever means) and tells both sides. */
    void paid(Order o, int payType) {
        o.status = PAID;
        o.payType = payType;
        o.canAppeal = true;
        o.payTime = Store.now();
        for (Line l : o.lines) {
            Goods g = goods.get(l.goodsId);
            if (g != null) {
                g.sellNum += l.num;
            }
        }
        // The auction winner's deposit goes back once the goods is paid for.
        for (Goods g : goods.values()) {
            for (Round a : g.rounds) {
                if (a.orderId == o.id && a.deposits.remove(o.accountId)) {
                    store.credit(store.users.get(o.accountId), a.bond, Store.AUCTION_BOND_BACK);
                }
            }
        }
        Shop s = shops.get(o.storeId);
        inbox.order(o.accountId, o, "订单" + o.orderNo + "支付成功，等待卖家发货");
        if (s != null) {
            inbox.order(s.accountId, o, "订单" + o.orderNo + "买家已付款，请尽快发货");
        }
    }

    /** Closes an unpaid order and gives its stock and coupon back. */
    void close(Order o, int status, String reason) {
        o.status = status;
        o.cancelReason = reason;
        o.closeTime = Store.now();
        for (Line l : o.lines) {
            Goods g = goods.get(l.goodsId);
            if (g != null) {
                g.stock += l.num;
            }
        }
        if (o.couponId != null) {
            for (Coupon c : coupons) {
                if (c.id == o.couponId) {
                    c.holders.put(o.accountId, false);
                }
            }
        }
    }

    /** Applies what time has decided: ended auctions, closed seckills, unpaid orders past 24 h. */
    void tick() {
        long now = Store.millis();
        for (Goods g : new ArrayList<>(goods.values())) {
            for (Round a : g.rounds) {
                if (a.status == 0 && now >= Store.time(a.endTime)) {
                    settle(g, a);
                }
            }
            if (g.seckill != null) {
                Seckill k = g.seckill;
                k.status = now < Store.time(k.startTime) ? 0 : now < Store.time(k.endTime) ? 1 : 2;
            }
        }
        for (Order o : orders.values()) {
            if (o.status == UNPAID && now - Store.time(o.createTime) >= PAY_WINDOW) {
                close(o, EXPIRED, "超时未支付");
                // A winning bidder who does not pay forfeits the deposit (counted as a breach).
                if (o.bondPrice > 0) {
                    for (Goods g : goods.values()) {
                        for (Round a : g.rounds) {
                            if (a.orderId == o.id) {
                                a.deposits.remove(o.accountId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends a round (unless already won): the highest offer wins and gets an unpaid order at that
     * price (to the default address, if any); the others' deposits go back. No offer means the
     * goods is unsold.
     */
    void settle(Goods g, Round a) {
        if (a.status == 0) {
            Offer best = null;
            for (Offer f : a.offers) {
                if (best == null || f.money > best.money) {
                    best = f;
                }
            }
            if (best == null) {
                a.status = 2;
                LiveHandler.post(g.channelId, "AUCTION_RESULT", "result", 0);
            } else {
                win(g, a, best);
            }
        }
        for (Integer id : new ArrayList<>(a.deposits)) {
            if (id != a.winnerId) {
                a.deposits.remove(id);
                Store.User u = store.users.get(id);
                if (u != null) {
                    store.credit(u, a.bond, Store.AUCTION_BOND_BACK);
                }
            }
        }
    }

    /** The offer wins the round: the goods is sold to it and an order awaits payment. */
    Order win(Goods g, Round a, Offer best) {
        a.status = 1;
        a.winnerId = best.accountId;
        a.currentPrice = best.money;
        Shop s = shops.get(g.storeId);
        Store.User buyer = store.users.get(best.accountId);
        Order o = new Order();
        o.id = store.nextId();
        o.orderNo = orderNo("P", o.id);
        o.accountId = buyer.id;
        o.storeId = g.storeId;
        o.type = g.type;
        o.status = UNPAID;
        Line l = line(g, 1, best.money, g.channelId == 0 ? 0 : 1);
        o.lines.add(l);
        o.goodsPrice = best.money;
        o.freightPrice = g.freight;
        o.bondPrice = a.deposits.contains(buyer.id) ? a.bond : 0;
        o.actualPrice = money(o.goodsPrice + o.freightPrice);
        o.createTime = Store.now();
        o.channelId = g.channelId == 0 ? null : g.channelId;
        AddressHandler.Address addr = null;
        for (AddressHandler.Address x : addresses) {
            if (x.accountId == buyer.id && x.defaultFlag) {
                addr = x;
            }
        }
        if (addr != null) {
            o.fullName = addr.fullName;
            o.mobile = addr.mobile;
            o.address = (addr.regionName == null ? "" : addr.regionName) + addr.detailed;
        }
        g.stock = Math.max(0, g.stock - 1);
        orders.put(o.id, fresh(o));
        a.orderId = o.id;
        LiveHandler.post(g.channelId, "AUCTION_RESULT", "result", 2, "accountId", buyer.id, "no", buyer.no,
                "orderId", o.id, "money", String.valueOf(best.money));
        inbox.order(buyer.id, o, "恭喜您以¥" + best.money + "拍得“" + g.name + "”，请在24小时内付款");
        if (s != null) {
            inbox.order(s.accountId, o, "拍品“" + g.name + "”已成交，等待买家付款");
        }
        return o;
    }

    /** The buyer's address named by addressId. */
    AddressHandler.Address address(Store.User u, int id) {
        for (AddressHandler.Address a : addresses) {
            if (a.id == id && a.accountId == u.id) {
                return a;
            }
        }
        throw new Fail("请选择收货地址");
    }

    Line line(Goods g, int num, double price, int goodsSource) {
        Line l = new Line();
        l.goodsId = g.id;
        l.name = g.name;
        l.num = num;
        l.image = firstImage(g.majorImgs);
        l.type = g.type;
        l.goodsSource = goodsSource;
        l.price = price;
        return l;
    }

    /** The goods' current price to a buyer: the seckill price, the auction's price, else the price. */
    double currentPrice(Goods g) {
        Round a = round(g);
        if (a != null) {
            return a.currentPrice > 0 ? a.currentPrice : a.startPrice;
        }
        return g.price;
    }

    void visit(Shop s, Store.User u) {
        if (u == null || u.id == s.accountId) {
            return;
        }
        Visit v = new Visit();
        v.id = store.nextId();
        v.storeId = s.id;
        v.accountId = u.id;
        v.visitTime = Store.now();
        visits.add(v);
    }

    // ---- small helpers ----

    static String firstImage(String imgs) {
        if (imgs == null || imgs.isEmpty()) {
            return "";
        }
        int comma = imgs.indexOf(',');
        return comma < 0 ? imgs : imgs.substring(0, comma);
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String orderNo(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", id % 10000);
    }

    /** A time the pages send ("yyyy-MM-dd HH:mm[:ss]"), as the server keeps it; refused if unreadable. */
    static String time(String s, String msg) {
        if (s == null || s.trim().isEmpty()) {
            throw new Fail(msg);
        }
        String t = s.trim();
        if (t.length() == 16) {
            t += ":00";
        } else if (t.length() == 10) {
            t += " 00:00:00";
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(Store.TIME);
            f.setLenient(false);
            return f.format(f.parse(t));
        } catch (ParseException e) {
            throw new Fail(msg);
        }
    }
}
