// Stand-in for Transferee's GlideImageLoader (com.vansz.glideimageloader): downloads gallery images
// with Glide and keeps a copy per url under the app's cache dir.
package com.vansz.glideimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hitomi.tilibrary.loader.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class GlideImageLoader implements ImageLoader {
    private final Context context;
    private final File cacheDir;

    private GlideImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        cacheDir = new File(this.context.getCacheDir(), "transferee");
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void loadSource(String imageUrl, SourceCallback callback) {
        File cached = getCache(imageUrl);
        if (cached != null) {
            callback.onDelivered(STATUS_DISPLAY_SUCCESS, cached);
            return;
        }
        callback.onStart();
        Glide.with(context).downloadOnly().load(imageUrl).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File target = cacheFile(imageUrl);
                try {
                    copy(resource, target);
                    callback.onDelivered(STATUS_DISPLAY_SUCCESS, target);
                } catch (IOException e) {
                    callback.onDelivered(STATUS_DISPLAY_SUCCESS, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onDelivered(STATUS_DISPLAY_FAILED, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public File getCache(String url) {
        File file = cacheFile(url);
        return file.exists() ? file : null;
    }

    @Override
    public void clearCache() {
        File[] files = cacheDir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
    }
}
