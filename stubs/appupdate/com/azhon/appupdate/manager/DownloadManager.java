// Stand-in for AppUpdate's DownloadManager (io.github.azhon:appupdate, not served): download()
// fetches apkUrl on a worker thread into the app's external cache dir (else its cache dir) under
// apkName; the file is then at getApkFile(). Installing it is left to the user.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate";

    private final Builder builder;
    private final File apkFile;
    private volatile boolean downloading;

    private DownloadManager(Builder builder) {
        this.builder = builder;
        File dir = builder.activity.getExternalCacheDir() != null
                ? builder.activity.getExternalCacheDir() : builder.activity.getCacheDir();
        this.apkFile = new File(dir, builder.apkName);
    }

    public File getApkFile() {
        return apkFile;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Here download only fetches the file. It shows no dialog or notification and never opens the
     * installer. The icon, toast, notification, install-page, forced-upgrade and dialog options
     * are stored in Builder but read nowhere, while the library's download acts on them.
     */
    public void download() {
        if (downloading) {
            return;
        }
        if (builder.apkUrl == null || !(builder.apkUrl.startsWith("http://") || builder.apkUrl.startsWith("https://"))) {
            Log.w(TAG, "no apk url to download: " + builder.apkUrl);
            return;
        }
        downloading = true;
        new Thread(() -> {
            try {
                fetch();
            } catch (IOException e) {
                apkFile.delete();
                Log.w(TAG, "download failed: " + e);
            } finally {
                downloading = false;
            }
        }, "AppUpdate-download").start();
    }

    private void fetch() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(builder.apkUrl).openConnection();
        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            File tmp = new File(apkFile.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
            if (!tmp.renameTo(apkFile)) {
                throw new IOException("cannot move " + tmp + " to " + apkFile);
            }
        } finally {
            conn.disconnect();
        }
    }

    public static class Builder {
        private final Activity activity;
        private String apkName = "update.apk";
        private String apkUrl;
        private int smallIcon;
        private boolean showNewerToast;
        private boolean showNotification = true;
        private boolean jumpInstallPage = true;
        private boolean forcedUpgrade;
        private boolean showDownloadDialog = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder showNewerToast(boolean showNewerToast) {
            this.showNewerToast = showNewerToast;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder jumpInstallPage(boolean jumpInstallPage) {
            this.jumpInstallPage = jumpInstallPage;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public Builder showDownloadDialog(boolean showDownloadDialog) {
            this.showDownloadDialog = showDownloadDialog;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
