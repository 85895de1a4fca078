// Stand-in for Aliyun VOD's QupaiHttpFinal (not served): the app calls initOkHttpFinal() at
// start to set up the upload SDK's HTTP client; the stand-in uploader needs none.
package com.aliyun.vod.common.httpfinal;

public final class QupaiHttpFinal {

    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    private QupaiHttpFinal() {
    }

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}
