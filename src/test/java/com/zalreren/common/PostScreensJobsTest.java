/*
 * Drives three post screens end to end against the server AppHost runs: a tweet detail whose share
 * dialog leads to a poster, a question detail whose second image opens a full-screen viewer, and a
 * goods list whose banner opens a channel. Each test calls AppHost.agree, seeds JSON records with
 * AppHost.server().add, opens a screen and waits for seeded text to appear. It then acts on the
 * screen and takes the next started activity with AppHost.follow. seedPost supplies the post
 * record, and WalletJobsTest and ShopScreensJobsTest supply the opening, waiting and tapping
 * helpers.
 */
package com.zalreren.common;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The post screens that built screens open: D48 a post shared as a poster, D39 a question's
 * images shown full screen, C33 a channel opened from a banner.
 */
public class PostScreensJobsTest extends AppTestCase {

    /**
     * Builds one post record by string concatenation, so no argument may contain a quote or
     * backslash. Content, nickname and web URL are derived from postId: 7725101 gives content
     * 正文7725101 and nickname 阿花7725101, which d48 then looks for on the poster.
     */
    private static void seedPost(String postId, String postType, String title, String image) {
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"" + postType + "\",\"postTitle\":\"" + title
                + "\",\"postContent\":\"正文" + postId + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花" + postId + "\","
                + "\"postAuditStatus\":\"1\",\"postStatus\":1,\"postContentType\":0,\"postImage\":\"" + image
                + "\",\"postWebUrl\":\"https://m.example.com/post/" + postId + "\"}]}");
    }

    @Test
    public void d48_aTweetIsDrawnAsAPosterWithItsAuthorAndQrCode() {
        AppHost.agree();
        seedPost("7725101", "2", "晒猫海报 poster251", "");
        // Opened with the same postId and postType that seedPost stored, so the detail shows the
        // seeded title that waitFor expects.
        Activity detail = WalletJobsTest.open("/discover/tweetDetail", "postId", "7725101", "postType", "2");
        WalletJobsTest.waitFor(detail, "晒猫海报 poster251");
        detail.findViewById(R.id.shareLl).performClick();
        // Lets the share click show its dialog before AppHost.dialog() is read.
        AppHost.idle();
        ShopScreensJobsTest.tap(AppHost.dialog().getWindow().getDecorView(), "生成海报");
        Activity poster = AppHost.follow(detail);

        List<String> texts = AppHost.texts(poster);
        // Title, content and nickname all come from the seeded record, while 朋友圈 is text of the
        // poster screen itself.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("晒猫海报 poster251", "正文7725101", "阿花7725101", "朋友圈")));
        assertNotNull(((ImageView) poster.findViewById(R.id.contentQrIv)).getDrawable());
    }

    @Test
    public void d39_aQuestionsImageOpensFullScreen() {
        AppHost.agree();
        String base = AppHost.server().baseUrl();
        // Two image URLs are joined by a comma in the one postImage field, both on the server's
        // own base URL, which is why the grid is awaited with two children.
        seedPost("7725201", "3", "这是什么猫 preview252", base + "oss/pet/7725201a.jpg," + base + "oss/pet/7725201b.jpg");
        Activity detail = WalletJobsTest.open("/discover/questionDetail", "postId", "7725201", "postType", "3");
        WalletJobsTest.waitFor(detail, "这是什么猫 preview252");
        RecyclerView grid = ((ViewGroup) detail.findViewById(R.id.quesImgLayout)).findViewById(R.id.dragRv);
        AppHost.waitUntil(() -> grid.getChildCount() == 2);

        View second = grid.getChildAt(1);
        // Centre of the second cell in the grid's coordinates, for example a cell at left 200 and
        // width 100 gives x 250.
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at one point 50 ms apart make a tap sent straight to the grid, so the
        // grid's own touch handling sees it, not just a click listener.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
        // The full-screen viewer is a fragment tagged "mojito" on the detail's fragment manager.
        assertNotNull(((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("mojito"));
    }

    @Test
    public void c33_aBannerOpensItsChannelWithItsTagsAndPosts() {
        AppHost.agree();
        // The stand-in serves a channel's detail and tag groups from its channel records, its posts by the tags they carry.
        AppHost.server().add("{\"banner\":[{\"bannerPosition\":\"14\",\"bannerUrl\":\"\",\"bannerCopywritingUrl\":\"/channel?channelId=7725301\","
                + "\"bannerDescription\":\"冻干频道\"}],"
                + "\"channel\":[{\"channelId\":\"7725301\",\"channelName\":\"冻干频道253\",\"tagGroupId\":\"7725302\",\"tagGroupName\":\"冻干测评253\"}],"
                + "\"tag\":[{\"tagId\":\"7725304\",\"tagName\":\"冻干253\",\"tagGroupId\":\"7725302\",\"tagChannelId\":\"7725301\"}],"
                + "\"post\":[{\"postId\":\"7725303\",\"postType\":\"2\",\"postTitle\":\"冻干怎么选 channel253\",\"postTagId\":\"7725304\"}]}");
        Activity goods = AppHost.route("/common/goodsList");
        AppHost.waitUntil(() -> goods.findViewById(R.id.goodsBanner) != null);
        // Takes the banner's first child's first child as its paging RecyclerView; clicking page 0
        // fires the banner whose link is /channel?channelId=7725301.
        RecyclerView pages = (RecyclerView) ((ViewGroup) ((ViewGroup) goods.findViewById(R.id.goodsBanner)).getChildAt(0)).getChildAt(0);
        AppHost.waitUntil(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        Activity channel = AppHost.follow(goods);

        WalletJobsTest.waitFor(channel, "冻干怎么选 channel253");
        List<String> texts = AppHost.texts(channel);
        // 全部 and 推荐 are not in the seeded data, so they come from the channel screen, while
        // 冻干测评253 is the seeded tag group name.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("冻干频道253", "全部", "推荐", "冻干测评253")));
    }
}
