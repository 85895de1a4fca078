// Stand-in for the Aliyun short-video demo's filter loader (not served): the recorder reads its
// filters from <cache>/AliyunVideo/filter; this copies the app's assets under "AliyunVideo/filter"
// there (none are bundled, so the folder stays empty).
package com.zalreren.common.ui.activity.video;

import android.content.Context;
import android.content.res.AssetManager;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoFilterLoader {

    private static final String FILTER_DIR = "AliyunVideo" + File.separator + "filter";

    private VideoFilterLoader() {
    }

    public static void loadFilters(Context context) {
        File target = new File(StorageUtils.getCacheDirectory(context), FILTER_DIR);
        target.mkdirs();
        try {
            copy(context.getAssets(), FILTER_DIR, target);
        } catch (IOException ignored) {
            // The recorder then offers no filter.
        }
    }

    private static void copy(AssetManager assets, String path, File target) throws IOException {
        String[] names = assets.list(path);
        if (names == null || names.length == 0) {
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return;
        }
        target.mkdirs();
        for (String name : names) {
            copy(assets, path + "/" + name, new File(target, name));
        }
    }
}
