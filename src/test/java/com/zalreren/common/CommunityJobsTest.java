/*
 * Drives the community screens against the local test server: each test seeds JSON tables with
 * AppHost.server().add, opens a screen by route, and waits for seeded texts to show. Helpers walk
 * the view tree: find returns the first visible TextView with exactly a text, tap climbs from it
 * to a clickable ancestor, onScreen and middle read on-screen rectangles, and scrollFeeds and
 * dragUp move lists. signIn and myUpvotes call the server over HTTP with the token SPHelper holds,
 * to store the user id the app expects or to read what the server saved. Tests that make requests
 * fail swap Url.baseUrl to an unreachable address and set it back to the server's base URL.
 */
package com.zalreren.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.net.Url;
import com.zalreren.pethelper.host.AppTestCase;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.zalreren.common.KnowledgeJobsTest.see;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs C25-C27 and C29 (the community tab and its feeds), C28 (questions waiting for answers), C30 (group members),
 * C31 (hot topics), C32 (tags), C33 (channels), C34 (following and fans lists), C35 (comments and reposts),
 * C38 (the shared publish base), C39 (goods for a note), C40 (profile poster).
 */
public class CommunityJobsTest extends AppTestCase {

    /**
     * Builds an ARouter request with one string and one boolean extra, then launches the activity
     * it started; ARouter only records the start under Robolectric, so AppHost.launch has to
     * create it.
     */
    private static Activity open(String path, String key, String value, String flagKey, boolean flag) {
        ARouter.getInstance().build(path).withString(key, value).withBoolean(flagKey, flag).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return AppHost.launch(next);
    }

    /** The main screen on its community tab (宠友圈), as the bottom bar opens it. */
    private static Activity community() {
        // Opens the main screen and switches to the community tab, so callers start on 宠友圈 with
        // its feeds loading.
        Activity main = AppHost.route("/app/main");
        tap(main, "宠友圈");
        return main;
    }

    /** Taps a tab: the first shown text, through the clickable item that holds it. */
    private static void tap(Activity screen, String text) {
        AppHost.waitUntil(() -> AppHost.texts(screen).contains(text));
        View view = find(screen.getWindow().getDecorView(), text);
        // Climbs from the text to its first clickable ancestor; if none is clickable it stops at
        // the top view and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /**
     * Walks the tree and moves every commonRv list with more than one item to position 1; a
     * matching list is not searched further, other ViewGroups are.
     */
    private static void scrollFeeds(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.commonRv && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 1) {
            ((RecyclerView) view).scrollToPosition(1);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollFeeds(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth first, in child order; a view that is not VISIBLE hides its whole subtree, so texts on
     * hidden pages or folded panels are not found.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so "关注" does not match "已关注".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signs in and keeps the profile's id as the app's login does after v1/current (LoginViewModel.saveMineInfo). */
    private static void signIn(String phone) throws Exception {
        // After login, fetches the current profile and saves its userId, so screens that compare
        // authors or followers with the stored id see this user.
        AppHost.login(phone);
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "v1/current").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + SPHelper.INSTANCE.getToken());
        connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            // Takes the first "userId":"…" pair in the response; the assertion fails the test if
            // the profile has none.
            Matcher id = Pattern.compile("\"userId\"\\s*:\\s*\"([^\"]*)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(id.find());
            SPHelper.INSTANCE.putSp("userId", id.group(1));
        }
    }

    /**
     * Seeds one approved post of type 2 by user 16900 with content as both title and text; extra
     * is spliced in as more fields, so it must start with a comma.
     */
    private static void seedPost(String postId, String content, String extra) {
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"2\",\"postTitle\":\"" + content + "\",\"postContent\":\"" + content
                + "\",\"postUserId\":\"16900\",\"postUserNickname\":\"小区猫友\",\"postAuditStatus\":\"1\"" + extra + "}]}");
    }

