package com.rentera.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Message module (MessageApi, request codes 901–910, and CommonApi's #606 msgNum): the account's
 * system and order notices, the industry news from platform.json, the counts of what is unread
 * (notices, likes and comments on its dynamics, new fans, news), its chat partners, and the check
 * before a private message (-1 when the sender is blocked by the target).
 */
class MessageHandler {

    /** #910 answers: -1 blocked; 3 may send; 4 may send, friends. */
    static final int BLOCKED = -1, MAY_SEND = 3, FRIENDS = 4;

    private final Store store;
    private final Platform platform;
    private final Social social;
    private final Market market;
    private final Inbox inbox;
    /** accountId -> the news it has read. */
    private final Map<Integer, Set<Integer>> readNews = new LinkedHashMap<>();
    /** News id -> times read. */
    private final Map<Integer, Integer> newsReads = new LinkedHashMap<>();

    MessageHandler(BackendServer s) {
        store = s.store;
        platform = s.platform;
        social = s.social;
        market = s.market;
        inbox = s.inbox;
        s.route("/api/yhl/msgNum", this::msgNum);
        s.route("/api/basis/notice/page", this::noticePage);
        s.route("/api/basis/notice/clear", this::noticeClear);
        s.route("/api/basis/notice/delete", this::noticeDelete);
        s.route("/api/shop/order/notice/page", this::orderNoticePage);
        s.route("/api/shop/order/notice/clearZan", this::orderNoticeClear);
        s.route("/api/shop/order/notice/deleteZan", this::orderNoticeDelete);
        s.route("/api/basis/information/page", this::informationPage);
        s.route("/api/basis/information/detail", this::informationDetail);
        s.route("/api/rtp/chat/data", this::chatData);
        s.route("/api/rtp/chat/sendCheck", this::sendCheck);
    }

    /** #606: MsgNum — what the account has not read yet. */
    private Reply msgNum(Req r) {
        Store.User u = r.user();
        int notices = 0, orders = 0, comments = 0, zans = 0, fans = 0, news = 0;
        for (Inbox.Notice n : inbox.notices) {
            if (n.accountId == u.id && !n.read) {
                notices++;
            }
        }
        for (Inbox.OrderNotice n : inbox.orderNotices) {
            if (n.accountId == u.id && !n.readFlag) {
                orders++;
            }
        }
        for (Inbox.Refer f : inbox.refers) {
            if (f.ownerId == u.id && !f.read) {
                if (f.zan) {
                    zans++;
                } else {
                    comments++;
                }
            }
        }
        for (Social.Follow f : social.follows) {
            if (f.to == u.id && !f.read) {
                fans++;
            }
        }
        Set<Integer> read = readNews.getOrDefault(u.id, new HashSet<>());
        for (JsonElement e : platform.get("information").getAsJsonArray()) {
            if (!read.contains(e.getAsJsonObject().get("id").getAsInt())) {
                news++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("noticeNum", notices);
        m.put("orderNoticeNum", orders);
        m.put("dynamicCommentNum", comments);
        m.put("dynamicZanNum", zans);
        m.put("newFanNum", fans);
        m.put("informationNum", news);
        m.put("msgFlag", false);
        return Reply.ok(m);
    }

    /** #901: newest first; clearRead marks them read. */
    private Reply noticePage(Req r) {
        Store.User u = r.user();
        List<Inbox.Notice> list = new ArrayList<>();
        for (Inbox.Notice n : inbox.notices) {
            if (n.accountId == u.id) {
                list.add(n);
                if (r.bool("clearRead")) {
                    n.read = true;
                }
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #902 */
    private Reply noticeClear(Req r) {
        Store.User u = r.user();
        inbox.notices.removeIf(n -> n.accountId == u.id);
        return Reply.done("已清空");
    }

    /** #903 */
    private Reply noticeDelete(Req r) {
        Store.User u = r.user();
        int id = r.integer("noticeId", -1);
        if (!inbox.notices.removeIf(n -> n.id == id && n.accountId == u.id)) {
            throw new Fail("消息不存在");
        }
        return Reply.done("删除成功");
    }

    /** #908: the account's order notices (as a buyer and as a shop), newest first; clearRead marks them read. */
    private Reply orderNoticePage(Req r) {
        Store.User u = r.user();
        List<Inbox.OrderNotice> list = new ArrayList<>();
        for (Inbox.OrderNotice n : inbox.orderNotices) {
            if (n.accountId == u.id) {
                Market.Shop s = market.shops.get(n.storeId);
                if (s != null) {
                    n.storeName = s.name;
                    n.storeLogo = s.logo;
                }
                list.add(n);
            }
        }
        Map<String, Object> page = Page.of(list, r);
        if (r.bool("clearRead")) {
            for (Inbox.OrderNotice n : list) {
                n.readFlag = true;
            }
        }
        return Reply.ok(page);
    }

    /** #906 */
    private Reply orderNoticeClear(Req r) {
        Store.User u = r.user();
        inbox.orderNotices.removeIf(n -> n.accountId == u.id);
        return Reply.done("已清空");
    }

    /** #907 */
    private Reply orderNoticeDelete(Req r) {
        Store.User u = r.user();
        int id = r.integer("orderNoticeId", -1);
        if (!inbox.orderNotices.removeIf(n -> n.id == id && n.accountId == u.id)) {
            throw new Fail("消息不存在");
        }
        return Reply.done("删除成功");
    }

    private JsonObject news(JsonElement e) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        o.addProperty("readNum", newsReads.getOrDefault(o.get("id").getAsInt(), 0));
        return o;
    }

    /** #904: the industry news of platform.json, newest first. */
    private Reply informationPage(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : platform.get("information").getAsJsonArray()) {
            list.add(0, news(e));
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #905: one piece of news; the reader's read counts. */
    private Reply informationDetail(Req r) {
        int id = r.integer("informationId", -1);
        for (JsonElement e : platform.get("information").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                Store.User u = r.userOrNull();
                if (u != null && readNews.computeIfAbsent(u.id, k -> new HashSet<>()).add(id)) {
                    newsReads.merge(id, 1, Integer::sum);
                }
                return Reply.ok(news(e));
            }
        }
        throw new Fail("资讯不存在");
    }

    /**
     * #909: ChatData — the official store, the shops the account has consulted, and (for its own
     * or helped shop) the buyers who consulted it or whom it contacted.
     */
    private Reply chatData(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> stores = new ArrayList<>();
        List<Map<String, Object>> customers = new ArrayList<>();
        Market.Shop mine = market.ownShop(u.id);
        if (mine == null || mine.status != Market.OPEN) {
            mine = market.memberShop(u.id);
        }
        for (int[] c : inbox.chats) {
            Market.Shop s = market.shops.get(c[0]);
            if (c[1] == u.id && s != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("storeId", s.id);
                m.put("customerAccountId", u.id);
                m.put("name", s.name);
                m.put("logo", s.logo);
                stores.add(0, m);
            }
            Store.User buyer = store.users.get(c[1]);
            if (mine != null && c[0] == mine.id && buyer != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("storeId", mine.id);
                m.put("customerAccountId", buyer.id);
                m.put("nickName", buyer.nickName);
                m.put("headImage", buyer.headImage);
                customers.add(0, m);
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("officialStore", platform.get("officialStore"));
        d.put("stores", stores);
        d.put("customers", customers);
        return Reply.ok(d);
    }

    /** #910: whether the account may send a private message to targetAccountId. */
    private Reply sendCheck(Req r) {
        Store.User u = r.user();
        Store.User t = store.users.get(r.integer("targetAccountId", -1));
        if (t == null) {
            throw new Fail("用户不存在");
        }
        if (social.blocked(t.id, u.id)) {
            return Reply.ok(BLOCKED);
        }
        return Reply.ok(social.friends(u.id, t.id) ? FRIENDS : MAY_SEND);
    }
}
