// Stand-in for the Sobot customer-service SDK's Information (com.sobot.chat), which is not served:
// the settings of a chat session; only the app key is used.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class Information implements Serializable {

    private String app_key;

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }
}
