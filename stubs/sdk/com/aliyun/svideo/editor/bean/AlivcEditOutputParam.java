// Stand-in for the Aliyun short-video demo's AlivcEditOutputParam (com.aliyun.svideo.editor),
// which is not served: what the editor hands back, the path of its project file.
package com.aliyun.svideo.editor.bean;

import java.io.Serializable;

public class AlivcEditOutputParam implements Serializable {

    private String configPath;

    public String getConfigPath() {
        return configPath;
    }

    public void setConfigPath(String configPath) {
        this.configPath = configPath;
    }
}
