package com.rentera.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A comment on a dynamic or an article, or a reply to one (parentId). The pages read both kinds
 * as ArticleComment / ArticleReplyComment; {@link #view} builds that shape for a viewer.
 */
class Comment {

    int id;
    /** The dynamic or article commented on. */
    int itemId;
    /** The top comment replied to; 0 for a top comment. */
    int parentId;
    int accountId;
    /** Whose comment a reply answers. */
    int targetAccountId;
    String content;
    String createTime;
    final Set<Integer> favors = new LinkedHashSet<>();

    /** A new comment by the account; its text is required. */
    static Comment of(Store store, Req r, int itemId, Comment parent) {
        Comment c = new Comment();
        c.id = store.nextId();
        c.itemId = itemId;
        c.accountId = r.user().id;
        c.content = r.need("content", "请输入评论内容");
        c.createTime = Store.now();
        if (parent != null) {
            c.parentId = parent.parentId == 0 ? parent.id : parent.parentId;
            c.targetAccountId = parent.accountId;
        }
        return c;
    }

    static int replies(List<Comment> all, int id) {
        int n = 0;
        for (Comment c : all) {
            if (c.parentId == id) {
                n++;
            }
        }
        return n;
    }

    /** ArticleComment (top comments; replies come from listReply) or ArticleReplyComment. */
    Map<String, Object> view(Store store, Store.User viewer, List<Comment> all) {
        Store.User u = store.users.get(accountId);
        Store.User t = store.users.get(targetAccountId);
        boolean favor = viewer != null && favors.contains(viewer.id);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("accountId", accountId);
        d.put("content", content);
        d.put("createTime", createTime);
        d.put("favorNum", favors.size());
        d.put("replyNum", replies(all, id));
        d.put("nickName", u == null ? null : u.nickName);
        d.put("headImage", u == null ? null : u.headImage);
        d.put("targetNickName", t == null ? null : t.nickName);
        d.put("targetHeadImage", t == null ? null : t.headImage);
        if (parentId == 0) {
            d.put("favor", favor);
            d.put("childs", new ArrayList<>());
        } else {
            d.put("favor", favor ? 1 : 0);
        }
        return d;
    }

    /** Likes the comment, or takes the like back; answers whether it is liked now. */
    boolean toggle(int accountId) {
        if (!favors.remove(accountId)) {
            favors.add(accountId);
            return true;
        }
        return false;
    }

    /** A comment's whole thread: the comment and its replies. */
    static void removeThread(List<Comment> all, Comment c) {
        all.removeIf(x -> x == c || x.parentId == c.id);
    }
}
