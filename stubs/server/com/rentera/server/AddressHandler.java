package com.rentera.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Address module (AddressApi, request codes 401–405): the signed-in account's delivery addresses.
 * An account has at most one default address; its first address becomes the default.
 */
class AddressHandler {

    /** The fields of the app's bean.Address. */
    static class Address {
        int id;
        int accountId;
        String fullName;
        String mobile;
        boolean defaultFlag;
        String createTime;
        int provinceId;
        int cityId;
        String areaId;
        String detailed;
        String regionName;
    }

    final List<Address> addresses = new ArrayList<>();
    private final Store store;
    private final Platform platform;

    AddressHandler(BackendServer s) {
        store = s.store;
        platform = s.platform;
        store.onUserRemoved.add(id -> addresses.removeIf(a -> a.accountId == id));
        s.route("/api/upms/address/create", this::create);
        s.route("/api/upms/address/list", this::list);
        s.route("/api/upms/address/edit", this::edit);
        s.route("/api/upms/address/delete", this::delete);
        s.route("/api/upms/address/getDefault", this::getDefault);
    }

    /** #401 */
    private Reply create(Req r) {
        Store.User u = r.user();
        Address a = new Address();
        a.id = store.nextId();
        a.accountId = u.id;
        a.createTime = Store.now();
        fill(a, r);
        boolean first = mine(u.id).isEmpty();
        addresses.add(a);
        if (first || a.defaultFlag) {
            makeDefault(a);
        }
        return Reply.done("添加成功");
    }

    /** #402: default first, then newest first. */
    private Reply list(Req r) {
        List<Address> list = mine(r.user().id);
        list.sort((x, y) -> x.defaultFlag != y.defaultFlag ? (x.defaultFlag ? -1 : 1) : y.id - x.id);
        return Reply.ok(list);
    }

    /** #403 */
    private Reply edit(Req r) {
        Address a = own(r.user(), r.integer("addressId", -1));
        boolean wasDefault = a.defaultFlag;
        fill(a, r);
        if (a.defaultFlag) {
            makeDefault(a);
        } else if (wasDefault) {
            a.defaultFlag = false;
        }
        return Reply.done("修改成功");
    }

    /** #404: addressIds is a comma-separated list. */
    private Reply delete(Req r) {
        Store.User u = r.user();
        Set<Integer> ids = new HashSet<>();
        for (String id : r.need("addressIds", "请选择地址").split(",")) {
            ids.add(own(u, parse(id)).id);
        }
        addresses.removeIf(a -> ids.contains(a.id));
        return Reply.done("删除成功");
    }

    /** #405: the default address, or no data when there is none. */
    private Reply getDefault(Req r) {
        for (Address a : mine(r.user().id)) {
            if (a.defaultFlag) {
                return Reply.ok(a);
            }
        }
        return Reply.ok(null);
    }

    private void fill(Address a, Req r) {
        a.fullName = r.need("fullName", "请输入姓名");
        a.mobile = r.need("mobile", "请输入手机号码");
        a.provinceId = parse(r.need("provinceId", "请选择地区"));
        a.cityId = parse(r.need("cityId", "请选择地区"));
        a.detailed = r.need("detailed", "请输入详细地址");
        a.defaultFlag = "true".equals(r.str("defaultFlag"));
        a.regionName = platform.regionName(a.provinceId, a.cityId, "");
    }

    private void makeDefault(Address a) {
        for (Address other : addresses) {
            if (other.accountId == a.accountId) {
                other.defaultFlag = other == a;
            }
        }
    }

    private List<Address> mine(int accountId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.accountId == accountId) {
                list.add(a);
            }
        }
        return list;
    }

    private Address own(Store.User u, int id) {
        for (Address a : addresses) {
            if (a.id == id && a.accountId == u.id) {
                return a;
            }
        }
        throw new Fail("地址不存在");
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + s);
        }
    }
}
