// Stand-in for TUIKit's MessageInfo (not served): one text message.
package com.tencent.qcloud.tim.uikit.modules.message;

public class MessageInfo {

    private final String fromUser;
    private final boolean self;
    private final String text;
    private final long time;

    public MessageInfo(String fromUser, boolean self, String text, long time) {
        this.fromUser = fromUser;
        this.self = self;
        this.text = text;
        this.time = time;
    }

    public String getFromUser() {
        return fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
