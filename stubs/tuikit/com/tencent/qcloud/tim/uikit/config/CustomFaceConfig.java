// Stand-in for TUIKit's CustomFaceConfig (not served): no custom sticker groups.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
