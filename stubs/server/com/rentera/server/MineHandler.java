package com.rentera.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mine module (MineApi, request codes 200–256), the part the profile, settings, wallet and
 * membership pages use: profile and its edits, passwords, phone change, settings switches,
 * balance and statement, VIP, about-us.
 */
class MineHandler {

    /** The fields of the app's bean.UserInfo that these pages fill. */
    static class UserInfo {
        int accountId;
        String no;
        String nickName;
        String headImage;
        String bgImage;
        int sex;
        String regionName;
        String address;
        double longitude;
        double latitude;
        String synopsis;
        String privacySettings;
        String msgSettings;
        String vipTime;
        boolean vipFlag;
        boolean isVip;
        int storeId;
        Integer memberStoreId;
        Integer channelId;
        Integer certificateType;
        int fansNum;
        int followNum;
        int friendsNum;
        int favorNum;
        int dynamicNum;
        int dynamicReleaseNum;
        int dynamicDraftNum;
        int dynamicZanNum;
        int articleNum;
        int articleReleaseNum;
        boolean followFlag;
        boolean isFollow;
    }

    private final Store store;
    private final Platform platform;
    private final BackendServer server;

    MineHandler(BackendServer s) {
        server = s;
        store = s.store;
        platform = s.platform;
        s.route("/api/upms/account/expand/myInfo", r -> Reply.ok(info(r.user())));
        s.route("/api/upms/account/expand/userInfo", this::userInfo);
        s.route("/api/upms/account/expand/updateHeadImg", this::updateHeadImg);
        s.route("/api/upms/account/expand/updateBgImg", this::updateBgImg);
        s.route("/api/upms/account/expand/updateName", this::updateName);
        s.route("/api/upms/account/expand/updateSex", this::updateSex);
        s.route("/api/upms/account/expand/updateSynopsis", this::updateSynopsis);
        s.route("/api/upms/account/expand/updateRegion", this::updateRegion);
        s.route("/api/upms/account/expand/updateYhlNo", this::updateNo);
        s.route("/api/upms/account/expand/updateAddress", this::updateAddress);
        s.route("/api/upms/account/expand/updatePwd", this::updatePwd);
        s.route("/api/upms/account/expand/updatePayPwd", this::updatePayPwd);
        s.route("/api/upms/account/expand/checkOldMobile", this::checkOldMobile);
        s.route("/api/upms/account/expand/updateMobile", this::updateMobile);
        s.route("/api/upms/account/expand/updateMsgSettings", this::updateMsgSettings);
        s.route("/api/upms/account/expand/updatePrivacySettings", this::updatePrivacySettings);
        s.route("/api/upms/account/expand/getBalance", r -> Reply.ok(r.user().balance));
        s.route("/api/upms/budget/page", r -> Reply.ok(Page.of(statement(r), r)));
        s.route("/api/upms/budget/calculate", this::calculate);
        s.route("/api/yhl/vip/list", r -> Reply.ok(platform.get("vipList")));
        s.route("/api/yhl/vip/pay", this::vipPay);
        s.route("/api/yhl/aboutUs", r -> Reply.ok(platform.get("aboutUs")));
    }

    UserInfo info(Store.User u) {
        UserInfo i = new UserInfo();
        i.accountId = u.id;
        i.no = u.no;
        i.nickName = u.nickName;
        i.headImage = u.headImage;
        i.bgImage = u.bgImage;
        i.sex = u.sex;
        i.regionName = u.regionName;
        i.address = u.address;
        i.longitude = u.longitude;
        i.latitude = u.latitude;
        i.synopsis = u.synopsis;
        i.privacySettings = u.privacySettings;
        i.msgSettings = u.msgSettings;
        i.isVip = i.vipFlag = store.isVip(u);
        i.vipTime = i.isVip ? u.vipTime : null;
        Market.Shop own = server.market.ownShop(u.id);
        i.storeId = own != null && own.status == Market.OPEN ? own.id : 0;
        Market.Shop helped = server.market.memberShop(u.id);
        i.memberStoreId = helped == null ? null : helped.id;
        i.channelId = server.market.liveChannels.get(u.id);
        i.certificateType = u.certificateType;
        i.fansNum = server.social.fans(u.id);
        i.followNum = server.social.following(u.id).size();
        i.friendsNum = server.social.friendCount(u.id);
        int[] dyn = server.dynamics.counts(u.id);
        int[] art = server.articles.counts(u.id);
        i.dynamicNum = i.dynamicReleaseNum = dyn[0];
        i.dynamicDraftNum = dyn[1];
        i.dynamicZanNum = dyn[2];
        i.favorNum = dyn[3] + art[1];
        i.articleNum = i.articleReleaseNum = art[0];
        return i;
    }