    @Test
    public void c25_showsTheCommunityTabsAndThePublishButton() {
        AppHost.agree();
        Activity main = community();
        see(main, "问答");
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("关注", "全部", "推荐", "问答", "小组", "话题")));
        main.findViewById(R.id.mainTweetPublish).performClick();
        AppHost.idle();
        Intent next = AppHost.nextStarted(main);
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith("OneKeyLoginActivity"));
    }

    @Test
    public void c26_showsWhatFollowedUsersPosted() throws Exception {
        AppHost.server().add("{\"feed_flow\":[{\"feedFlowType\":13,\"feedFlowObjectType\":2,\"feedFlowObjectId\":\"16201\","
                + "\"feedFlowObjectUserNickname\":\"关注的豆豆\",\"postTitle\":\"豆豆今天第一次洗澡 comA26\",\"postContent\":\"豆豆今天第一次洗澡 comA26\",\"postUpvoteCount\":0}]}");
        AppHost.agree();
        signIn("13800000160");
        Activity main = community();
        tap(main, "关注");
        // The feed header 可能感兴趣的人 shows first and the followed user's post is below it.
        see(main, "可能感兴趣的人");
        // The feed starts below the header of people to follow: the reader swipes up to the first post.
        AppHost.waitUntil(() -> {
            // Scrolling again on each poll covers a feed whose list was not filled yet on the
            // first pass.
            scrollFeeds(main.getWindow().getDecorView());
            return AppHost.texts(main).stream().anyMatch(t -> t.contains("豆豆今天第一次洗澡 comA26"));
        });
    }

    @Test
    public void c27_showsTheRecommendedAndAllPostFeeds() {
        seedPost("16101", "第一次带猫咪打疫苗 comA27", "");
        AppHost.agree();
        Activity main = community();
        see(main, "第一次带猫咪打疫苗 comA27");
        // The 菜单 entry must not be found under mainTweetRoot; a hidden 菜单 counts as missing
        // because find skips views that are not VISIBLE.
        assertTrue("菜单 shows while setTagData keeps it gone", find(main.findViewById(R.id.mainTweetRoot), "菜单") == null);
        // the tag panel stays folded: the feed's first post, its poster, text, then its foot, is whole on the first screen
        View row = find(main.getWindow().getDecorView(), "第一次带猫咪打疫苗 comA27");
        // Climbs to the direct child of the RecyclerView, the post's whole row, so later lookups
        // stay inside this one post.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        for (String text : new String[]{"小区猫友", "第一次带猫咪打疫苗 comA27", "评论", "分享"}) {
            assertTrue(text, onScreen(row, text, true));
        }
        // 评论, 点赞 and 分享 stand in one row
        assertEquals(middle(row, "评论"), middle(row, "分享"));
        tap(main, "全部");
        see(main, "第一次带猫咪打疫苗 comA27");
    }

    /** The height on the screen of the middle of the shown text under view. */
    private static int middle(View view, String text) {
        // find returns the first visible match, so the text must be under view or this throws.
        Rect seen = new Rect();
        find(view, text).getGlobalVisibleRect(seen);
        return seen.centerY();
    }

    /** Whether a text under view shows on the screen: whole, or in part. */
    public static boolean onScreen(View view, String text, boolean whole) {
        Rect seen = new Rect();
        // getGlobalVisibleRect is false for a text wholly off screen; with whole set, a text cut
        // at the top or bottom fails because its visible height is less than its height.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getGlobalVisibleRect(seen)) {
            return !whole || seen.height() == view.getHeight();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (onScreen(((ViewGroup) view).getChildAt(i), text, whole)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** C27: a like from the feed, through the post's visible 点赞 and the attitude picked in the picker. */
    @Test
    public void c27_likesAPostFromTheFeed() throws Exception {
        seedPost("16104", "小猫第一次剪指甲 comA27", "");
        AppHost.agree();
        signIn("13800000169");
        Activity main = community();
        see(main, "小猫第一次剪指甲 comA27");
        View row = find(main.getWindow().getDecorView(), "小猫第一次剪指甲 comA27");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Tapping 点赞 on this row opens a dialog to pick an attitude; the first one in praiseRv is
        // chosen once its holder exists.
        AppHost.tap(row, "点赞");
        Dialog picker = AppHost.dialog();
        assertTrue("no attitude picker", picker != null);
        RecyclerView attitudes = picker.findViewById(R.id.praiseRv);
        AppHost.waitUntil(() -> attitudes.findViewHolderForAdapterPosition(0) != null);
        attitudes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The like is proven on the server: the count response must name post 16104.
        AppHost.waitUntil(() -> myUpvotes().contains("\"16104\""));
    }

    /** The signed-in user's likes, as the server keeps them. */
    private static String myUpvotes() {
        try {
            // Same direct call as signIn, but any failure becomes an AssertionError, so the method
            // declares no checked exception and can run inside a waitUntil lambda.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "v1/upvote/get/count").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + SPHelper.INSTANCE.getToken());
            connection.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void c29_showsPostsOfTheDefaultCityWhenLocationWasDenied() {
        // Two posts, one per city code: 010 for the Beijing one, 029 for the Xi'an one.
        seedPost("16103", "北京的猫咖 comA29", ",\"cityCode\":\"010\"");
        seedPost("16102", "西安的狗狗聚会 comA29", ",\"cityCode\":\"029\"");
        AppHost.agree();
        // With location denied, the city tab follows the stored city name, so 西安 is the tab to
        // tap.
        SPHelper.INSTANCE.setCityName("西安市");
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity main = community();
        tap(main, "西安");
        see(main, "西安的狗狗聚会 comA29");
        // the pager keeps the 推荐 page beside this one, out of sight: only what shows counts
        assertFalse(onScreen(main.getWindow().getDecorView(), "北京的猫咖 comA29", false));
    }

    @Test
    public void c30_listsTheMembersOfAGroup() {
        // Both users follow a group with target type 9, but only 16301 follows group 16300, so
        // only 组员阿福 may be listed.
        AppHost.server().add("{\"user\":[{\"userId\":\"16301\",\"userNickname\":\"组员阿福\"},{\"userId\":\"16302\",\"userNickname\":\"别组的人\"}],"
                + "\"follow\":[{\"followUserId\":\"16301\",\"followTargetId\":\"16300\",\"followTargetType\":\"9\"},"
                + "{\"followUserId\":\"16302\",\"followTargetId\":\"16399\",\"followTargetType\":\"9\"}]}");
        AppHost.agree();
        Activity members = open("/common/groupFansList", "groupId", "16300", "unused", false);
        see(members, "成员列表");
        see(members, "组员阿福");
        assertFalse(AppHost.texts(members).contains("别组的人"));
    }

    @Test
    public void c33_aChannelTypesMenuPicksATagAndShowsItsPosts() {
        // Six tags of one type and channel: 冻干测评 (16311) and 零食1 to 零食5 (16331 to 16335); one post
        // is tagged 16311.
        StringBuilder tags = new StringBuilder("{\"tag\":[{\"tagId\":\"16311\",\"tagName\":\"冻干测评\",\"tagTypeId\":\"16310\",\"tagChannelId\":\"16312\"}");
        for (int i = 1; i <= 5; i++) {
            tags.append(",{\"tagId\":\"1633").append(i).append("\",\"tagName\":\"零食").append(i).append("\",\"tagTypeId\":\"16310\",\"tagChannelId\":\"16312\"}");
        }
        AppHost.server().add(tags + "],\"post\":[{\"postId\":\"16313\",\"postType\":\"2\",\"postTitle\":\"冻干怎么选 comA33\",\"postTagId\":\"16311\"}]}");
        AppHost.agree();
        ARouter.getInstance().build("/common/channelType").withString("channelId", "16312").withString("tagTypeId", "16310")
                .withString("title", "猫咪零食").navigation();
        Activity channel = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(channel, "猫咪零食");
        see(channel, "菜单");

        AppHost.tap(channel.getWindow().getDecorView(), "菜单");
        View panel = channel.findViewById(R.id.tagRoot);
        AppHost.tap(panel, "冻干测评");
        // Picking a tag closes the panel and moves the pager to page 2, where that tag's posts
        // show.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) channel.findViewById(R.id.channelVp)).getCurrentItem());
        see(channel, "冻干怎么选 comA33");
    }

    @Test
    public void c33_aChannelTypeThatFailedToLoadShowsItsTagsOnRetry() {
        AppHost.server().add("{\"tag\":[{\"tagId\":\"16321\",\"tagName\":\"猫砂测评\",\"tagTypeId\":\"16320\",\"tagChannelId\":\"16322\"}]}");
        AppHost.agree();
        // Port 1 on the loopback address refuses connections, so the first load fails and the
        // screen shows one of its retry views.
        Url.baseUrl = "http://127.0.0.1:1/";
        ARouter.getInstance().build("/common/channelType").withString("channelId", "16322").withString("tagTypeId", "16320")
                .withString("title", "猫咪日用").navigation();
        Activity channel = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.waitUntil(() -> channel.findViewById(R.id.errorRetry) != null || channel.findViewById(R.id.noNetworkRetry) != null);
        // The server address is restored before retry, so the second load reaches the seeded tags.
        Url.baseUrl = AppHost.server().baseUrl();
        View retry = channel.findViewById(R.id.errorRetry);
        (retry != null ? retry : channel.findViewById(R.id.noNetworkRetry)).performClick();
        see(channel, "猫砂测评");
    }

    @Test
    public void c35_showsAPostsCommentsUnderItsDetail() {
        seedPost("16351", "晒晒新买的猫爬架 comA35", "");
        // A comment on post 16351 by a user other than the post's author, with isPublisher "0".
        AppHost.server().add("{\"comment\":[{\"commentId\":\"16352\",\"commentContent\":\"好看，求链接 comA35\","
                + "\"commentUserId\":\"16353\",\"commentUserNickname\":\"评论的小周\",\"commentPostId\":\"16351\","
                + "\"commentPostType\":\"2\",\"isPublisher\":\"0\"}]}");
        AppHost.agree();
        ARouter.getInstance().build("/discover/tweetDetail").withString("postId", "16351").withString("postType", "2").navigation();
        Activity detail = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(detail, "晒晒新买的猫爬架 comA35");
        see(detail, "好看，求链接 comA35");

        // 更多 on the comment offers a report of it
        View row = find(detail.getWindow().getDecorView(), "好看，求链接 comA35");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppHost.tap(row, "更多");
        AppHost.click(detail, "举报");
        // 举报 starts ReportActivity with the comment's own id as its target.
        Intent report = AppHost.nextStarted(detail);
        assertTrue(report.getComponent().getClassName().endsWith("ReportActivity"));
        assertEquals("16352", report.getStringExtra("reportTargetId"));
    }

    /** C35 on my article: its comment count is that of its stored comments, and a comment I pin leads the list, to unpin. */
    @Test
    public void c35_theAuthorPinsACommentOnTheirArticle() throws Exception {
        SettingJobsTest.signIn("13800093501");
        // The reward_config row turns on pinning and deleting of comments; the post is an article
        // (type 0) owned by the signed-in user, with two comments and one reply to 16372.
        AppHost.server().add("{\"reward_config\":[{\"rewardConfigId\":\"config\",\"commentTopStatus\":\"1\",\"commentDelStatus\":\"1\"}],"
                + "\"post\":[{\"postId\":\"16371\",\"postType\":\"0\",\"postTitle\":\"猫砂盆放哪里 comC35\",\"postContent\":\"<p>通风处</p>\","
                + "\"postUserId\":\"" + SPHelper.INSTANCE.getUserId() + "\",\"postAuditStatus\":\"1\",\"postStatus\":1}],\"comment\":["
                + "{\"commentId\":\"16372\",\"commentContent\":\"放阳台 comC35\",\"commentUserId\":\"16373\",\"commentPostId\":\"16371\",\"commentPostType\":\"0\",\"isPublisher\":\"0\"},"
                + "{\"commentId\":\"16374\",\"commentContent\":\"放卫生间 comC35\",\"commentUserId\":\"16373\",\"commentPostId\":\"16371\",\"commentPostType\":\"0\",\"isPublisher\":\"0\"}],"
                + "\"reply\":[{\"replyId\":\"16375\",\"replyCommentId\":\"16372\",\"replyContent\":\"阳台通风好 comC35r\",\"replyUserId\":\"16376\",\"replyUserNickname\":\"小吴\"}]}");
        // The main screen loads the comment settings once its start settles.
        SPHelper.INSTANCE.setShowCul(true);
        // Robolectric grants the phone-state permission so the main screen's start does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        AppHost.route("/app/main");
        // The detail screen reads the comment settings from ConfigStatusManager, so the test waits
        // until the main screen has loaded commentTopStatus as "1".
        AppHost.waitUntil(() -> "1".equals(com.zalreren.pethelper.util.ConfigStatusManager.Companion.getInstance().getCommentTopStatus()));
        ARouter.getInstance().build("/discover/articleDetail").withString("postId", "16371").withString("postType", "0").navigation();
        Activity detail = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(detail, "放卫生间 comC35");
        // The count shows 2, the stored comments; the stored reply is not counted.
        assertEquals("2", ((TextView) detail.findViewById(R.id.recommendTv)).getText().toString());
        // a comment's stored reply shows under it
        AppHost.waitUntil(() -> AppHost.texts(detail).stream().anyMatch(t -> t.contains("小吴：阳台通风好 comC35r")));

        View row = find(detail.getWindow().getDecorView(), "放卫生间 comC35");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Kept to reach the rows after the list reloads with the pinned comment at the top.
        RecyclerView list = (RecyclerView) row.getParent();
        AppHost.tap(row, "更多");
        AppHost.click(detail, "置顶");
        // the list comes again, the pinned comment first and marked
        AppHost.waitUntil(() -> AppHost.texts(detail).indexOf("放卫生间 comC35") > -1
                && AppHost.texts(detail).indexOf("放卫生间 comC35") < AppHost.texts(detail).indexOf("放阳台 comC35"));
        assertTrue(find(list.getChildAt(0), "置顶") != null);
        // Over half a second passes before the second tap on a 更多 button in this list.
        Thread.sleep(550);
        AppHost.tap(list.getChildAt(0), "更多");
        assertTrue(AppHost.texts(detail).contains("取消置顶"));
    }

    /** C35: a reply to a comment that cannot reach the server tells the user so. */
    @Test
    public void c35_aReplyThatCannotBeSentSaysSo() throws Exception {
        seedPost("16381", "猫咪挑食怎么办 comD35", "");
        AppHost.server().add("{\"comment\":[{\"commentId\":\"16382\",\"commentContent\":\"换个牌子试试 comD35\",\"commentUserId\":\"16383\","
                + "\"commentUserNickname\":\"小周\",\"commentUserAvatar\":\"\",\"commentPostId\":\"16381\",\"commentPostType\":\"2\","
                + "\"isPublisher\":\"0\",\"webUrl\":\"\",\"createTime\":\"2026-12-01 10:00:00\",\"updateTime\":\"2026-12-01 10:00:00\"}]}");
        AppHost.agree();
        signIn("13800093502");
        Activity thread = open("/discover/commentDetail", "articleCommentId", "16382", "x", false);
        see(thread, "换个牌子试试 comD35");
        // Only the reply is made to fail: the thread was loaded from the real server first.
        Url.baseUrl = "http://127.0.0.1:1/";
        try {
            ((EditText) thread.findViewById(R.id.commentEt)).setText("加点罐头拌着吃");
            thread.findViewById(R.id.commentBtn).performClick();
            AppHost.waitUntil(() -> thread.getString(R.string.no_network).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally, so a failed wait does not leave later tests pointing at the
            // unreachable address.
            Url.baseUrl = AppHost.server().baseUrl();
        }
    }

    /** The follow button of the reposts-tab row that shows the reposter's name. */
    private static TextView repostFollow(Activity detail, String name) {
        // Found by name each time because the rows are rebound after the follow and earlier views
        // may not hold the new text.
        View row = find(detail.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.tanspondAtt);
    }

    @Test
    public void c35_followsAReposterFromThePostsRepostsTab() throws Exception {
        seedPost("16361", "猫咪第一次洗澡 comB35", "");
        // The reposter starts unfollowed (currentUserFollowStatus 0), so the row's button reads 关注
        // before the tap.
        AppHost.server().add("{\"repost_record\":[{\"repostRecordRepostPostId\":\"16361\",\"repostRecordUserId\":\"16362\","
                + "\"repostUserNickname\":\"转发的小吴 comB35\",\"content\":\"转给大家看看\",\"currentUserFollowStatus\":0}]}");
        SettingJobsTest.signIn("13800009235");
        ARouter.getInstance().build("/discover/tweetDetail").withString("postId", "16361").withString("postType", "2").navigation();
        Activity detail = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(detail, "猫咪第一次洗澡 comB35");
        tap(detail, "转发");
        see(detail, "转发的小吴 comB35");
        assertEquals("关注", repostFollow(detail, "转发的小吴 comB35").getText().toString());
        repostFollow(detail, "转发的小吴 comB35").performClick();
        AppHost.waitUntil(() -> "已关注".contentEquals(repostFollow(detail, "转发的小吴 comB35").getText()));
    }

    @Test
    public void c38_savesAnUnfinishedPostToTheDraftBoxOnLeaving() throws Exception {
        AppHost.agree();
        AppHost.login("13800000161");
        Activity tweet = AppHost.route("/publish/tweet");
        ((EditText) tweet.findViewById(com.zalreren.publish.R.id.publishTweetEdit)).setText("还没写完的说说 comA38");
        // Leaving with unsaved text asks whether to keep a draft; answering 是 saves it and closes
        // the screen.
        tweet.onBackPressed();
        AppHost.idle();
        AppHost.click(tweet, "是");
        AppHost.waitUntil(tweet::isFinishing);
        // The draft box is opened for publish type 2, the type that holds the unfinished text.
        ARouter.getInstance().build("/publish/draftBox").withString("publishType", "2").navigation();
        Activity box = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(box, "还没写完的说说 comA38");
    }

    @Test
    public void c39_addsARecentlyAddedGoodsItemToANote() throws Exception {
        AppHost.server().add("{\"yz\":[{\"goodsId\":\"16391\",\"goodsName\":\"全价猫粮 comA39\",\"goodsSource\":\"2\","
                + "\"goodsSalePrice\":\"59.00\",\"goodsOriginPrice\":\"79.00\"}]}");
        AppHost.agree();
        AppHost.login("13800000101");
        Activity choose = AppHost.route("/common/goodsChoose");
        see(choose, "已选择0件商品");
        see(choose, "全价猫粮 comA39");
        RecyclerView near = choose.findViewById(R.id.goodsChooseNearRv);
        // The first row on screen of the recent-goods list is the seeded item; choosing it raises
        // the count from 0 to 1.
        near.getChildAt(0).findViewById(R.id.goodsChooseChoose).performClick();
        AppHost.idle();
        see(choose, "已选择1件商品");
    }

    @Test
    public void c28_listsQuestionsStillWaitingForAnswers() {
        AppHost.server().add("{\"post\":[{\"postId\":\"17001\",\"postType\":\"3\",\"postTitle\":\"猫咪三天不吃饭怎么办\",\"postContent\":\"急\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/noAnswer");
        see(screen, "猫咪三天不吃饭怎么办");
    }

    @Test
    public void c28_myQuestionsTabListsOnlyTheQuestionsIAsked() throws Exception {
        AppHost.agree();
        AppHost.login("13800000432");
        // Loads the profile outside any screen to learn the server's id for this user before
        // seeding a question by that id.
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null);
        AppHost.server().add("{\"post\":[{\"postId\":\"17011\",\"postType\":\"3\",\"postTitle\":\"我家猫总挠沙发 comA28\",\"postUserId\":\""
                + profile.getMineInfo().getValue().getUserId() + "\",\"postAuditStatus\":\"1\"},"
                + "{\"postId\":\"17012\",\"postType\":\"3\",\"postTitle\":\"别人家的狗不吃饭 comA28\",\"postUserId\":\"16900\",\"postAuditStatus\":\"1\"}]}");
        Activity screen = AppHost.route("/common/answerAndInvite");
        tap(screen, "我的提问");
        // The 我的提问 page (the pager's second), apart from the 邀请回答 page beside it.
        View mine = ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("f1").requireView();
        AppHost.waitUntil(() -> find(mine, "我家猫总挠沙发 comA28") != null);
        assertEquals(null, find(mine, "别人家的狗不吃饭 comA28"));
    }

    @Test
    public void c31_showsHotTopics() {
        AppHost.agree();
        Activity screen = AppHost.route("/common/hotTopic");
        see(screen, "晒晒我家主子");
    }

    @Test
    public void c32_showsATagAndFollowsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000170");
        Activity tag = open("/common/tagDetail", "tagId", "401", "unused", false);
        see(tag, "人关注");
        AppHost.click(tag, "关注");
        see(tag, "已关注");

        // opened again, the page keeps the follow and the count it showed
        String counted = ((TextView) tag.findViewById(R.id.tagAttNumber)).getText().toString();
        tag.finish();
        Activity again = open("/common/tagDetail", "tagId", "401", "unused", false);
        TextView follow = again.findViewById(R.id.tagAttTv);
        AppHost.waitUntil(() -> follow.length() > 0);
        assertEquals("已关注", follow.getText().toString());
        String followers = ((TextView) again.findViewById(R.id.tagAttNumber)).getText().toString();
        // Only the part from the '·' onward must match; what stands before it may differ between
        // the two openings.
        assertTrue(followers, followers.endsWith(counted.substring(counted.indexOf('·'))));
    }

    @Test
    public void c32_aCreatorWritesAnArticleUnderATag() throws Exception {
        AppHost.agree();
        // An approved creator application for user 917801 lets the tag screen's publish menu offer
        // 文章.
        AppHost.server().add("{\"user\":[{\"userId\":\"917801\",\"username\":\"13800000178\",\"userPhoneNumber\":\"13800000178\",\"userNickname\":\"标签作者\"}],"
                + "\"creator_application\":[{\"creatorApplicationUserId\":\"917801\",\"creatorApplicationStatus\":\"2\"}]}");
        signIn("13800000178");
        Activity tag = open("/common/tagDetail", "tagId", "401", "unused", false);
        see(tag, "人关注");
        tag.findViewById(R.id.publishBtn).performClick();
        AppHost.idle();
        // the tag's own menu: one 笔记 beside 动态, 问答 and 文章
        assertTrue(AppHost.texts(tag).toString(), AppHost.texts(tag).containsAll(Arrays.asList("动态", "问答", "笔记", "文章")));
        com.zalreren.discover.TopicJobsTest.seeMenuWhole();
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), "文章");
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it found, as a lambda cannot assign a local
        // variable.
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(tag)) != null);
        // The short class name may start with a package part or a dot; removing everything up to
        // the last dot leaves the simple name.
        assertEquals("PublishArticleActivity", next[0].getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("401", next[0].getStringExtra("tagId"));
    }

    @Test
    public void c32_searchesTagsFromTheTagListAndOpensOne() {
        // The tag name starts with the searched 布偶猫, so the search lists it.
        AppHost.server().add("{\"tag\":[{\"tagId\":\"9631\",\"tagName\":\"布偶猫护理 pk4\",\"tagDescription\":\"梳毛与洗护\"}]}");
        AppHost.agree();
        Activity tags = AppHost.route("/common/tagList");
        tags.findViewById(R.id.tagListSearch).performClick();
        Activity search = AppHost.follow(tags);
        EditText edit = search.findViewById(R.id.tagSearchEdit);
        edit.setText("布偶猫");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        tap(search, "布偶猫护理 pk4");
        Intent detail = AppHost.nextStarted(search);
        assertTrue(detail.getComponent().getClassName().endsWith("TagDetailActivity"));
        assertTrue("9631".equals(detail.getStringExtra("tagId")));

        // dragging to the list's foot loads the next page of 15; each load ends, so the third page comes too
        StringBuilder pages = new StringBuilder("{\"tag\":[");
        // 31 tags named 缅因猫翻页 1 to 31; with pages of 15 the list grows 15, 30, 31, so two more
        // loads are needed after the first page.
        for (int i = 1; i <= 31; i++) {
            pages.append(i > 1 ? "," : "").append("{\"tagId\":\"97").append(400 + i).append("\",\"tagName\":\"缅因猫翻页 ").append(i).append("\"}");
        }
        AppHost.server().add(pages.append("]}").toString());
        edit.setText("缅因猫翻页");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.tagSearchRv);
        SmartRefreshLayout refresh = search.findViewById(R.id.tagSearchRefresh);
        AppHost.waitUntil(() -> list.getAdapter().getItemCount() == 15);
        // At most 40 drags; a drag counts only when it started a load or added rows, and then the
        // test waits for the rows, runs the looper 2 seconds and needs the refresh layout back in
        // RefreshState.None.
        for (int drag = 0; drag < 40 && list.getAdapter().getItemCount() < 31; drag++) {
            int before = list.getAdapter().getItemCount();
            dragUp(search, list);
            if (refresh.isLoading() || list.getAdapter().getItemCount() > before) {
                AppHost.waitUntil(() -> list.getAdapter().getItemCount() > before);
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                AppHost.idle();
                assertEquals("the load ended", RefreshState.None, refresh.getState());
            }
        }
        // All 31 rows must be there: the loop can end on the drag limit without reaching them.
        assertEquals(31, list.getAdapter().getItemCount());
    }

    /** A finger drags up the list from its foot to its top and lifts. */
    private static void dragUp(Activity screen, View list) {
        // Touches at x 100 from 20 px above the list's foot up to 20 px below its top: for a list
        // 800 px high, from = top + 780 and by = 760.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        int from = at[1] + list.getHeight() - 20;
        int by = list.getHeight() - 40;
        long now = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Sixteen moves, 30 ms apart, each by by*i/16 in integer division: 47 px at i = 1 for the
        // 760 px example, the full 760 at i = 16.
        for (int i = 1; i <= 16; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 30 * i, MotionEvent.ACTION_MOVE, 100, from - by * i / 16, 0));
        }
        // The finger lifts at 500 ms at the end point, and the looper then runs one second so the
        // list can settle and start its load.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 100, from - by, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppHost.idle();
    }

    @Test
    public void c34_showsWhomAUserFollowsAndNotTheirFans() {
        // User 17101 follows 17102 and is followed by 17103, both with target type 7; the
        // following list must hold only the first.
        AppHost.server().add("{\"user\":[{\"userId\":\"17102\",\"userNickname\":\"豆豆爸爸\"},{\"userId\":\"17103\",\"userNickname\":\"粉丝小王\"}],"
                + "\"follow\":[{\"followUserId\":\"17101\",\"followTargetId\":\"17102\",\"followTargetType\":\"7\"},"
                + "{\"followUserId\":\"17103\",\"followTargetId\":\"17101\",\"followTargetType\":\"7\"}]}");
        AppHost.agree();
        Activity following = open("/common/follow", "userId", "17101", "isFollow", true);
        see(following, "豆豆爸爸");
        assertFalse(AppHost.texts(following).contains("粉丝小王"));
    }

    @Test
    public void c34_showsAUsersFansByTheirOwnNames() {
        AppHost.server().add("{\"user\":[{\"userId\":\"17104\",\"userNickname\":\"被关注的阿珍\"},{\"userId\":\"17105\",\"userNickname\":\"粉丝小李\","
                + "\"userProfile\":\"养了三只猫\"}],\"follow\":[{\"followUserId\":\"17105\",\"followUserNickname\":\"粉丝小李\","
                + "\"followTargetId\":\"17104\",\"followTargetType\":\"7\"}]}");
        AppHost.agree();
        // The same route with isFollow false lists fans: user 17105, who follows 17104, with the
        // profile text it has in the user table.
        Activity fans = open("/common/follow", "userId", "17104", "isFollow", false);
        see(fans, "粉丝小李");
        see(fans, "养了三只猫");
        assertFalse(AppHost.texts(fans).contains("被关注的阿珍"));
    }

    /** C40: a user's page shares them as a poster, and a glossary entry shares my invitation, each with the QR code of its page. */
    @Test
    public void c40_sharesAProfileAndAKeywordAsPosters() throws Exception {
        AppHost.server().add("{\"user\":[{\"userId\":\"17701\",\"userNickname\":\"橘子妈妈\",\"userProfile\":\"家有两只猫\",\"userStatus\":1}]}");
        AppHost.agree();
        signIn("13800016740");
        Activity person = open("/information/person", "userId", "17701", "x", false);
        see(person, "橘子妈妈");
        person.findViewById(R.id.personShare).performClick();
        Activity poster = AppHost.follow(person);
        see(poster, "家有两只猫");
        // The poster screen shows the user's profile text and a drawable in its QR view.
        assertTrue(((ImageView) poster.findViewById(R.id.contentQrIv)).getDrawable() != null);

        // The profile load finishes before the keyword poster opens, so the screen can build the
        // invitation from the signed-in user.
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null);
        Activity keyword = open("/common/shareKeyword", "keywordId", "1", "x", false);
        assertTrue(((ImageView) keyword.findViewById(R.id.shareKeywordQr)).getDrawable() != null);
    }
}
