package com.rentera.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The friend calls that MineApi and LiveApi name (request codes 234–241, 252–254, 1026): follow
 * and unfollow, fans, follows and friends (mutual follows) of the account or of another one (as
 * that account's privacy settings allow), new fans, and the blacklist.
 */
class FriendHandler {

    /** privacySettings positions: 1 fans, 2 follows. */
    private static final int FANS = 0, FOLLOWS = 1;

    private final Store store;
    private final Social social;
    private final Market market;

    FriendHandler(BackendServer s) {
        store = s.store;
        social = s.social;
        market = s.market;
        s.route("/api/social/friend/operate", this::operate);
        s.route("/api/social/friend/check", r -> Reply.ok(social.follows(r.user().id, target(r).id)));
        s.route("/api/social/friend/pageMyFan", r -> list(r, r.user(), true));
        s.route("/api/social/friend/pageMyFollow", r -> list(r, r.user(), false));
        s.route("/api/social/friend/pageFan", r -> list(r, visible(r, FANS), true));
        s.route("/api/social/friend/pageFollow", r -> list(r, visible(r, FOLLOWS), false));
        s.route("/api/social/friend/pageMyFriend", this::friends);
        s.route("/api/social/friend/listNewFan", this::listNewFan);
        s.route("/api/social/friend/pageFanMessage", this::pageFanMessage);
        s.route("/api/upms/account/black/add", this::blackAdd);
        s.route("/api/upms/account/black/delete", this::blackDelete);
        s.route("/api/upms/account/black/page", this::blackPage);
    }

    private Store.User target(Req r) {
        Store.User u = store.users.get(r.integer("targetAccountId", -1));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    /** #234: follows toAccountId, or unfollows when already following. */
    private Reply operate(Req r) {
        Store.User u = r.user();
        Store.User to = store.users.get(r.integer("toAccountId", -1));
        if (to == null) {
            throw new Fail("用户不存在");
        }
        Social.Follow f = social.follow(u.id, to.id);
        if (f != null) {
            social.follows.remove(f);
            return Reply.done("已取消关注");
        }
        if (to.id == u.id) {
            throw new Fail("不能关注自己");
        }
        if (social.blocked(to.id, u.id)) {
            throw new Fail("对方已将您拉黑，无法关注");
        }
        if (social.blocked(u.id, to.id)) {
            throw new Fail("请先将对方移出黑名单");
        }
        f = new Social.Follow();
        f.by = u.id;
        f.to = to.id;
        f.createTime = Store.now();
        social.follows.add(f);
        return Reply.done("关注成功");
    }

    /** Another account whose list the viewer may see: its privacy switch for the list is on. */
    private Store.User visible(Req r, int setting) {
        r.user();
        Store.User t = target(r);
        String[] flags = t.privacySettings.split(",");
        if (setting < flags.length && "0".equals(flags[setting]) && store.isVip(t)) {
            throw new Fail(setting == FANS ? "对方已隐藏粉丝列表" : "对方已隐藏关注列表");
        }
        return t;
    }

    /**
     * #236 / #238 / #239 / #240: the fans or follows of the account, latest first, as Friend rows.
     * On one's own lists status is 1 for a mutual follow, else 0; on another's it is the viewer's
     * relation to each row (null none, 0 following, 1 mutual). shopFlag true keeps accounts with a
     * shop.
     */
    private Reply list(Req r, Store.User of, boolean fans) {
        Store.User viewer = r.user();
        boolean own = of.id == viewer.id;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = social.follows.size() - 1; i >= 0; i--) {
            Social.Follow f = social.follows.get(i);
            if ((fans ? f.to : f.by) != of.id) {
                continue;
            }
            Store.User other = store.users.get(fans ? f.by : f.to);
            Map<String, Object> d = row(other, r.bool("shopFlag"));
            if (d == null) {
                continue;
            }
            if (fans) {
                d.put("byAccountId", other.id);
            } else {
                d.put("toAccountId", other.id);
            }
            int who = own ? of.id : viewer.id;
            Integer status = null;
            if (social.friends(who, other.id)) {
                status = 1;
            } else if (own || social.follows(who, other.id)) {
                status = 0;
            }
            d.put("status", status);
            list.add(d);
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #241: mutual follows. */
    private Reply friends(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Integer id : social.following(u.id)) {
            Store.User other = store.users.get(id);
            if (social.follows(id, u.id)) {
                Map<String, Object> d = row(other, r.bool("shopFlag"));
                if (d != null) {
                    d.put("toAccountId", id);
                    d.put("status", 1);
                    list.add(0, d);
                }
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    private Map<String, Object> row(Store.User u, boolean shopOnly) {
        Market.Shop shop = market.ownShop(u.id);
        Integer storeId = shop != null && shop.status == Market.OPEN ? shop.id : null;
        if (shopOnly && storeId == null) {
            return null;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("headImage", u.headImage);
        d.put("nickName", u.nickName);
        d.put("fansNum", social.fans(u.id));
        d.put("storeId", storeId);
        return d;
    }

    private Map<String, Object> fanMessage(Social.Follow f, Store.User me) {
        Store.User by = store.users.get(f.by);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("byAccountId", by.id);
        d.put("nickName", by.nickName);
        d.put("headImage", by.headImage);
        d.put("sex", by.sex);
        d.put("regionName", by.regionName);
        d.put("createTime", f.createTime);
        d.put("status", social.follows(me.id, by.id) ? 1 : 0);
        return d;
    }

    /** #235: fans not seen yet, latest first. */
    private Reply listNewFan(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Social.Follow f : social.follows) {
            if (f.to == u.id && !f.read) {
                list.add(0, fanMessage(f, u));
            }
        }
        return Reply.ok(list);
    }

    /** #237: all fans as messages, latest first; clearRead marks them seen. */
    private Reply pageFanMessage(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Social.Follow f : social.follows) {
            if (f.to == u.id) {
                list.add(0, fanMessage(f, u));
                if (r.bool("clearRead")) {
                    f.read = true;
                }
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #252: blocks the account; follows both ways end. */
    private Reply blackAdd(Req r) {
        Store.User u = r.user();
        Store.User t = target(r);
        if (t.id == u.id) {
            throw new Fail("不能拉黑自己");
        }
        if (social.blocked(u.id, t.id)) {
            throw new Fail("已在黑名单中");
        }
        Social.Block b = new Social.Block();
        b.by = u.id;
        b.target = t.id;
        b.createTime = Store.now();
        social.blocks.add(b);
        social.follows.removeIf(f -> (f.by == u.id && f.to == t.id) || (f.by == t.id && f.to == u.id));
        return Reply.done("已加入黑名单");
    }

    /** #253 */
    private Reply blackDelete(Req r) {
        Store.User u = r.user();
        int id = r.integer("targetAccountId", -1);
        if (!social.blocks.removeIf(b -> b.by == u.id && b.target == id)) {
            throw new Fail("不在黑名单中");
        }
        return Reply.done("已移出黑名单");
    }

    /** #254: BlackUser rows, latest first. */
    private Reply blackPage(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Social.Block b : social.blocks) {
            Store.User t = store.users.get(b.target);
            if (b.by == u.id && t != null) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("accountId", t.id);
                d.put("nickName", t.nickName);
                d.put("headImage", t.headImage);
                d.put("fansNum", social.fans(t.id));
                list.add(0, d);
            }
        }
        return Reply.ok(Page.of(list, r));
    }
}
