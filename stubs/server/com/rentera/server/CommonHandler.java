package com.rentera.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Common module (CommonApi, request codes 601–605): home configuration, the account's region, hot
 * cities and keywords, feedback.
 */
class CommonHandler {

    /** A feedback message; kept for the operator, who reads it in the server's log. */
    static class Opinion {
        int id;
        Integer accountId;
        String content;
        String contact;
        String createTime;
    }

    final List<Opinion> opinions = new ArrayList<>();
    private final Store store;
    private final Platform platform;
    private final Social social;

    CommonHandler(BackendServer s) {
        store = s.store;
        platform = s.platform;
        social = s.social;
        s.route("/api/yhl/data", this::data);
        s.route("/api/yhl/editRegion", this::editRegion);
        s.route("/api/yhl/hotCity", this::hotCity);
        s.route("/api/yhl/hotKeyword", this::hotKeyword);
        s.route("/api/basis/opinion/create", this::opinion);
    }

    /** #601: notice, banners and dynamic categories (IndexData). */
    private Reply data(Req r) {
        Map<String, JsonElement> d = new LinkedHashMap<>();
        d.put("notice", platform.get("notice"));
        d.put("banners", platform.get("banners"));
        d.put("dynamicCategories", platform.get("dynamicCategories"));
        return Reply.ok(d);
    }

    /** #602: the located province and city of the signed-in account; a guest's is not kept. */
    private Reply editRegion(Req r) {
        String cityId = r.need("cityId", "缺少城市");
        Store.User u = r.userOrNull();
        if (u != null) {
            u.loginCityId = cityId;
        }
        return Reply.done("操作成功");
    }

    /** #603: the hot cities named in platform.json, with their ids from the region table. */
    private Reply hotCity(Req r) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonElement e : platform.get("hotCities").getAsJsonArray()) {
            String name = e.getAsString();
            String id = platform.regionId(name);
            if (id != null) {
                Map<String, String> city = new LinkedHashMap<>();
                city.put("regionId", id);
                city.put("name", name);
                list.add(city);
            }
        }
        return Reply.ok(list);
    }

    /**
     * #604: hot search words — those pinned in platform.json, then the words searched most
     * (articles, dynamics, goods) — and the dynamic categories (HotKeyword).
     */
    private Reply hotKeyword(Req r) {
        com.google.gson.JsonArray words = platform.get("hotKeywords").getAsJsonArray().deepCopy();
        java.util.Set<String> named = new java.util.HashSet<>();
        for (JsonElement e : words) {
            named.add(e.getAsJsonObject().get("name").getAsString());
        }
        List<Map.Entry<String, Integer>> searched = new ArrayList<>(social.searches.entrySet());
        searched.sort((a, b) -> b.getValue() - a.getValue());
        int id = 0;
        for (Map.Entry<String, Integer> e : searched) {
            if (words.size() >= 10) {
                break;
            }
            if (named.add(e.getKey())) {
                com.google.gson.JsonObject w = new com.google.gson.JsonObject();
                w.addProperty("id", --id);
                w.addProperty("name", e.getKey());
                w.addProperty("topFlag", false);
                w.addProperty("useNum", e.getValue());
                w.addProperty("delFlag", false);
                words.add(w);
            }
        }
        Map<String, JsonElement> d = new LinkedHashMap<>();
        d.put("hotKeywords", words);
        d.put("dynamicCategories", platform.get("dynamicCategories"));
        return Reply.ok(d);
    }

    /** #605 */
    private Reply opinion(Req r) {
        Opinion o = new Opinion();
        o.content = r.need("content", "请输入您想留言的内容");
        o.contact = r.need("contact", "请输入您的手机号码或微信号");
        Store.User u = r.userOrNull();
        o.accountId = u == null ? null : u.id;
        o.id = store.nextId();
        o.createTime = Store.now();
        opinions.add(o);
        System.out.println("[feedback] from " + o.contact + ": " + o.content);
        return Reply.done("提交成功，感谢您的反馈");
    }
}
