// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): starts screen adaptation for the app.
package me.jessyan.autosize;

import android.content.Context;

public final class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context.getApplicationContext());
    }
}
