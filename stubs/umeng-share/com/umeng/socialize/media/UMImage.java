// Stand-in for Umeng share's UMImage (not served): an image from a Bitmap, a URL or a drawable.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public enum CompressStyle {
        SCALE
    }

    private final Bitmap bitmap;
    private final int resId;
    private CompressStyle compressStyle = CompressStyle.SCALE;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, String url) {
        super(url);
        this.bitmap = null;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        super(null);
        this.bitmap = null;
        this.resId = resId;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    /**
     * The style and format are only stored in this stub and nothing applies them. Umeng's UMImage
     * uses them when it compresses the image for sharing.
     */
    public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }
}
