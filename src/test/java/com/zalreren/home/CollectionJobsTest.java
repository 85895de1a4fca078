/*
 * Robolectric tests that open the collection screens through ARouter with a thematicListId extra,
 * seed AppHost.server() with feature lists, features, posts and feature_post links as JSON, and
 * then wait on the texts the launched activity shows. Helpers drive the UI the way a user would:
 * tapRow and tapTab search the view tree for a text and click its owner, and pullDown sends a
 * synthetic drag through the window's decor view. Each test calls AppHost.agree() before
 * navigating. The offline test points Url.baseUrl at an unreachable port and restores it in a
 * finally block, so later requests reach the test server again.
 */
package com.zalreren.home;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.net.Url;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs D21, D22: curated collections (a feature list and its features, a feature and its posts by tab). */
public class CollectionJobsTest extends AppTestCase {

    /**
     * One feature list, 7061, with two features, plus a feature under 7062 that must not appear on
     * screens opened for 7061. Tests rewrite the ids with String.replace to get data of their own.
     */
    private static final String SEED = "{\"feature_list\":[{\"featureListId\":\"7061\",\"featureListName\":\"春季专题\"}],"
            + "\"feature\":[{\"featureListId\":\"7061\",\"featureName\":\"春季驱虫 mainpub\",\"featureDescription\":\"驱虫要趁早\"},"
            + "{\"featureListId\":\"7061\",\"featureName\":\"换毛季护理 mainpub\",\"featureDescription\":\"多梳毛\"},"
            + "{\"featureListId\":\"7062\",\"featureName\":\"别的专题 mainpub\"}]}";