    /** #243: another account's profile. */
    private Reply userInfo(Req r) {
        Store.User u = store.users.get(r.integer("targetAccountId", -1));
        if (u == null) {
            throw new Fail("用户不存在");
        }
        UserInfo i = info(u);
        Store.User viewer = r.userOrNull();
        i.followFlag = i.isFollow = viewer != null && server.social.follows(viewer.id, u.id);
        return Reply.ok(i);
    }

    /** #202: multipart "image"; answers its URL. */
    private Reply updateHeadImg(Req r) {
        Store.User u = r.user();
        u.headImage = r.need("image", "请选择图片");
        return Reply.ok("头像修改成功", u.headImage);
    }

    /** #250: multipart "image"; answers its URL. */
    private Reply updateBgImg(Req r) {
        Store.User u = r.user();
        u.bgImage = r.need("image", "请选择图片");
        return Reply.ok("背景修改成功", u.bgImage);
    }

    /** #203 */
    private Reply updateName(Req r) {
        Store.User u = r.user();
        u.nickName = r.need("nickName", "请输入昵称");
        return Reply.done("昵称修改成功");
    }

    /** #204: 0 male, 1 female. */
    private Reply updateSex(Req r) {
        Store.User u = r.user();
        int sex = r.integer("sex", -1);
        if (sex != 0 && sex != 1) {
            throw new Fail("性别错误");
        }
        u.sex = sex;
        return Reply.done("修改成功");
    }

    /** #205 */
    private Reply updateSynopsis(Req r) {
        Store.User u = r.user();
        u.synopsis = r.need("synopsis", "请输入简介");
        return Reply.done("简介修改成功");
    }

    /** #206 */
    private Reply updateRegion(Req r) {
        Store.User u = r.user();
        u.provinceId = r.integer("provinceId", 0);
        u.cityId = r.integer("cityId", 0);
        if (u.provinceId == 0 || u.cityId == 0) {
            throw new Fail("请选择地区");
        }
        u.regionName = platform.regionName(u.provinceId, u.cityId, " ");
        return Reply.done("修改成功");
    }

    /** #207: the account's number, unique among accounts. */
    private Reply updateNo(Req r) {
        Store.User u = r.user();
        String no = r.need("yhlNo", "号码不能为空");
        for (Store.User other : store.users.values()) {
            if (other != u && no.equals(other.no)) {
                throw new Fail("该号码已被使用");
            }
        }
        u.no = no;
        return Reply.done("修改成功");
    }

    /** #251: the shown location; empty values clear it. */
    private Reply updateAddress(Req r) {
        Store.User u = r.user();
        String address = r.str("address");
        u.address = address == null || address.isEmpty() ? null : address;
        u.latitude = number(r.str("latitude"));
        u.longitude = number(r.str("longitude"));
        return Reply.done(u.address == null ? "已隐藏位置" : "位置已更新");
    }

    /** #221: code sent to the account's mobile (type 4). */
    private Reply updatePwd(Req r) {
        Store.User u = r.user();
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入新密码");
        store.useCode(u.mobile, AccountHandler.UPDATE_PWD, code);
        u.password = password;
        return Reply.done("密码修改成功");
    }

    /** #224: code sent to the account's mobile (type 7). */
    private Reply updatePayPwd(Req r) {
        Store.User u = r.user();
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入支付密码");
        store.useCode(u.mobile, AccountHandler.PAY_PWD, code);
        u.payPwd = password;
        return Reply.done("支付密码设置成功");
    }

