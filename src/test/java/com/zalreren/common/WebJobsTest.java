/*
 * Checks the in-app web page and the long-text editor. The web route opens with a title and an
 * address, and the WebView shadow reports the last loaded URL without any real network. A
 * custom-scheme link is fed straight to the page's WebViewClient through request, to see it start
 * a view intent for another app. The editor test types text and taps the bar's right action, then
 * checks that the text comes back as the activity's result.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C88–C90: in-app web pages, editing a long text and picking images. */
public class WebJobsTest extends AppTestCase {

    @Test
    public void webPageShowsItsTitleAndLoadsTheAddress() {
        AppHost.agree();
        String url = AppHost.server().baseUrl() + "h5/rules.html";
        Activity web = WalletJobsTest.open("/common/web", "title", "活动规则", "protocolUrl", url);
        assertTrue(AppHost.texts(web).contains("活动规则"));
        WebView view = web.findViewById(R.id.protocolWeb);
        // The shadow records the URL passed to loadUrl, so the check needs no page content.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void webPageHandsPaymentLinksToTheOtherApp() {
        AppHost.agree();
        Activity web = WalletJobsTest.open("/common/web", "title", "支付", "protocolUrl", AppHost.server().baseUrl() + "h5/pay.html");
        WebView view = web.findViewById(R.id.protocolWeb);
        // Calls shouldOverrideUrlLoading directly rather than navigating. A true result means the
        // client took the link, and it must have started ACTION_VIEW with the same URI.
        boolean handled = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("alipays://platformapi/startapp"));
        assertTrue(handled);
        Intent next = AppHost.nextStarted(web);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("alipays://platformapi/startapp", next.getDataString());
    }

    @Test
    public void editedTextGoesBackToTheScreenThatAsked() {
        AppHost.agree();
        ARouter.getInstance().build("/common/contentEdit").withString("contentEditTitle", "住址")
                .withString("contentEditHint", "填写详细住址,便于使用服务相关内容").withString("contentEditChange", "")
                .withInt("contentEditMax", 100).withBoolean("contentEditEmoji", false).navigation();
        Activity edit = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.contentEdit)).setText("幸福路8号");
        AppHost.idle();
        // 幸福路8号 is five characters, so against the contentEditMax of 100 the counter reads 5/100.
        assertTrue(AppHost.texts(edit).contains("5/100"));
        ((TitleBar) edit.findViewById(R.id.contentBar)).getRightView().performClick();
        AppHost.idle();
        // The right action must set RESULT_OK with the text under contentEditChange, the key the
        // caller passed in, and finish the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("幸福路8号", shadowOf(edit).getResultIntent().getStringExtra("contentEditChange"));
        assertTrue(edit.isFinishing());
    }

    /** The request a page's link makes. */
    public static WebResourceRequest request(String url) {
        // Only the URL varies: the request is always a main-frame GET made with a gesture, not a
        // redirect, with no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
