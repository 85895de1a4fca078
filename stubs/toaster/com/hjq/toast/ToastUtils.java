// Stand-in for Toaster (com.hjq.toast.ToastUtils): shows short toasts with the Application context given to init.
package com.hjq.toast;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(CharSequence text) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils has not been initialized");
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text only in a debuggable build. */
    public static void debugShow(CharSequence text) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils has not been initialized");
        if ((sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) show(text);
    }
}
