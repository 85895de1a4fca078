// Stand-in for Umeng share's ShareAction (not served). share() hands the text and the media's
// title/description/link to the platform's app with an ACTION_SEND intent aimed at its package;
// the listener hears onStart, then onResult once the app took it, or onError when the platform
// is not configured, its app is missing, or nothing was set to share.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (platform == null) {
            throw new IllegalStateException("ShareAction: no platform set");
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        String body = body();
        if (!PlatformConfig.isConfigured(platform)) {
            fail(new IllegalStateException(platform + " is not configured in PlatformConfig"));
        } else if (!UMShareAPI.isInstalled(activity, platform)) {
            fail(new IllegalStateException(platform.getAppPackage() + " is not installed"));
        } else if (body.isEmpty() && media == null) {
            fail(new IllegalStateException("nothing to share"));
        } else {
            // This stub sends only text, with any media address folded into the body, through
            // ACTION_SEND, so no image bytes are attached. It reports onResult as soon as the app
            // opens. Umeng's ShareAction shares through the platform's SDK and reports the result
            // the platform gives back.
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getAppPackage())
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, body);
            if (media != null && media.getTitle() != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
            }
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                fail(e);
                return;
            }
            if (callback != null) {
                callback.onResult(platform);
            }
        }
    }

    private void fail(Throwable t) {
        if (callback != null) {
            callback.onError(platform, t);
        }
    }

    private String body() {
        StringBuilder sb = new StringBuilder();
        append(sb, text);
        if (media != null) {
            append(sb, media.getTitle());
            append(sb, media.getDescription());
            append(sb, media.toUrl());
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, String s) {
        if (s != null && !s.isEmpty()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(s);
        }
    }
}
