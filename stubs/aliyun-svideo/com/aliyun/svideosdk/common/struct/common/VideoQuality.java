// Stand-in for Aliyun short-video SDK's VideoQuality (not served).
package com.aliyun.svideosdk.common.struct.common;

public enum VideoQuality {
    HD
}
