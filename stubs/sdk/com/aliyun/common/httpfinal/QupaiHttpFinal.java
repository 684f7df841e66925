// Stand-in for the Aliyun short-video demo's QupaiHttpFinal (com.aliyun.common.httpfinal), which
// is not served: the HTTP set-up of the video editor's resource downloads, which are not rebuilt.
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {

    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}
