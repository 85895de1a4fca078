// Stand-in for Youzan SDK's YouzanBrowser (com.youzanyun.open.mobile:x5sdk, not served): an X5
// WebView for shop pages. Pages get the synced shop cookie as a Cookie header; each load ends
// with the subscribed AbsStateEvents; pageGoBack steps back through the history.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.event.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YouzanBrowser extends WebView {

    private final List<Event> events = new ArrayList<>();
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void subscribe(Event event) {
        events.add(event);
    }

    public void sync(YouzanToken token) {
        this.token = token;
    }

    public void needLoading(boolean need) {
    }

    @Override
    public void loadUrl(String url) {
        YouzanToken t = token != null ? token : YouzanSDK.currentToken();
        if (t != null && t.getCookieKey() != null) {
            super.loadUrl(url, Collections.singletonMap("Cookie", t.getCookieKey() + "=" + t.getCookieValue()));
        } else {
            super.loadUrl(url);
        }
        post(() -> {
            for (Event e : new ArrayList<>(events)) {
                if (e instanceof AbsStateEvent) {
                    ((AbsStateEvent) e).call(getContext());
                }
            }
        });
    }

    /** true when there was a page to go back to. */
    public boolean pageGoBack() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** No file chooser is opened by these pages, so there is no pending pick to answer. */
    public void receiveFile(int requestCode, Intent data) {
    }
}
