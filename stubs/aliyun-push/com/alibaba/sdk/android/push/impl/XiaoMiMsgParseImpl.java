// Stand-in for Aliyun push's XiaoMiMsgParseImpl (not served): marks the XiaoMi channel in ThirdPushManager.
package com.alibaba.sdk.android.push.impl;

public class XiaoMiMsgParseImpl {
}
