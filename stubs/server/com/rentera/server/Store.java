package com.rentera.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.IntConsumer;

/**
 * In-memory state shared by the handlers: accounts, sign-in tokens, SMS codes and uploaded files.
 * Everything here comes from requests; nothing is seeded. Callers hold the store's lock.
 */
class Store {

    /** One registered account. Only the server sees the passwords. */
    static class User {
        int id;
        String mobile;
        String password;
        String payPwd;
        String nickName;
        String headImage;
        String bgImage;
        String email;
        String no;
        int sex;
        String synopsis;
        int provinceId;
        int cityId;
        String regionName;
        String loginCityId;
        String address;
        double longitude;
        double latitude;
        String privacySettings;
        String msgSettings;
        String vipTime;
        double balance;
        String createTime;
        /** Set by a checked code to the old mobile (#222); lets the mobile be changed once (#223). */
        boolean oldMobileChecked;
        /** Real-name verification passed (to be set by the identity calls #219/#220); going live needs it. */
        boolean identityFlag;
        /** The certificate the account holds (to be set by the certificate calls #212–#218), or null. */
        Integer certificateType;
        /** authType -> unionId of the third-party logins bound to this account. */
        final Map<String, String> auths = new HashMap<>();
    }

    /** One line of an account's balance statement; the fields of the app's WalletRecord. */
    static class Budget {
        transient int accountId;
        boolean genre;
        double money;
        String createTime;
        int type;
    }

    /**
     * Statement types (WalletRecord.type), as the wallet detail page names them: 1 VIP, 2 recharge,
     * 3 withdrawal, 4 withdrawal returned, 5 shop deposit, 6 shop deposit returned, 7 auction
     * deposit, 8 auction deposit returned, 11 breach money to the shop, 12 order income of the
     * shop, 13 order refund by the shop; 0 (no label) anything else, e.g. paying for an order.
     */
    static final int OTHER = 0, VIP = 1, RECHARGE = 2, WITHDRAW = 3, WITHDRAW_BACK = 4, DEPOSIT = 5,
            DEPOSIT_BACK = 6, AUCTION_BOND = 7, AUCTION_BOND_BACK = 8, BREACH = 11, ORDER_INCOME = 12,
            ORDER_REFUND = 13;

    /** A stored upload. */
    static class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<Budget> budgets = new ArrayList<>();
    /** Called with the id of an account that is removed, so each module drops its rows. */
    final List<IntConsumer> onUserRemoved = new ArrayList<>();
    /** http://127.0.0.1:port, set when the server starts; uploads are served under it. */
    String baseUrl = "";

    private final Random random = new Random();
    private int lastId;

    int nextId() {
        return ++lastId;
    }

    User byMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User add(String mobile) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.no = String.valueOf(100000 + u.id);
        u.nickName = mobile != null && mobile.length() >= 4
                ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + u.no;
        u.createTime = now();
        u.privacySettings = "1,1,1,1,1,1";
        u.msgSettings = "1,1,1";
        users.put(u.id, u);
        return u;
    }

    /** Hands out a new sign-in token for the account. */
    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    void remove(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        budgets.removeIf(b -> b.accountId == u.id);
        for (IntConsumer c : onUserRemoved) {
            c.accept(u.id);
        }
    }

    /** Takes money from the balance, refused when it is short, and writes the statement line. */
    void pay(User u, double money, int type) {
        if (u.balance < money) {
            throw new Fail("余额不足");
        }
        u.balance -= money;
        budget(u, false, money, type);
    }

    /** Adds money to the balance and writes the statement line. */
    void credit(User u, double money, int type) {
        u.balance += money;
        budget(u, true, money, type);
    }

    private void budget(User u, boolean income, double money, int type) {
        Budget b = new Budget();
        b.accountId = u.id;
        b.genre = income;
        b.money = money;
        b.type = type;
        b.createTime = now();
        budgets.add(b);
    }

    /** Makes a 6-digit code for the mobile and purpose, and writes it to the log as the SMS. */
    String newCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + mobile, code);
        System.out.println("[SMS] to " + mobile + " (type " + type + "): 验证码 " + code);
        return code;
    }

    /** Checks and uses up the code sent to the mobile for that purpose. */
    void useCode(String mobile, String type, String code) {
        String key = type + ":" + mobile;
        String sent = codes.get(key);
        if (sent == null || !sent.equals(code)) {
            throw new Fail("验证码错误");
        }
        codes.remove(key);
    }

    /** Keeps an upload and answers the URL it is served at. */
    String saveFile(String name, byte[] bytes) {
        String clean = name == null ? "file" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/" + nextId() + "_" + clean;
        uploads.put(path, new Upload(clean, bytes));
        return baseUrl + path;
    }

    boolean isVip(User u) {
        return u.vipTime != null && time(u.vipTime) > millis();
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** How far a test has set the server's clock ahead (BackendServer.passTime); 0 otherwise. */
    static volatile long ahead;

    /** The server's clock: the time now, in ms. */
    static long millis() {
        return System.currentTimeMillis() + ahead;
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date(millis()));
    }

    static long time(String s) {
        try {
            return new SimpleDateFormat(TIME).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
