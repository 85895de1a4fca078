// Stand-in for Aliyun player's PlayerConfig (not served).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public boolean mClearFrameWhenStop;
}
