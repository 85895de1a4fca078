// Stand-in for Aliyun short-video SDK's StorageUtils (not served): the app's cache folder,
// on external storage when there is one.
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
