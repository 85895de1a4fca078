package com.zalreren.publish;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D60: the older "dynamic" composer (/publish/dynamic). */
public class DynamicComposerJobsTest extends AppTestCase {

    @Test
    public void d60PublishesATextDynamicAndCloses() throws Exception {
        AppHost.agree();
        AppHost.login("13800000330");
        Activity composer = AppHost.route("/publish/dynamic");
        ((EditText) composer.findViewById(R.id.dynamicEdit)).setText("小白学会握手了 dyn60");
        composer.findViewById(R.id.publishTv).performClick();
        AppHost.waitUntil(composer::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
        assertTrue(shadowOf(composer).getResultIntent().getBooleanExtra("GoToAttention", false));
        String posts = AppHost.post("v1/post/page/list", "{\"postTitle\":\"小白学会握手了 dyn60\"}");
        assertTrue(posts, posts.contains("小白学会握手了 dyn60") && posts.contains("\"postType\":\"2\""));
    }

    /** D60's images: the grid's add cell offers images or video, and images open the gallery. */
    @Test
    public void theAddCellOpensTheGalleryForImages() throws Exception {
        AppHost.agree();
        AppHost.login("13800000331");
        Activity composer = AppHost.route("/publish/dynamic");
        RecyclerView grid = composer.findViewById(R.id.dynamicImgRv);
        AppHost.waitUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(com.zalreren.base.R.id.publishImg) != null);
        // The gallery ignores a call within 0.6 s of the clock's start (its double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppHost.dialog().findViewById(com.zalreren.base.R.id.publishImg).performClick();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", AppHost.nextStarted(composer).getComponent().getClassName());
    }
}
