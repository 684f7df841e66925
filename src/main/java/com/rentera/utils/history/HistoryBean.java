/*
 * Holds the text of one stored search entry, serialized to JSON by Gson.
 */
package com.rentera.utils.history;

/**
 * 一条搜索历史
 */
public class HistoryBean {
    public String text;
}
