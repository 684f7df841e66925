/*
 * Wraps one private SharedPreferences file holding the stored user JSON, a saved version number
 * and free string pairs. Every write uses apply, so the disk write happens asynchronously.
 */
package com.rentera.frame.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存（SharedPreferences）：登录用户、同意协议时的版本号、其它键值
 */
public class SaveTool {

    private static final String NAME = "save_tool";
    private static final String KEY_USER = "user";
    private static final String KEY_VERSION = "version";

    private final SharedPreferences sp;

    public SaveTool(Context context) {
        // Using the application context keeps this object from retaining an activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 保存用户 json，传 "" 即退出登录 */
    public void putUser(String json) {
        sp.edit().putString(KEY_USER, json).apply();
    }

    public String getUser() {
        // A missing key reads as an empty string, the same value putUser is given to mark a
        // logout.
        return sp.getString(KEY_USER, "");
    }

    /** 保存的版本号，未保存为 0 */
    public int getVersion() {
        return sp.getInt(KEY_VERSION, 0);
    }

    public void putVersion(int version) {
        sp.edit().putInt(KEY_VERSION, version).apply();
    }

    public String getKey(String key) {
        return sp.getString(key, "");
    }

    public void puttKeyValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
