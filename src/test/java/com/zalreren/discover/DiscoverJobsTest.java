/*
 * Tests the discover detail screens against records seeded on the test server. Posts come from
 * seedPost, comments from seedComment or seedCommentDetail, and replies, groups, goods and
 * features from raw JSON, each added before the screen opens. Each screen is started by open from
 * its route and two string extras, or by AppHost.route, and the test then waits on its texts. The
 * layout tests run at a 360x760 dp qualifier, measure screen positions with top, whole and drawn,
 * and scroll with synthetic touch strokes from strokeUp and dragUntilWhole. The remaining tests
 * tap from a detail into the screen it starts and check that intent's extras. Tests that need a
 * signed-in user call signIn first.
 */
package com.zalreren.discover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.zalreren.pethelper.entity.PostDetailBean;
import com.zalreren.pethelper.entity.UnionGoodsBean;
import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the discover part: reading a tweet, note, article and question (D36-D39), opening a post
 * from a comment message (D46), experts (D35) and groups (D31); each started from its route with
 * its id, against the stand-in server.
 */
public class DiscoverJobsTest extends AppTestCase {

    /** Seeds one post on the stand-in server, as a user's published post would be stored. */
    private static void seedPost(String postId, String postType, String title, String content) {
        // Every seeded post has author id 77 and postAuditStatus 1. Content is used as given, so
        // the article tests pass HTML.
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"" + postType
                + "\",\"postTitle\":\"" + title + "\",\"postContent\":\"" + content
                + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
    }

    /** Seeds one comment on a post, as v1/comment/add stores it. */
    private static void seedComment(String commentId, String postId, String postType, String content) {
        // A minimal comment by user 78 with isPublisher 0. commentPostType is passed to match the
        // post's type.
        AppHost.server().add("{\"comment\":[{\"commentId\":\"" + commentId + "\",\"commentContent\":\"" + content
                + "\",\"commentUserId\":\"78\",\"commentUserNickname\":\"小李\",\"commentPostId\":\"" + postId
                + "\",\"commentPostType\":\"" + postType + "\",\"isPublisher\":\"0\"}]}");
    }

    /** A comment with every field the comment detail reads. */
    private static void seedCommentDetail(String commentId, String postId, String postType, String content) {
        // Fills each field the comment detail binds: counts are zero, flags are 0, and the times
        // are fixed strings.
        AppHost.server().add("{\"comment\":[{\"commentId\":\"" + commentId + "\",\"commentContent\":\"" + content + "\",\"commentUserId\":\"78\","
                + "\"commentUserNickname\":\"小李\",\"commentUserAvatar\":\"\",\"commentPostId\":\"" + postId + "\",\"commentPostType\":\"" + postType + "\","
                + "\"commentPostTitle\":\"\",\"commentPostUserId\":\"77\",\"isPublisher\":\"0\",\"ifollowed\":\"0\",\"iupvoted\":\"0\","
                + "\"commentUpvoteCount\":\"0\",\"replyCount\":\"0\",\"commentReward\":0,\"rewardCount\":0,\"webUrl\":\"\",\"commentStatus\":1,"
                + "\"rankingLevel\":0,\"growthValue\":0,\"createTime\":\"2026-12-01 10:00:00\",\"updateTime\":\"2026-12-01 10:00:00\","
                + "\"isDeleted\":\"0\",\"commentIsTop\":\"0\",\"commentViews\":\"0\"}]}");
    }

    /** Opens a post's detail route as PublishOp/ARouterUtil.goToPostDetail do: the path with its postId. */
    private static Activity open(String path, String key, String value, String key2, String value2) {
        // Both extras are strings. Routes that need only one, such as questionCommentDetail, are
        // given an unused key x with an empty value.
        ARouter.getInstance().build(path).withString(key, value).withString(key2, value2).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent means nothing was started for the route, and failing here names that
        // route.
        if (next == null) {
            throw new AssertionError("no activity for route " + path);
        }
        return AppHost.launch(next);
    }

