package com.rentera.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Article module (ArticleApi, request codes 300–325 but #323), the circle: articles with photos
 * or a video, "#topic#" topics and a place; the feed and keyword search, one's own and another
 * user's, likes, comments, replies, forwards; the view power (0 everyone, 1 friends, 2 fans,
 * 3 the author) limits who sees and comments; likes and comments on one's articles count until
 * read. A non-VIP account publishes at most three a day, 99 s apart (the pre-check #321 answers
 * what the page needs to say so, and publishing enforces it).
 */
class ArticleHandler {

    static final int ALL = 0, FRIENDS = 1, FANS = 2, ONLY_ME = 3;
    private static final Pattern TOPIC = Pattern.compile("#([^#\\s]{1,30})#");

    static class Art {
        int id;
        int accountId;
        int type;
        String content;
        String files;
        double latitude;
        double longitude;
        String address;
        int commentPower;
        int browseNum;
        boolean delFlag;
        String createTime;
        /** The article forwarded (mold 1), else 0. */
        int forwardId;
    }

    static class Favor {
        int accountId;
        int articleId;
        String createTime;
        boolean read;
    }

    /** A topic (HotSubject), counted each time an article names it. */
    static class Subject {
        int id;
        String name;
        int useNum;
        boolean topFlag;
        boolean delFlag;
        String accountId;
        String createTime;
    }

    final List<Art> articles = new ArrayList<>();
    final List<Favor> favors = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    /** Comments on one's articles read by the author (#302 cleanRead). */
    private final java.util.Set<Integer> readComments = new java.util.HashSet<>();
    final List<Subject> subjects = new ArrayList<>();
    private final Store store;
    private final Social social;
    private final Inbox inbox;

    ArticleHandler(BackendServer s) {
        store = s.store;
        social = s.social;
        inbox = s.inbox;
        store.onUserRemoved.add(id -> {
            articles.removeIf(a -> a.accountId == id);
            favors.removeIf(f -> f.accountId == id);
            comments.removeIf(c -> c.accountId == id);
        });
        s.route("/api/social/article/info", this::info);
        s.route("/api/social/article/getSts", r -> Reply.ok(DynamicHandler.sts(r)));
        s.route("/api/social/article/create", this::create);
        s.route("/api/social/article/createBySts", this::create);
        s.route("/api/social/article/forward", this::forward);
        s.route("/api/social/article/page", this::page);
        s.route("/api/social/article/pageMy", r -> list(r, a -> a.accountId == r.user().id));
        s.route("/api/social/article/pageUserRelease", this::pageUserRelease);
        s.route("/api/social/article/pageCommentMe", this::pageCommentMe);
        s.route("/api/social/article/pageFavorMe", this::pageFavorMe);
        s.route("/api/social/article/pageMyComment", this::pageMyComment);
        s.route("/api/social/article/pageMyFavor", this::pageMyFavor);
        s.route("/api/social/article/msgNum", this::msgNum);
        s.route("/api/social/article/hotSubject", this::hotSubject);
        s.route("/api/social/article/pageSubject", this::pageSubject);
        s.route("/api/social/article/detail", this::detail);
        s.route("/api/social/article/favor", this::favor);
        s.route("/api/social/article/delete", this::delete);
        s.route("/api/social/article/editCommentPower", this::editCommentPower);
        s.route("/api/social/article/report", r -> inbox.report(r, "文章", "articleId"));
        s.route("/api/social/article/comment/page", this::commentPage);
        s.route("/api/social/article/comment/save", this::commentSave);
        s.route("/api/social/article/comment/reply", this::commentReply);
        s.route("/api/social/article/comment/listReply", this::commentListReply);
        s.route("/api/social/article/comment/favor", this::commentFavor);
        s.route("/api/social/article/comment/delete", this::commentDelete);
    }

    // ---- publishing ----

