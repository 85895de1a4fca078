// Stand-in for JD Kepler's KeplerApiManager (not served): opens a jd.com link in the JD app
// (com.jingdong.app.mall) with a VIEW intent and reports the steps to the OpenAppAction.
package com.kepler.jd.login;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public final class KeplerApiManager {

    static final String JD_PACKAGE = "com.jingdong.app.mall";
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private KeplerApiManager() {
    }

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        KelperTask task = new KelperTask();
        Uri uri = url == null ? null : Uri.parse(url);
        String host = uri == null || uri.getHost() == null ? "" : uri.getHost();
        if (!(host.equals("jd.com") || host.endsWith(".jd.com"))) {
            action.onStatus(4, url);
            return task;
        }
        action.onStatus(1, url);
        try {
            context.getPackageManager().getPackageInfo(JD_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            action.onStatus(3, url);
            return task;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).setPackage(JD_PACKAGE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            action.onStatus(0, url);
        } catch (ActivityNotFoundException e) {
            action.onStatus(2, url);
        }
        return task;
    }
}
