// Stand-in for Umeng share's UMEmoji (not served): an animated (GIF) image by URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMEmoji extends BaseMediaObject {
    public UMEmoji(Context context, String url) {
        super(url);
    }
}