    /** #321: ReleaseArticle {isVip, num published today, last {createTime}}. */
    private Reply info(Req r) {
        Store.User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isVip", store.isVip(u));
        m.put("num", today(u.id));
        Art last = last(u.id);
        m.put("last", last == null ? null : java.util.Collections.singletonMap("createTime", last.createTime));
        return Reply.ok(m);
    }

    private int today(int accountId) {
        String day = Store.now().substring(0, 10);
        int n = 0;
        for (Art a : articles) {
            if (a.accountId == accountId && a.createTime.startsWith(day)) {
                n++;
            }
        }
        return n;
    }

    private Art last(int accountId) {
        Art last = null;
        for (Art a : articles) {
            if (a.accountId == accountId) {
                last = a;
            }
        }
        return last;
    }

    /** A non-VIP account: three a day, 99 s apart. */
    private void limits(Store.User u) {
        if (store.isVip(u)) {
            return;
        }
        if (today(u.id) >= 3) {
            throw new Fail("非会员用户一天只能发布三条翠友圈动态");
        }
        Art last = last(u.id);
        if (last != null && Store.millis() - Store.time(last.createTime) < 99 * 1000L) {
            throw new Fail("非会员用户发布翠友圈需要间隔99秒");
        }
    }

    /** #300 / #30001: content and/or files, type, view power, place. */
    private Reply create(Req r) {
        Store.User u = r.user();
        limits(u);
        Art a = new Art();
        a.accountId = u.id;
        a.content = r.str("content");
        a.files = r.str("files");
        if (empty(a.content) && empty(a.files)) {
            throw new Fail("请输入内容或选择图片");
        }
        a.type = r.integer("type", 0);
        a.commentPower = power(r.integer("commentPower", ALL));
        a.latitude = DynamicHandler.number(r.str("latitude"));
        a.longitude = DynamicHandler.number(r.str("longitude"));
        a.address = r.str("address");
        add(a, u);
        return Reply.done("发布成功");
    }

    private void add(Art a, Store.User u) {
        a.id = store.nextId();
        a.createTime = Store.now();
        articles.add(a);
        if (a.content == null) {
            return;
        }
        Matcher m = TOPIC.matcher(a.content);
        java.util.Set<String> named = new java.util.LinkedHashSet<>();
        while (m.find()) {
            named.add(m.group(1));
        }
        for (String name : named) {
            Subject t = null;
            for (Subject x : subjects) {
                if (x.name.equals(name)) {
                    t = x;
                }
            }
            if (t == null) {
                t = new Subject();
                t.id = store.nextId();
                t.name = name;
                t.accountId = String.valueOf(u.id);
                t.createTime = Store.now();
                subjects.add(t);
            }
            t.useNum++;
        }
    }

    /** #317: forwards an article the account may see (a forward's original, when it is one). */
    private Reply forward(Req r) {
        Store.User u = r.user();
        Art src = visible(r);
        Art original = src.forwardId != 0 ? find(src.forwardId) : src;
        if (original == null || original.delFlag) {
            throw new Fail("原文章已删除");
        }
        limits(u);
        Art a = new Art();
        a.accountId = u.id;
        a.content = r.need("content", "请输入转发内容");
        a.type = original.type;
        a.commentPower = power(r.integer("commentPower", ALL));
        a.forwardId = original.id;
        add(a, u);
        return Reply.done("转发成功");
    }

    private static int power(int p) {
        if (p < ALL || p > ONLY_ME) {
            throw new Fail("权限错误");
        }
        return p;
    }

    // ---- who may see ----

    private boolean canSee(Art a, Store.User viewer) {
        if (a.delFlag) {
            return false;
        }
        if (viewer != null && viewer.id == a.accountId) {
            return true;
        }
        if (viewer != null && social.apart(viewer.id, a.accountId)) {
            return false;
        }
        switch (a.commentPower) {
            case ALL:
                return true;
            case FRIENDS:
                return viewer != null && social.friends(viewer.id, a.accountId);
            case FANS:
                return viewer != null && social.follows(viewer.id, a.accountId);
            default:
                return false;
        }
    }

