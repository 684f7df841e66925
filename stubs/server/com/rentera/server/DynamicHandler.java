package com.rentera.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Dynamic module (DynamicApi, request codes 800–831, and the comment delete #323 that ArticleApi
 * names): photo and video dynamics published (or kept as drafts) by the accounts, listed back by
 * the feeds (recommended with the chosen city first, newest, nearby by the coordinates sent,
 * following, by keyword, a user's own and liked ones) 15 at a time after lastId; likes, comments,
 * replies and their likes; the view, comment and comment-visibility powers; and the like and
 * comment notices of the owner.
 */
class DynamicHandler {

    /** Feeds answer this many at a time; the pages treat a shorter page as the last. */
    static final int FEED = 15;
    /** Powers (visiblePower, commentPower): 0 everyone, 1 whom the author follows, 2 the author's fans, 3 the author. */
    static final int ALL = 0, FOLLOWED = 1, FANS = 2, ONLY_ME = 3;

    static class Dyn {
        int id;
        int accountId;
        int type;
        String title;
        String content;
        String files;
        String labelJson;
        double latitude;
        double longitude;
        String address;
        String cityId;
        Integer categoryId;
        Integer goodsId;
        int visiblePower;
        int commentPower;
        int commentVisiblePower;
        boolean draft;
        int browseNum;
        String createTime;
    }

    /** A like: accountId liked dynamicId. */
    static class Like {
        int accountId;
        int dynamicId;
        String createTime;
    }

    final List<Dyn> dynamics = new ArrayList<>();
    final List<Like> likes = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    private final Store store;
    private final Platform platform;
    private final Social social;
    private final Market market;
    private final Inbox inbox;

    DynamicHandler(BackendServer s) {
        store = s.store;
        platform = s.platform;
        social = s.social;
        market = s.market;
        inbox = s.inbox;
        store.onUserRemoved.add(id -> {
            dynamics.removeIf(d -> d.accountId == id);
            likes.removeIf(l -> l.accountId == id);
            comments.removeIf(c -> c.accountId == id);
        });
        s.route("/api/social/dynamic/create", this::create);
        s.route("/api/social/dynamic/createBySts", this::create);
        s.route("/api/social/dynamic/info", this::info);
        s.route("/api/social/dynamic/getSts", r -> Reply.ok(sts(r)));
        s.route("/api/social/dynamic/pageSynthesize", this::pageSynthesize);
        s.route("/api/social/dynamic/pageNew", r -> feed(r, published(r, d -> true), null));
        s.route("/api/social/dynamic/pageNearby", this::pageNearby);
        s.route("/api/social/dynamic/pageFollow", r -> feed(r, published(r,
                d -> social.follows(r.user().id, d.accountId)), null));
        s.route("/api/social/dynamic/pageSearch", this::pageSearch);
        s.route("/api/social/dynamic/pageUserRelease", this::pageUserRelease);
        s.route("/api/social/dynamic/pageUserZan", this::pageUserZan);
        s.route("/api/social/dynamic/pageMyCenter", this::pageMyCenter);
        s.route("/api/social/dynamic/pageMyFavor", this::pageMyFavor);
        s.route("/api/social/dynamic/detail", r -> Reply.ok(view(visible(r), r.userOrNull(), r)));
        s.route("/api/social/dynamic/ancillary", this::ancillary);
        s.route("/api/social/dynamic/favor", this::favor);
        s.route("/api/social/dynamic/findPower", this::findPower);
        s.route("/api/social/dynamic/updatePower", this::updatePower);
        s.route("/api/social/dynamic/delete", this::delete);
        s.route("/api/social/dynamic/report", r -> inbox.report(r, "动态", "dynamicId"));
        s.route("/api/social/dynamic/comment/page", this::commentPage);
        s.route("/api/social/dynamic/comment/save", this::commentSave);
        s.route("/api/social/dynamic/comment/reply", this::commentReply);
        s.route("/api/social/dynamic/comment/listReply", this::commentListReply);
        s.route("/api/social/dynamic/comment/favor", this::commentFavor);
        s.route("/api/social/dynamic/comment/delete", this::commentDelete);
        s.route("/api/social/dynamic/comment/report", r -> inbox.report(r, "动态评论", "commentId"));
        s.route("/api/social/dynamic/refer/pageZan", r -> referPage(r, true));
        s.route("/api/social/dynamic/refer/pageComment", r -> referPage(r, false));
        s.route("/api/social/dynamic/refer/deleteZan", r -> referDelete(r, true));
        s.route("/api/social/dynamic/refer/deleteComment", r -> referDelete(r, false));
        s.route("/api/social/dynamic/refer/clearZan", r -> referClear(r, true));
        s.route("/api/social/dynamic/refer/clearComment", r -> referClear(r, false));
    }

    // ---- publishing ----

    /**
     * #800 / #801: a dynamic (type 0 photos, 1 video) or, with draft true, a draft; a title and a
     * category are required, and files to publish; a goods must be the author's shop's; hiding the comments from others
     * (commentVisiblePower 1) is for VIP accounts.
     */
    private Reply create(Req r) {
        Store.User u = r.user();
        Dyn d = new Dyn();
        d.accountId = u.id;
        d.type = r.integer("type", 0);
        d.title = r.need("title", "请输入标题");
        d.content = r.str("content");
        d.files = r.str("files");
        d.draft = r.bool("draft");
        if (!d.draft && (d.files == null || d.files.isEmpty())) {
            throw new Fail(d.type == 1 ? "请选择视频" : "请选择图片");
        }
        d.labelJson = r.str("labelJson");
        d.latitude = number(r.str("latitude"));
        d.longitude = number(r.str("longitude"));
        d.address = r.str("address");
        d.cityId = r.str("cityId");
        d.categoryId = r.id("categoryId", "请选择分类");
        if (r.str("goodsId") != null) {
            Market.Goods g = market.goods(r.integer("goodsId", -1));
            Market.Shop shop = market.shops.get(g.storeId);
            if (shop == null || (shop.accountId != u.id && !shop.members.contains(u.id))) {
                throw new Fail("只能关联自己店铺的商品");
            }
            d.goodsId = g.id;
        }
        powers(r, d, u);
        d.id = store.nextId();
        d.createTime = Store.now();
        dynamics.add(d);
        return Reply.done(d.draft ? "保存成功" : "发布成功");
    }

    private void powers(Req r, Dyn d, Store.User u) {
        int visible = power(r.integer("visiblePower", ALL));
        int comment = power(r.integer("commentPower", ALL));
        int cv = r.integer("commentVisiblePower", d.commentVisiblePower);
        if (cv != 0 && cv != 1) {
            throw new Fail("权限错误");
        }
        if (cv == 1 && !store.isVip(u)) {
            throw new Fail("开通会员后才能设置评论仅自己可见");
        }
        d.visiblePower = visible;
        d.commentPower = comment;
        d.commentVisiblePower = cv;
    }

    private static int power(int p) {
        if (p < ALL || p > ONLY_ME) {
            throw new Fail("权限错误");
        }
        return p;
    }

    /** #802: DynamicInfo — VIP, published today, the latest one, the categories. */
    private Reply info(Req r) {
        Store.User u = r.user();
        String today = Store.now().substring(0, 10);
        int num = 0;
        Dyn last = null;
        for (Dyn d : dynamics) {
            if (d.accountId == u.id && !d.draft) {
                last = d;
                if (d.createTime.startsWith(today)) {
                    num++;
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isVip", store.isVip(u));
        m.put("num", num);
        m.put("last", last == null ? null : java.util.Collections.singletonMap("createTime", last.createTime));
        m.put("categories", platform.get("dynamicCategories"));
        return Reply.ok(m);
    }

    /**
     * #830 / #322: temporary upload credentials (OssSts). The app's upload tool PUTs each file to
     * this server (its oss_endpoint setting), which stores it and serves it back.
     */
    static Map<String, String> sts(Req r) {
        r.user();
        Map<String, String> m = new LinkedHashMap<>();
        m.put("AccessKeyId", "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        m.put("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        m.put("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
        return m;
    }

    // ---- who may see and comment ----

    /** The power lets the viewer in: everyone, whom the author follows, the author's fans, the author. */
    boolean allows(int power, Dyn d, Store.User viewer) {
        if (viewer != null && viewer.id == d.accountId) {
            return true;
        }
        if (viewer != null && social.apart(viewer.id, d.accountId)) {
            return false;
        }
        switch (power) {
            case ALL:
                return true;
            case FOLLOWED:
                return viewer != null && social.follows(d.accountId, viewer.id);
            case FANS:
                return viewer != null && social.follows(viewer.id, d.accountId);
            default:
                return false;
        }
    }

    private boolean canSee(Dyn d, Store.User viewer) {
        return viewer != null && viewer.id == d.accountId || !d.draft && allows(d.visiblePower, d, viewer);
    }

    private Dyn dyn(int id) {
        for (Dyn d : dynamics) {
            if (d.id == id) {
                return d;
            }
        }
        throw new Fail("动态不存在或已删除");
    }

    /** The dynamic named by dynamicId, if the viewer may see it. */
    private Dyn visible(Req r) {
        Dyn d = dyn(r.integer("dynamicId", -1));
        if (!canSee(d, r.userOrNull())) {
            throw new Fail("无权查看该动态");
        }
        return d;
    }

    private Dyn own(Req r) {
        Dyn d = dyn(r.integer("dynamicId", -1));
        if (d.accountId != r.user().id) {
            throw new Fail("只能操作自己的动态");
        }
        return d;
    }

    // ---- feeds ----

    /** Published dynamics the viewer may see, newest first, of the category and media type when sent. */
    private List<Dyn> published(Req r, Predicate<Dyn> which) {
        Store.User viewer = r.userOrNull();
        int category = r.integer("categoryId", -1);
        int type = r.integer("type", -1);
        List<Dyn> list = new ArrayList<>();
        for (Dyn d : dynamics) {
            if (!d.draft && canSee(d, viewer) && which.test(d)
                    && (category == -1 || (d.categoryId != null && d.categoryId == category))
                    && (type == -1 || d.type == type)) {
                list.add(0, d);
            }
        }
        return list;
    }

    private static boolean contains(Dyn d, String key) {
        return key != null && !key.isEmpty()
                && ((d.title != null && d.title.contains(key)) || (d.content != null && d.content.contains(key)));
    }

    /** DynamicParent: the 15 after lastId in the ordered list, and the cursor of the last one. */
    private Reply feed(Req r, List<Dyn> ordered, Map<String, Object> extra) {
        int lastId = r.integer("lastId", -1);
        int from = 0;
        if (lastId != -1) {
            from = ordered.size();
            for (int i = 0; i < ordered.size(); i++) {
                if (ordered.get(i).id == lastId) {
                    from = i + 1;
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = from; i < Math.min(ordered.size(), from + FEED); i++) {
            list.add(view(ordered.get(i), r.userOrNull(), r));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("lastId", list.isEmpty() ? (lastId == -1 ? null : lastId) : list.get(list.size() - 1).get("id"));
        if (!list.isEmpty() && list.get(list.size() - 1).get("distance") != null) {
            m.put("lastDistance", String.valueOf(list.get(list.size() - 1).get("distance")));
        }
        if (extra != null) {
            m.putAll(extra);
        }
        return Reply.ok(m);
    }

    /** #803: the chosen city's dynamics first (newest first), then the other cities' (otherCity). */
    private Reply pageSynthesize(Req r) {
        String city = r.str("cityId");
        List<Dyn> all = published(r, d -> true);
        if (city == null || city.isEmpty()) {
            return feed(r, all, null);
        }
        List<Dyn> ordered = new ArrayList<>();
        for (Dyn d : all) {
            if (city.equals(d.cityId)) {
                ordered.add(d);
            }
        }
        int local = ordered.size();
        for (Dyn d : all) {
            if (!city.equals(d.cityId)) {
                ordered.add(d);
            }
        }
        int lastId = r.integer("lastId", -1);
        int at = -1;
        for (int i = 0; i < ordered.size(); i++) {
            if (ordered.get(i).id == lastId) {
                at = i;
            }
        }
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("otherCity", at + FEED >= local);
        return feed(r, ordered, extra);
    }

    /** #818: dynamics whose title or text contains the keyword; the keyword counts toward the hot ones. */
    private Reply pageSearch(Req r) {
        String key = r.need("keyword", "请输入搜索内容");
        if (r.str("lastId") == null) {
            social.searched(key);
        }
        return feed(r, published(r, d -> contains(d, key)), null);
    }

    /** #805: dynamics with a place, nearest to latitude/longitude first. */
    private Reply pageNearby(Req r) {
        double lat = number(r.need("latitude", "无法获取定位"));
        double lng = number(r.need("longitude", "无法获取定位"));
        List<Dyn> list = published(r, d -> d.latitude != 0 || d.longitude != 0);
        list.sort(Comparator.comparingDouble(d -> distance(lat, lng, d.latitude, d.longitude)));
        return feed(r, list, null);
    }

    /** #819: what the account published, as far as the viewer may see (and its privacy allows). */
    private Reply pageUserRelease(Req r) {
        Store.User t = target(r, 2, "对方已隐藏动态");
        return feed(r, published(r, d -> d.accountId == t.id), null);
    }

    /** #820: what the account liked, latest like first (as its privacy allows). */
    private Reply pageUserZan(Req r) {
        Store.User t = target(r, 4, "对方已隐藏点赞");
        Store.User viewer = r.userOrNull();
        List<Dyn> list = new ArrayList<>();
        for (Like l : likes) {
            Dyn d = find(l.dynamicId);
            if (l.accountId == t.id && d != null && canSee(d, viewer)) {
                list.add(0, d);
            }
        }
        return feed(r, list, null);
    }

    /** The account named by targetAccountId, refused when its privacy switch (0-based) hides the list from others. */
    private Store.User target(Req r, int setting, String hidden) {
        Store.User t = store.users.get(r.integer("targetAccountId", -1));
        if (t == null) {
            throw new Fail("用户不存在");
        }
        Store.User viewer = r.userOrNull();
        String[] flags = t.privacySettings.split(",");
        if ((viewer == null || viewer.id != t.id) && setting < flags.length && "0".equals(flags[setting]) && store.isVip(t)) {
            throw new Fail(hidden);
        }
        return t;
    }

    /** #815: the account's own (DynamicMy), status 0 drafts / 3 published, visible true public / false not. */
    private Reply pageMyCenter(Req r) {
        Store.User u = r.user();
        int status = r.integer("status", -1);
        String visible = r.str("visible");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Dyn d : dynamics) {
            int st = d.draft ? 0 : 3;
            if (d.accountId == u.id && (status == -1 || st == status)
                    && (visible == null || Boolean.parseBoolean(visible) == (d.visiblePower == ALL))) {
                list.add(0, my(d));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #816: what the account liked (DynamicMy), latest like first. */
    private Reply pageMyFavor(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Like l : likes) {
            Dyn d = find(l.dynamicId);
            if (l.accountId == u.id && d != null && canSee(d, u)) {
                list.add(0, my(d));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    private Map<String, Object> my(Dyn d) {
        Store.User a = store.users.get(d.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("accountId", d.accountId);
        m.put("nickName", a.nickName);
        m.put("headImage", a.headImage);
        m.put("title", d.title);
        m.put("files", d.files);
        m.put("address", d.address);
        m.put("type", d.type);
        m.put("status", d.draft ? 0 : 3);
        m.put("visiblePower", d.visiblePower);
        m.put("browseNum", d.browseNum);
        m.put("favorNum", favorNum(d.id));
        return m;
    }

    // ---- one dynamic ----

    /** The app's Dynamic bean for the viewer; distance in metres when the request has coordinates. */
    private Map<String, Object> view(Dyn d, Store.User viewer, Req r) {
        Store.User a = store.users.get(d.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("accountId", d.accountId);
        m.put("type", d.type);
        m.put("title", d.title);
        m.put("content", d.content);
        m.put("files", d.files);
        m.put("labelJson", d.labelJson);
        m.put("latitude", d.latitude);
        m.put("longitude", d.longitude);
        m.put("address", d.address);
        m.put("goodsId", d.goodsId);
        m.put("visiblePower", d.visiblePower);
        m.put("commentPower", d.commentPower);
        m.put("commentVisiblePower", d.commentVisiblePower);
        m.put("favorNum", favorNum(d.id));
        m.put("commentNum", visibleComments(d, viewer, 0).size());
        m.put("createTime", d.createTime);
        m.put("nickName", a.nickName);
        m.put("headImage", a.headImage);
        boolean fans = viewer != null && social.follows(viewer.id, d.accountId);
        boolean favor = viewer != null && liked(viewer.id, d.id);
        m.put("isFans", fans);
        m.put("isFavor", favor);
        Map<String, Object> anc = new LinkedHashMap<>();
        anc.put("isFans", fans);
        anc.put("isFavor", favor);
        m.put("ancillary", anc);
        Map<String, Object> acc = new LinkedHashMap<>();
        acc.put("accountId", a.id);
        acc.put("no", a.no);
        acc.put("nickName", a.nickName);
        acc.put("headImage", a.headImage);
        acc.put("followFlag", fans);
        acc.put("isVip", store.isVip(a));
        acc.put("channelId", market.liveChannels.get(a.id));
        m.put("account", acc);
        if (r.str("latitude") != null && r.str("longitude") != null && (d.latitude != 0 || d.longitude != 0)) {
            m.put("distance", (int) distance(number(r.str("latitude")), number(r.str("longitude")), d.latitude, d.longitude));
        }
        return m;
    }

    /** #814: Ancillary {isFans, isFavor}; each call is one view of the dynamic. */
    private Reply ancillary(Req r) {
        Dyn d = visible(r);
        Store.User u = r.userOrNull();
        if (u == null || u.id != d.accountId) {
            d.browseNum++;
        }
        Map<String, Boolean> m = new LinkedHashMap<>();
        m.put("isFans", u != null && social.follows(u.id, d.accountId));
        m.put("isFavor", u != null && liked(u.id, d.id));
        return Reply.ok(m);
    }

    /** #807: likes the dynamic, or takes the like back; the owner is told of a like. */
    private Reply favor(Req r) {
        Store.User u = r.user();
        Dyn d = visible(r);
        if (likes.removeIf(l -> l.accountId == u.id && l.dynamicId == d.id)) {
            return Reply.done("已取消点赞");
        }
        Like l = new Like();
        l.accountId = u.id;
        l.dynamicId = d.id;
        l.createTime = Store.now();
        likes.add(l);
        inbox.refer(d.accountId, u, 4, d.id, d.type, d.files, null);
        return Reply.done("点赞成功");
    }

    /** #821: CommentPower of the dynamic; isVip is the owner's (the VIP choices). */
    private Reply findPower(Req r) {
        Dyn d = own(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("visiblePower", d.visiblePower);
        m.put("commentPower", d.commentPower);
        m.put("commentVisiblePower", d.commentVisiblePower);
        m.put("isVip", store.isVip(r.user()));
        return Reply.ok(m);
    }

    /** #822 */
    private Reply updatePower(Req r) {
        Dyn d = own(r);
        powers(r, d, r.user());
        return Reply.done("设置成功");
    }

    /** #829: the dynamic, its likes, comments and notices go. */
    private Reply delete(Req r) {
        Dyn d = own(r);
        dynamics.remove(d);
        likes.removeIf(l -> l.dynamicId == d.id);
        comments.removeIf(c -> c.itemId == d.id);
        inbox.refers.removeIf(f -> f.dynamicId == d.id);
        return Reply.done("删除成功");
    }

    // ---- comments ----

    /** Comments (top when parent is 0, else replies to it) the viewer may see. */
    private List<Comment> visibleComments(Dyn d, Store.User viewer, int parent) {
        List<Comment> list = new ArrayList<>();
        boolean all = d.commentVisiblePower == 0 || (viewer != null && viewer.id == d.accountId);
        for (Comment c : comments) {
            if (c.itemId == d.id && c.parentId == parent && (all || (viewer != null && c.accountId == viewer.id))) {
                list.add(c);
            }
        }
        return list;
    }

    /** #810: top comments, newest first. */
    private Reply commentPage(Req r) {
        Dyn d = visible(r);
        Store.User viewer = r.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : visibleComments(d, viewer, 0)) {
            list.add(0, c.view(store, viewer, comments));
        }
        return Reply.ok(Page.of(list, r));
    }

    private Dyn commentable(Req r, int dynamicId) {
        Store.User u = r.user();
        Dyn d = dyn(dynamicId);
        if (!canSee(d, u) || d.draft) {
            throw new Fail("动态不存在或已删除");
        }
        if (!allows(d.commentPower, d, u)) {
            throw new Fail("作者已设置评论权限，您暂时无法评论");
        }
        return d;
    }

    /** #808: answers the new comment (ArticleComment); the owner is told. */
    private Reply commentSave(Req r) {
        Dyn d = commentable(r, r.integer("dynamicId", -1));
        Comment c = Comment.of(store, r, d.id, null);
        comments.add(c);
        inbox.refer(d.accountId, r.user(), 1, d.id, d.type, d.files, c.content);
        return Reply.ok("评论成功", c.view(store, r.user(), comments));
    }

    private Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new Fail("评论不存在或已删除");
    }

    /** #811: a reply to the comment (ArticleReplyComment); its author is told. */
    private Reply commentReply(Req r) {
        Comment parent = comment(r.integer("commentId", -1));
        Dyn d = commentable(r, parent.itemId);
        Comment c = Comment.of(store, r, d.id, parent);
        comments.add(c);
        inbox.refer(parent.accountId, r.user(), 2, d.id, d.type, d.files, c.content);
        return Reply.ok("回复成功", c.view(store, r.user(), comments));
    }

    /** #812: the replies of a comment, oldest first. */
    private Reply commentListReply(Req r) {
        Comment parent = comment(r.integer("commentId", -1));
        Dyn d = dyn(parent.itemId);
        Store.User viewer = r.userOrNull();
        if (!canSee(d, viewer)) {
            throw new Fail("无权查看该动态");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : visibleComments(d, viewer, parent.id)) {
            list.add(c.view(store, viewer, comments));
        }
        return Reply.ok(list);
    }

    /** #813: likes a comment or takes it back; its author is told of a like. */
    private Reply commentFavor(Req r) {
        Store.User u = r.user();
        Comment c = comment(r.integer("commentId", -1));
        Dyn d = dyn(c.itemId);
        if (!canSee(d, u)) {
            throw new Fail("无权查看该动态");
        }
        if (c.toggle(u.id)) {
            inbox.refer(c.accountId, u, 5, d.id, d.type, d.files, c.content);
            return Reply.done("点赞成功");
        }
        return Reply.done("已取消点赞");
    }

    /** #323: by the comment's author or the dynamic's owner; its replies go with it. */
    private Reply commentDelete(Req r) {
        Store.User u = r.user();
        Comment c = comment(r.integer("commentId", -1));
        Dyn d = dyn(c.itemId);
        if (c.accountId != u.id && d.accountId != u.id) {
            throw new Fail("无权删除该评论");
        }
        Comment.removeThread(comments, c);
        return Reply.done("删除成功");
    }

    // ---- like and comment notices ----

    /** #823 / #824: the owner's like or comment notices, newest first; clearRead marks them seen. */
    private Reply referPage(Req r, boolean zan) {
        Store.User u = r.user();
        List<Inbox.Refer> list = new ArrayList<>();
        for (Inbox.Refer f : inbox.refers) {
            if (f.ownerId == u.id && f.zan == zan) {
                list.add(f);
                if (r.bool("clearRead")) {
                    f.read = true;
                }
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #825 / #826 */
    private Reply referDelete(Req r, boolean zan) {
        Store.User u = r.user();
        int id = r.integer("dynamicReferId", -1);
        if (!inbox.refers.removeIf(f -> f.id == id && f.ownerId == u.id && f.zan == zan)) {
            throw new Fail("消息不存在");
        }
        return Reply.done("删除成功");
    }

    /** #827 / #828 */
    private Reply referClear(Req r, boolean zan) {
        Store.User u = r.user();
        inbox.refers.removeIf(f -> f.ownerId == u.id && f.zan == zan);
        return Reply.done("已清空");
    }

    // ---- counts for the profile ----

    private Dyn find(int id) {
        for (Dyn d : dynamics) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    private boolean liked(int accountId, int dynamicId) {
        for (Like l : likes) {
            if (l.accountId == accountId && l.dynamicId == dynamicId) {
                return true;
            }
        }
        return false;
    }

    int favorNum(int dynamicId) {
        int n = 0;
        for (Like l : likes) {
            if (l.dynamicId == dynamicId) {
                n++;
            }
        }
        return n;
    }

    /** Published and draft dynamics of the account, likes it gave and likes its dynamics got. */
    int[] counts(int accountId) {
        int published = 0, drafts = 0, given = 0, got = 0;
        for (Dyn d : dynamics) {
            if (d.accountId == accountId) {
                if (d.draft) {
                    drafts++;
                } else {
                    published++;
                    got += favorNum(d.id);
                }
            }
        }
        for (Like l : likes) {
            if (l.accountId == accountId && find(l.dynamicId) != null) {
                given++;
            }
        }
        return new int[]{published, drafts, given, got};
    }

    // ---- helpers ----

    /** Metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("坐标错误");
        }
    }
}
