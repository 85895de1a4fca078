// Stand-in for the Tencent IM SDK's TIMConversationType (com.tencent.imsdk:imsdk): the kind of
// chat; the app opens one-to-one chats only.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C(1);

    private final int value;

    TIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
