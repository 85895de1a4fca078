// Stand-in for Luban (top.zibin:Luban): shrinks images for upload; each image is scaled down by a
// power of two until its longer side is at most 1280 px and saved as JPEG in the app's cache.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private File targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(String path) {
            files.add(new File(path));
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                // Anything but a String or a File is passed over silently here, whereas Luban also
                // takes Uri and throws IllegalArgumentException for other types.
                if (item instanceof String) load((String) item);
                else if (item instanceof File) load((File) item);
            }
            return this;
        }

        /** Files up to this size (KB) are returned as they are. */
        public Builder ignoreBy(int sizeKb) {
            ignoreByKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = new File(dir);
            return this;
        }

        /** Compresses every loaded image and returns the results in load order. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>();
            for (File file : files) results.add(compress(file));
            return results;
        }

        private File compress(File source) throws IOException {
            if (source.length() <= ignoreByKb * 1024L) return source;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return source;
            // Luban works out its own sample size from the aspect ratio and rotates JPEGs by their
            // EXIF orientation; here the longer side is only halved until it fits 1280 px, and the
            // orientation is left as stored.
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) return source;
            File dir = targetDir != null ? targetDir : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
