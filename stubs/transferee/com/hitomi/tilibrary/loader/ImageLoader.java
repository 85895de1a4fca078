// Stand-in for Transferee (com.hitomi.tilibrary): fetches gallery images into local files.
package com.hitomi.tilibrary.loader;

import java.io.File;

public interface ImageLoader {
    int STATUS_DISPLAY_SUCCESS = 1;
    int STATUS_DISPLAY_FAILED = 2;

    void loadSource(String imageUrl, SourceCallback callback);

    /** The local file of an image already loaded, or null. */
    File getCache(String url);

    void clearCache();

    interface SourceCallback {
        void onStart();

        void onProgress(int progress);

        void onDelivered(int status, File source);
    }
}
