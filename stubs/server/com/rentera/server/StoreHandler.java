package com.rentera.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Store module (StoreApi, request codes 100–151 and 10501), the seller's side: the shop
 * application and its deposit, goods of the four kinds, labels, coupons, the shop's orders and
 * refunds, the return address, members, replies to reviews, and statistics counted from what
 * buyers did. Every call but the application, its result and the deposit names a storeId that the
 * signed-in account owns or is a member of.
 */
class StoreHandler {

    private final Store store;
    private final Platform platform;
    private final Market market;
    private final Inbox inbox;
    private final Gson gson = new Gson();

    StoreHandler(BackendServer s) {
        store = s.store;
        platform = s.platform;
        market = s.market;
        inbox = s.inbox;
        s.route("/api/manager/store/apply", this::apply);
        s.route("/api/manager/store/applyResult", this::applyResult);
        s.route("/api/manager/store/info", r -> Reply.ok(storeView(market.shop(r.integer("storeId", -1)))));
        s.route("/api/manager/bond/info", this::bondInfo);
        s.route("/api/manager/bond/payment", this::bondPayment);
        s.route("/api/manager/bond/upgrade", this::bondUpgrade);
        s.route("/api/manager/store/getAddress", r -> Reply.ok(market.managed(r).address));
        s.route("/api/manager/store/updateAddress", this::updateAddress);
        s.route("/api/manager/coupon/create", this::couponCreate);
        s.route("/api/manager/coupon/delete", this::couponDelete);
        s.route("/api/manager/coupon/page", this::couponPage);
        s.route("/api/manager/goods/add", r -> save(r, null));
        s.route("/api/manager/goods/edit", r -> save(r, r.integer("goodsId", -1)));
        s.route("/api/manager/goods/detail", this::goodsDetail);
        s.route("/api/manager/goods/delete", this::goodsDelete);
        s.route("/api/manager/goods/page", this::goodsPage);
        s.route("/api/manager/goods/pageByStore", this::goodsPageByStore);
        s.route("/api/manager/goods/pageLabel", this::goodsPageLabel);
        s.route("/api/manager/goods/updateStatus", this::goodsStatus);
        s.route("/api/manager/goods/updateTopFlag", this::goodsTop);
        s.route("/api/manager/goods/upload", this::upload);
        s.route("/api/manager/goods/listClassify", r -> Reply.ok(platform.get("goodsClassify")));
        s.route("/api/manager/goods/auctionNum", this::auctionNum);
        s.route("/api/manager/goods/pageAction", this::pageAction);
        s.route("/api/manager/goods/pageOffer", this::pageOffer);
        s.route("/api/manager/store/label/list", r -> Reply.ok(market.labelsOf(market.managed(r).id)));
        s.route("/api/manager/store/label/add", this::labelAdd);
        s.route("/api/manager/store/label/delete", this::labelDelete);
        s.route("/api/manager/store/label/updateTop", this::labelTop);
        s.route("/api/manager/store/member/pageSearch", this::memberSearch);
        s.route("/api/manager/store/member/add", this::memberAdd);
        s.route("/api/manager/store/member/delete", this::memberDelete);
        s.route("/api/manager/store/member/list", this::memberList);
        s.route("/api/manager/order/page", this::orderPage);
        s.route("/api/manager/order/detail", r -> Reply.ok(shopOrder(r)));
        s.route("/api/manager/order/logistics", r -> Reply.ok(OrderHandler.logistics(shopOrder(r))));
        s.route("/api/manager/order/updatePrice", this::updatePrice);
        s.route("/api/manager/order/deliver", this::deliver);
        s.route("/api/manager/order/delete", this::orderDelete);
        s.route("/api/manager/refund/page", this::refundPage);
        s.route("/api/manager/refund/detail", r -> Reply.ok(shopRefund(r)));
        s.route("/api/manager/refund/examine", this::refundExamine);
        s.route("/api/manager/refund/delete", this::refundDelete);
        s.route("/api/manager/goods/evaluate/page", this::evaluatePage);
        s.route("/api/manager/goods/evaluate/reply", this::evaluateReply);
        s.route("/api/manager/store/statistics/statisticsStore", this::statisticsStore);
        s.route("/api/manager/store/statistics/statisticsDate", this::statisticsDate);
        s.route("/api/manager/store/statistics/pageHotGoods", r -> goodsBy(r, g -> g.sellNum));
        s.route("/api/manager/store/statistics/pageCollectGoods", r -> goodsBy(r, g -> g.collectNum));
        s.route("/api/manager/store/statistics/pageCartGoods", r -> goodsBy(r, g -> g.cartNum));
        s.route("/api/manager/store/statistics/listVisit", this::listVisit);
        s.route("/api/manager/store/statistics/visitData", this::visitData);
        s.route("/api/manager/chat/checkCustomer", this::checkCustomer);
    }

    // ---- application and deposit ----

