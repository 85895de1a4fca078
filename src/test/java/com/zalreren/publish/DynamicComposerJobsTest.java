/*
 * Drives the /publish/dynamic composer through AppHost: each test agrees, logs in with its own
 * phone number, routes to the composer and taps its views. It then checks the result the composer
 * finishes with, the gallery it starts, or the posts that the server's v1/post/page/list returns.
 * The topic test seeds the server with a topic before launching. It also hands the chooser's
 * answer back to the composer by hand.
 */
package com.zalreren.publish;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D60: the older "dynamic" composer (/publish/dynamic). */
public class DynamicComposerJobsTest extends AppTestCase {

    @Test
    public void d60PublishesATextDynamicAndCloses() throws Exception {
        // Each test logs in with a phone number no other test uses, so posts made by one test do
        // not show up in another's queries.
        AppHost.agree();
        AppHost.login("13800000330");
        Activity composer = AppHost.route("/publish/dynamic");
        ((EditText) composer.findViewById(R.id.dynamicEdit)).setText("小白学会握手了 dyn60");
        composer.findViewById(R.id.publishTv).performClick();
        // Publishing goes through the server, so the test waits until the composer is finishing
        // before it reads the result the composer set.
        AppHost.waitUntil(composer::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
        assertTrue(shadowOf(composer).getResultIntent().getBooleanExtra("GoToAttention", false));
        // The server's post list is filtered by the title, and the post must come back with
        // postType "2" as well as its text.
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
        // The grid fills after the composer starts; the test taps its first cell, the add cell.
        AppHost.waitUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        // The wait ends only once a dialog is up that holds the publishImg view.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(com.zalreren.base.R.id.publishImg) != null);
        // The gallery ignores a call within 0.6 s of the clock's start (its double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppHost.dialog().findViewById(com.zalreren.base.R.id.publishImg).performClick();
        // The gallery counts as opened when the next activity the composer started is the picture
        // selector's.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", AppHost.nextStarted(composer).getComponent().getClassName());
    }

    /** D60's topic row opens the topic chooser; the picked topic shows on the row and goes with the dynamic. */
    @Test
    public void theTopicRowPicksATopicThatGoesWithTheDynamic() throws Exception {
        AppHost.server().add("{\"topic_type\":[{\"topicTypeId\":\"9611\",\"topicTypeName\":\"萌宠日常 dyn61\"}],"
                + "\"topic\":[{\"topicId\":\"9612\",\"topicTitle\":\"晒猫大赛 dyn61\",\"topicIsRecommended\":\"1\"}]}");
        AppHost.agree();
        AppHost.login("13800000332");
        Activity composer = AppHost.route("/publish/dynamic");
        composer.findViewById(R.id.publishTopicRoot).performClick();
        AppHost.idle();
        // Robolectric records the chooser's start instead of running it. The test therefore
        // launches the recorded intent itself, then returns the chooser's result under that same
        // intent.
        ShadowActivity.IntentForResult request = shadowOf(composer).getNextStartedActivityForResult();
        Activity topics = AppHost.launch(request.intent);
        AppHost.waitUntil(() -> AppHost.texts(topics).contains("#晒猫大赛 dyn61#"));
        AppHost.tap(topics.getWindow().getDecorView(), "#晒猫大赛 dyn61#");
        assertTrue(topics.isFinishing());
        shadowOf(composer).receiveResult(request.intent, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        AppHost.idle();
        assertEquals("晒猫大赛 dyn61", ((TextView) composer.findViewById(R.id.publishTopicName)).getText().toString());

        ((EditText) composer.findViewById(R.id.dynamicEdit)).setText("我家猫参赛啦 dyn61");
        composer.findViewById(R.id.publishTv).performClick();
        AppHost.waitUntil(composer::isFinishing);
        // Filtering the post list by the picked topic's id, 9612, shows that the topic went with
        // the published dynamic.
        String posts = AppHost.post("v1/post/page/list", "{\"postTopicId\":\"9612\"}");
        assertTrue(posts, posts.contains("我家猫参赛啦 dyn61"));
    }
}
