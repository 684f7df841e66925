package com.rentera.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Mine module (MineApi, request codes 200–256), the part the profile, settings, wallet and
 * membership pages use: profile and its edits, passwords, phone change, settings switches,
 * balance and statement, VIP, about-us; real-name and certificates, bank card and withdrawals,
 * recharge, frozen deposits, the 90-day record and the user search.
 * <p>
 * No operator reviews here: an application to real-name or a certificate is decided when it
 * arrives (real-name by the ID number's own check digit and date; a certificate by complete
 * material, and for all but the amateur one a passed real-name).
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

    /** Review status of a real-name or certificate application. */
    static final int REVIEWING = 0, PASSED = 1, REFUSED = 2;
    /** The one certificate that needs no real-name first. */
    static final int AMATEUR = 3;

    /** A real-name application (#219); the fields of the app's IdentityResult. */
    static class Identity {
        String name;
        String idNo;
        int status;
        String reason;
        transient String mobileNo;
        transient String infoImg;
        transient String emblemImg;
        transient String createTime;
    }

    /** A certificate application (#214–#218); the fields of the app's CertificateResult. */
    static class Certificate {
        int status;
        String reason;
        transient Map<String, String> material;
        transient String createTime;
    }

    /** The bound bank card (#228); the fields of the app's Bank. */
    static class Card {
        String fullName;
        String bankNo;
        transient String idcardNo;
    }

    /** A withdrawal (#231); the fields of the app's WithdrawalRecord; status 0 while it is paid out. */
    static class Withdrawal {
        transient int accountId;
        String withdrawalNo;
        int money;
        String bankNo;
        int status;
        String createTime;
    }

    private final Store store;
    private final Platform platform;
    private final BackendServer server;
    private final Map<Integer, Identity> identities = new HashMap<>();
    /** accountId -> certificate type -> its latest application. */
    private final Map<Integer, Map<Integer, Certificate>> certificates = new HashMap<>();
    private final Map<Integer, Card> cards = new HashMap<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();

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
        s.route("/api/upms/account/expand/reportAudience", r -> s.inbox.report(r, "用户", "accountId"));
        s.route("/api/upms/account/expand/getBalance", r -> Reply.ok(r.user().balance));
        s.route("/api/upms/budget/page", r -> Reply.ok(Page.of(statement(r), r)));
        s.route("/api/upms/budget/calculate", this::calculate);
        s.route("/api/yhl/vip/list", r -> Reply.ok(platform.get("vipList")));
        s.route("/api/yhl/vip/pay", this::vipPay);
        s.route("/api/yhl/aboutUs", r -> Reply.ok(platform.get("aboutUs")));
        s.route("/api/yhl/recharge/createOrder", this::recharge);
        s.route("/api/yhl/identity/apply", this::identityApply);
        s.route("/api/yhl/identity/getResult", r -> Reply.ok(identities.get(r.user().id)));
        s.route("/api/yhl/certificate/listMy", this::certificateList);
        s.route("/api/yhl/certificate/getResult",
                r -> Reply.ok(certificatesOf(r.user()).get(r.integer("certificateType", -1))));
        s.route("/api/yhl/certificate/applyAmateur",
                r -> certificateApply(r, AMATEUR, "fullName", "mobile", "provinceId", "cityId", "industry"));
        s.route("/api/yhl/certificate/applyProfession", r -> certificateApply(r, 4, "certificateImgs"));
        s.route("/api/yhl/certificate/applySculptor",
                r -> certificateApply(r, 5, "machiningType", "worksImgs", "certificateImgs"));
        s.route("/api/yhl/certificate/applyAppraiser", r -> certificateApply(r, 6, "certificateImgs"));
        s.route("/api/yhl/certificate/applyMaster", r -> certificateApply(r, 7, "certificateImgs"));
        s.route("/api/upms/card/bind", this::cardBind);
        s.route("/api/upms/card/getDefault", r -> Reply.ok(cards.get(r.user().id)));
        s.route("/api/upms/card/delete", this::cardDelete);
        s.route("/api/upms/withdrawal/apply", this::withdraw);
        s.route("/api/upms/withdrawal/page", this::withdrawalPage);
        s.route("/api/upms/withdrawal/hadExecuting", this::hadExecuting);
        s.route("/api/upms/account/expand/data90", this::data90);
        s.route("/api/upms/account/bond/data", this::bondData);
        s.route("/api/upms/account/bond/pageJoin", r -> bondPage(r, true));
        s.route("/api/upms/account/bond/pageRelease", r -> bondPage(r, false));
        s.route("/api/upms/account/expand/pageSearch", this::pageSearch);
        store.onUserRemoved.add(id -> {
            identities.remove(id);
            certificates.remove(id);
            cards.remove(id);
            withdrawals.removeIf(w -> w.accountId == id);
        });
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
        long from = Math.max(Store.millis(), u.vipTime == null ? 0 : Store.time(u.vipTime));
        u.vipTime = new java.text.SimpleDateFormat(Store.TIME)
                .format(new java.util.Date(from + plan.get("day").getAsLong() * 24 * 3600 * 1000));
        return Reply.done("会员开通成功");
    }

    /** #200: WeChat (1) and Alipay (2) cannot be paid here: the recharge stays unpaid, the balance as it was. */
    private Reply recharge(Req r) {
        r.user();
        String payType = r.need("payType", "请选择支付方式");
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new Fail("支付方式错误");
        }
        if (r.money("amount", "请输入充值金额") <= 0) {
            throw new Fail("请输入充值金额");
        }
        throw new Fail(2, "订单未支付");
    }

    /** #219: multipart name, mobileNo, idNo and the two ID card photos; decided at once. */
    private Reply identityApply(Req r) {
        Store.User u = r.user();
        Identity old = identities.get(u.id);
        if (old != null && old.status == PASSED) {
            throw new Fail("实名认证已通过");
        }
        Identity i = new Identity();
        i.name = r.need("name", "请输入真实姓名");
        i.mobileNo = r.need("mobileNo", "请输入手机号");
        i.idNo = r.need("idNo", "请输入身份证号码").toUpperCase();
        i.infoImg = r.need("infoImg", "请上传身份证人像面");
        i.emblemImg = r.need("emblemImg", "请上传身份证国徽面");
        if (!i.mobileNo.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        i.createTime = Store.now();
        if (validIdNo(i.idNo)) {
            i.status = PASSED;
            u.identityFlag = true;
        } else {
            i.status = REFUSED;
            i.reason = "身份证号码有误";
        }
        identities.put(u.id, i);
        return Reply.done(i.status == PASSED ? "实名认证已通过" : "实名认证未通过：" + i.reason);
    }

    /** A resident ID number: 17 digits and the GB 11643 check character, with a real birth date. */
    static boolean validIdNo(String no) {
        if (!no.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != no.charAt(17)) {
            return false;
        }
        try {
            return !LocalDate.parse(no.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE).isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private Map<Integer, Certificate> certificatesOf(Store.User u) {
        return certificates.computeIfAbsent(u.id, k -> new HashMap<>());
    }

    /** #212: the certificates the account holds, as {certificateType}. */
    private Reply certificateList(Req r) {
        List<Map<String, Integer>> list = new ArrayList<>();
        for (Map.Entry<Integer, Certificate> e : certificatesOf(r.user()).entrySet()) {
            if (e.getValue().status == PASSED) {
                Map<String, Integer> d = new LinkedHashMap<>();
                d.put("certificateType", e.getKey());
                list.add(d);
            }
        }
        return Reply.ok(list);
    }

    /**
     * #214–#218: a certificate of the type with its material (each named parameter is needed).
     * All but the amateur one need a passed real-name. Complete material passes; the account
     * then shows that certificate.
     */
    private Reply certificateApply(Req r, int type, String... material) {
        Store.User u = r.user();
        Identity identity = identities.get(u.id);
        if (type != AMATEUR && (identity == null || identity.status != PASSED)) {
            throw new Fail("请先实名认证");
        }
        Map<Integer, Certificate> mine = certificatesOf(u);
        Certificate old = mine.get(type);
        if (old != null && old.status == PASSED) {
            throw new Fail("该认证已通过");
        }
        Certificate c = new Certificate();
        c.material = new LinkedHashMap<>();
        for (String name : material) {
            c.material.put(name, r.need(name, "请填写完整的认证资料"));
        }
        if (type == AMATEUR) {
            if (!c.material.get("mobile").matches("1\\d{10}")) {
                throw new Fail("手机号格式不正确");
            }
            if (platform.regionName(r.integer("provinceId", 0)).isEmpty()
                    || platform.regionName(r.integer("cityId", 0)).isEmpty()) {
                throw new Fail("请选择地区");
            }
        }
        c.createTime = Store.now();
        c.status = PASSED;
        mine.put(type, c);
        u.certificateType = type;
        return Reply.done("认证已通过");
    }

    /** #228: binds the card (or replaces the bound one). */
    private Reply cardBind(Req r) {
        Store.User u = r.user();
        Card c = new Card();
        c.fullName = r.need("fullName", "请输入持卡人姓名");
        c.idcardNo = r.need("idcardNo", "请输入身份证号码").toUpperCase();
        c.bankNo = r.need("bankNo", "请输入银行卡号").replace(" ", "");
        if (!validIdNo(c.idcardNo)) {
            throw new Fail("身份证号码有误");
        }
        if (!validCardNo(c.bankNo)) {
            throw new Fail("银行卡号有误");
        }
        cards.put(u.id, c);
        return Reply.done("银行卡绑定成功");
    }

    /** A card number: 12–19 digits that pass the Luhn check. */
    static boolean validCardNo(String no) {
        if (!no.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** #230 */
    private Reply cardDelete(Req r) {
        if (cards.remove(r.user().id) == null) {
            throw new Fail("尚未绑定银行卡");
        }
        return Reply.done("银行卡已解除绑定");
    }

    /**
     * #231: money from the balance to the bound card, with the pay password. The app's
     * WithdrawalRecord holds the amount as a whole number, so amounts are whole yuan.
     */
    private Reply withdraw(Req r) {
        Store.User u = r.user();
        double money = r.money("money", "请输入提现金额");
        String password = r.need("password", "请输入支付密码");
        if (u.payPwd == null) {
            throw new Fail("请先设置支付密码");
        }
        if (!u.payPwd.equals(password)) {
            throw new Fail("支付密码错误");
        }
        Card card = cards.get(u.id);
        if (card == null) {
            throw new Fail("请先绑定银行卡");
        }
        if (money <= 0 || money != Math.floor(money)) {
            throw new Fail("提现金额须为整数元");
        }
        store.pay(u, money, Store.WITHDRAW);
        Withdrawal w = new Withdrawal();
        w.accountId = u.id;
        w.createTime = Store.now();
        w.withdrawalNo = "T" + w.createTime.replaceAll("\\D", "") + store.nextId();
        w.money = (int) money;
        w.bankNo = card.bankNo;
        withdrawals.add(w);
        return Reply.done("提现申请已提交");
    }

    /** #232: the account's withdrawals, newest first. */
    private Reply withdrawalPage(Req r) {
        int id = r.user().id;
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.accountId == id) {
                list.add(0, w);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #233: whether a withdrawal of the account is still being paid out. */
    private Reply hadExecuting(Req r) {
        int id = r.user().id;
        return Reply.ok(withdrawals.stream().anyMatch(w -> w.accountId == id && w.status == 0));
    }

    /**
     * #242: of the account (accountId, else the signed-in one) in the last 90 days: breaches
     * (auction wins left unpaid) and refund applications.
     */
    private Reply data90(Req r) {
        int id = r.integer("accountId", r.user().id);
        if (!store.users.containsKey(id)) {
            throw new Fail("用户不存在");
        }
        server.market.tick();
        long since = Store.millis() - 90L * 24 * 3600 * 1000;
        int breach = 0;
        for (Market.Order o : server.market.orders.values()) {
            if (o.accountId == id && o.status == Market.EXPIRED && o.bondPrice > 0 && Store.time(o.closeTime) >= since) {
                breach++;
            }
        }
        int refund = 0;
        for (Market.Refund f : server.market.refunds.values()) {
            if (f.accountId == id && Store.time(f.createTime) >= since) {
                refund++;
            }
        }
        Map<String, Integer> d = new LinkedHashMap<>();
        d.put("breachNum", breach);
        d.put("refundNum", refund);
        return Reply.ok(d);
    }

    /** #244: money held: auction deposits paid and the own shop's deposit (AmountFrozen). */
    private Reply bondData(Req r) {
        Store.User u = r.user();
        server.market.tick();
        double held = 0;
        for (Market.Goods g : server.market.goods.values()) {
            for (Market.Round a : g.rounds) {
                if (a.deposits.contains(u.id)) {
                    held += a.bond;
                }
            }
        }
        Market.Shop s = server.market.ownShop(u.id);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("storeBond", s == null ? 0 : s.bond);
        d.put("bond", held + (s == null ? 0 : s.bond));
        if (s != null) {
            d.put("storeName", s.name);
            d.put("storeLogo", s.logo);
            d.put("storeType", s.storeType);
            d.put("storeCreateTime", s.createTime);
        }
        return Reply.ok(d);
    }

    /**
     * #245 (join): the auctions whose deposit the account has paid and that hold it still;
     * #246 (release): the own shop's auctions still taking bids, with the deposit each bidder pays.
     * WalletTheAuction rows, newest first.
     */
    private Reply bondPage(Req r, boolean join) {
        Store.User u = r.user();
        server.market.tick();
        Market.Shop own = server.market.ownShop(u.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Market.Goods g : server.market.goods.values()) {
            Market.Shop s = server.market.shops.get(g.storeId);
            for (Market.Round a : g.rounds) {
                if (join ? a.deposits.contains(u.id) : own != null && g.storeId == own.id && a.status == 0) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("bond", a.bond);
                    d.put("name", a.name == null ? g.name : a.name);
                    d.put("startPrice", a.startPrice);
                    d.put("image", a.image == null ? g.majorImgs : a.image);
                    d.put("storeId", g.storeId);
                    d.put("storeName", s == null ? null : s.name);
                    d.put("storeLogo", s == null ? null : s.logo);
                    d.put("createTime", a.createTime);
                    list.add(0, d);
                }
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    /** #247: other accounts whose nickname or number holds the keyword, with the viewer's follow flag. */
    private Reply pageSearch(Req r) {
        Store.User viewer = r.userOrNull();
        String keyword = r.str("keyword");
        List<UserInfo> list = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (viewer != null && u.id == viewer.id) {
                continue;
            }
            if (keyword == null || keyword.isEmpty() || u.nickName.contains(keyword) || u.no.contains(keyword)) {
                UserInfo i = info(u);
                i.followFlag = i.isFollow = viewer != null && server.social.follows(viewer.id, u.id);
                list.add(i);
            }
        }
        return Reply.ok(Page.of(list, r));
    }

    private static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("坐标错误");
        }
    }
}
