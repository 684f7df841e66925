/*
 * Returns the app's private SharedPreferences under one fixed file name, so every caller reads and
 * writes the same store.
 */
package com.rentera.agoralib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("io.agora.openlive", Context.MODE_PRIVATE);
    }
}