    /** #222: code sent to the old mobile (type 5). */
    private Reply checkOldMobile(Req r) {
        Store.User u = r.user();
        store.useCode(u.mobile, AccountHandler.OLD_MOBILE, r.need("code", "请输入验证码"));
        u.oldMobileChecked = true;
        return Reply.done("验证成功");
    }

    /** #223: after #222, the new mobile with its code (type 6). */
    private Reply updateMobile(Req r) {
        Store.User u = r.user();
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        if (!u.oldMobileChecked) {
            throw new Fail("请先验证原手机号");
        }
        if (store.byMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        store.useCode(mobile, AccountHandler.NEW_MOBILE, code);
        u.mobile = mobile;
        u.oldMobileChecked = false;
        return Reply.done("手机号修改成功");
    }

    /** #225: setting 1–3 (likes, comments, follows) on or off. */
    private Reply updateMsgSettings(Req r) {
        Store.User u = r.user();
        u.msgSettings = flip(u.msgSettings, r);
        return Reply.done("设置成功");
    }

    /** #226: setting 1–6 (fans, follows, dynamics, circle, likes, comments) visible or not; VIP only. */
    private Reply updatePrivacySettings(Req r) {
        Store.User u = r.user();
        if (!store.isVip(u)) {
            throw new Fail("开通会员后才能设置隐私");
        }
        u.privacySettings = flip(u.privacySettings, r);
        return Reply.done("设置成功");
    }

    private static String flip(String flags, Req r) {
        String[] f = flags.split(",");
        int i = r.integer("setting", 0) - 1;
        if (i < 0 || i >= f.length) {
            throw new Fail("设置项错误");
        }
        f[i] = "true".equals(r.str("start")) ? "1" : "0";
        return String.join(",", f);
    }

    /** #209's lines: the account's, newest first, by genre ("true" income) and day range. */
    private List<Store.Budget> statement(Req r) {
        int id = r.user().id;
        String genre = r.str("genre");
        String start = r.str("startTime");
        String end = r.str("endTime");
        List<Store.Budget> list = new ArrayList<>();
        for (Store.Budget b : store.budgets) {
            String day = b.createTime.substring(0, 10);
            if (b.accountId == id
                    && (genre == null || genre.isEmpty() || Boolean.parseBoolean(genre) == b.genre)
                    && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                list.add(0, b);
            }
        }
        return list;
    }

    /** #248: totals of the same lines. */
    private Reply calculate(Req r) {
        double in = 0, out = 0;
        for (Store.Budget b : statement(r)) {
            if (b.genre) {
                in += b.money;
            } else {
                out += b.money;
            }
        }
        Map<String, Double> d = new LinkedHashMap<>();
        d.put("expenditure", out);
        d.put("income", in);
        return Reply.ok(d);
    }

    /**
     * #211: payType 0 pays from the balance and extends the membership by the plan's days; WeChat
     * (1) and Alipay (2) cannot be paid here and stay unpaid.
     */
    private Reply vipPay(Req r) {
        Store.User u = r.user();
        JsonObject plan = null;
        int vipId = r.integer("vipId", -1);
        for (JsonElement e : platform.get("vipList").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == vipId) {
                plan = e.getAsJsonObject();
            }
        }
        if (plan == null) {
            throw new Fail("会员套餐不存在");
        }
        if (!"0".equals(r.str("payType"))) {
            throw new Fail(2, "订单未支付");
        }
        store.pay(u, plan.get("price").getAsDouble(), Store.VIP);
        long from = Math.max(System.currentTimeMillis(), u.vipTime == null ? 0 : Store.time(u.vipTime));
        u.vipTime = new java.text.SimpleDateFormat(Store.TIME)
                .format(new java.util.Date(from + plan.get("day").getAsLong() * 24 * 3600 * 1000));
        return Reply.done("会员开通成功");
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("坐标错误");
        }
    }
}
