// Stand-in for Aliyun push's VivoMsgParseImpl (not served): marks the Vivo channel in ThirdPushManager.
package com.alibaba.sdk.android.push.impl;

public class VivoMsgParseImpl {
}
