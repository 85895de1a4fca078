// Stand-in for Aliyun short-video SDK's VideoDisplayMode (not served): FILL pads, SCALE crops.
package com.aliyun.svideosdk.common.struct.common;

public enum VideoDisplayMode {
    FILL, SCALE
}
