// Stand-in for AppUpdate's UpdateConfiguration (io.github.azhon:appupdate, not served): the update
// options UpdateUtil sets; DownloadManager.Builder takes the same options one by one.
package com.azhon.appupdate.config;

public class UpdateConfiguration {

    private boolean showBgdToast = true;
    private boolean enableLog = true;
    private boolean showNotification = true;
    private boolean forcedUpgrade;

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }
}