    /**
     * #100: one shop per account (a refused application may be sent again). A personal shop (0)
     * needs the holder's name, bank card and ID number; a company shop (1) its four licence photos.
     * The checks are made at once, so a complete application is approved and waits for the deposit.
     */
    private Reply apply(Req r) {
        Store.User u = r.user();
        Market.Shop s = market.ownShop(u.id);
        if (s != null && s.status != Market.REJECTED) {
            throw new Fail(s.status == Market.OPEN ? "您已开店" : "您已提交过开店申请");
        }
        if (market.memberShop(u.id) != null) {
            throw new Fail("您是其他店铺的成员，不能开店");
        }
        int type = r.integer("storeType", -1);
        String name = r.need("name", "请输入店铺名称");
        for (Market.Shop other : market.shops.values()) {
            if (other != s && name.equals(other.name)) {
                throw new Fail("店铺名称已被使用");
            }
        }
        if (s == null) {
            s = new Market.Shop();
            s.id = store.nextId();
            s.accountId = u.id;
        }
        Market.Shop a = new Market.Shop();
        a.storeType = type;
        a.name = name;
        a.synopsis = r.need("synopsis", "请输入店铺简介");
        a.logo = r.need("logo", "请上传店铺头像");
        if (type == 0) {
            a.fullName = r.need("fullName", "请输入开户银行");
            a.idcardNo = r.need("idcardNo", "请输入身份证号");
            a.bankNo = r.need("bankNo", "请输入银行卡号");
            if (!a.idcardNo.matches("\\d{17}[\\dXx]")) {
                throw new Fail("身份证号格式不正确");
            }
            if (!a.bankNo.matches("\\d{12,19}")) {
                throw new Fail("银行卡号格式不正确");
            }
        } else if (type == 1) {
            a.intelligence1 = r.need("intelligence1", "请上传营业执照");
            a.intelligence2 = r.need("intelligence2", "请上传授权书");
            a.intelligence3 = r.need("intelligence3", "请上传店铺照片");
            a.intelligence4 = r.need("intelligence4", "请上传背景照片");
        } else {
            throw new Fail("请选择店铺类型");
        }
        s.storeType = a.storeType;
        s.name = a.name;
        s.synopsis = a.synopsis;
        s.logo = a.logo;
        s.fullName = a.fullName;
        s.idcardNo = a.idcardNo;
        s.bankNo = a.bankNo;
        s.intelligence1 = a.intelligence1;
        s.intelligence2 = a.intelligence2;
        s.intelligence3 = a.intelligence3;
        s.intelligence4 = a.intelligence4;
        s.status = Market.APPROVED;
        s.createTime = Store.now();
        market.shops.put(s.id, s);
        inbox.system(u.id, "您的开店申请“" + s.name + "”已通过审核，缴纳保证金后即可开店");
        return Reply.done("申请已提交");
    }

    /** #102: {id, status} of the account's application, or no data when there is none. */
    private Reply applyResult(Req r) {
        Market.Shop s = market.ownShop(r.user().id);
        if (s == null) {
            return Reply.ok(null);
        }
        Map<String, Integer> d = new LinkedHashMap<>();
        d.put("id", s.id);
        d.put("status", s.status);
        return Reply.ok(d);
    }

    /** #104: the deposit paid so far and the tiers (BondInfo). */
    private Reply bondInfo(Req r) {
        Market.Shop s = r.str("storeId") != null ? market.managed(r) : market.ownShop(r.user().id);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("money", s == null ? 0 : s.bond);
        d.put("bonds", platform.get("storeBonds"));
        return Reply.ok(d);
    }

    /** #103: the first deposit, at least the lowest tier, from the balance; the shop opens. */
    private Reply bondPayment(Req r) {
        Store.User u = r.user();
        Market.Shop s = market.ownShop(u.id);
        if (s == null || s.status == Market.PENDING || s.status == Market.REJECTED) {
            throw new Fail("开店申请未通过审核");
        }
        if (s.bond > 0) {
            throw new Fail("保证金已缴纳");
        }
        double money = r.money("money", "请输入保证金金额");
        if (money < market.firstBond()) {
            throw new Fail("最低缴纳保证金" + market.firstBond());
        }
        store.pay(u, money, Store.DEPOSIT);
        s.bond = money;
        s.status = Market.OPEN;
        inbox.system(u.id, "店铺“" + s.name + "”保证金缴纳成功，店铺已开通");
        return Reply.done("保证金缴纳成功");
    }

    /** #106: adds to the deposit from the balance. */
    private Reply bondUpgrade(Req r) {
        Store.User u = r.user();
        Market.Shop s = market.managed(r);
        if (s.accountId != u.id) {
            throw new Fail("只有店主可以升级保证金");
        }
        if (s.status != Market.OPEN) {
            throw new Fail("请先缴纳保证金");
        }
        double money = r.money("money", "请输入保证金金额");
        if (money <= 0) {
            throw new Fail("请输入保证金金额");
        }
        store.pay(u, money, Store.DEPOSIT);
        s.bond = Market.money(s.bond + money);
        return Reply.done("保证金升级成功");
    }

