package com.rentera.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Shop module (ShopApi, request codes 501–538), the buyer's side: goods on sale by section
 * (fixed price, seckill, auctions hot and ending soon, live zone, by store, by keyword), the
 * detail, collecting, the cart, coupons, bids and auction deposits, seckill reminders, shops and
 * the chat group with a shop. Also the buyer's collected goods and coupons that MineApi names
 * (#227, #22701, #249).
 */
class ShopHandler {

    private final Store store;
    private final Platform platform;
    private final Market market;
    private final Social social;
    private final Inbox inbox;

    ShopHandler(BackendServer s) {
        store = s.store;
        platform = s.platform;
        market = s.market;
        social = s.social;
        inbox = s.inbox;
        s.route("/api/shop/goods/banner", r -> Reply.ok(platform.get("shopBanners")));
        s.route("/api/shop/goods/detail", this::detail);
        s.route("/api/shop/goods/listClassify", r -> Reply.ok(platform.get("goodsClassify")));
        s.route("/api/shop/goods/pageOrdinary", r -> page(r, g -> g.type == Market.FIXED, null));
        s.route("/api/shop/goods/pageSeckill", this::pageSeckill);
        s.route("/api/shop/goods/pageSeckillSearch", r -> page(r, g -> g.type == Market.SECKILL
                && g.seckill.status < 2 && matches(g, r), null));
        s.route("/api/shop/goods/pageAuctionHot", r -> page(r, g -> bidding(g) && g.type == r.integer("type", g.type),
                Comparator.comparingInt((Market.Goods g) -> market.round(g).offerNum).reversed()));
        s.route("/api/shop/goods/pageAuctionSoon", this::pageAuctionSoon);
        s.route("/api/shop/goods/listAuctionSoon", r -> Reply.ok(Page.of(rows(market, soon(r), r.userOrNull()), r).get("list")));
        s.route("/api/shop/goods/pageAuctionSearch", r -> page(r, g -> bidding(g) && matches(g, r), null));
        s.route("/api/shop/goods/pageByStore", r -> Reply.ok(Page.of(rows(market,
                byStore(market, market.shop(r.integer("storeId", -1)).id, r, true), r.userOrNull()), r)));
        s.route("/api/shop/goods/pageChannel", this::pageChannel);
        s.route("/api/shop/goods/pageChannelSearch", r -> page(r, g -> inLive(g) && matches(g, r)
                && g.type == r.integer("type", g.type), null));
        s.route("/api/shop/goods/pageSearch", this::pageSearch);
        s.route("/api/shop/goods/pageMyAuction", this::pageMyAuction);
        s.route("/api/shop/goods/pageRemind", this::pageRemind);
        s.route("/api/shop/goods/remind", this::remind);
        s.route("/api/shop/goods/msgNum", this::msgNum);
        s.route("/api/shop/goods/collect", this::collect);
        s.route("/api/shop/goods/join/offerSurface", r -> offer(r, false));
        s.route("/api/shop/goods/join/offerSecretly", r -> offer(r, true));
        s.route("/api/shop/goods/join/payment", this::payment);
        s.route("/api/shop/goods/join/getCurrentPrice", this::currentPrice);
        s.route("/api/shop/order/getDrawPrize", this::drawPrize);
        s.route("/api/shop/goods/report", r -> inbox.report(r, "商品", "goodsId"));
        s.route("/api/shop/store/report", r -> inbox.report(r, "店铺", "storeId"));
        s.route("/api/shop/cart/add", r -> cart(r, 1));
        s.route("/api/shop/cart/reduce", r -> cart(r, -1));
        s.route("/api/shop/cart/delete", this::cartDelete);
        s.route("/api/shop/cart/data", this::cartData);
        s.route("/api/shop/coupon/list", this::couponList);
        s.route("/api/shop/coupon/receive", this::couponReceive);
        s.route("/api/shop/coupon/listHave", this::couponListHave);
        s.route("/api/shop/coupon/listMy", this::couponListMy);
        s.route("/api/shop/store/pageSearch", this::storeSearch);
        s.route("/api/shop/store/detail", this::storeDetail);
        s.route("/api/shop/store/data90", this::data90);
        s.route("/api/rtp/chat/checkStore", this::checkStore);
        s.route("/api/basis/collect/pageGoods", this::collectPage);
        s.route("/api/basis/collect/delete", this::collectDelete);
    }

    // ---- lists ----

    private Reply page(Req r, Predicate<Market.Goods> which, Comparator<Market.Goods> order) {
        market.tick();
        List<Market.Goods> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (market.onSale(g) && which.test(g)) {
                list.add(0, g);
            }
        }
        if (order != null) {
            list.sort(order);
        }
        return Reply.ok(Page.of(rows(market, list, r.userOrNull()), r));
    }

    /**
     * #509: goods in the channels live now (GoodsListLive, whose interceptFlag is a boolean where
     * GoodsList's is 1/0; no page reads it here, so it is left out).
     */
    @SuppressWarnings("unchecked")
    private Reply pageChannel(Req r) {
        Reply reply = page(r, this::inLive, null);
        for (Map<String, Object> row : (List<Map<String, Object>>) ((Map<String, Object>) reply.data).get("list")) {
            row.remove("interceptFlag");
        }
        return reply;
    }

    /** A goods in a channel that is live now. */
    private boolean inLive(Market.Goods g) {
        return g.channelId != 0 && market.liveChannels.containsValue(g.channelId);
    }

    /** An auction being bid on. */
    private boolean bidding(Market.Goods g) {
        Market.Round a = market.round(g);
        return a != null && a.status == 0;
    }

    /** The name contains the keyword (when sent) and the goods is in the category (when sent). */
    private boolean matches(Market.Goods g, Req r) {
        String key = r.str("keyword");
        int classify = r.integer("classifyId", -1);
        return (key == null || key.isEmpty() || g.name.contains(key))
                && (classify == -1 || market.inClassify(g, classify));
    }

    /**
     * #514: goods on sale whose name contains the keyword, of a section when "type" is sent (the
     * search tabs: 1 seckill, 2 auctions of both kinds, 4 the live zone, else that goods type);
     * the keyword counts toward the hot ones.
     */
    private Reply pageSearch(Req r) {
        String key = r.str("keyword");
        if (key != null && !key.trim().isEmpty() && r.integer("pageNumber", 1) == 1) {
            social.searched(key.trim());
        }
        int type = r.integer("type", -1);
        return page(r, g -> matches(g, r) && (type == -1 || (type == 4 ? inLive(g)
                : type == Market.AUCTION ? g.type >= Market.AUCTION : g.type == type)), null);
    }

    /** #515: type 0 seckills on now, 1 coming (soonest first). */
    private Reply pageSeckill(Req r) {
        int type = r.integer("type", 0);
        return page(r, g -> g.type == Market.SECKILL && g.seckill.status == (type == 1 ? 0 : 1),
                Comparator.comparing((Market.Goods g) -> type == 1 ? g.seckill.startTime : g.seckill.endTime));
    }

    /** #507: auctions of the type being bid on, the soonest to end first. */
    private Reply pageAuctionSoon(Req r) {
        return Reply.ok(Page.of(rows(market, soon(r), r.userOrNull()), r));
    }

    private List<Market.Goods> soon(Req r) {
        market.tick();
        List<Market.Goods> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (market.onSale(g) && bidding(g) && g.type == r.integer("type", g.type)) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparing((Market.Goods g) -> market.round(g).endTime));
        return list;
    }

    /**
     * #508 / #150: a shop's goods (buyers see what is on sale), of a label and keyword when sent,
     * pinned first, then by orderBy (0 newest, 1 price high to low, 2 low to high).
     */
    static List<Market.Goods> byStore(Market market, int storeId, Req r, boolean onSaleOnly) {
        market.tick();
        int labelId = r.integer("labelId", -1);
        String key = r.str("keyword");
        List<Market.Goods> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (g.storeId == storeId && !g.delFlag && (!onSaleOnly || market.onSale(g))
                    && (labelId == -1 || g.labelId == labelId) && (key == null || g.name.contains(key))) {
                list.add(0, g);
            }
        }
        int orderBy = r.integer("orderBy", 0);
        Comparator<Market.Goods> c = Comparator.comparing((Market.Goods g) -> g.topTime).reversed();
        if (orderBy == 1) {
            c = c.thenComparing(Comparator.comparingDouble(market::currentPrice).reversed());
        } else if (orderBy == 2) {
            c = c.thenComparingDouble(market::currentPrice);
        }
        list.sort(c);
        return list;
    }

    /** GoodsList / GoodsListLive rows of the goods. */
    static List<Map<String, Object>> rows(Market market, List<Market.Goods> goods, Store.User viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Goods g : goods) {
            Market.Shop s = market.shops.get(g.storeId);
            Market.Round a = market.round(g);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", g.id);
            d.put("goodsId", g.id);
            d.put("name", g.name);
            d.put("image", Market.firstImage(g.majorImgs));
            d.put("majorImgs", g.majorImgs);
            d.put("type", g.type);
            d.put("price", g.type == Market.SEALED ? g.price : market.currentPrice(g));
            d.put("createTime", g.createTime);
            d.put("storeId", g.storeId);
            d.put("storeName", s == null ? null : s.name);
            d.put("storeLogo", s == null ? null : s.logo);
            d.put("topFlag", g.topFlag);
            d.put("channelId", g.channelId);
            d.put("status", g.status);
            if (g.seckill != null) {
                d.put("goodsSeckillId", g.seckill.id);
                d.put("startTime", g.seckill.startTime);
                d.put("endTime", g.seckill.endTime);
                d.put("status", g.seckill.status);
                d.put("remindNum", g.seckill.reminders.size());
                d.put("remind", viewer != null && g.seckill.reminders.containsKey(viewer.id));
            }
            if (a != null) {
                d.put("goodsAuctionId", a.id);
                d.put("goodsActionId", a.id);
                d.put("startTime", a.createTime);
                d.put("endTime", a.endTime);
                d.put("status", a.status);
                d.put("offerNum", a.offerNum);
                d.put("interceptFlag", a.interceptPrice > 0 ? 1 : 0);
            }
            list.add(d);
        }
        return list;
    }

    // ---- detail ----

    /** #502: ShopGoodsDetail. Buyers see goods on sale; the shop's own people see all of theirs. */
    private Reply detail(Req r) {
        market.tick();
        Market.Goods g = market.goods(r.integer("goodsId", -1));
        Market.Shop s = market.shop(g.storeId);
        Store.User u = r.userOrNull();
        boolean staff = u != null && (u.id == s.accountId || s.members.contains(u.id));
        if (!market.onSale(g) && !staff && !boughtBy(g, u)) {
            throw new Fail("商品已下架");
        }
        if (!staff) {
            g.browseNum++;
            market.visit(s, u);
        }
        Market.Round a = market.round(g);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", g.id);
        d.put("type", g.type);
        d.put("status", g.status);
        d.put("name", g.name);
        d.put("price", market.currentPrice(g));
        d.put("stock", g.stock);
        d.put("freight", g.freight);
        d.put("weight", g.weight == Math.floor(g.weight) ? String.valueOf((long) g.weight) : String.valueOf(g.weight));
        d.put("design", g.design);
        d.put("explain", g.explain);
        d.put("dimension", g.dimension);
        d.put("majorImgs", g.majorImgs);
        d.put("detailsImgs", g.detailsImgs);
        d.put("daysReturn", g.daysReturn);
        d.put("classifyName", market.classifyName(g.classifyId));
        d.put("originRegionName", g.originRegionName);
        d.put("deliverRegionName", g.deliverRegionName);
        d.put("channelId", g.channelId == 0 ? null : g.channelId);
        d.put("channelFlag", g.channelId != 0);
        d.put("storeId", s.id);
        d.put("storeAccountId", s.accountId);
        d.put("storeName", s.name);
        d.put("storeLogo", s.logo);
        d.put("storeGrade", market.grade(s));
        d.put("storeBond", s.bond);
        d.put("evaluateNum", market.evaluateNum(s.id));
        d.put("breachNum", market.breachNum(s.id));
        d.put("friendFlag", u != null && social.follows(u.id, s.accountId));
        d.put("collectFlag", u != null && market.collected(u.id, g.id));
        Map<String, Object> best = null;
        for (Map<String, Object> c : coupons(s.id, u)) {
            if (best == null || (double) c.get("subtractMoney") > (double) best.get("subtractMoney")) {
                best = c;
            }
        }
        d.put("coupon", best);
        if (g.seckill != null) {
            d.put("goodsSeckillId", g.seckill.id);
            d.put("startTime", g.seckill.startTime);
            d.put("endTime", g.seckill.endTime);
            d.put("remind", u != null && g.seckill.reminders.containsKey(u.id));
        }
        if (a != null) {
            boolean open = g.type == Market.AUCTION || a.status != 0;
            d.put("goodsActionId", a.id);
            d.put("startTime", a.createTime);
            d.put("endTime", a.endTime);
            d.put("startPrice", a.startPrice);
            d.put("currentPrice", open ? a.currentPrice : 0);
            d.put("addPrice", a.addPrice);
            d.put("bond", a.bond);
            d.put("offerNum", a.offerNum);
            d.put("isJoin", u != null && (a.deposits.contains(u.id) || offered(a, u.id)));
            List<Market.Offer> offers = new ArrayList<>();
            List<Market.Offer> mine = new ArrayList<>();
            for (Market.Offer f : a.offers) {
                if (open) {
                    offers.add(0, f);
                }
                if (u != null && f.accountId == u.id) {
                    mine.add(f);
                }
            }
            offers.sort((x, y) -> Double.compare(y.money, x.money));
            d.put("offers", offers);
            d.put("myOffers", mine);
        }
        return Reply.ok(d);
    }

    private boolean boughtBy(Market.Goods g, Store.User u) {
        if (u == null) {
            return false;
        }
        for (Market.Order o : market.orders.values()) {
            if (o.accountId == u.id) {
                for (Market.Line l : o.lines) {
                    if (l.goodsId == g.id) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean offered(Market.Round a, int accountId) {
        for (Market.Offer f : a.offers) {
            if (f.accountId == accountId) {
                return true;
            }
        }
        return false;
    }

    /** #528: collects the goods, or drops it when collected. */
    private Reply collect(Req r) {
        Store.User u = r.user();
        Market.Goods g = market.goods(r.integer("goodsId", -1));
        String key = u.id + ":" + g.id;
        if (market.collects.remove(key)) {
            g.collectNum--;
            return Reply.done("已取消收藏");
        }
        market.collects.add(key);
        g.collectNum++;
        return Reply.done("收藏成功");
    }

    /** #227: the account's collected goods (CollectGoods), latest first. */
    private Reply collectPage(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : market.collects) {
            if (key.startsWith(u.id + ":")) {
                Market.Goods g = market.goods.get(Integer.parseInt(key.substring(key.indexOf(':') + 1)));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", g.id);
                d.put("type", g.type);
                d.put("name", g.name);
                d.put("majorImgs", g.majorImgs);
                d.put("price", market.currentPrice(g));
                d.put("status", market.onSale(g) ? 0 : 1);
                d.put("delFlag", g.delFlag);
                list.add(0, d);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #22701: ids are goods ids. */
    private Reply collectDelete(Req r) {
        Store.User u = r.user();
        for (Integer id : r.ids("ids", "请选择商品")) {
            if (market.collects.remove(u.id + ":" + id)) {
                market.goods.get(id).collectNum--;
            }
        }
        return Reply.done("删除成功");
    }

    // ---- seckill reminders ----

    /** #517: sets or drops the reminder of a seckill that has not started. */
    private Reply remind(Req r) {
        Store.User u = r.user();
        market.tick();
        int id = r.integer("goodsSeckillId", -1);
        for (Market.Goods g : market.goods.values()) {
            if (g.seckill != null && g.seckill.id == id && !g.delFlag) {
                Market.Seckill k = g.seckill;
                if (k.reminders.remove(u.id) != null) {
                    k.remindNum = k.reminders.size();
                    return Reply.done("已取消提醒");
                }
                if (k.status != 0) {
                    throw new Fail("秒杀已开始");
                }
                k.reminders.put(u.id, false);
                k.remindNum = k.reminders.size();
                return Reply.done("设置提醒成功");
            }
        }
        throw new Fail("秒杀不存在");
    }

    /**
     * #513: the account's reminders; type 0 not started yet, 1 started. clearRead marks the
     * started ones seen (they count in #535 until then).
     */
    private Reply pageRemind(Req r) {
        Store.User u = r.user();
        market.tick();
        boolean started = r.integer("type", 0) == 1;
        List<Market.Goods> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            Market.Seckill k = g.seckill;
            if (k != null && !g.delFlag && k.reminders.containsKey(u.id) && k.status < 2 && (k.status == 1) == started) {
                list.add(g);
                if (started && r.bool("clearRead")) {
                    k.reminders.put(u.id, true);
                }
            }
        }
        List<Map<String, Object>> rows = rows(market, list, u);
        for (Map<String, Object> row : rows) {
            row.put("type", started ? 1 : 0);
            // The reminder page sends a row's id as goodsSeckillId and opens goodsId.
            row.put("id", row.get("goodsSeckillId"));
        }
        return Reply.ok(Page.of(rows, r));
    }

    /** #535: reminded seckills that have started and not been seen. */
    private Reply msgNum(Req r) {
        Store.User u = r.userOrNull();
        market.tick();
        int n = 0;
        for (Market.Goods g : market.goods.values()) {
            Market.Seckill k = g.seckill;
            if (u != null && k != null && !g.delFlag && k.status == 1 && Boolean.FALSE.equals(k.reminders.get(u.id))) {
                n++;
            }
        }
        Map<String, Integer> d = new LinkedHashMap<>();
        d.put("seckillNum", n);
        return Reply.ok(d);
    }

    // ---- auctions ----

    /** The round of the goods being bid on, not in the bidder's own shop. */
    private Market.Round biddable(Market.Goods g, Store.User u) {
        market.tick();
        Market.Round a = market.round(g);
        if (a == null || !market.onSale(g)) {
            throw new Fail("拍品不存在");
        }
        if (a.status != 0) {
            throw new Fail("拍卖已结束");
        }
        Market.Shop s = market.shop(g.storeId);
        if (s.accountId == u.id || s.members.contains(u.id)) {
            throw new Fail("不能竞拍自己店铺的拍品");
        }
        return a;
    }

    /**
     * #518 / #519: an open bid must reach the starting price and then beat the current price by
     * the increment; a sealed bid (one per bidder) must reach the starting price and stays hidden
     * until the end, and one at the intercept price wins at once (code 101, data the order id).
     * Where a deposit is asked and not paid, code -100 answers {bond, balance}.
     */
    private Reply offer(Req r, boolean sealed) {
        Store.User u = r.user();
        Market.Goods g = market.goods(r.integer("goodsId", -1));
        Market.Round a = biddable(g, u);
        if (sealed != (g.type == Market.SEALED)) {
            throw new Fail(sealed ? "该拍品不是暗拍" : "该拍品不是明拍");
        }
        if (a.bond > 0 && !a.deposits.contains(u.id)) {
            Map<String, Double> d = new LinkedHashMap<>();
            d.put("bond", a.bond);
            d.put("balance", u.balance);
            return Reply.code(-100, "请先缴纳保证金", false, d);
        }
        double money = r.money("money", "请输入出价金额");
        if (sealed) {
            if (offered(a, u.id)) {
                throw new Fail("暗拍每人只能出价一次");
            }
            if (money < a.startPrice) {
                throw new Fail("出价不能低于起拍价¥" + a.startPrice);
            }
        } else if (a.offers.isEmpty() ? money < a.startPrice : money < a.currentPrice + a.addPrice) {
            throw new Fail("出价须不低于¥" + Market.money(a.offers.isEmpty() ? a.startPrice : a.currentPrice + a.addPrice));
        }
        Market.Offer f = new Market.Offer();
        f.id = store.nextId();
        f.accountId = u.id;
        f.money = money;
        f.no = u.no;
        f.nickName = u.nickName;
        f.headImage = u.headImage;
        f.createTime = Store.now();
        a.offers.add(f);
        a.offerNum++;
        LiveHandler.post(g.channelId, "GOODS_OFFER", "accountId", u.id, "no", u.no, "nickName", u.nickName,
                "headImage", u.headImage, "goodsId", g.id, "money", money);
        if (!sealed) {
            a.currentPrice = money;
            return Reply.done("出价成功");
        }
        if (a.interceptPrice > 0 && money >= a.interceptPrice) {
            Market.Order o = market.win(g, a, f);
            market.settle(g, a);
            return Reply.code(101, "出价达到拦标价，竞拍成功", true, o.id);
        }
        return Reply.done("出价成功");
    }

    /** #520: the round's deposit, from the balance. */
    private Reply payment(Req r) {
        Store.User u = r.user();
        Market.Round a = biddable(market.goods(r.integer("goodsId", -1)), u);
        if (a.bond <= 0) {
            throw new Fail("该拍品无需保证金");
        }
        if (a.deposits.contains(u.id)) {
            throw new Fail("保证金已缴纳");
        }
        store.pay(u, a.bond, Store.AUCTION_BOND);
        a.deposits.add(u.id);
        return Reply.done("保证金缴纳成功");
    }

    /** #538: the open auction's current price (a sealed one's stays hidden until it ends). */
    private Reply currentPrice(Req r) {
        market.tick();
        Market.Round a = market.roundById(r.integer("goodsAuctionId", -1));
        Map<String, Double> d = new LinkedHashMap<>();
        d.put("currentPrice", a.type == Market.AUCTION || a.status != 0 ? a.currentPrice : 0);
        return Reply.ok(d);
    }

    /** #536: after the end, whether the account won (result 1), at what price, and the order. */
    private Reply drawPrize(Req r) {
        Store.User u = r.user();
        market.tick();
        Market.Round a = market.roundById(r.integer("goodsActionId", -1));
        if (a.status == 0) {
            throw new Fail("拍卖尚未结束");
        }
        Map<String, Object> d = new LinkedHashMap<>();
        boolean won = a.winnerId == u.id;
        d.put("result", won ? 1 : 0);
        d.put("money", won ? a.currentPrice : 0);
        d.put("orderId", won ? a.orderId : 0);
        return Reply.ok(d);
    }

    /**
     * #511: the account's auctions (Auction): status -1 all, 0 being bid on, 1 won, 2 lost;
     * joinStatus 0 bidding, 1 won, 4 lost.
     */
    private Reply pageMyAuction(Req r) {
        Store.User u = r.user();
        market.tick();
        int status = r.integer("status", -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            for (Market.Round a : g.rounds) {
                if (!offered(a, u.id) && !a.deposits.contains(u.id) && a.winnerId != u.id) {
                    continue;
                }
                int join = a.status == 0 ? 0 : a.winnerId == u.id ? 1 : 4;
                int group = join == 0 ? 0 : join == 1 ? 1 : 2;
                if (status != -1 && status != group) {
                    continue;
                }
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("goodsAuctionId", a.id);
                d.put("goodsId", g.id);
                d.put("image", a.image);
                d.put("name", a.name);
                d.put("type", a.type);
                d.put("price", a.type == Market.AUCTION || a.status != 0 ? market.currentPrice(g) : a.startPrice);
                d.put("joinStatus", join);
                list.add(0, d);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    // ---- cart ----

    /** #521 / #523: one more or one fewer of a fixed-price or seckill goods, within its stock. */
    private Reply cart(Req r, int step) {
        Store.User u = r.user();
        Market.Goods g = market.goods(r.integer("goodsId", -1));
        Market.Cart c = null;
        for (Market.Cart x : market.carts) {
            if (x.accountId == u.id && x.goodsId == g.id) {
                c = x;
            }
        }
        if (step > 0) {
            if (!market.onSale(g) || g.type >= Market.AUCTION) {
                throw new Fail("该商品不能加入购物车");
            }
            if (market.shop(g.storeId).accountId == u.id) {
                throw new Fail("不能购买自己店铺的商品");
            }
            if ((c == null ? 0 : c.num) + 1 > g.stock) {
                throw new Fail("库存不足");
            }
            if (c == null) {
                c = new Market.Cart();
                c.accountId = u.id;
                c.goodsId = g.id;
                market.carts.add(c);
                g.cartNum++;
            }
            c.num++;
            return Reply.done("已加入购物车");
        }
        if (c == null) {
            throw new Fail("购物车中没有该商品");
        }
        if (c.num <= 1) {
            throw new Fail("至少购买1件");
        }
        c.num--;
        return Reply.done("操作成功");
    }

    /** #524: goodsIds, comma-separated. */
    private Reply cartDelete(Req r) {
        Store.User u = r.user();
        List<Integer> ids = r.ids("goodsIds", "请选择商品");
        market.carts.removeIf(c -> {
            boolean drop = c.accountId == u.id && ids.contains(c.goodsId);
            if (drop) {
                market.goods.get(c.goodsId).cartNum--;
            }
            return drop;
        });
        return Reply.done("删除成功");
    }

    /** #522: ShopCart — lines still on sale grouped by shop, and the rest as invalid. */
    private Reply cartData(Req r) {
        Store.User u = r.user();
        market.tick();
        Map<Integer, Map<String, Object>> shops = new LinkedHashMap<>();
        List<Map<String, Object>> invalid = new ArrayList<>();
        for (int i = market.carts.size() - 1; i >= 0; i--) {
            Market.Cart c = market.carts.get(i);
            if (c.accountId != u.id) {
                continue;
            }
            Market.Goods g = market.goods.get(c.goodsId);
            Market.Shop s = market.shops.get(g.storeId);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", g.id);
            d.put("storeId", s.id);
            d.put("storeName", s.name);
            d.put("storeLogo", s.logo);
            d.put("name", g.name);
            d.put("majorImgs", g.majorImgs);
            d.put("price", market.currentPrice(g));
            d.put("freight", g.freight);
            d.put("stock", g.stock);
            d.put("status", g.status);
            d.put("delFlag", g.delFlag);
            d.put("num", c.num);
            boolean ok = market.onSale(g) && g.stock > 0 && (g.seckill == null || g.seckill.status == 1);
            if (!ok) {
                invalid.add(d);
                continue;
            }
            Map<String, Object> group = shops.get(s.id);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("storeId", s.id);
                group.put("name", s.name);
                group.put("logo", s.logo);
                group.put("carts", new ArrayList<Map<String, Object>>());
                shops.put(s.id, group);
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> lines = (List<Map<String, Object>>) group.get("carts");
            lines.add(d);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("effectiveList", new ArrayList<>(shops.values()));
        d.put("invalid", invalid);
        return Reply.ok(d);
    }

    // ---- coupons ----

    /** GoodsCoupons of the shop that can still be received or used now. */
    private List<Map<String, Object>> coupons(int storeId, Store.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Coupon c : market.coupons) {
            if (c.storeId == storeId && !c.delFlag && Store.millis() < Store.time(c.endTime)) {
                list.add(couponView(c, u));
            }
        }
        return list;
    }

    private static Map<String, Object> couponView(Market.Coupon c, Store.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.id);
        d.put("name", c.name);
        d.put("startTime", c.startTime);
        d.put("endTime", c.endTime);
        d.put("satisfyMoney", c.satisfyMoney);
        d.put("subtractMoney", c.subtractMoney);
        d.put("surplus", c.totalNum - c.receiveNum);
        d.put("receive", u != null && c.holders.containsKey(u.id) ? "1" : null);
        return d;
    }

    /** #525 */
    private Reply couponList(Req r) {
        return Reply.ok(coupons(market.shop(r.integer("storeId", -1)).id, r.userOrNull()));
    }

    /** #527: once per account, while some are left and the coupon has not ended. */
    private Reply couponReceive(Req r) {
        Store.User u = r.user();
        int id = r.integer("couponId", -1);
        for (Market.Coupon c : market.coupons) {
            if (c.id == id && !c.delFlag) {
                if (c.holders.containsKey(u.id)) {
                    throw new Fail("您已领取过该优惠券");
                }
                if (c.receiveNum >= c.totalNum) {
                    throw new Fail("优惠券已领完");
                }
                if (Store.millis() >= Store.time(c.endTime)) {
                    throw new Fail("优惠券已过期");
                }
                if (market.shop(c.storeId).accountId == u.id) {
                    throw new Fail("不能领取自己店铺的优惠券");
                }
                c.holders.put(u.id, false);
                c.receiveNum++;
                return Reply.done("领取成功");
            }
        }
        throw new Fail("优惠券不存在");
    }

    /** #529: {storeId: [coupons the account holds unused and can use now]} for the shops in ids. */
    private Reply couponListHave(Req r) {
        Store.User u = r.user();
        Map<String, List<Map<String, Object>>> d = new LinkedHashMap<>();
        for (Integer storeId : r.ids("ids", "缺少店铺")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Market.Coupon c : market.coupons) {
                if (c.storeId == storeId && !c.delFlag && Boolean.FALSE.equals(c.holders.get(u.id)) && market.current(c)) {
                    list.add(couponView(c, u));
                }
            }
            d.put(String.valueOf(storeId), list);
        }
        return Reply.ok(d);
    }

    /**
     * #249: the account's coupons by shop (AllCoupons, whose type is the shop's type as the page
     * labels it); status 0 unused, 1 used, 2 expired.
     */
    private Reply couponListMy(Req r) {
        Store.User u = r.user();
        int status = r.integer("status", 0);
        Map<Integer, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Market.Coupon c : market.coupons) {
            Boolean used = c.holders.get(u.id);
            if (used == null) {
                continue;
            }
            boolean expired = !used && (c.delFlag || Store.millis() >= Store.time(c.endTime));
            int state = used ? 1 : expired ? 2 : 0;
            if (state != status) {
                continue;
            }
            Market.Shop s = market.shops.get(c.storeId);
            Map<String, Object> g = groups.get(c.storeId);
            if (g == null) {
                g = new LinkedHashMap<>();
                g.put("storeId", s.id);
                g.put("name", s.name);
                g.put("logo", s.logo);
                g.put("type", s.storeType);
                g.put("coupons", new ArrayList<Market.Coupon>());
                groups.put(c.storeId, g);
            }
            @SuppressWarnings("unchecked")
            List<Market.Coupon> list = (List<Market.Coupon>) g.get("coupons");
            list.add(c);
        }
        return Reply.ok(new ArrayList<>(groups.values()));
    }

    // ---- shops ----

    /** #530: open shops whose name contains the keyword (Store rows). */
    private Reply storeSearch(Req r) {
        String key = r.str("keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Shop s : market.shops.values()) {
            if (s.status == Market.OPEN && (key == null || s.name.contains(key))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", s.id);
                d.put("logo", s.logo);
                d.put("name", s.name);
                d.put("synopsis", s.synopsis);
                d.put("grade", market.grade(s));
                d.put("breachNum", market.breachNum(s.id));
                d.put("evaluateNum", market.evaluateNum(s.id));
                d.put("bond", (int) s.bond);
                list.add(d);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #531: StoreDetail; a visit by a signed-in buyer is counted. */
    private Reply storeDetail(Req r) {
        Market.Shop s = market.shop(r.integer("storeId", -1));
        market.visit(s, r.userOrNull());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("storeId", s.id);
        d.put("accountId", s.accountId);
        d.put("storeType", s.storeType);
        d.put("name", s.name);
        d.put("logo", s.logo);
        d.put("synopsis", s.synopsis);
        d.put("intelligence1", s.intelligence1);
        d.put("intelligence2", s.intelligence2);
        d.put("intelligence3", s.intelligence3);
        d.put("intelligence4", s.intelligence4);
        d.put("address", s.address == null ? null : "" + s.address.get("regionName") + s.address.get("detailed"));
        d.put("grade", market.grade(s));
        d.put("bond", s.bond);
        d.put("channelId", market.liveChannels.get(s.accountId));
        d.put("labels", market.labelsOf(s.id));
        return Reply.ok(d);
    }

    /** #532: breaches (unpaid auction wins) and refunds of the last 90 days. */
    private Reply data90(Req r) {
        Market.Shop s = market.shop(r.integer("storeId", -1));
        market.tick();
        String from = StoreHandler.day(-90);
        int breach = 0, refund = 0;
        for (Market.Order o : market.orders.values()) {
            if (o.storeId == s.id && o.status == Market.EXPIRED && o.bondPrice > 0 && o.closeTime.compareTo(from) >= 0) {
                breach++;
            }
        }
        for (Market.Refund f : market.refunds.values()) {
            if (f.storeId == s.id && f.status == Market.REFUND_OK && f.createTime.compareTo(from) >= 0) {
                refund++;
            }
        }
        Map<String, Integer> d = new LinkedHashMap<>();
        d.put("breachNum", breach);
        d.put("refundNum", refund);
        return Reply.ok(d);
    }

    /** #533: the chat group of the shop (or the official store of platform.json) and the signed-in buyer. */
    private Reply checkStore(Req r) {
        Store.User u = r.user();
        int storeId = r.integer("storeId", -1);
        if (storeId == platform.get("officialStore").getAsJsonObject().get("id").getAsInt()) {
            return Reply.ok(chatGroup(storeId, u.id));
        }
        Market.Shop s = market.shop(storeId);
        if (s.accountId == u.id) {
            throw new Fail("不能咨询自己的店铺");
        }
        inbox.chat(s.id, u.id);
        return Reply.ok(chatGroup(s.id, u.id));
    }

    /** "store_<storeId>_<accountId>": the conversation page reads the store and the buyer from parts 1 and 2. */
    static String chatGroup(int storeId, int accountId) {
        return "store_" + storeId + "_" + accountId;
    }
}
