/*
 * Builds a ChatManager for the given context and initialises it; getChatManager returns null until
 * init has run.
 */
package com.rentera.agoralib;

import android.content.Context;

import com.rentera.agoralib.message.rtmtutorial.ChatManager;

public class MessageTool {


    private ChatManager chatManager;

    public ChatManager getChatManager() {
        return chatManager;
    }

    public void init(Context context) {
        chatManager = new ChatManager(context);
        chatManager.init();
    }
}
