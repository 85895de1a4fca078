// Stand-in for Aliyun push's OppoMsgParseImpl (not served): marks the Oppo channel in ThirdPushManager.
package com.alibaba.sdk.android.push.impl;

public class OppoMsgParseImpl {
}
