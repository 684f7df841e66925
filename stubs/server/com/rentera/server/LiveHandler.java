/*
 * Serves the live-streaming requests from in-memory maps of channels, draws and anchors'
 * supervisors, each route wired to a handler in the constructor. Opening a live first checks every
 * condition from the platform settings, then records the channel both here and in
 * market.liveChannels; live() finds an account's open channel through that market map, and close()
 * removes the entry and sets endTime, after which channel() refuses the channel. Goods put on sale
 * in a live are stored in market.goods, tagged with the channel id. Room events go out through
 * post(), which calls io.agora.rtm.RtmChannel by reflection and silently sends nothing when that
 * class is absent or the channel id is 0. Draws are settled lazily: draw() picks winners only when
 * an activity is read or a new one is created after its start time plus duration has passed.
 */
package com.rentera.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Live module (LiveApi, request codes 1001–1032 but #1026): going live when the conditions of
 * platform.json are met (real name, a certificate, dynamics, fans and likes, and for a shop's live
 * its deposit), the channel's life (created, joined, left, closed), its audience, likes, forwards,
 * mutes and supervisors, the shop window (goods the anchor puts on sale in the channel), and live
 * draws that viewers join and the server draws when their time is up. Video and chat go through
 * the RTC/RTM services, not through this server; it answers the tokens for them, and posts the
 * room's messages (mutes, goods, draws, bids, orders, likes, audience, close) into the channel.
 */
class LiveHandler {

    /** Live types: 0 an ordinary live, 1 a shop's live. */
    static final int ORDINARY = 0, SHOP = 1;

    static class Channel {
        int id;
        int accountId;
        int type;
        String title;
        String image;
        String channelName;
        String channelToken;
        String startTime;
        String endTime;
        int zanNum;
        final Set<Integer> joined = new LinkedHashSet<>();
        final Set<Integer> audience = new LinkedHashSet<>();
        final Set<Integer> zanned = new LinkedHashSet<>();
        final Set<Integer> forwarded = new LinkedHashSet<>();
        /** accountId -> {createTime, endTime (null: until the live ends)}. */
        final Map<Integer, String[]> forbids = new LinkedHashMap<>();
        Integer activityId;
    }

    static class Activity {
        int id;
        int channelId;
        String introduce;
        String image;
        int duration;
        int prizeNum;
        boolean needForward;
        boolean needOnline;
        boolean needFollow;
        String startTime;
        final Set<Integer> joiners = new LinkedHashSet<>();
        List<Integer> winners;
    }

    final Map<Integer, Channel> channels = new LinkedHashMap<>();
    final Map<Integer, Activity> activities = new LinkedHashMap<>();
    /** anchor accountId -> the supervisors who may mute in the anchor's lives. */
    final Map<Integer, Set<Integer>> supervisors = new LinkedHashMap<>();
    private final Store store;
    private final Platform platform;
    private final Market market;
    private final Social social;
    private final Inbox inbox;
    private final BackendServer server;
    private final Random random = new Random();

    /**
     * Posts the room message {type, channelId, fields...} into the live's RTM channel, as the
     * backend does through the messaging service: here through the RTM stand-in's registry, when
     * it is on the class path (tests, the start launcher); the server started alone posts none.
     * Channel 0 is no live (goods outside a live's window): nothing is posted.
     */
    static void post(int channelId, String type, Object... fields) {
        if (channelId == 0) {
            return;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("channelId", channelId);
        for (int i = 0; i < fields.length; i += 2) {
            m.put((String) fields[i], fields[i + 1]);
        }
        try { // the channel named as create names it
            Class.forName("io.agora.rtm.RtmChannel").getMethod("serverMessage", String.class, String.class)
                    .invoke(null, "live_" + channelId, new Gson().toJson(m));
        } catch (ClassNotFoundException e) {
            // no messaging service here
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    LiveHandler(BackendServer s) {
        server = s;
        store = s.store;
        platform = s.platform;
        market = s.market;
        social = s.social;
        inbox = s.inbox;
        s.route("/api/manager/channel/condition", r -> Reply.ok(condition(r.user(), r.integer("type", ORDINARY))));
        s.route("/api/manager/channel/check", this::check);
        s.route("/api/manager/channel/create", this::create);
        s.route("/api/manager/channel/close", this::close);
        s.route("/api/manager/channel/pageAudience", this::pageAudience);
        s.route("/api/manager/channel/forbid", this::forbid);
        s.route("/api/manager/channel/cancelForbid", this::cancelForbid);
        s.route("/api/manager/channel/userInfo", this::userInfo);
        s.route("/api/manager/channel/supervise/list", this::superviseList);
        s.route("/api/manager/channel/supervise/add", r -> supervise(r, true));
        s.route("/api/manager/channel/supervise/delete", r -> supervise(r, false));
        s.route("/api/manager/channel/supervise/pageSearch", this::supervisePageSearch);
        s.route("/api/manager/channel/goods/add", this::goodsAdd);
        s.route("/api/manager/channel/goods/revoke", this::goodsRevoke);
        s.route("/api/shop/goods/listByChannel", this::listByChannel);
        s.route("/api/manager/activity/create", this::activityCreate);
        s.route("/api/manager/activity/detail", r -> Reply.ok(activityView(activity(r), r.user())));
        s.route("/api/rtp/activity/detail", r -> Reply.ok(activityView(activity(r), r.user())));
        s.route("/api/rtp/activity/join", this::activityJoin);
        s.route("/api/rtp/getRtmToken", r -> Reply.ok("rtm_" + r.user().id + "_" + UUID.randomUUID().toString().replace("-", "")));
        s.route("/api/rtp/channel/join", this::join);
        s.route("/api/rtp/channel/leave", this::leave);
        s.route("/api/rtp/channel/zan", this::zan);
        s.route("/api/rtp/channel/forward", this::forward);
        s.route("/api/rtp/channel/page", this::page);
        s.route("/api/rtp/channel/listRecommend", this::listRecommend);
        s.route("/api/rtp/channel/anchorInfo", this::anchorInfo);
        s.route("/api/rtp/channel/report", r -> inbox.report(r, "直播间", "channelId"));
        s.route("/api/rtp/channel/reportAudience", r -> inbox.report(r, "直播间用户", "channelId", "accountId"));
        s.route("/api/yhl/channelData", this::channelData);
    }

    // ---- going live ----

    private JsonObject setting(int type) {
        for (JsonElement e : platform.get("liveConditions").getAsJsonArray()) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("直播类型错误");
    }

    /** #1001: OpenLiveCondition — each condition of the live type, and the settings they are measured against. */
    private Map<String, Object> condition(Store.User u, int type) {
        JsonObject set = setting(type);
        int[] dyn = server.dynamics.counts(u.id);
        int favors = dyn[3] + server.articles.counts(u.id)[1];
        Market.Shop shop = market.ownShop(u.id);
        double bond = shop != null && shop.status == Market.OPEN ? shop.bond : 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("identityFlag", u.identityFlag);
        m.put("certificate", u.certificateType != null);
        m.put("dynamic", dyn[0] >= set.get("dynamicNum").getAsInt());
        m.put("fans", social.fans(u.id) >= set.get("fansNum").getAsInt());
        m.put("favor", favors >= set.get("favorNum").getAsInt());
        m.put("bond", type == ORDINARY ? bond >= set.get("bond").getAsDouble()
                : shop != null && shop.status == Market.OPEN && bond >= set.get("bond").getAsDouble());
        m.put("setting", set);
        return m;
    }

    private Channel live(int accountId) {
        Integer id = market.liveChannels.get(accountId);
        return id == null ? null : channels.get(id);
    }

    /** OpenLive: what the anchor's page needs to broadcast. */
    private Map<String, Object> openLive(Channel c) {
        Market.Shop shop = market.ownShop(c.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channelId", c.id);
        m.put("channelName", c.channelName);
        m.put("channelToken", c.channelToken);
        m.put("type", c.type);
        m.put("zanNum", c.zanNum);
        m.put("storeName", shop == null ? null : shop.name);
        m.put("storeLogo", shop == null ? null : shop.logo);
        return m;
    }

    /** #1011: the account's open channel, or no data. */
    private Reply check(Req r) {
        Channel c = live(r.user().id);
        return Reply.ok(c == null ? null : openLive(c));
    }

    /** #1002 (multipart: image, type, title): every condition of the type must be met; one channel at a time. */
    private Reply create(Req r) {
        Store.User u = r.user();
        int type = r.integer("type", ORDINARY);
        if (live(u.id) != null) {
            throw new Fail("您正在直播中，请先关闭上一场直播");
        }
        for (Map.Entry<String, Object> e : condition(u, type).entrySet()) {
            if (Boolean.FALSE.equals(e.getValue())) {
                throw new Fail("未满足开播条件");
            }
        }
        Channel c = new Channel();
        c.title = r.need("title", "请输入直播标题");
        c.image = r.need("image", "请选择直播封面");
        c.id = store.nextId();
        c.accountId = u.id;
        c.type = type;
        c.channelName = "live_" + c.id;
        c.channelToken = UUID.randomUUID().toString().replace("-", "");
        c.startTime = Store.now();
        channels.put(c.id, c);
        market.liveChannels.put(u.id, c.id);
        return Reply.ok("开播成功", openLive(c));
    }

    /** The open channel named by channelId. */
    private Channel channel(Req r) {
        Channel c = channels.get(r.integer("channelId", -1));
        if (c == null || c.endTime != null) {
            throw new Fail("直播已结束");
        }
        return c;
    }

    /** The open channel, which the account broadcasts. */
    private Channel anchored(Req r) {
        Channel c = channel(r);
        if (c.accountId != r.user().id) {
            throw new Fail("只有主播可以操作");
        }
        return c;
    }

    /** #1024: ends the live; answers LiveClose (viewers, likes, what its window sold). */
    private Reply close(Req r) {
        Channel c = anchored(r);
        c.endTime = Store.now();
        market.liveChannels.remove(c.accountId);
        c.audience.clear();
        double turnover = 0;
        int sold = 0;
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (g.channelId == c.id) {
                int n = 0;
                for (Market.Order o : market.orders.values()) {
                    if (o.status >= Market.PAID && o.status <= Market.DONE) {
                        for (Market.Line l : o.lines) {
                            if (l.goodsId == g.id) {
                                n += l.num;
                                turnover += l.price * l.num;
                            }
                        }
                    }
                }
                sold += n;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("type", g.type);
                m.put("name", g.name);
                m.put("image", Market.firstImage(g.majorImgs));
                m.put("price", String.valueOf(market.currentPrice(g)));
                m.put("sellNum", n);
                m.put("stock", g.stock);
                m.put("createTime", g.createTime);
                goods.add(m);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channelId", c.id);
        m.put("hotNum", c.joined.size());
        m.put("zanNum", c.zanNum);
        m.put("turnover", Market.money(turnover));
        m.put("sellNum", sold);
        m.put("endTime", c.endTime);
        m.put("goods", goods);
        post(c.id, "CLOSE", "hotNum", c.joined.size(), "zanNum", c.zanNum, "endTime", Store.time(c.endTime));
        return Reply.ok("直播已结束", m);
    }

    // ---- viewers ----

    private String[] forbid(Channel c, int accountId) {
        String[] f = c.forbids.get(accountId);
        if (f != null && f[1] != null && Store.time(f[1]) <= Store.millis()) {
            c.forbids.remove(accountId);
            return null;
        }
        return f;
    }

    private boolean supervises(Channel c, int accountId) {
        return supervisors.getOrDefault(c.accountId, Collections.emptySet()).contains(accountId);
    }

    /** #1013: LiveJoin; someone the anchor blocked cannot come in. */
    private Reply join(Req r) {
        Store.User u = r.user();
        Channel c = channel(r);
        if (social.apart(u.id, c.accountId)) {
            throw new Fail("无法进入该直播间");
        }
        c.joined.add(u.id);
        c.audience.remove(u.id);
        c.audience.add(u.id);
        Store.User a = store.users.get(c.accountId);
        Market.Shop shop = market.ownShop(c.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("channelId", c.id);
        m.put("type", c.type);
        m.put("title", c.title);
        m.put("image", c.image);
        m.put("startTime", c.startTime);
        m.put("channelName", c.channelName);
        m.put("channelToken", c.channelToken);
        m.put("uid", u.id);
        m.put("anchorAccountId", a.id);
        m.put("anchorNickName", a.nickName);
        m.put("anchorHeadImage", a.headImage);
        m.put("anchorNo", a.no);
        m.put("storeName", shop == null ? null : shop.name);
        m.put("storeLogo", shop == null ? null : shop.logo);
        m.put("myNo", u.no);
        m.put("myNickName", u.nickName);
        m.put("myHeadImage", u.headImage);
        m.put("myVip", store.isVip(u));
        m.put("followFlag", social.follows(u.id, c.accountId));
        m.put("zanFlag", c.zanned.contains(u.id));
        m.put("zanNum", c.zanNum);
        m.put("hotNum", c.joined.size());
        m.put("showZanNum", String.valueOf(c.zanNum));
        m.put("showHotNum", String.valueOf(c.joined.size()));
        m.put("superviseFlag", supervises(c, u.id));
        String[] f = forbid(c, u.id);
        if (f != null) {
            Map<String, String> fm = new LinkedHashMap<>();
            fm.put("createTime", f[0]);
            // a mute until the live ends shows as a day long: the page counts down to endTime
            fm.put("endTime", f[1] != null ? f[1]
                    : new SimpleDateFormat(Store.TIME).format(new Date(Store.millis() + 24 * 3600000L)));
            m.put("forbid", fm);
        }
        m.put("activityId", c.activityId);
        List<Map<String, Object>> heads = new ArrayList<>();
        for (Integer id : c.audience) {
            Store.User v = store.users.get(id);
            if (v != null && heads.size() < 10) {
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("accountId", v.id);
                h.put("headImage", v.headImage);
                heads.add(h);
            }
        }
        m.put("audiences", heads);
        post(c.id, "AUDIENCE");
        return Reply.ok(m);
    }

    /** #1019 */
    private Reply leave(Req r) {
        Store.User u = r.user();
        Channel c = channels.get(r.integer("channelId", -1));
        if (c != null) {
            c.audience.remove(u.id);
            post(c.id, "AUDIENCE");
        }
        return Reply.done("退出成功");
    }

    /** #1016: every tap is one like. */
    private Reply zan(Req r) {
        Store.User u = r.user();
        Channel c = channel(r);
        c.zanNum++;
        c.zanned.add(u.id);
        post(c.id, "ZAN", "accountId", u.id);
        return Reply.done("点赞成功");
    }

    /** #1017 */
    private Reply forward(Req r) {
        Channel c = channel(r);
        c.forwarded.add(r.user().id);
        return Reply.done("分享成功");
    }

    private Map<String, Object> member(Channel c, Store.User v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", v.id);
        m.put("no", v.no);
        m.put("nickName", v.nickName);
        m.put("headImage", v.headImage);
        m.put("isVip", store.isVip(v) ? 1 : 0);
        m.put("isSupervise", supervises(c, v.id) ? 1 : 0);
        m.put("certificateType", v.certificateType == null ? 0 : v.certificateType);
        return m;
    }

    /** #1004: who is in the channel now (LiveMember), latest first. */
    private Reply pageAudience(Req r) {
        r.user();
        Channel c = channel(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : c.audience) {
            Store.User v = store.users.get(id);
            if (v != null) {
                list.add(0, member(c, v));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** The anchor, or one of the anchor's supervisors. */
    private Channel moderated(Req r) {
        Channel c = channel(r);
        int id = r.user().id;
        if (c.accountId != id && !supervises(c, id)) {
            throw new Fail("只有主播和管理员可以禁言");
        }
        return c;
    }

    /** #1003: durationType 1 thirty minutes, 2 an hour, 0 until the live ends; not the anchor. */
    private Reply forbid(Req r) {
        Channel c = moderated(r);
        int target = r.integer("targetAccountId", -1);
        if (target == c.accountId) {
            throw new Fail("不能禁言主播");
        }
        if (store.users.get(target) == null) {
            throw new Fail("用户不存在");
        }
        int type = r.integer("durationType", -1);
        long minutes = type == 1 ? 30 : type == 2 ? 60 : type == 0 ? 0 : -1;
        if (minutes < 0) {
            throw new Fail("请选择禁言时长");
        }
        String end = minutes == 0 ? null
                : new SimpleDateFormat(Store.TIME).format(new Date(Store.millis() + minutes * 60000));
        c.forbids.put(target, new String[]{Store.now(), end});
        post(c.id, "FORBID", "accountId", target, "duration", minutes == 0 ? -1 : minutes);
        return Reply.done("禁言成功");
    }

    /** #1029 */
    private Reply cancelForbid(Req r) {
        Channel c = moderated(r);
        int target = r.integer("targetAccountId", -1);
        if (c.forbids.remove(target) == null) {
            throw new Fail("该用户未被禁言");
        }
        post(c.id, "FORBID_CANCEL", "accountId", target);
        return Reply.done("已解除禁言");
    }

    /** #1027: ChannelUserInfo of an account in the anchor's channel. */
    private Reply userInfo(Req r) {
        Store.User u = r.user();
        Channel c = channel(r);
        int target = r.integer("targetAccountId", -1);
        Map<String, Boolean> m = new LinkedHashMap<>();
        m.put("isForbid", forbid(c, target) != null);
        m.put("isFriend", social.follows(u.id, target));
        return Reply.ok(m);
    }

    /** #1008: the anchor's supervisors (LiveMember). */
    private Reply superviseList(Req r) {
        Channel c = anchored(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : supervisors.getOrDefault(c.accountId, Collections.emptySet())) {
            Store.User v = store.users.get(id);
            if (v != null) {
                list.add(member(c, v));
            }
        }
        return Reply.ok(list);
    }

    /** #1006 / #1007 */
    private Reply supervise(Req r, boolean add) {
        Channel c = anchored(r);
        Store.User v = store.users.get(r.integer("targetAccountId", -1));
        if (v == null) {
            throw new Fail("用户不存在");
        }
        if (v.id == c.accountId) {
            throw new Fail("不能设置自己");
        }
        Set<Integer> set = supervisors.computeIfAbsent(c.accountId, k -> new LinkedHashSet<>());
        if (add ? !set.add(v.id) : !set.remove(v.id)) {
            throw new Fail(add ? "该用户已是管理员" : "该用户不是管理员");
        }
        return Reply.done(add ? "设置成功" : "已取消管理员");
    }

    /** #1010: accounts whose number or nickname contains the keyword (LiveMemberSearch). */
    private Reply supervisePageSearch(Req r) {
        Channel c = anchored(r);
        String key = r.need("keyword", "请输入搜索内容");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User v : store.users.values()) {
            if (v.id != c.accountId && (StoreHandler.contains(v.no, key) || StoreHandler.contains(v.nickName, key))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accountId", v.id);
                m.put("no", v.no);
                m.put("nickName", v.nickName);
                m.put("headImage", v.headImage);
                m.put("isVip", store.isVip(v) ? 1 : 0);
                m.put("isSupervise", supervises(c, v.id));
                list.add(m);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    // ---- the shop window ----

    /**
     * #1005 (multipart): the anchor's shop puts a goods on sale in the channel — type 0 fixed price,
     * 1 seckill starting after countdown s for duration s, 2 open auction and 3 sealed bid ending
     * after duration s — with its name, price, stock, freight and image.
     */
    private Reply goodsAdd(Req r) {
        Channel c = anchored(r);
        Market.Shop shop = market.ownShop(c.accountId);
        if (shop == null || shop.status != Market.OPEN) {
            throw new Fail("开通店铺后才能上架商品");
        }
        int type = r.integer("type", -1);
        if (type < Market.FIXED || type > Market.SEALED) {
            throw new Fail("商品类型错误");
        }
        Market.Goods g = new Market.Goods();
        g.name = r.need("name", "请输入商品名称");
        g.price = r.money("price", "请输入价格");
        if (g.price <= 0) {
            throw new Fail("价格须大于0");
        }
        g.stock = type >= Market.AUCTION ? 1 : r.id("stock", "请输入库存");
        if (g.stock <= 0) {
            throw new Fail("库存须大于0");
        }
        g.freight = r.money("freight", "请输入运费");
        g.majorImgs = r.need("image", "请选择商品图片");
        long now = Store.millis();
        SimpleDateFormat f = new SimpleDateFormat(Store.TIME);
        if (type == Market.SECKILL) {
            int countdown = r.id("countdown", "请输入倒计时");
            int duration = r.id("duration", "请输入秒杀时长");
            if (countdown < 30 || countdown > 300 || duration < 30 || duration > 300) {
                throw new Fail("倒计时和秒杀时长须在30–300秒之间");
            }
            Market.Seckill k = new Market.Seckill();
            k.id = store.nextId();
            k.startTime = f.format(new Date(now + countdown * 1000L));
            k.endTime = f.format(new Date(now + (countdown + duration) * 1000L));
            k.price = g.price;
            k.createTime = Store.now();
            g.seckill = k;
        } else if (type >= Market.AUCTION) {
            int duration = r.id("duration", "请输入拍卖时长");
            if (duration < 60 || duration > 3600) {
                throw new Fail("拍卖时长须在60–3600秒之间");
            }
            Market.Round a = new Market.Round();
            a.id = store.nextId();
            a.type = type;
            a.startPrice = g.price;
            a.endTime = f.format(new Date(now + duration * 1000L));
            a.bond = r.str("bond") == null ? 0 : r.money("bond", "请输入保证金");
            a.deliverDay = r.id("deliverDay", "请输入几天内发货");
            if (type == Market.AUCTION) {
                a.addPrice = r.money("addPrice", "请输入加价幅度");
                if (a.addPrice <= 0) {
                    throw new Fail("加价幅度须大于0");
                }
            } else if (r.str("interceptPrice") != null) {
                a.interceptPrice = r.money("interceptPrice", "请输入拦标价");
                if (a.interceptPrice <= g.price) {
                    throw new Fail("拦标价须高于起拍价");
                }
            }
            a.createTime = Store.now();
            g.rounds.add(a);
        }
        g.id = store.nextId();
        g.storeId = shop.id;
        g.type = type;
        g.channelId = c.id;
        g.createTime = Store.now();
        if (g.seckill != null) {
            g.seckill.goodsId = g.id;
            g.seckill.name = g.name;
            g.seckill.image = g.majorImgs;
        }
        for (Market.Round a : g.rounds) {
            a.goodsId = g.id;
            a.name = g.name;
            a.image = g.majorImgs;
        }
        market.goods.put(g.id, g);
        Market.Round a = market.round(g);
        post(c.id, "GOODS_ADD", "goodsId", g.id, "goodsType", type, "name", g.name, "image", g.majorImgs,
                "price", g.price, "addPrice", a == null ? 0 : a.addPrice, "createTime", now,
                "countdown", r.integer("countdown", 0), "duration", r.integer("duration", 0));
        return Reply.done("商品已上架");
    }

    /** #1031: takes the goods off the window (and off sale). */
    private Reply goodsRevoke(Req r) {
        Channel c = anchored(r);
        Market.Goods g = market.goods(r.integer("goodsId", -1));
        if (g.channelId != c.id) {
            throw new Fail("商品不在该直播间");
        }
        market.tick();
        Market.Round a = market.round(g);
        if (a != null && a.status == 0 && !a.offers.isEmpty()) {
            throw new Fail("拍卖进行中，不能撤回");
        }
        g.status = 1;
        post(c.id, "GOODS_REVOKE", "goodsId", g.id);
        return Reply.done("已撤回");
    }

    /** #1018: the channel's goods on sale of one type (LiveGoods), newest first. */
    private Reply listByChannel(Req r) {
        market.tick();
        int channelId = r.integer("channelId", -1);
        int type = r.integer("type", -1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Goods g : market.goods.values()) {
            if (g.channelId == channelId && market.onSale(g) && (type == -1 || g.type == type)) {
                Market.Round a = market.round(g);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", g.id);
                m.put("type", g.type);
                m.put("name", g.name);
                m.put("majorImgs", g.majorImgs);
                m.put("price", g.price);
                m.put("stock", g.stock);
                m.put("status", g.status);
                m.put("createTime", g.createTime);
                if (g.seckill != null) {
                    m.put("startTime", g.seckill.startTime);
                    m.put("endTime", g.seckill.endTime);
                }
                if (a != null) {
                    boolean open = a.type == Market.AUCTION || a.status != 0;
                    m.put("startPrice", a.startPrice);
                    m.put("currentPrice", open ? a.currentPrice : 0);
                    m.put("addPrice", a.addPrice);
                    m.put("bond", a.bond);
                    m.put("interceptPrice", a.interceptPrice);
                    m.put("deliverDay", a.deliverDay);
                    m.put("startTime", a.createTime);
                    m.put("endTime", a.endTime);
                    m.put("status", a.status);
                    List<Map<String, Double>> offers = new ArrayList<>();
                    if (open) {
                        for (Market.Offer o : a.offers) {
                            offers.add(0, Collections.singletonMap("money", o.money));
                        }
                    }
                    m.put("offers", offers);
                }
                list.add(0, m);
            }
        }
        return Reply.ok(list);
    }

    // ---- live draws ----

    /** #1021 (multipart): a draw in the anchor's channel, one at a time, for duration s. */
    private Reply activityCreate(Req r) {
        Channel c = anchored(r);
        if (c.activityId != null) {
            Activity old = activities.get(c.activityId);
            draw(old);
            if (old.winners == null) {
                throw new Fail("当前还有进行中的抽奖");
            }
        }
        Activity a = new Activity();
        a.introduce = r.need("introduce", "请输入奖品介绍");
        a.image = r.need("image", "请选择奖品图片");
        a.duration = r.id("duration", "请输入抽奖时长");
        a.prizeNum = r.id("prizeNum", "请输入中奖人数");
        if (a.duration < 60 || a.duration > 7200) {
            throw new Fail("抽奖时长须在60–7200秒之间");
        }
        if (a.prizeNum <= 0) {
            throw new Fail("中奖人数须大于0");
        }
        a.needForward = r.bool("needForward");
        a.needOnline = r.bool("needOnline");
        a.needFollow = r.bool("needFollow");
        a.id = store.nextId();
        a.channelId = c.id;
        a.startTime = Store.now();
        activities.put(a.id, a);
        c.activityId = a.id;
        post(c.id, "ACTIVITY_ADD", "activityId", a.id, "image", a.image, "introduce", a.introduce, "startTime", a.startTime);
        return Reply.done("抽奖已发起");
    }

    private Activity activity(Req r) {
        Activity a = activities.get(r.integer("activityId", -1));
        if (a == null) {
            throw new Fail("活动不存在");
        }
        draw(a);
        return a;
    }

    /** When the time is up, prizeNum of the joiners (at random) win. */
    private void draw(Activity a) {
        if (a.winners != null || Store.millis() < Store.time(a.startTime) + a.duration * 1000L) {
            return;
        }
        List<Integer> pool = new ArrayList<>(a.joiners);
        Collections.shuffle(pool, random);
        a.winners = new ArrayList<>(pool.subList(0, Math.min(a.prizeNum, pool.size())));
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (Integer id : a.winners) {
            inbox.system(id, "恭喜您在直播抽奖“" + a.introduce + "”中中奖");
            Store.User w = store.users.get(id);
            if (w != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accountId", id);
                m.put("no", w.no);
                m.put("nick", w.nickName);
                accounts.add(m);
            }
        }
        post(a.channelId, "ACTIVITY_PRIZE", "activityId", a.id, "accounts", new Gson().toJson(accounts));
    }

    /** LiveActivityDetail for the viewer; status 0 running, 1 drawn (prizes are the winners' numbers). */
    private Map<String, Object> activityView(Activity a, Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("introduce", a.introduce);
        m.put("image", a.image);
        m.put("duration", a.duration);
        m.put("needFollow", a.needFollow);
        m.put("needForward", a.needForward);
        m.put("needOnline", a.needOnline);
        m.put("joinNum", a.joiners.size());
        m.put("joinFlag", a.joiners.contains(u.id));
        m.put("status", a.winners == null ? 0 : 1);
        List<Map<String, String>> prizes = new ArrayList<>();
        if (a.winners != null) {
            for (Integer id : a.winners) {
                Store.User w = store.users.get(id);
                if (w != null) {
                    prizes.add(Collections.singletonMap("no", w.no));
                }
            }
        }
        m.put("prizes", prizes);
        return m;
    }

    /** #1023: once, while running, if the viewer follows the anchor / forwarded / is watching as asked. */
    private Reply activityJoin(Req r) {
        Store.User u = r.user();
        Activity a = activity(r);
        Channel c = channels.get(a.channelId);
        if (a.winners != null) {
            throw new Fail("抽奖已结束");
        }
        if (c.accountId == u.id) {
            throw new Fail("主播不能参与抽奖");
        }
        if (a.joiners.contains(u.id)) {
            throw new Fail("您已参与");
        }
        if (a.needFollow && !social.follows(u.id, c.accountId)) {
            throw new Fail("请先关注主播");
        }
        if (a.needForward && !c.forwarded.contains(u.id)) {
            throw new Fail("请先分享直播间");
        }
        if (a.needOnline && !c.audience.contains(u.id)) {
            throw new Fail("请先进入直播间");
        }
        a.joiners.add(u.id);
        return Reply.done("参与成功");
    }

    // ---- lists ----

    private Map<String, Object> listItem(Channel c) {
        Store.User a = store.users.get(c.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("title", c.title);
        m.put("image", c.image);
        m.put("hotNum", c.joined.size());
        m.put("no", a.no);
        m.put("nickName", a.nickName);
        m.put("headImage", a.headImage);
        m.put("regionName", a.regionName);
        return m;
    }

    /** Open channels the viewer may enter, the most watched first. */
    private List<Channel> open(Store.User viewer) {
        List<Channel> list = new ArrayList<>();
        for (Channel c : channels.values()) {
            if (c.endTime == null && (viewer == null || !social.apart(viewer.id, c.accountId))) {
                list.add(c);
            }
        }
        list.sort((x, y) -> y.joined.size() != x.joined.size() ? y.joined.size() - x.joined.size() : y.id - x.id);
        return list;
    }

    /** #1014: open channels (LiveList), of a keyword in the title or the anchor's name when sent. */
    private Reply page(Req r) {
        String key = r.str("keyword");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Channel c : open(r.userOrNull())) {
            Store.User a = store.users.get(c.accountId);
            if (key == null || key.isEmpty() || c.title.contains(key) || StoreHandler.contains(a.nickName, key)) {
                list.add(listItem(c));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #1030: the most watched open channels. */
    private Reply listRecommend(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Channel c : open(r.userOrNull())) {
            if (list.size() < 6) {
                list.add(listItem(c));
            }
        }
        return Reply.ok(list);
    }

    /** #1025: AnchorInfo. */
    private Reply anchorInfo(Req r) {
        Store.User a = store.users.get(r.integer("targetAccountId", -1));
        if (a == null) {
            throw new Fail("用户不存在");
        }
        int[] dyn = server.dynamics.counts(a.id);
        Market.Shop shop = market.ownShop(a.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickName", a.nickName);
        m.put("headImage", a.headImage);
        m.put("no", a.no);
        m.put("fansNum", social.fans(a.id));
        m.put("followNum", social.following(a.id).size());
        m.put("favorNum", dyn[3] + server.articles.counts(a.id)[1]);
        m.put("worksNum", dyn[0]);
        m.put("storeId", shop != null && shop.status == Market.OPEN ? shop.id : 0);
        return Reply.ok(m);
    }

    /** #1032: the live page's notice and banners (IndexData) from platform.json. */
    private Reply channelData(Req r) {
        Map<String, JsonElement> m = new LinkedHashMap<>();
        m.put("notice", platform.get("notice"));
        m.put("banners", platform.get("liveBanners"));
        return Reply.ok(m);
    }
}