    /**
     * Navigation only queues an intent on the Robolectric application; getNextStartedActivity
     * takes it back so that AppHost.launch can create the activity. The list id is fixed to 7061
     * to match SEED.
     */
    private static Activity open(String path) {
        ARouter.getInstance().build(path).withString("thematicListId", "7061").navigation();
        return AppHost.launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Taps the list row that shows the text, as a finger on it does (the row takes the tap). */
    static boolean tapRow(View view, String text) {
        // Searches depth-first and stops at the first match. The text must sit inside a
        // RecyclerView item, because the climb looks for the ancestor whose parent is the
        // RecyclerView and clicks that ancestor rather than the TextView.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            // Idling after the click lets the work it posts run before the caller checks the
            // result.
            AppHost.idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapRow(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies SEED with 7061 turned into 7161 and 7062 into 7162, and gives the first feature the
     * id 71611. Post 71612 is then linked to it, so the collection opened with 7161 shows that
     * feature first, with its description and its post.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void d21ShowsTheFirstFeatureOfACollectionWithItsPosts() throws Exception {
        AppHost.server().add(SEED.replace("7061", "7161").replace("7062", "7162")
                .replace("\"featureName\":\"春季驱虫 mainpub\"", "\"featureId\":\"71611\",\"featureName\":\"春季驱虫 mainpub\""));
        AppHost.server().add("{\"post\":[{\"postId\":\"71612\",\"postType\":\"0\",\"postTitle\":\"驱虫药怎么选 d21\",\"postContent\":\"看体重\"}],"
                + "\"feature_post\":[{\"featurePostFeatureId\":\"71611\",\"featurePostPostId\":\"71612\"}]}");
        AppHost.agree();
        ARouter.getInstance().build("/home/selectionAndThematic").withString("thematicListId", "7161").navigation();
        Activity collection = AppHost.launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.waitUntil(() -> AppHost.texts(collection).contains("驱虫要趁早"));
        assertTrue(AppHost.texts(collection).contains("春季驱虫 mainpub"));
        // expanded, the bar's back and share show their white pictures
        assertEquals(java.util.List.of(R.mipmap.ic_arrow_back_white, R.mipmap.ic_white_person_share),
                java.util.List.of(AppHost.picture(collection.findViewById(R.id.comSelectBack)), AppHost.picture(collection.findViewById(R.id.comSelectShare))));
        // the feature's tab lists its posts by title
        AppHost.waitUntil(() -> AppHost.texts(collection).contains("驱虫药怎么选 d21"));

        // a pull down at the top reloads the list and ends with the first row back at the top; a second pull reloads it again
        SmartRefreshLayout refresh = collection.findViewById(R.id.comSelRefresh);
        RecyclerView list = collection.findViewById(R.id.comSelRv);
        // Screen y of the first row before any pull; it is compared after each refresh to check
        // that the header has fully collapsed.
        int firstRowTop = top(list.getChildAt(0));
        // Two pulls, numbered 3 and 4. Each adds a post, such as id 71613 titled 驱虫第3步 d21, linked
        // to feature 71611, so seeing that title proves the pull reloaded from the server.
        for (int pull = 3; pull <= 4; pull++) {
            String id = "7161" + pull;
            String title = "驱虫第" + pull + "步 d21";
            AppHost.server().add("{\"post\":[{\"postId\":\"" + id + "\",\"postType\":\"0\",\"postTitle\":\"" + title + "\"}],"
                    + "\"feature_post\":[{\"featurePostFeatureId\":\"71611\",\"featurePostPostId\":\"" + id + "\"}]}");
            pullDown(collection, refresh);
            AppHost.waitUntil(() -> AppHost.texts(collection).contains(title));
            // Lets the refresh header's finishing animation run out before the state and the row
            // position are checked.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            AppHost.idle();
            assertEquals(RefreshState.None, refresh.getState());
            assertEquals("no band above the first row", firstRowTop, top(list.getChildAt(0)));
        }
    }

    /**
     * Seeds a separate list, 7261, with one feature and one linked post in a single JSON, and
     * waits for the post before going offline.
     */
    @Test
    public void d21APullThatFailsOfflineShowsThePostsAgain() throws Exception {
        AppHost.server().add("{\"feature_list\":[{\"featureListId\":\"7261\",\"featureListName\":\"夏季专题\"}],"
                + "\"feature\":[{\"featureId\":\"72611\",\"featureListId\":\"7261\",\"featureName\":\"夏季防暑 d21\"}],"
                + "\"post\":[{\"postId\":\"72612\",\"postType\":\"0\",\"postTitle\":\"猫咪防暑小妙招 d21\"}],"
                + "\"feature_post\":[{\"featurePostFeatureId\":\"72611\",\"featurePostPostId\":\"72612\"}]}");
        AppHost.agree();
        ARouter.getInstance().build("/home/selectionAndThematic").withString("thematicListId", "7261").navigation();
        Activity collection = AppHost.launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.waitUntil(() -> AppHost.texts(collection).contains("猫咪防暑小妙招 d21"));

        // offline, a pull down fails; the loading placeholder then gives way to the list again
        SmartRefreshLayout refresh = collection.findViewById(R.id.comSelRefresh);
        // Port 1 on the loopback address refuses connections, so the refresh request fails instead
        // of reaching the test server.
        Url.baseUrl = "http://127.0.0.1:1/";
        try {
            pullDown(collection, refresh);
            AppHost.waitUntil(() -> refresh.getState() == RefreshState.None);
        } finally {
            // Restored in finally so that a failed wait cannot leave later requests pointing at
            // the dead address.
            Url.baseUrl = AppHost.server().baseUrl();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AppHost.idle();
        assertTrue(AppHost.texts(collection).toString(), AppHost.texts(collection).contains("猫咪防暑小妙招 d21"));
    }

    /** A finger drags down the list's top 400 px and lifts. */
    public static void pullDown(Activity activity, View list) {
        // x 180 and a start 20 px below the view's top put the finger inside it. Sixteen moves of
        // 25 px, one every 16 ms, reach y + 400 at 256 ms, and the release comes 16 ms later, at
        // 272 ms, at the same point. The one-second idle afterwards lets the refresh layout react
        // to the release.
        View screen = activity.getWindow().getDecorView();
        int y = top(list) + 20;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, y, 0));
        for (int i = 1; i <= 16; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, MotionEvent.ACTION_MOVE, 180, y + 25 * i, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 272, MotionEvent.ACTION_UP, 180, y + 400, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /**
     * Returns the view's y in screen coordinates, taken from the second slot of
     * getLocationOnScreen.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Opened with 7061, the selection must list both features of that list, while the SEED feature
     * filed under 7062 stays absent.
     */
    @Test
    public void d22ListsTheFeaturesOfASelection() throws Exception {
        AppHost.server().add(SEED);
        AppHost.agree();
        Activity selection = open("/home/selection");
        AppHost.waitUntil(() -> AppHost.texts(selection).contains("换毛季护理 mainpub"));
        assertTrue(AppHost.texts(selection).contains("春季驱虫 mainpub"));
        assertTrue(!AppHost.texts(selection).contains("别的专题 mainpub"));
    }

    @Test
    public void d22OpensAFeatureWithItsPosts() throws Exception {
        // Feature 7301 holds an article (postType 0, 37 page views) and a video (postType 1 with a
        // postVid). The feature page's first tab must show the article's "37 次浏览" line and not the
        // video.
        AppHost.server().add("{\"feature\":[{\"featureId\":\"7301\",\"featureListId\":\"7361\",\"featureName\":\"驱虫专题 detail\"}],"
                + "\"post\":[{\"postId\":\"7311\",\"postType\":\"0\",\"postTitle\":\"驱虫经验\",\"postPageViews\":37},"
                + "{\"postId\":\"7312\",\"postType\":\"1\",\"postContentType\":1,\"postVid\":\"vid-7312\",\"postTitle\":\"驱虫视频 d22\"}],"
                + "\"feature_post\":[{\"featurePostFeatureId\":\"7301\",\"featurePostPostId\":\"7311\"},"
                + "{\"featurePostFeatureId\":\"7301\",\"featurePostPostId\":\"7312\"}]}");
        AppHost.agree();
        ARouter.getInstance().build("/home/selection").withString("thematicListId", "7361").navigation();
        Activity selection = AppHost.launch(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.waitUntil(() -> AppHost.texts(selection).contains("驱虫专题 detail"));

        // Tapping the feature row opens the feature page; follow returns that activity, and its
        // intent must carry thematicId 7301.
        tapRow(selection.getWindow().getDecorView(), "驱虫专题 detail");
        Activity feature = AppHost.follow(selection);
        assertEquals("7301", feature.getIntent().getStringExtra("thematicId"));
        AppHost.waitUntil(() -> AppHost.texts(feature).contains("驱虫专题 detail")
                && AppHost.texts(feature).stream().anyMatch(t -> t.startsWith("37 次浏览")));
        // each tab lists its own posts: the article is shared (官方分享), the video note sits under 视频
        assertTrue(AppHost.texts(feature).stream().noneMatch(t -> t.contains("驱虫视频 d22")));
        tapTab(feature.getWindow().getDecorView(), "视频");
        AppHost.waitUntil(() -> AppHost.texts(feature).stream().anyMatch(t -> t.contains("驱虫视频 d22")));
    }

    /**
     * Clicks every ClipPagerTitleView in the tree whose text equals the title, because the loop in
     * the parent keeps going past a match, and idles after each click.
     */
    private static void tapTab(View view, String title) {
        if (view instanceof ClipPagerTitleView && title.equals(((ClipPagerTitleView) view).getText())) {
            view.performClick();
            AppHost.idle();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapTab(((ViewGroup) view).getChildAt(i), title);
            }
        }
    }
}
