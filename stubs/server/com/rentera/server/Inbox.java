package com.rentera.server;

import java.util.ArrayList;
import java.util.List;

/**
 * What happened to each account, as the message pages list it: system notices, order notices and
 * the likes and comments on its dynamics. Written by the modules where things happen, read and
 * cleared by MessageHandler and DynamicHandler.
 */
class Inbox {

    /** SystemNotice. */
    static class Notice {
        int id;
        String content;
        String createTime;
        transient int accountId;
        transient boolean read;
    }

    /** OrderNotice; relationType 100 and above is about the account's shop (opens the shop order). */
    static class OrderNotice {
        int id;
        int accountId;
        int storeId;
        String storeName;
        String storeLogo;
        String content;
        boolean readFlag;
        String createTime;
        int relationId;
        String relationNo;
        int relationType;
    }

    /**
     * A like or comment on a dynamic of the owner (PraiseMessageDynamic / CommentMessageDynamic):
     * accountId, nickName and headImage are who did it.
     */
    static class Refer {
        int id;
        int accountId;
        String nickName;
        String headImage;
        int dynamicId;
        int dynamicType;
        int type;
        String files;
        String content;
        int relationType;
        int relationId;
        String createTime;
        transient int ownerId;
        transient boolean zan;
        transient boolean read;
    }

    final List<Notice> notices = new ArrayList<>();
    final List<OrderNotice> orderNotices = new ArrayList<>();
    final List<Refer> refers = new ArrayList<>();
    /** {storeId, accountId} of each shop–buyer chat that was opened, latest last. */
    final List<int[]> chats = new ArrayList<>();
    /** Reports for the operator: what was reported, by whom, why; also written to the log. */
    final List<String> reports = new ArrayList<>();
    private final Store store;

    Inbox(Store store) {
        this.store = store;
        store.onUserRemoved.add(id -> {
            notices.removeIf(n -> n.accountId == id);
            orderNotices.removeIf(n -> n.accountId == id);
            refers.removeIf(n -> n.ownerId == id || n.accountId == id);
        });
    }

    /** Notes that the buyer and the shop opened their chat. */
    void chat(int storeId, int accountId) {
        chats.removeIf(c -> c[0] == storeId && c[1] == accountId);
        chats.add(new int[]{storeId, accountId});
    }

    void system(int accountId, String content) {
        Notice n = new Notice();
        n.id = store.nextId();
        n.accountId = accountId;
        n.content = content;
        n.createTime = Store.now();
        notices.add(0, n);
    }

    /** A notice about the order to the account: the buyer, or the shop's owner (relationType 100). */
    void order(int accountId, Market.Order o, String content) {
        OrderNotice n = new OrderNotice();
        n.id = store.nextId();
        n.accountId = accountId;
        n.storeId = o.storeId;
        n.storeName = o.storeName;
        n.storeLogo = o.storeLogo;
        n.content = content;
        n.createTime = Store.now();
        n.relationId = o.id;
        n.relationNo = o.orderNo;
        n.relationType = accountId == o.accountId ? 0 : 100;
        orderNotices.add(0, n);
    }

    /**
     * What the actor did to the owner's dynamic: kind 1 commented on it, 2 replied to a comment, 3
     * mentioned, 4 liked it, 5 liked a comment (PraiseMessageDynamic / CommentMessageDynamic
     * "type"). Nothing is written for one's own.
     */
    Refer refer(int ownerId, Store.User actor, int kind, int dynamicId, int dynamicType, String files, String content) {
        if (actor.id == ownerId) {
            return null;
        }
        Refer f = new Refer();
        f.id = store.nextId();
        f.ownerId = ownerId;
        f.zan = kind >= 4;
        f.accountId = actor.id;
        f.nickName = actor.nickName;
        f.headImage = actor.headImage;
        f.dynamicId = dynamicId;
        f.dynamicType = dynamicType;
        f.type = kind;
        f.files = files;
        f.content = content;
        f.relationId = dynamicId;
        f.createTime = Store.now();
        refers.add(0, f);
        return f;
    }

    /**
     * A report (multipart: content, imgs, and the reported thing's id under idName): needs a
     * signed-in account and a reason; kept for the operator and written to the log.
     */
    Reply report(Req r, String what, String... idNames) {
        Store.User u = r.user();
        String content = r.need("content", "请输入举报原因");
        StringBuilder target = new StringBuilder(what);
        for (String name : idNames) {
            target.append(' ').append(name).append('=').append(r.need(name, "举报对象不存在"));
        }
        String line = Store.now() + " account " + u.id + " reported " + target + ": " + content
                + (r.str("imgs") == null ? "" : " " + r.str("imgs"));
        reports.add(line);
        System.out.println("[report] " + line);
        return Reply.done("举报成功，我们会尽快处理");
    }
}
