// Stand-in for YImagePicker (com.ypx.yimagepicker): one picked image or video.
package com.ypx.imagepicker.bean;

import java.io.Serializable;
import java.util.Locale;

public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    public int width;
    public int height;
    public long duration;

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    /** Height at least three times the width. */
    public boolean isLongImage() {
        return width > 0 && height > width * 3;
    }

    /** The duration as m:ss (or h:mm:ss). */
    public String getDurationFormat() {
        long seconds = duration / 1000;
        return seconds >= 3600
                ? String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
