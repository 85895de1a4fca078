// Stand-in for Meizu push's MzPushMessage (not served): a notification's content.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {

    private final String content;

    public MzPushMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