    /** The app's Store bean. */
    Map<String, Object> storeView(Market.Shop s) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", s.id);
        d.put("logo", s.logo);
        d.put("name", s.name);
        d.put("synopsis", s.synopsis);
        d.put("grade", market.grade(s));
        d.put("breachNum", market.breachNum(s.id));
        d.put("evaluateNum", market.evaluateNum(s.id));
        d.put("bond", (int) s.bond);
        return d;
    }

    /** #105 */
    private Reply updateAddress(Req r) {
        Market.Shop s = market.managed(r);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("storeId", s.id);
        a.put("fullName", r.need("fullName", "请输入收货人"));
        a.put("mobile", r.need("mobile", "请输入联系电话"));
        a.put("detailed", r.need("detailed", "请输入详细地址"));
        int province = r.id("provinceId", "请选择地区");
        int city = r.id("cityId", "请选择地区");
        int area = r.integer("areaId", 0);
        a.put("provinceId", province);
        a.put("cityId", city);
        a.put("areaId", area == 0 ? null : String.valueOf(area));
        a.put("regionName", platform.regionName(province, city, "") + platform.regionName(area));
        a.put("updateTime", Store.now());
        s.address = a;
        return Reply.done("保存成功");
    }

    // ---- coupons ----

    /** #107: "spend satisfyMoney, save subtractMoney", num of them, between the two times. */
    private Reply couponCreate(Req r) {
        Market.Shop s = market.managed(r);
        Market.Coupon c = new Market.Coupon();
        c.name = r.need("name", "请输入优惠券名称");
        c.startTime = Market.time(r.str("startTime"), "请选择开始时间");
        c.endTime = Market.time(r.str("endTime"), "请选择结束时间");
        c.satisfyMoney = r.money("satisfyMoney", "请输入满减金额");
        c.subtractMoney = r.money("subtractMoney", "请输入优惠金额");
        c.totalNum = r.id("num", "请输入发放数量");
        if (Store.time(c.endTime) <= Store.time(c.startTime)) {
            throw new Fail("结束时间须晚于开始时间");
        }
        if (c.subtractMoney <= 0 || c.subtractMoney >= c.satisfyMoney) {
            throw new Fail("优惠金额须大于0且小于满减金额");
        }
        if (c.totalNum <= 0) {
            throw new Fail("发放数量须大于0");
        }
        c.id = store.nextId();
        c.storeId = s.id;
        c.createTime = Store.now();
        market.coupons.add(c);
        return Reply.done("优惠券创建成功");
    }

    /** #108: ids, comma-separated; received coupons can no longer be used either. */
    private Reply couponDelete(Req r) {
        Market.Shop s = market.managed(r);
        List<Integer> ids = r.ids("ids", "请选择优惠券");
        for (Market.Coupon c : market.coupons) {
            if (c.storeId == s.id && ids.contains(c.id)) {
                c.delFlag = true;
            }
        }
        return Reply.done("删除成功");
    }

    /** #109: newest first. */
    private Reply couponPage(Req r) {
        Market.Shop s = market.managed(r);
        List<Market.Coupon> list = new ArrayList<>();
        for (Market.Coupon c : market.coupons) {
            if (c.storeId == s.id && !c.delFlag) {
                list.add(0, c);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    // ---- goods ----

    /**
     * #110 / #113: a goods of its type (0 fixed price, 1 seckill with its window, 2 open auction,
     * 3 sealed bid; the price of an auction is its starting price). The type cannot change. An
     * auction being bid on cannot be edited; editing one whose round ended unsold starts a new
     * round. New goods are on sale.
     */
    private Reply save(Req r, Integer goodsId) {
        Market.Shop s = market.managed(r);
        if (s.status != Market.OPEN) {
            throw new Fail("请先缴纳店铺保证金");
        }
        Market.Goods g = goodsId == null ? new Market.Goods() : market.goodsOf(s, goodsId);
        int type = goodsId == null ? r.integer("type", -1) : g.type;
        if (type < Market.FIXED || type > Market.SEALED) {
            throw new Fail("请选择商品类型");
        }
        Market.Round current = market.round(g);
        if (current != null && current.status == 0 && !current.offers.isEmpty()) {
            throw new Fail("拍卖进行中，不能修改");
        }
        if (current != null && current.status == 1) {
            throw new Fail("拍品已成交，不能修改");
        }
        String name = r.need("name", "请输入商品名称");
        double price = r.money("price", "请输入价格");
        if (price <= 0) {
            throw new Fail("价格须大于0");
        }
        int stock = type >= Market.AUCTION ? 1 : r.id("stock", "请输入库存");
        if (stock < 0) {
            throw new Fail("库存错误");
        }
        int labelId = r.id("labelId", "请选择标签");
        boolean ownLabel = false;
        for (Market.Label l : market.labels) {
            ownLabel |= l.id == labelId && l.storeId == s.id;
        }
        if (!ownLabel) {
            throw new Fail("请选择标签");
        }
        String major = r.need("majorImgs", "请选择主图");
        String details = type == Market.FIXED ? r.need("detailsImgs", "请选择详情图") : null;
        double freight = r.money("freight", "请输入运费");
        double weight = number(r.str("weight"));
        int deliverProvince = r.id("deliverProvinceId", "请选择发货地区");
        int deliverCity = r.id("deliverCityId", "请选择发货地区");
        long now = Store.millis();
        String start = null, end = null;
        double bond = 0, addPrice = 0, intercept = 0;
        int deliverDay = 0;
        if (type == Market.SECKILL) {
            start = Market.time(r.str("startTime"), "请选择秒杀开始时间");
            end = Market.time(r.str("endTime"), "请选择秒杀结束时间");
            if (Store.time(end) <= Store.time(start) || Store.time(end) <= now) {
                throw new Fail("秒杀结束时间须晚于开始时间和当前时间");
            }
        } else if (type >= Market.AUCTION) {
            end = Market.time(r.str("endTime"), "请选择截拍时间");
            if (Store.time(end) <= now) {
                throw new Fail("截拍时间须晚于当前时间");
            }
            bond = r.str("bond") == null ? 0 : r.money("bond", "请输入保证金金额");
            deliverDay = r.id("deliverDay", "请输入几天内发货");
            if (type == Market.AUCTION) {
                addPrice = r.money("addPrice", "请输入加价金额");
                if (addPrice <= 0) {
                    throw new Fail("加价金额须大于0");
                }
            } else {
                intercept = r.str("interceptPrice") == null ? 0 : r.money("interceptPrice", "请输入拦标价金额");
                if (intercept > 0 && intercept <= price) {
                    throw new Fail("拦标价须高于起拍价");
                }
            }
        }
        Market.Seckill k = null;
        Market.Round a = null;
        if (type == Market.SECKILL) {
            k = g.seckill == null ? new Market.Seckill() : g.seckill;
            k.startTime = start;
            k.endTime = end;
            k.price = price;
        } else if (type >= Market.AUCTION) {
            a = current != null && current.status == 0 ? current : new Market.Round();
            a.endTime = end;
            a.bond = bond;
            a.deliverDay = deliverDay;
            a.addPrice = addPrice;
            a.interceptPrice = intercept;
            a.startPrice = price;
        }
        g.name = name;
        g.price = price;
        g.stock = stock;
        g.freight = freight;
        g.labelId = labelId;
        g.daysReturn = r.bool("daysReturn");
        g.weight = weight;
        g.design = r.str("design");
        g.classifyId = r.integer("classifyId", 0);
        g.dimension = r.str("dimension");
        g.explain = r.str("explain");
        int op = r.integer("originProvinceId", 0);
        int oc = r.integer("originCityId", 0);
        g.originRegionName = platform.regionName(op, oc, "");
        Map<String, Object> origin = new LinkedHashMap<>();
        origin.put("provinceId", op);
        origin.put("cityId", oc);
        origin.put("regionName", g.originRegionName);
        g.originRegionJson = gson.toJson(origin);
        g.deliverProvinceId = deliverProvince;
        g.deliverCityId = deliverCity;
        g.deliverRegionName = platform.regionName(g.deliverProvinceId, g.deliverCityId, "");
        g.majorImgs = major;
        g.detailsImgs = details;
        if (goodsId == null) {
            g.id = store.nextId();
            g.storeId = s.id;
            g.type = type;
            g.createTime = Store.now();
            market.goods.put(g.id, g);
        }
        if (k != null && g.seckill == null) {
            k.id = store.nextId();
            k.goodsId = g.id;
            k.createTime = Store.now();
            g.seckill = k;
        }
        if (k != null) {
            k.name = g.name;
            k.image = Market.firstImage(g.majorImgs);
        }
        if (a != null && a != current) {
            a.id = store.nextId();
            a.goodsId = g.id;
            a.type = type;
            a.createTime = Store.now();
            g.rounds.add(a);
        }
        if (a != null) {
            a.name = g.name;
            a.image = Market.firstImage(g.majorImgs);
        }
        market.tick();
        return Reply.done(goodsId == null ? "商品添加成功" : "商品修改成功");
    }

    /** #112: GoodsDetail {goods, classifyName, goodsAuction, goodsSeckill}. */
    private Reply goodsDetail(Req r) {
        market.tick();
        Market.Goods g = market.goodsOf(market.managed(r), r.integer("goodsId", -1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goods", g);
        d.put("classifyName", market.classifyName(g.classifyId));
        d.put("goodsAuction", market.round(g));
        d.put("goodsSeckill", g.seckill);
        return Reply.ok(d);
    }

    /** #111: refused while an auction round is being bid on or an order of it is open. */
    private Reply goodsDelete(Req r) {
        Market.Goods g = market.goodsOf(market.managed(r), r.integer("goodsId", -1));
        market.tick();
        Market.Round a = market.round(g);
        if (a != null && a.status == 0 && !a.offers.isEmpty()) {
            throw new Fail("拍卖进行中，不能删除");
        }
        g.delFlag = true;
        market.carts.removeIf(c -> c.goodsId == g.id);
        return Reply.done("删除成功");
    }

    /** #114: the shop's goods, of one type when "type" is sent, newest first. */
    private Reply goodsPage(Req r) {
        Market.Shop s = market.managed(r);
        int type = r.integer("type", -1);
        List<Market.Goods> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (g.storeId == s.id && !g.delFlag && (type == -1 || g.type == type)) {
                list.add(0, g);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #150: the owner's preview of the shop: all its goods, pinned first, as GoodsList rows. */
    private Reply goodsPageByStore(Req r) {
        Market.Shop s = market.managed(r);
        return Reply.ok(Page.of(ShopHandler.rows(market, ShopHandler.byStore(market, s.id, r, false), r.userOrNull()), r));
    }

    /** #116 */
    private Reply goodsPageLabel(Req r) {
        Market.Shop s = market.managed(r);
        int labelId = r.integer("labelId", -1);
        List<Market.Goods> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (g.storeId == s.id && !g.delFlag && g.labelId == labelId) {
                list.add(0, g);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #118: 0 on sale, 1 off sale. */
    private Reply goodsStatus(Req r) {
        Market.Goods g = market.goodsOf(market.managed(r), r.integer("goodsId", -1));
        int status = r.integer("status", -1);
        if (status != 0 && status != 1) {
            throw new Fail("状态错误");
        }
        if (status == 0 && g.stock <= 0) {
            throw new Fail("库存不足，不能上架");
        }
        g.status = status;
        return Reply.done(status == 0 ? "上架成功" : "下架成功");
    }

    /** #151: pinned goods come first in the shop, latest pin first. */
    private Reply goodsTop(Req r) {
        Market.Goods g = market.goodsOf(market.managed(r), r.integer("goodsId", -1));
        g.topFlag = r.bool("topFlag");
        g.topTime = g.topFlag ? Store.now() + String.format("%09d", store.nextId()) : "";
        return Reply.done(g.topFlag ? "置顶成功" : "已取消置顶");
    }

    /** #119: file1, file2, ... stored; answers their URLs in that order. */
    private Reply upload(Req r) {
        market.managed(r);
        List<String> urls = new ArrayList<>();
        for (int i = 1; r.str("file" + i) != null; i++) {
            urls.add(r.str("file" + i));
        }
        if (urls.isEmpty()) {
            throw new Fail("请选择图片");
        }
        return Reply.ok(urls);
    }

    // ---- auctions ----

    private List<Market.Round> rounds(Market.Shop s) {
        market.tick();
        List<Market.Round> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (g.storeId == s.id && !g.delFlag) {
                list.addAll(g.rounds);
            }
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /** #141: rounds in all and by status (0 bidding, 1 sold, 2 unsold). */
    private Reply auctionNum(Req r) {
        int[] n = new int[3];
        List<Market.Round> all = rounds(market.managed(r));
        for (Market.Round a : all) {
            n[a.status]++;
        }
        Map<String, Integer> d = new LinkedHashMap<>();
        d.put("num", all.size());
        d.put("num0", n[0]);
        d.put("num1", n[1]);
        d.put("num2", n[2]);
        return Reply.ok(d);
    }

    /** #115: GoodsAction rows, of one status when "status" is sent. */
    private Reply pageAction(Req r) {
        int status = r.integer("status", -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Round a : rounds(market.managed(r))) {
            if (status == -1 || a.status == status) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("goodsActionId", a.id);
                d.put("goodsId", a.goodsId);
                d.put("name", a.name);
                d.put("image", a.image);
                d.put("type", a.type);
                d.put("status", a.status);
                d.put("startPrice", a.startPrice);
                d.put("currentPrice", a.offers.isEmpty() ? null : a.currentPrice);
                d.put("bond", (int) a.bond);
                list.add(d);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #117: the offers of a round, highest first. */
    private Reply pageOffer(Req r) {
        Market.Shop s = market.managed(r);
        market.goodsOf(s, r.integer("goodsId", -1));
        Market.Round a = market.roundById(r.integer("goodsActionId", -1));
        List<Market.Offer> list = new ArrayList<>(a.offers);
        list.sort((x, y) -> Double.compare(y.money, x.money));
        return Reply.ok(Page.of(list, r));
    }

    // ---- labels ----

    /** #122: names are unique in a shop. */
    private Reply labelAdd(Req r) {
        Market.Shop s = market.managed(r);
        String name = r.need("name", "请输入标签名称");
        for (Market.Label l : market.labelsOf(s.id)) {
            if (l.name.equals(name)) {
                throw new Fail("标签已存在");
            }
        }
        Market.Label l = new Market.Label();
        l.id = store.nextId();
        l.storeId = s.id;
        l.name = name;
        market.labels.add(l);
        return Reply.done("添加成功");
    }

    /** #123: labelIds, comma-separated; refused for a label that goods still carry. */
    private Reply labelDelete(Req r) {
        Market.Shop s = market.managed(r);
        List<Integer> ids = r.ids("labelIds", "请选择标签");
        for (Market.Label l : market.labelsOf(s.id)) {
            if (ids.contains(l.id) && l.goodsNum > 0) {
                throw new Fail("标签“" + l.name + "”下还有商品，不能删除");
            }
        }
        market.labels.removeIf(l -> l.storeId == s.id && ids.contains(l.id));
        return Reply.done("删除成功");
    }

    /** #124 */
    private Reply labelTop(Req r) {
        Market.Shop s = market.managed(r);
        int id = r.integer("labelId", -1);
        for (Market.Label l : market.labelsOf(s.id)) {
            if (l.id == id) {
                l.topFlag = r.bool("topFlag");
                return Reply.done(l.topFlag ? "置顶成功" : "已取消置顶");
            }
        }
        throw new Fail("标签不存在");
    }

    // ---- members ----

    private Map<String, Object> member(Market.Shop s, Store.User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("accountId", u.id);
        d.put("headImage", u.headImage);
        d.put("no", u.no);
        d.put("nickName", u.nickName);
        d.put("join", s.members.contains(u.id));
        return d;
    }

    /** #125: accounts whose number, nickname or mobile contains the keyword (not the owner). */
    private Reply memberSearch(Req r) {
        Market.Shop s = market.managed(r);
        String key = r.need("keyword", "请输入搜索内容");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.id != s.accountId && (contains(u.no, key) || contains(u.nickName, key) || key.equals(u.mobile))) {
                list.add(member(s, u));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #126: only the owner adds; an account helps one shop and owns none. */
    private Reply memberAdd(Req r) {
        Market.Shop s = owned(r);
        Store.User u = store.users.get(r.integer("accountId", -1));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        if (s.members.contains(u.id)) {
            throw new Fail("该用户已是店铺成员");
        }
        Market.Shop own = market.ownShop(u.id);
        if (u.id == s.accountId || (own != null && own.status == Market.OPEN) || market.memberShop(u.id) != null) {
            throw new Fail("该用户已有店铺");
        }
        s.members.add(u.id);
        inbox.system(u.id, "您已被添加为店铺“" + s.name + "”的成员");
        return Reply.done("添加成功");
    }

    /** #127 */
    private Reply memberDelete(Req r) {
        Market.Shop s = owned(r);
        Integer id = r.integer("accountId", -1);
        if (!s.members.remove(id)) {
            throw new Fail("该用户不是店铺成员");
        }
        return Reply.done("删除成功");
    }

    /** #128 */
    private Reply memberList(Req r) {
        Market.Shop s = market.managed(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : s.members) {
            Store.User u = store.users.get(id);
            if (u != null) {
                list.add(member(s, u));
            }
        }
        return Reply.ok(list);
    }

    private Market.Shop owned(Req r) {
        Market.Shop s = market.managed(r);
        if (s.accountId != r.user().id) {
            throw new Fail("只有店主可以管理成员");
        }
        return s;
    }

    // ---- orders and refunds ----

    private Market.Order shopOrder(Req r) {
        Market.Shop s = market.managed(r);
        market.tick();
        Market.Order o = market.order(r.integer("orderId", -1));
        if (o.storeId != s.id || o.storeDel) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** #129: of one status when "status" is sent, newest first. */
    private Reply orderPage(Req r) {
        Market.Shop s = market.managed(r);
        market.tick();
        int status = r.integer("status", -1);
        List<Market.Order> list = new ArrayList<>();
        for (Market.Order o : market.orders.values()) {
            if (o.storeId == s.id && !o.storeDel && (status == -1 || o.status == status)) {
                list.add(0, market.fresh(o));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /**
     * #130: while unpaid, new unit prices (goodsJson [{goodsId, price}]) and/or freight; the
     * coupon stays and the total follows.
     */
    private Reply updatePrice(Req r) {
        Market.Order o = shopOrder(r);
        if (o.status != Market.UNPAID) {
            throw new Fail("只能修改待付款订单的价格");
        }
        Map<Integer, Double> prices = new LinkedHashMap<>();
        if (r.str("goodsJson") != null) {
            try {
                for (JsonElement e : JsonParser.parseString(r.str("goodsJson")).getAsJsonArray()) {
                    JsonObject x = e.getAsJsonObject();
                    prices.put(x.get("goodsId").getAsInt(), x.get("price").getAsDouble());
                }
            } catch (RuntimeException e) {
                throw new Fail("商品价格格式错误");
            }
        }
        for (double price : prices.values()) {
            if (price <= 0) {
                throw new Fail("价格须大于0");
            }
        }
        double freight = r.money("freightPrice", "请输入运费");
        for (Market.Line l : o.lines) {
            if (prices.containsKey(l.goodsId)) {
                l.price = Market.money(prices.get(l.goodsId));
            }
        }
        o.freightPrice = freight;
        o.goodsPrice = 0;
        for (Market.Line l : o.lines) {
            o.goodsPrice += l.price * l.num;
        }
        o.goodsPrice = Market.money(o.goodsPrice);
        o.actualPrice = Market.money(Math.max(0, o.goodsPrice + o.freightPrice - o.couponPrice));
        inbox.order(o.accountId, market.fresh(o), "订单" + o.orderNo + "价格已修改为¥" + o.actualPrice);
        return Reply.done("改价成功");
    }

    /** #134: a paid order with no refund under way is sent with the company and number. */
    private Reply deliver(Req r) {
        Market.Order o = shopOrder(r);
        if (o.status != Market.PAID) {
            throw new Fail("订单不是待发货状态");
        }
        if (o.refundStatus == Market.APPLYING) {
            throw new Fail("买家正在申请退款，请先处理");
        }
        o.logisticsCompany = r.need("logisticsCompany", "请输入物流公司");
        o.logisticsNo = r.need("logisticsNo", "请输入物流单号");
        o.status = Market.SENT;
        o.deliverTime = Store.now();
        inbox.order(o.accountId, o, "订单" + o.orderNo + "已发货，" + o.logisticsCompany + " " + o.logisticsNo);
        return Reply.done("发货成功");
    }

    /** #133: only a finished or closed order leaves the shop's list. */
    private Reply orderDelete(Req r) {
        Market.Order o = shopOrder(r);
        if (o.status < Market.DONE) {
            throw new Fail("订单未完成，不能删除");
        }
        o.storeDel = true;
        return Reply.done("删除成功");
    }

    private Market.Refund shopRefund(Req r) {
        Market.Shop s = market.managed(r);
        Market.Refund f = market.refunds.get(r.integer("refundId", -1));
        if (f == null || f.storeId != s.id || f.storeDel) {
            throw new Fail("售后不存在");
        }
        return OrderHandler.fresh(market, store, f);
    }

    /** #135: newest first. */
    private Reply refundPage(Req r) {
        Market.Shop s = market.managed(r);
        List<Market.Refund> list = new ArrayList<>();
        for (Market.Refund f : market.refunds.values()) {
            if (f.storeId == s.id && !f.storeDel) {
                list.add(0, OrderHandler.fresh(market, store, f));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /**
     * #137: result true refunds the order (to the balance it was paid from) and closes it; false
     * refuses with a reason and the order goes on.
     */
    private Reply refundExamine(Req r) {
        Market.Refund f = shopRefund(r);
        if (f.status != Market.APPLYING) {
            throw new Fail("该售后已处理");
        }
        if (!r.bool("result")) {
            r.need("reason", "请输入拒绝原因");
        }
        Market.Order o = market.order(f.orderId);
        f.examineTime = Store.now();
        if (r.bool("result")) {
            f.status = Market.REFUND_OK;
            o.status = Market.REFUNDED;
            o.closeTime = Store.now();
            Store.User buyer = store.users.get(o.accountId);
            if (buyer != null && o.payType == 0) {
                store.credit(buyer, f.totalPrice, Store.OTHER);
            }
            inbox.order(o.accountId, o, "订单" + o.orderNo + "退款成功，¥" + f.totalPrice + "已退回");
        } else {
            f.examineReason = r.need("reason", "请输入拒绝原因");
            f.status = Market.REFUND_REFUSED;
            inbox.order(o.accountId, o, "订单" + o.orderNo + "的售后申请被拒绝：" + f.examineReason);
        }
        o.refundStatus = f.status;
        return Reply.done("处理成功");
    }

    /** #138: a handled refund leaves the shop's list. */
    private Reply refundDelete(Req r) {
        Market.Refund f = shopRefund(r);
        if (f.status == Market.APPLYING) {
            throw new Fail("售后处理中，不能删除");
        }
        f.storeDel = true;
        return Reply.done("删除成功");
    }

    // ---- reviews ----

    /** #140: the shop's reviews (ShopComment), status 0 not replied / 1 replied, newest first. */
    private Reply evaluatePage(Req r) {
        Market.Shop s = market.managed(r);
        int status = r.integer("status", -1);
        List<Market.Evaluate> list = new ArrayList<>();
        for (Market.Evaluate e : market.evaluates) {
            boolean replied = e.replyContent != null;
            if (e.storeId == s.id && (status == -1 || (status == 1) == replied)) {
                list.add(0, OrderHandler.fresh(store, e));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #139: one reply per review. */
    private Reply evaluateReply(Req r) {
        Market.Shop s = market.managed(r);
        int id = r.integer("goodsEvaluateId", -1);
        for (Market.Evaluate e : market.evaluates) {
            if (e.id == id && e.storeId == s.id) {
                if (e.replyContent != null) {
                    throw new Fail("该评价已回复");
                }
                e.replyContent = r.need("content", "请输入回复内容");
                e.replyTime = Store.now();
                return Reply.done("回复成功");
            }
        }
        throw new Fail("评价不存在");
    }

    // ---- statistics ----

    private static boolean sold(Market.Order o) {
        return o.status >= Market.PAID && o.status <= Market.DONE;
    }

    /** #147: paid money not yet settled (waiting for the buyer to confirm) and money of finished orders. */
    private Reply statisticsStore(Req r) {
        Market.Shop s = market.managed(r);
        market.tick();
        double wait = 0, done = 0;
        for (Market.Order o : market.orders.values()) {
            if (o.storeId == s.id && sold(o)) {
                if (o.status >= Market.RECEIVED) {
                    done += o.actualPrice;
                } else {
                    wait += o.actualPrice;
                }
            }
        }
        Map<String, Double> d = new LinkedHashMap<>();
        d.put("waitAmount", Market.money(wait));
        d.put("doneAmount", Market.money(done));
        return Reply.ok(d);
    }

    /** #146: sales in the period (1 today, 2 this month, 3 this year, 4 startDate–endDate). */
    private Reply statisticsDate(Req r) {
        Market.Shop s = market.managed(r);
        String today = Store.now().substring(0, 10);
        String from, to = today;
        switch (r.integer("type", 2)) {
            case 1:
                from = today;
                break;
            case 3:
                from = today.substring(0, 4) + "-01-01";
                break;
            case 4:
                from = r.need("startDate", "请选择开始日期");
                to = r.need("endDate", "请选择结束日期");
                break;
            default:
                from = today.substring(0, 7) + "-01";
        }
        double amount = 0;
        int num = 0, refunds = 0;
        for (Market.Order o : market.orders.values()) {
            if (o.storeId == s.id && o.payTime != null && within(o.payTime, from, to)
                    && (sold(o) || o.status == Market.REFUNDED)) {
                amount += o.actualPrice;
                for (Market.Line l : o.lines) {
                    num += l.num;
                }
            }
        }
        for (Market.Refund f : market.refunds.values()) {
            if (f.storeId == s.id && f.status == Market.REFUND_OK && within(f.examineTime, from, to)) {
                refunds++;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sellAmount", Market.money(amount));
        d.put("sellNum", num);
        d.put("refundNum", refunds);
        return Reply.ok(d);
    }

    /** #143–#145: the shop's goods by carts, collections or sales, most first. */
    private Reply goodsBy(Req r, java.util.function.ToIntFunction<Market.Goods> count) {
        Market.Shop s = market.managed(r);
        List<Market.Goods> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (g.storeId == s.id && !g.delFlag && count.applyAsInt(g) > 0) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingInt(count).reversed());
        return Reply.ok(Page.of(list, r));
    }

    /** #142: visitors (VisitUser), latest visit each, newest first, in the period 1 yesterday, 2 today, 3 seven days, 4 a month. */
    private Reply listVisit(Req r) {
        Market.Shop s = market.managed(r);
        int days = 0, until = 0;
        switch (r.integer("type", 2)) {
            case 1:
                days = 1;
                until = 1;
                break;
            case 3:
                days = 6;
                break;
            case 4:
                days = 29;
                break;
            default:
        }
        Map<Integer, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Market.Visit v : market.visits) {
            Store.User u = store.users.get(v.accountId);
            if (v.storeId == s.id && u != null && within(v.visitTime, day(-days), day(-until))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", v.id);
                d.put("storeId", s.id);
                d.put("accountId", u.id);
                d.put("headImage", u.headImage);
                d.put("no", u.no);
                d.put("regionName", u.regionName);
                d.put("visitTime", v.visitTime);
                latest.remove(u.id);
                latest.put(u.id, d);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(latest.values());
        java.util.Collections.reverse(list);
        // the visitors page reads a plain list: the rows of the asked page
        return Reply.ok(Page.of(list, r).get("list"));
    }

    /** #148: different visitors today, yesterday, in the last seven days and the last month. */
    private Reply visitData(Req r) {
        Market.Shop s = market.managed(r);
        Map<String, Integer> d = new LinkedHashMap<>();
        d.put("today", visitors(s, 0, 0));
        d.put("yesterday", visitors(s, 1, 1));
        d.put("week", visitors(s, 6, 0));
        d.put("month", visitors(s, 29, 0));
        return Reply.ok(d);
    }

    private int visitors(Market.Shop s, int fromDaysAgo, int toDaysAgo) {
        java.util.Set<Integer> who = new java.util.HashSet<>();
        for (Market.Visit v : market.visits) {
            if (v.storeId == s.id && within(v.visitTime, day(-fromDaysAgo), day(-toDaysAgo))) {
                who.add(v.accountId);
            }
        }
        return who.size();
    }

    /** #149: the chat group of the shop and a buyer (as #533 answers it). */
    private Reply checkCustomer(Req r) {
        Market.Shop s = market.managed(r);
        Store.User u = store.users.get(r.integer("targetAccountId", -1));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        inbox.chat(s.id, u.id);
        return Reply.ok(ShopHandler.chatGroup(s.id, u.id));
    }

    // ---- helpers ----

    /** yyyy-MM-dd of today plus the days. */
    static String day(int plus) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd")
                .format(new java.util.Date(Store.millis() + plus * 24L * 3600 * 1000));
    }

    /** The time's day is within the two days (inclusive). */
    static boolean within(String time, String fromDay, String toDay) {
        if (time == null || time.length() < 10) {
            return false;
        }
        String d = time.substring(0, 10);
        return d.compareTo(fromDay) >= 0 && d.compareTo(toDay) <= 0;
    }

    static boolean contains(String s, String key) {
        return s != null && s.contains(key);
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + s);
        }
    }
}
