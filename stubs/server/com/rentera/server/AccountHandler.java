package com.rentera.server;

import com.google.gson.JsonElement;

/**
 * Account module (AccountApi, request codes 1–11): SMS codes, register, log in by password, code
 * or third-party id, reset password, bind phone, agreements, version, log off.
 */
class AccountHandler {

    /** SMS code purposes, as the pages send them in "type". */
    static final String REGISTER = "0", LOGIN = "1", BIND = "2", FORGET = "3",
            UPDATE_PWD = "4", OLD_MOBILE = "5", NEW_MOBILE = "6", PAY_PWD = "7";

    /** What login answers; the fields of the app's bean.Account. */
    static class AccountView {
        int accountId;
        String token;
        String mobile;
        String headImage;
        String nickName;
        String email;
        boolean bindStatus;
        String ryToken;
        String loginCityId;
        boolean isVip;
        boolean payPwd;
    }

    private final Store store;
    private final Platform platform;

    AccountHandler(BackendServer s) {
        store = s.store;
        platform = s.platform;
        s.route("/api/upms/account/mobileCode", this::mobileCode);
        s.route("/api/upms/account/register", this::register);
        s.route("/api/upms/account/loginByPwd", this::loginByPwd);
        s.route("/api/upms/account/loginByCode", this::loginByCode);
        s.route("/api/upms/account/forgetPwd", this::forgetPwd);
        s.route("/api/upms/account/authorize", this::authorize);
        s.route("/api/upms/account/authorizeApp", this::authorize);
        s.route("/api/upms/account/bindMobile", this::bindMobile);
        s.route("/api/basis/agreement/detail", this::agreement);
        s.route("/api/basis/appVersion/info", r -> Reply.ok(platform.get("appVersion")));
        s.route("/api/upms/account/logoff", this::logoff);
    }

    /** #1: makes a code for the mobile and purpose; it goes to the log as the SMS. */
    private Reply mobileCode(Req r) {
        String mobile = mobile(r);
        String type = r.need("type", "缺少验证码类型");
        boolean registered = store.byMobile(mobile) != null;
        switch (type) {
            case REGISTER:
            case NEW_MOBILE:
                if (registered) {
                    throw new Fail("该手机号已注册");
                }
                break;
            case BIND:
                break;
            case LOGIN:
            case FORGET:
            case UPDATE_PWD:
            case OLD_MOBILE:
            case PAY_PWD:
                if (!registered) {
                    throw new Fail("该手机号未注册");
                }
                break;
            default:
                throw new Fail("验证码类型错误");
        }
        store.newCode(mobile, type);
        return Reply.done("验证码已发送");
    }

    /** #2: a new account; it is signed in at once. */
    private Reply register(Req r) {
        String mobile = mobile(r);
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入密码");
        if (store.byMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        store.useCode(mobile, REGISTER, code);
        Store.User u = store.add(mobile);
        u.password = password;
        return Reply.ok("注册成功", view(u, store.login(u)));
    }

    /** #3 */
    private Reply loginByPwd(Req r) {
        String mobile = mobile(r);
        String password = r.need("password", "请输入密码");
        Store.User u = store.byMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (u.password == null || !u.password.equals(password)) {
            throw new Fail("密码错误");
        }
        return Reply.ok("登录成功", view(u, store.login(u)));
    }

    /** #4 */
    private Reply loginByCode(Req r) {
        String mobile = mobile(r);
        String code = r.need("code", "请输入验证码");
        Store.User u = store.byMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        store.useCode(mobile, LOGIN, code);
        return Reply.ok("登录成功", view(u, store.login(u)));
    }

    /** #5 */
    private Reply forgetPwd(Req r) {
        String mobile = mobile(r);
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入新密码");
        Store.User u = store.byMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        store.useCode(mobile, FORGET, code);
        u.password = password;
        return Reply.done("密码重置成功");
    }

    /**
     * #6 / #11: a third-party id (authType, unionId) bound to an account signs it in; otherwise the
     * answer has bindStatus false and no token, and the app goes on to bind a phone (#7).
     */
    private Reply authorize(Req r) {
        String authType = r.need("authType", "缺少授权类型");
        String unionId = r.need("unionId", "缺少授权ID");
        for (Store.User u : store.users.values()) {
            if (unionId.equals(u.auths.get(authType))) {
                return Reply.ok("登录成功", view(u, store.login(u)));
            }
        }
        return Reply.ok("请绑定手机号", new AccountView());
    }

    /** #7: binds the third-party id to the phone's account, or opens one for the phone. */
    private Reply bindMobile(Req r) {
        String mobile = mobile(r);
        String code = r.need("code", "请输入验证码");
        String authType = r.need("authType", "缺少授权类型");
        String unionId = r.need("unionId", "缺少授权ID");
        store.useCode(mobile, BIND, code);
        Store.User u = store.byMobile(mobile);
        if (u == null) {
            u = store.add(mobile);
            if (r.str("nickName") != null && !r.str("nickName").isEmpty()) {
                u.nickName = r.str("nickName");
            }
            u.headImage = r.str("image");
        }
        u.auths.put(authType, unionId);
        return Reply.ok("绑定成功", view(u, store.login(u)));
    }

    /** #8: the agreement or rule text named by "sign". */
    private Reply agreement(Req r) {
        String sign = r.need("sign", "缺少协议标识");
        JsonElement a = platform.get("agreements").getAsJsonObject().get(sign);
        if (a == null) {
            throw new Fail("协议不存在");
        }
        return Reply.ok(a);
    }

    /** #10: removes the signed-in account and everything it owns. */
    private Reply logoff(Req r) {
        store.remove(r.user());
        return Reply.done("账号已注销");
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        return mobile;
    }

    AccountView view(Store.User u, String token) {
        AccountView v = new AccountView();
        v.accountId = u.id;
        v.token = token;
        v.mobile = u.mobile;
        v.headImage = u.headImage;
        v.nickName = u.nickName;
        v.email = u.email;
        v.bindStatus = true;
        v.ryToken = "ry" + u.id + "_" + token.substring(0, 8);
        v.loginCityId = u.loginCityId;
        v.isVip = store.isVip(u);
        v.payPwd = u.payPwd != null;
        return v;
    }
}
