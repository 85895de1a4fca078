// Stand-in for Aliyun push's HuaweiMsgParseImpl (not served): marks the Huawei channel in ThirdPushManager.
package com.alibaba.sdk.android.push.impl;

public class HuaweiMsgParseImpl {
}
