// Stand-in for Aliyun player's InfoCode (com.aliyun.sdk.android:AliyunPlayer, not served).
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart, LoopingStart, CurrentPosition, DirectComponentMSG
}