    private Art find(int id) {
        for (Art a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private Art visible(Req r) {
        Art a = find(r.integer("articleId", -1));
        if (a == null || a.delFlag) {
            throw new Fail("文章不存在或已删除");
        }
        if (!canSee(a, r.userOrNull())) {
            throw new Fail("无权查看该文章");
        }
        return a;
    }

    private Art own(Req r) {
        Art a = find(r.integer("articleId", -1));
        if (a == null || a.delFlag || a.accountId != r.user().id) {
            throw new Fail("只能操作自己的文章");
        }
        return a;
    }

    // ---- lists ----

    /** The app's Article bean for the viewer (a forward carries its original as forwardArticle). */
    private Map<String, Object> view(Art a, Store.User viewer) {
        Store.User u = store.users.get(a.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("accountId", a.accountId);
        m.put("type", a.type);
        m.put("content", a.content);
        m.put("files", a.files);
        m.put("latitude", a.latitude);
        m.put("longitude", a.longitude);
        m.put("address", a.address);
        m.put("commentPower", a.commentPower);
        m.put("browseNum", a.browseNum);
        m.put("favorNum", favorNum(a.id));
        m.put("commentNum", count(a.id));
        m.put("createTime", a.createTime);
        m.put("delFlag", a.delFlag);
        m.put("nickName", u == null ? null : u.nickName);
        m.put("headImage", u == null ? null : u.headImage);
        m.put("authorNickName", u == null ? null : u.nickName);
        m.put("authorHeadImage", u == null ? null : u.headImage);
        if (u != null) {
            Map<String, Object> acc = new LinkedHashMap<>();
            acc.put("accountId", u.id);
            acc.put("nickName", u.nickName);
            acc.put("headImage", u.headImage);
            m.put("account", acc);
        }
        m.put("favor", viewer != null && liked(viewer.id, a.id));
        m.put("follow", viewer != null && social.follows(viewer.id, a.accountId));
        m.put("mold", a.forwardId == 0 ? 0 : 1);
        if (a.forwardId != 0) {
            Art o = find(a.forwardId);
            if (o != null) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", o.id);
                f.put("accountId", o.accountId);
                f.put("content", o.content);
                f.put("files", o.files);
                f.put("type", o.type);
                f.put("address", o.address);
                f.put("latitude", o.latitude);
                f.put("longitude", o.longitude);
                f.put("delFlag", o.delFlag);
                m.put("forwardArticle", f);
            }
        }
        return m;
    }

    private Reply list(Req r, java.util.function.Predicate<Art> which) {
        Store.User viewer = r.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Art a : articles) {
            if (canSee(a, viewer) && which.test(a)) {
                list.add(0, view(a, viewer));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #301: the circle, newest first; with a keyword, the articles whose text contains it. */
    private Reply page(Req r) {
        String key = r.str("keyword");
        if (key != null && !key.trim().isEmpty() && r.integer("pageNumber", 1) == 1) {
            social.searched(key.trim());
        }
        return list(r, a -> key == null || key.isEmpty() || (a.content != null && a.content.contains(key)));
    }

    /** #318: another account's articles the viewer may see (its privacy setting 4 may hide them). */
    private Reply pageUserRelease(Req r) {
        Store.User t = store.users.get(r.integer("targetAccountId", -1));
        if (t == null) {
            throw new Fail("用户不存在");
        }
        Store.User viewer = r.userOrNull();
        String[] flags = t.privacySettings.split(",");
        if ((viewer == null || viewer.id != t.id) && flags.length > 3 && "0".equals(flags[3]) && store.isVip(t)) {
            throw new Fail("对方已隐藏翠友圈");
        }
        return list(r, a -> a.accountId == t.id);
    }

    /** An article as a line about someone's action on it: their face and name, the time, the text. */
    private Map<String, Object> action(Art a, Store.User who, String time, String comment) {
        Map<String, Object> m = view(a, null);
        m.put("nickName", who == null ? null : who.nickName);
        m.put("headImage", who == null ? null : who.headImage);
        m.put("createTime", time);
        if (comment != null) {
            m.put("commentContent", comment);
            m.put("commentNickName", who == null ? null : who.nickName);
        }
        return m;
    }

    /** #302: comments by others on the account's articles, newest first; cleanRead marks them read. */
    private Reply pageCommentMe(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            Art a = find(c.itemId);
            if (a != null && a.accountId == u.id && c.accountId != u.id) {
                list.add(0, action(a, store.users.get(c.accountId), c.createTime, c.content));
                if (r.bool("cleanRead")) {
                    readComments.add(c.id);
                }
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #303: likes by others on the account's articles, newest first; cleanRead marks them read. */
    private Reply pageFavorMe(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Favor f : favors) {
            Art a = find(f.articleId);
            if (a != null && a.accountId == u.id && f.accountId != u.id) {
                list.add(0, action(a, store.users.get(f.accountId), f.createTime, null));
                if (r.bool("cleanRead")) {
                    f.read = true;
                }
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #305: the account's comments, each with its article. */
    private Reply pageMyComment(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            Art a = find(c.itemId);
            if (a != null && c.accountId == u.id) {
                list.add(0, action(a, u, c.createTime, c.content));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #306: the articles the account liked (MyGiveLike), latest like first. */
    private Reply pageMyFavor(Req r) {
        Store.User u = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Favor f : favors) {
            Art a = find(f.articleId);
            if (a != null && f.accountId == u.id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("type", a.type);
                m.put("content", a.content);
                m.put("files", a.files);
                m.put("delFlag", a.delFlag);
                list.add(0, m);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #320: CircleMsgNum — unread likes and comments on the account's articles. */
    private Reply msgNum(Req r) {
        Store.User u = r.user();
        int likes = 0, refer = 0;
        for (Favor f : favors) {
            Art a = find(f.articleId);
            if (a != null && a.accountId == u.id && f.accountId != u.id && !f.read) {
                likes++;
            }
        }
        for (Comment c : comments) {
            Art a = find(c.itemId);
            if (a != null && a.accountId == u.id && c.accountId != u.id && !readComments.contains(c.id)) {
                refer++;
            }
        }
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("favorNum", likes);
        m.put("referNum", refer);
        return Reply.ok(m);
    }

    /** #308: the most used topics. */
    private Reply hotSubject(Req r) {
        List<Subject> list = new ArrayList<>(subjects);
        list.sort((a, b) -> b.useNum != a.useNum ? b.useNum - a.useNum : b.id - a.id);
        return Reply.ok(list.subList(0, Math.min(10, list.size())));
    }

    /** #307: topics whose name contains the keyword, most used first. */
    private Reply pageSubject(Req r) {
        String key = r.need("keyword", "请输入话题");
        List<Subject> list = new ArrayList<>();
        for (Subject t : subjects) {
            if (t.name.contains(key)) {
                list.add(t);
            }
        }
        list.sort((a, b) -> b.useNum - a.useNum);
        return Reply.ok(Page.of(list, r));
    }

    // ---- one article ----

    /** #310: counts a view by someone other than the author. */
    private Reply detail(Req r) {
        Art a = visible(r);
        Store.User u = r.userOrNull();
        if (u == null || u.id != a.accountId) {
            a.browseNum++;
        }
        return Reply.ok(view(a, u));
    }

    /** #309: likes the article or takes the like back. */
    private Reply favor(Req r) {
        Store.User u = r.user();
        Art a = visible(r);
        if (favors.removeIf(f -> f.accountId == u.id && f.articleId == a.id)) {
            return Reply.done("已取消点赞");
        }
        Favor f = new Favor();
        f.accountId = u.id;
        f.articleId = a.id;
        f.createTime = Store.now();
        favors.add(f);
        return Reply.done("点赞成功");
    }

    /** #316: the article is marked deleted (lists of likes and comments show it as deleted). */
    private Reply delete(Req r) {
        Art a = own(r);
        a.delFlag = true;
        return Reply.done("删除成功");
    }

    /** #319: the view power (commentPower) of one's article. */
    private Reply editCommentPower(Req r) {
        Art a = own(r);
        a.commentPower = power(r.integer("commentPower", -1));
        return Reply.done("设置成功");
    }

    // ---- comments ----

    private int count(int articleId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.itemId == articleId) {
                n++;
            }
        }
        return n;
    }

    /** #311: top comments, newest first. */
    private Reply commentPage(Req r) {
        Art a = visible(r);
        Store.User viewer = r.userOrNull();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.itemId == a.id && c.parentId == 0) {
                list.add(0, c.view(store, viewer, comments));
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #312: only those who may see the article comment on it; answers the comment. */
    private Reply commentSave(Req r) {
        Store.User u = r.user();
        Art a = visible(r);
        Comment c = Comment.of(store, r, a.id, null);
        comments.add(c);
        return Reply.ok("评论成功", c.view(store, u, comments));
    }

    private Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new Fail("评论不存在或已删除");
    }

    private Art articleOf(Comment c, Store.User viewer) {
        Art a = find(c.itemId);
        if (a == null || !canSee(a, viewer)) {
            throw new Fail("文章不存在或已删除");
        }
        return a;
    }

    /** #313: answers the reply (ArticleReplyComment). */
    private Reply commentReply(Req r) {
        Store.User u = r.user();
        Comment parent = comment(r.integer("commentId", -1));
        Art a = articleOf(parent, u);
        Comment c = Comment.of(store, r, a.id, parent);
        comments.add(c);
        return Reply.ok("回复成功", c.view(store, u, comments));
    }

    /** #314: the replies of a comment, oldest first. */
    private Reply commentListReply(Req r) {
        Comment parent = comment(r.integer("commentId", -1));
        Store.User viewer = r.userOrNull();
        articleOf(parent, viewer);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.parentId == parent.id) {
                list.add(c.view(store, viewer, comments));
            }
        }
        return Reply.ok(list);
    }

    /** #315 */
    private Reply commentFavor(Req r) {
        Store.User u = r.user();
        Comment c = comment(r.integer("commentId", -1));
        articleOf(c, u);
        return Reply.done(c.toggle(u.id) ? "点赞成功" : "已取消点赞");
    }

    /** #324: by the comment's author or the article's; its replies go with it. */
    private Reply commentDelete(Req r) {
        Store.User u = r.user();
        Comment c = comment(r.integer("commentId", -1));
        Art a = find(c.itemId);
        if (c.accountId != u.id && (a == null || a.accountId != u.id)) {
            throw new Fail("无权删除该评论");
        }
        Comment.removeThread(comments, c);
        return Reply.done("删除成功");
    }

    // ---- helpers ----

    private boolean liked(int accountId, int articleId) {
        for (Favor f : favors) {
            if (f.accountId == accountId && f.articleId == articleId) {
                return true;
            }
        }
        return false;
    }

    private int favorNum(int articleId) {
        int n = 0;
        for (Favor f : favors) {
            if (f.articleId == articleId) {
                n++;
            }
        }
        return n;
    }

    /** The account's articles (not deleted) and the likes they got. */
    int[] counts(int accountId) {
        int n = 0, likes = 0;
        for (Art a : articles) {
            if (a.accountId == accountId && !a.delFlag) {
                n++;
                likes += favorNum(a.id);
            }
        }
        return new int[]{n, likes};
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
