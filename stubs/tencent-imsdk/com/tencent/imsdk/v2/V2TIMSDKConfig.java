// Stand-in for the Tencent IM SDK's V2TIMSDKConfig (com.tencent.imsdk:imsdk): the SDK settings
// that TUIKit's configs carry; the app keeps the defaults.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
