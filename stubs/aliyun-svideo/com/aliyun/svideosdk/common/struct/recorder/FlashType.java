// Stand-in for Aliyun short-video SDK's FlashType (not served).
package com.aliyun.svideosdk.common.struct.recorder;

public enum FlashType {
    OFF, ON, AUTO
}
