// Stand-in for Aliyun push's MeizuMsgParseImpl (not served): marks the Meizu channel in ThirdPushManager.
package com.alibaba.sdk.android.push.impl;

public class MeizuMsgParseImpl {
}
