// Stand-in for TUIKit's GeneralConfig (not served).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {

    private boolean showRead;

    public boolean getShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }
}