    @Test
    public void readsATweet() {
        AppHost.agree();
        seedPost("9101", "2", "今天带狗狗去公园", "");
        Activity detail = open("/discover/tweetDetail", "postId", "9101", "postType", "2");
        // The simple class name confirms which activity the route maps to.
        assertEquals("TweetDetailActivity", detail.getClass().getSimpleName());
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("今天带狗狗去公园"));
        assertTrue(AppHost.texts(detail).contains("阿花"));
    }

    /**
     * D37 on a 360x760 screen: the head reads before the text, and the input with 点赞/收藏/分享 stand at the foot, below the scroll;
     * the compact bar (avatar, name, 关注) is not shown over the head on open, and shows once the head has scrolled away under it.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void aTweetsBarsStandAtTheFootAndTheCompactBarComesWithTheScroll() {
        AppHost.agree();
        AppHost.server().add("{\"post\":[{\"postId\":\"9120\",\"postType\":\"2\",\"postTitle\":\"柯基第一次下雪\",\"postUserId\":\"77\","
                + "\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
        Activity detail = open("/discover/tweetDetail", "postId", "9120", "postType", "2");
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("柯基第一次下雪"));
        // top compares screen y values, so a smaller top means higher on the screen.
        assertTrue("the name reads before the text", top(detail.findViewById(R.id.dyNameTv)) < top(detail.findViewById(R.id.dyContentTv)));
        View scroll = detail.findViewById(R.id.csl);
        // The bottoms of the scroll area and of the content frame, in screen pixels. Each bar
        // control has to lie between them: below the scroll and still inside the screen.
        int scrollFoot = top(scroll) + scroll.getHeight();
        int screenFoot = top(detail.findViewById(android.R.id.content)) + detail.findViewById(android.R.id.content).getHeight();
        for (int id : new int[]{R.id.recommendEt, R.id.praiseTv, R.id.collectTv, R.id.shareTv}) {
            View view = detail.findViewById(id);
            // The resource entry name in the message tells which control failed.
            assertTrue(detail.getResources().getResourceEntryName(id) + " at the foot", view.isShown() && top(view) >= scrollFoot && top(view) + view.getHeight() <= screenFoot);
        }

        View bar = detail.findViewById(R.id.dyBar1);
        View head = detail.findViewById(R.id.attentionAttInfoRoot);
        // Right after loading, the compact bar must not draw. drawn also counts a fade that leaves
        // it at full opacity.
        assertFalse("the compact bar shows over the head on open", drawn(bar));
        // a drag up on the comment list folds the header on its way to the comments
        View comments = (View) detail.findViewById(R.id.moreCommentRv).getParent().getParent();
        // The stroke goes to the comment list's grandparent from y 700, with 14 moves of 50 px,
        // 700 px up in all.
        strokeUp(comments, 700, 14, 50);
        // A negative top on the AppBarLayout shows the header has folded up, partly or fully.
        assertTrue("the drag folded the header", ((AppBarLayout) detail.findViewById(R.id.appBar)).getTop() < 0);
        AppHost.idle();
        // The head's bottom must be at or above the compact bar's bottom, so it sits hidden under
        // the bar, and the bar's top must equal the scroll's top.
        assertTrue("the head has scrolled under the compact bar", top(head) + head.getHeight() <= top(bar) + bar.getHeight());
        assertTrue("the compact bar shows once the head has scrolled away", drawn(bar) && top(bar) == top(scroll));
    }

    /** Whether a view draws: shown, or held at full opacity by the fade the app last started on it (which outlasts its visibility). */
    private static boolean drawn(View view) {
        // With no animation, drawing just means being shown. Otherwise the fade is sampled at time
        // 0 to start it and at a very late time to reach its end. The view draws if its parent is
        // shown and the final alpha is 1. The view's own visibility is not read, because the fade
        // can keep drawing it after it was hidden.
        Animation fade = view.getAnimation();
        if (fade == null) {
            return view.isShown();
        }
        Transformation end = new Transformation();
        fade.getTransformation(0, end);
        fade.getTransformation(Long.MAX_VALUE / 2, end);
        return ((View) view.getParent()).isShown() && end.getAlpha() == 1f;
    }

    private static int top(View view) {
        // getLocationOnScreen fills in x then y, and only y is returned.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * D38, D36 and D40 on a 360x760 screen: under an article, a note with three pictures and an answer that runs to a few lines,
     * strokes up on the screen fold the head and scroll the twelve comments (replies, under the answer) to the last one.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void dragsOnAPostReachItsLastComment() throws Exception {
        signIn("13800000381");
        seedPost("9161", "0", "猫砂怎么选", "<p>豆腐砂结团好</p>");
        String pictures = AppHost.server().baseUrl() + "oss/pet/9162a.jpg," + AppHost.server().baseUrl() + "oss/pet/9162b.jpg,"
                + AppHost.server().baseUrl() + "oss/pet/9162c.jpg";
        AppHost.server().add("{\"post\":[{\"postId\":\"9162\",\"postType\":\"1\",\"postTitle\":\"三张猫片\",\"postImage\":\"" + pictures
                + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
        seedPost("9163", "3", "猫咪挑食怎么办", "");
        // The answer repeats one line eight times with an escaped newline between them. The JSON
        // carries \n, so the answer spans several lines.
        AppHost.server().add("{\"comment\":[{\"commentId\":\"8810\",\"commentContent\":\"" + "换粮要慢，一天换一成，\\n".repeat(8)
                + "\",\"commentUserId\":\"78\",\"commentUserNickname\":\"小李\",\"commentUserAvatar\":\"\",\"commentPostId\":\"9163\",\"commentPostType\":\"3\","
                + "\"isPublisher\":\"0\",\"webUrl\":\"\",\"createTime\":\"2026-12-01 10:00:00\",\"updateTime\":\"2026-12-01 10:00:00\"}]}");
        StringBuilder rows = new StringBuilder();
        // Twelve rows each: comments 8821 to 8832 on the article and 8841 to 8852 on the note,
        // plus replies 8861 to 8872 under answer 8810.
        for (int i = 1; i <= 12; i++) {
            seedComment("88" + (20 + i), "9161", "0", "文评第" + i + "楼");
            seedComment("88" + (40 + i), "9162", "1", "笔评第" + i + "楼");
            rows.append(i > 1 ? "," : "").append("{\"replyId\":\"88").append(60 + i).append("\",\"replyCommentId\":\"8810\",\"replyContent\":\"答评第")
                    .append(i).append("楼\",\"replyUserId\":\"79\",\"replyUserNickname\":\"老王\",\"replyType\":\"0\"}");
        }
        AppHost.server().add("{\"reply\":[" + rows + "]}");
        Activity article = open("/discover/articleDetail", "postId", "9161", "postType", "0");
        AppHost.waitUntil(() -> AppHost.texts(article).contains("文评第12楼")); // the newest first
        // Comments are listed newest first, so the drag has to reach the oldest, 文评第1楼.
        dragUntilWhole(article, "文评第1楼");
        Activity note = open("/discover/noteDetail", "postId", "9162", "postType", "1");
        AppHost.waitUntil(() -> AppHost.texts(note).contains("笔评第12楼"));
        dragUntilWhole(note, "笔评第1楼");
        // The answer screen needs only articleCommentId. Its replies open on 答评第1楼, so the drag
        // runs to 答评第12楼.
        Activity answer = open("/discover/questionCommentDetail", "articleCommentId", "8810", "x", "");
        AppHost.waitUntil(() -> AppHost.texts(answer).contains("答评第1楼"));
        dragUntilWhole(answer, "答评第12楼");
    }

    /** Strokes up the middle of the screen, one at a time, until the row of the given text shows whole; at most 30 strokes. */
    private static void dragUntilWhole(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        // Stops as soon as the text shows whole, or after 30 strokes; the assert after the loop
        // reports a miss.
        for (int stroke = 0; stroke < 30 && !whole(screen, text); stroke++) {
            // Each stroke starts at y 600 with 8 moves of 40 px, which is 320 px up.
            strokeUp(screen, 600, 8, 40);
            AppHost.idle();
        }
        assertTrue(text + " shows whole on the screen", whole(screen, text));
    }

    /** A finger strokes up the view from y, a move of the given pixels every 16 ms, lifts where it stopped, and the looper runs a second. */
    private static void strokeUp(View view, int from, int moves, int by) {
        // Every event shares the down time, and each move comes 16 ms later at x 180. For example,
        // from 600 with 8 moves of 40 the moves run from 560 to 280, and the up comes at 280, 144
        // ms after the down.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 180, from, 0));
        for (int i = 1; i <= moves; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * i, MotionEvent.ACTION_MOVE, 180, from - by * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 16 * (moves + 1), MotionEvent.ACTION_UP, 180, from - by * moves, 0));
        // Running the main looper for a second lets a fling or a settling scroll started by the up
        // finish before anyone measures.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Whether the one view showing the text lies whole on the screen, inside every layout that holds it. */
    private static boolean whole(View screen, String text) {
        // findViewsWithText matches views whose text contains the string. Requiring exactly one
        // match means the text must occur in one view only. getGlobalVisibleRect clips to every
        // ancestor, so a visible height equal to the view's height means no part is cut off.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Rect at = new Rect();
        return found.size() == 1 && found.get(0).isShown() && found.get(0).getGlobalVisibleRect(at) && at.height() == found.get(0).getHeight();
    }

    @Test
    public void readsANote() {
        AppHost.agree();
        seedPost("9102", "1", "猫咪换粮记录", "七天换粮，慢慢加量");
        Activity detail = open("/discover/noteDetail", "postId", "9102", "postType", "1");
        assertEquals("NoteDetailActivity", detail.getClass().getSimpleName());
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("猫咪换粮记录"));
        assertTrue(AppHost.texts(detail).contains("七天换粮，慢慢加量"));
    }

    @Test
    public void readsAnArticle() {
        AppHost.agree();
        seedPost("9103", "0", "幼犬疫苗指南", "<p>第一针在八周</p>");
        Activity detail = open("/discover/articleDetail", "postId", "9103", "postType", "0");
        assertEquals("ArtDetailActivity", detail.getClass().getSimpleName());
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("幼犬疫苗指南"));
    }

    /** D38 on a 360x760 screen: the bar at the foot, below the scroll, holds the input and 点赞/收藏/分享. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void anArticlesInputAndActionsStandInTheBarAtTheFoot() {
        AppHost.agree();
        seedPost("9104", "0", "猫咪洗澡要点", "<p>水温三十八度</p>");
        Activity detail = open("/discover/articleDetail", "postId", "9104", "postType", "0");
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("猫咪洗澡要点"));
        AppHost.idle();
        View bar = detail.findViewById(R.id.bottomLayout);
        View page = detail.findViewById(android.R.id.content);
        View scroll = detail.findViewById(R.id.artDetailRoot);
        Rect barAt = new Rect(), pageAt = new Rect(), scrollAt = new Rect();
        assertTrue(bar.getGlobalVisibleRect(barAt) && page.getGlobalVisibleRect(pageAt) && scroll.getGlobalVisibleRect(scrollAt));
        assertEquals(pageAt.bottom, barAt.bottom);
        assertTrue(scrollAt.bottom <= barAt.top);
        for (int id : new int[] {R.id.recommendEt, R.id.praiseLl, R.id.collectLl, R.id.shareLl}) {
            View part = detail.findViewById(id);
            Rect at = new Rect();
            assertTrue(part.getGlobalVisibleRect(at) && barAt.contains(at));
        }
    }

    @Test
    public void findsAnExpertByNickname() {
        AppHost.agree();
        Activity search = AppHost.route("/discover/expertSearch");
        EditText box = search.findViewById(R.id.expertSearchEdit);
        box.setText("橘子");
        // Sending IME_ACTION_SEARCH to the box acts like the keyboard's search key and starts the
        // search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> AppHost.texts(search).contains("橘子妈妈"));
    }

    /** D31: a group search finds the groups whose names contain the words typed; one joined from there reads 已加入 when searched again. */
    @Test
    public void findsAGroupByPartOfItsName() throws Exception {
        signIn("13800000311");
        // The group's follow count is 0, and the user has not joined yet, so its row should read
        // 加入.
        AppHost.server().add("{\"group\":[{\"groupId\":\"9312\",\"groupKindId\":\"2\",\"groupName\":\"柴犬同好会 d31\",\"followCount\":0}]}");
        Activity search = searchGroups("柴犬同好");
        // joinButton returns null until a row names the group, so this wait also covers loading
        // the search results.
        AppHost.waitUntil(() -> joinButton(search.getWindow().getDecorView(), "柴犬同好会 d31") != null);
        assertEquals("加入", joinButton(search.getWindow().getDecorView(), "柴犬同好会 d31").getText().toString());
        AppHost.tap(search.getWindow().getDecorView(), "柴犬同好会 d31");
        // follow launches the activity that the search screen started from the row tap.
        Activity group = AppHost.follow(search);
        AppHost.waitUntil(() -> group.findViewById(R.id.joinTv) != null && AppHost.texts(group).contains("加入"));
        group.findViewById(R.id.joinTv).performClick();
        AppHost.waitUntil(() -> AppHost.texts(group).contains("已加入"));
        // A new search screen is opened, so the 已加入 label comes from fresh results and not from
        // the earlier screen's state.
        Activity again = searchGroups("柴犬同好");
        AppHost.waitUntil(() -> joinButton(again.getWindow().getDecorView(), "柴犬同好会 d31") != null);
        assertEquals("已加入", joinButton(again.getWindow().getDecorView(), "柴犬同好会 d31").getText().toString());
    }

    private static Activity searchGroups(String words) {
        Activity search = AppHost.route("/discover/groupSearch");
        EditText box = search.findViewById(R.id.groupSearchEdit);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    @Test
    public void browsesTheGroups() {
        AppHost.agree();
        AppHost.server().add("{\"group\":[{\"groupId\":\"9311\",\"groupKindId\":\"1\",\"groupName\":\"柯基同好会\",\"followCount\":0}]}");
        Activity groups = AppHost.route("/discover/group");
        AppHost.waitUntil(() -> AppHost.texts(groups).contains("柯基同好会"));
    }

    /** The 加入 button on the row of the named group, or null while no row names it. */
    private static TextView joinButton(View view, String group) {
        // A match is a groupName view whose text equals the group name. From there the code climbs
        // its parents until one holds groupAtt, the join button of that row. Any other view is
        // searched depth-first through its children.
        if (view.getId() == R.id.groupName && group.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.findViewById(R.id.groupAtt) == null) row = (View) row.getParent();
            return row.findViewById(R.id.groupAtt);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView hit = joinButton(((ViewGroup) view).getChildAt(i), group);
            if (hit != null) return hit;
        }
        return null;
    }

    @Test
    public void readsAQuestion() {
        AppHost.agree();
        seedPost("9107", "3", "猫咪不吃饭怎么办", "三天没怎么吃了");
        Activity detail = open("/discover/questionDetail", "postId", "9107", "postType", "3");
        assertEquals("QuesDetailActivity", detail.getClass().getSimpleName());
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("猫咪不吃饭怎么办"));
    }

    /** D46 on a 360x760 screen: the note with its three pictures, its head folded to show the comment and its first reply, a tap on a reply's words, and strokes up on the screen reach the comment's last reply. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void opensANoteFromACommentMessage() {
        AppHost.agree();
        String pictures = AppHost.server().baseUrl() + "oss/pet/9109a.jpg," + AppHost.server().baseUrl() + "oss/pet/9109b.jpg,"
                + AppHost.server().baseUrl() + "oss/pet/9109c.jpg";
        AppHost.server().add("{\"post\":[{\"postId\":\"9109\",\"postType\":\"1\",\"postTitle\":\"自制猫饭\",\"postContent\":\"鸡胸肉加南瓜\","
                + "\"postImage\":\"" + pictures + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
        seedCommentDetail("8804", "9109", "1", "求配方");
        StringBuilder replies = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            replies.append(i > 1 ? "," : "").append("{\"replyId\":\"88").append(80 + i).append("\",\"replyCommentId\":\"8804\",\"replyContent\":\"回第")
                    .append(i).append("楼\",\"replyUserId\":\"79\",\"replyUserNickname\":\"老王\",\"replyType\":\"0\"}");
        }
        AppHost.server().add("{\"reply\":[" + replies + "]}");
        Activity detail = open("/discover/commentReplyNoteDetail", "postId", "9109", "articleCommentId", "8804");
        assertEquals("CommentReplyNoteDetailActivity", detail.getClass().getSimpleName());
        // The title and content come from the seeded note 9109, and the comment and replies from
        // comment 8804.
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("自制猫饭"));
        assertTrue(AppHost.texts(detail).contains("鸡胸肉加南瓜"));
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("回第1楼"));
        // A second of looper time lets the header fold and the lists lay out before their
        // positions are measured.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View screen = detail.getWindow().getDecorView();
        // Both the comment and its first reply must already show whole, without any scrolling.
        assertTrue("the head folds: the comment and its first reply show", whole(screen, "求配方") && whole(screen, "回第1楼"));
        // a finger on the reply's words makes that reply the target, as a tap beside them does
        ArrayList<View> reply = new ArrayList<>();
        screen.findViewsWithText(reply, "回第1楼", View.FIND_VIEWS_WITH_TEXT);
        // tapWords taps the reply's text at character offset 0. The input's hint then names that
        // reply's author, as a tap beside the words would.
        AppHost.tapWords((TextView) reply.get(0), 0);
        assertEquals("回复老王", ((EditText) detail.findViewById(R.id.commentEt)).getHint().toString());
        dragUntilWhole(detail, "回第12楼");
    }

    @Test
    public void opensATweetFromACommentMessage() {
        AppHost.agree();
        seedPost("9110", "2", "狗狗学会握手了", "");
        seedComment("8805", "9110", "2", "太聪明了");
        Activity detail = open("/discover/commentReplyTweetDetail", "postId", "9110", "articleCommentId", "8805");
        assertEquals("CommentReplyTweetDetailActivity", detail.getClass().getSimpleName());
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("狗狗学会握手了"));
    }

    /** D46: a reply to the comment shows at the top of its replies, dated now. */
    @Test
    public void repliesToTheCommentAMessageOpened() throws Exception {
        AppHost.agree();
        AppHost.login("13800000131");
        seedPost("9111", "2", "猫咪学会开门了", "");
        seedCommentDetail("8806", "9111", "2", "太厉害了");
        Activity detail = open("/discover/commentReplyTweetDetail", "postId", "9111", "articleCommentId", "8806");
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("猫咪学会开门了"));
        // anyMatch with contains allows the comment text to share a view with other text.
        AppHost.waitUntil(() -> AppHost.texts(detail).stream().anyMatch(t -> t.contains("太厉害了")));
        ((EditText) detail.findViewById(R.id.commentEt)).setText("它还会关门 d46");
        detail.findViewById(R.id.commentBtn).performClick();
        AppHost.waitUntil(() -> AppHost.texts(detail).stream().anyMatch(t -> t.contains("它还会关门 d46")));
        // Neither 1969 nor 1970 may appear in any text. A time formatted from a zero timestamp
        // would show one of those years, so this confirms the new reply carries a real date.
        assertTrue(AppHost.texts(detail).stream().noneMatch(t -> t.contains("1969") || t.contains("1970")));
    }

    /** The rules the post actions rest on: a signed-out reader is sent to sign in, and nothing is sent. */
    @Test
    public void commentingSignedOutOpensTheSignInInstead() {
        AppHost.agree();
        seedPost("9105", "2", "新来的仓鼠", "");
        Activity detail = open("/discover/tweetDetail", "postId", "9105", "postType", "2");
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("新来的仓鼠"));

        ((EditText) detail.findViewById(R.id.recommendEt)).setText("第一条评论");
        // Sending while signed out must start OneKeyLoginActivity and leave the typed text in the
        // input.
        detail.findViewById(R.id.detailRecommendBtn).performClick();
        AppHost.idle();

        Intent next = AppHost.nextStarted(detail);
        assertTrue(next != null && next.getComponent().getClassName().endsWith("OneKeyLoginActivity"));
        assertEquals("第一条评论", ((EditText) detail.findViewById(R.id.recommendEt)).getText().toString());
    }

    @Test
    public void aNotesCollectionOpensTheFeature() {
        AppHost.agree();
        AppHost.server().add("{\"post\":[{\"postId\":\"9141\",\"postType\":\"1\",\"postTitle\":\"猫砂怎么选\",\"postUserId\":\"77\","
                + "\"postAuditStatus\":\"1\",\"featurePostVos\":[{\"featurePostFeatureId\":\"9142\",\"featureName\":\"新手养猫\"}]}],"
                + "\"feature\":[{\"featureId\":\"9142\",\"featureName\":\"新手养猫专题\"}]}");
        Activity note = open("/discover/noteDetail", "postId", "9141", "postType", "1");
        AppHost.waitUntil(() -> AppHost.texts(note).contains("猫砂怎么选"));

        // The feature tap must start the feature page with thematicId set to the note's
        // featurePostFeatureId, 9142.
        note.findViewById(R.id.embodyCl).performClick();
        Activity feature = AppHost.follow(note);
        assertEquals("9142", feature.getIntent().getStringExtra("thematicId"));
        AppHost.waitUntil(() -> AppHost.texts(feature).contains("新手养猫专题"));
    }

    @Test
    public void aNotesAuthorOpensTheirPage() throws Exception {
        signIn("13800000164");
        AppHost.server().add("{\"user\":[{\"userId\":\"9151\",\"userNickname\":\"豆豆妈\",\"userStatus\":1}]}");
        AppHost.server().add("{\"post\":[{\"postId\":\"9152\",\"postType\":\"1\",\"postTitle\":\"柯基掉毛\",\"postUserId\":\"9151\","
                + "\"postAuditStatus\":\"1\"}]}");
        Activity note = open("/discover/noteDetail", "postId", "9152", "postType", "1");
        AppHost.waitUntil(() -> AppHost.texts(note).contains("柯基掉毛"));

        // A tap on the author's avatar must open the person page with userId 9151, the post's
        // author.
        note.findViewById(R.id.detailHeadCiv).performClick();
        Activity person = AppHost.follow(note);
        assertEquals("9151", person.getIntent().getStringExtra("userId"));
        AppHost.waitUntil(() -> AppHost.texts(person).contains("豆豆妈"));
    }

    @Test
    public void aNotesProductOpensTheRebateProduct() throws Exception {
        signIn("13800000162");
        AppHost.server().add("{\"promotion_goods\":[{\"goodsId\":\"9181\",\"goodsName\":\"笔记里的猫抓板\",\"goodsPrice\":\"36.00\","
                + "\"sources\":\"2\",\"clickURL\":\"https://s.click.taobao.com/t?e=note9181\",\"imgList\":[]}],"
                + "\"post\":[{\"postId\":\"9182\",\"postType\":\"1\",\"postTitle\":\"猫抓板测评\",\"postUserId\":\"77\",\"postAuditStatus\":\"1\","
                + "\"recommendGoodsList\":[{\"goodsId\":\"9181\",\"goodsName\":\"猫抓板\",\"sources\":\"2\",\"lowestPrice\":\"36.00\"}]}]}");
        Activity product = notesFirstProduct("9182", "猫抓板测评");
        // The product page gets the goods as a UnionGoodsBean under unionGoodsEntity, with the id
        // taken from the note's recommendGoodsList.
        assertEquals("9181", ((UnionGoodsBean) product.getIntent().getSerializableExtra("unionGoodsEntity")).getGoodsId());
        AppHost.waitUntil(() -> AppHost.texts(product).contains("笔记里的猫抓板"));
    }

    /** Opens the note and taps the first product it recommends: the product's page. */
    private static Activity notesFirstProduct(String postId, String title) {
        Activity note = open("/discover/noteDetail", "postId", postId, "postType", "1");
        AppHost.waitUntil(() -> AppHost.texts(note).contains(title));
        RecyclerView goods = note.findViewById(R.id.noteGoodsRv);
        // The goods list fills in after the note loads, so the tap waits for a first child.
        AppHost.waitUntil(() -> goods.getChildCount() > 0);
        goods.getChildAt(0).performClick();
        return AppHost.follow(note);
    }

    @Test
    public void aNotesProductGoneFromTheShelfShowsSo() throws Exception {
        signIn("13800000167");
        AppHost.server().add("{\"post\":[{\"postId\":\"9184\",\"postType\":\"1\",\"postTitle\":\"旧猫窝测评\",\"postUserId\":\"77\","
                + "\"postAuditStatus\":\"1\",\"recommendGoodsList\":[{\"goodsId\":\"9183\",\"goodsName\":\"旧猫窝\",\"sources\":\"2\"}]}]}");
        Activity product = notesFirstProduct("9184", "旧猫窝测评");
        // offShelf holds when goodsOutTv exists and is shown. The wait also ends on 网络错误, so a
        // failed load stops early, and the assert then prints the screen's texts.
        java.util.function.BooleanSupplier offShelf = () -> {
            android.view.View out = product.findViewById(R.id.goodsOutTv);
            return out != null && out.isShown();
        };
        AppHost.waitUntil(() -> offShelf.getAsBoolean() || AppHost.texts(product).contains("网络错误"));
        assertTrue(AppHost.texts(product).toString(), offShelf.getAsBoolean() && AppHost.texts(product).contains("商品已下架"));
    }

    @Test
    public void aQuestionsInviteOpensTheExpertsToInvite() throws Exception {
        signIn("13800000161");
        seedPost("9161", "3", "狗狗呕吐黄水", "");
        // One invite candidate with isInvite 0, which the invite list must show.
        AppHost.server().add("{\"post_invite\":[{\"kindId\":\"52\",\"kindName\":\"训犬师\",\"userId\":\"502\","
                + "\"userNickname\":\"李训导\",\"userStatus\":1,\"isInvite\":0}]}");
        Activity question = open("/discover/questionDetail", "postId", "9161", "postType", "3");
        AppHost.waitUntil(() -> AppHost.texts(question).contains("狗狗呕吐黄水"));

        question.findViewById(R.id.inviteLl).performClick();
        Activity invite = AppHost.follow(question);
        // The invite screen receives the question's postId and postType as string extras.
        assertEquals("9161", invite.getIntent().getStringExtra("postId"));
        assertEquals("3", invite.getIntent().getStringExtra("postType"));
        AppHost.waitUntil(() -> AppHost.texts(invite).contains("李训导"));
    }

    /** Signs in as the login screen does: the tokens, then the profile the app keeps. */
    private static void signIn(String phone) throws Exception {
        AppHost.agree();
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        // This version waits only for the profile, not for a user error, and keeps no user id.
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null);
    }

    @Test
    public void aQuestionsVideoPlaysInThePlayer() throws Exception {
        signIn("13800000163");
        // postContentType 1 with a postVid and a cover URL that carries w, h and duration query
        // parameters, which makes the question a video question.
        AppHost.server().add("{\"post\":[{\"postId\":\"9191\",\"postType\":\"3\",\"postContentType\":1,\"postTitle\":\"猫咪打喷嚏正常吗\","
                + "\"postImage\":\"https://img.example.com/v9191.jpg?w=640&h=360&duration=5\",\"postVid\":\"vid9191\",\"postUserId\":\"9192\","
                + "\"postUserNickname\":\"视频提问者\",\"postAuditStatus\":\"1\"}]}");
        Activity question = open("/discover/questionDetail", "postId", "9191", "postType", "3");
        AppHost.waitUntil(() -> AppHost.texts(question).contains("猫咪打喷嚏正常吗"));

        // The tap on quesVideoRoot must start the player with the question under articleDetail.
        question.findViewById(R.id.quesVideoRoot).performClick();
        Activity video = AppHost.follow(question);
        assertEquals("9191", ((PostDetailBean) video.getIntent().getSerializableExtra("articleDetail")).getPostId());
        AppHost.waitUntil(() -> AppHost.texts(video).contains("@视频提问者"));
    }

    @Test
    public void aQuestionsCollectionsListInAPopupThatOpensThePickedOne() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"post\":[{\"postId\":\"9193\",\"postType\":\"3\",\"postTitle\":\"狗狗几岁绝育\",\"postUserId\":\"77\","
                + "\"postAuditStatus\":\"1\",\"featurePostVos\":[{\"featurePostFeatureId\":\"9194\",\"featureName\":\"绝育\"},"
                + "{\"featurePostFeatureId\":\"9196\",\"featureName\":\"幼犬\"}]}],"
                + "\"feature\":[{\"featureId\":\"9196\",\"featureName\":\"幼犬问答合集\"}]}");
        Activity question = open("/discover/questionDetail", "postId", "9193", "postType", "3");
        AppHost.waitUntil(() -> AppHost.texts(question).contains("狗狗几岁绝育"));

        // The collection label is the first feature name followed by fixed words. Tapping it opens
        // a popup, found through the application shadow's latest popup window, and the second
        // entry is tapped there.
        AppHost.tap(question.getWindow().getDecorView(), "绝育 等收录了该内容");
        AppHost.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "幼犬");
        Activity feature = AppHost.follow(question);
        // Only feature 9196 has a feature record, and the picked entry must open it.
        assertEquals("9196", feature.getIntent().getStringExtra("thematicId"));
        AppHost.waitUntil(() -> AppHost.texts(feature).contains("幼犬问答合集"));
    }

    /** A video note's cover on the note's image pager plays that note, as on the note and the comment-message note. */
    @Test
    public void aVideoNotesCoverPlaysTheNote() throws Exception {
        signIn("13800000165");
        seedVideoNote("9195", "狗狗第一次游泳");
        Activity note = open("/discover/noteDetail", "postId", "9195", "postType", "1");
        AppHost.waitUntil(() -> AppHost.texts(note).contains("狗狗第一次游泳"));
        assertPlays(note, "9195");
    }

    @Test
    public void aVideoNotesCoverPlaysTheNoteACommentMessageOpened() throws Exception {
        signIn("13800000166");
        seedVideoNote("9196", "猫咪追激光笔");
        seedComment("8807", "9196", "1", "好可爱");
        Activity note = open("/discover/commentReplyNoteDetail", "postId", "9196", "articleCommentId", "8807");
        AppHost.waitUntil(() -> AppHost.texts(note).contains("猫咪追激光笔"));
        assertPlays(note, "9196");
    }

    private static void seedVideoNote(String postId, String title) {
        // A video note: postContentType 1 with a postVid and a cover URL that has w, h and
        // duration parameters, by author 77.
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"1\",\"postContentType\":1,\"postTitle\":\"" + title
                + "\",\"postImage\":\"https://img.example.com/v" + postId + ".jpg?w=640&h=360&duration=5\",\"postVid\":\"vid" + postId
                + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
    }

    /** Taps the first page of the note's image pager and checks the player opens on that post. */
    private static void assertPlays(Activity note, String postId) {
        android.view.ViewGroup pager = note.findViewById(R.id.articleImageVp);
        AppHost.waitUntil(() -> pager.getChildCount() > 0);
        // The pager's first child is the cover page. Its tap must start VideoPlayActivity with the
        // same post id under articleDetail.
        pager.getChildAt(0).performClick();
        Intent video = AppHost.nextStarted(note);
        assertTrue(video != null && video.getComponent().getClassName().endsWith("VideoPlayActivity"));
        assertEquals(postId, ((PostDetailBean) video.getSerializableExtra("articleDetail")).getPostId());
    }
}
