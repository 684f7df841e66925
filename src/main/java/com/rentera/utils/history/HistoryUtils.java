/*
 * Keeps a search history per key as one JSON array string in a private shared-preferences file.
 * getList reads and parses it; saveKey reads, edits and rewrites the whole list; clear drops the
 * key. Each call reads storage again, so an instance caches no list.
 */
package com.rentera.utils.history;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rentera.frame.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索历史：按 key 分开保存，最新的在前，相同文字只留一条
 */
public class HistoryUtils {

    private static final String NAME = "search_history";
    private static final int MAX = 20;

    private final String key;
    private final Gson gson = new Gson();

    public HistoryUtils(String key) {
        this.key = key;
    }

    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public List<HistoryBean> getList() {
        // Missing, empty or unparsable data yields an empty list, so callers can add to the result
        // directly.
        String json = sp().getString(key, "");
        List<HistoryBean> list = null;
        if (json.length() > 0) {
            try {
                list = gson.fromJson(json, new TypeToken<List<HistoryBean>>() {
                }.getType());
            } catch (RuntimeException ignored) {
            }
        }
        return list == null ? new ArrayList<HistoryBean>() : list;
    }

    public void saveKey(HistoryBean bean) {
        if (bean == null || bean.text == null || bean.text.trim().length() == 0) return;
        List<HistoryBean> list = getList();
        Iterator<HistoryBean> it = list.iterator();
        while (it.hasNext()) {
            HistoryBean b = it.next();
            // This also drops null entries left in stored JSON. Matching is exact, so "abc" and
            // "abc " are kept as separate entries.
            if (b == null || bean.text.equals(b.text)) it.remove();
        }
        // The newest entry goes first, then entries past MAX (20) are cut from the end, which
        // drops the oldest.
        list.add(0, bean);
        while (list.size() > MAX) list.remove(list.size() - 1);
        // apply writes to disk asynchronously, but a getList right after still sees the new value
        // from the in-memory preferences.
        sp().edit().putString(key, gson.toJson(list)).apply();
    }

    public void clear() {
        sp().edit().remove(key).apply();
    }
}
