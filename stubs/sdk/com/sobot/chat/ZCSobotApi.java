// Stand-in for the Sobot customer-service SDK's ZCSobotApi (com.sobot.chat), which is not served.
// The customer-service cloud is not rebuilt: opening a chat only says that it cannot be reached.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {

    public static void openZCChat(Context context, Information information) {
        Log.i("ZCSobotApi", "openZCChat app_key=" + (information == null ? null : information.getApp_key()) + ": " + "在线客服在此不可用");
        if (context != null) {
            Toast.makeText(context, "在线客服在此不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
