// Stand-in for Aliyun short-video SDK's VideoCodecs (not served).
package com.aliyun.svideosdk.common.struct.encoder;

public enum VideoCodecs {
    H264_SOFT_OPENH264
}
