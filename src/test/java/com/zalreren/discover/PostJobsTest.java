/*
 * Drives post, answer and comment screens in Robolectric: each test seeds rows into
 * AppHost.server(), opens a screen by its route through open, then taps controls and waits for the
 * screen, the last toast or the server's stored data to change. signIn and beans share one path,
 * login followed by a profile load through CommonViewModel, whose pointsValue is the bean balance
 * the tip tests compare before and after. Share sheets, menus and tip choices are dialogs, reached
 * with tapItem on the top dialog's rows, and repeated taps on a throttled button are spaced by
 * sleeps of over 500 ms. The waitForText helpers turn a time-out into a message showing what the
 * screen held.
 */
package com.zalreren.discover;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.entity.PostDetailBean;
import com.zalreren.pethelper.util.SPHelper;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of reading and acting on a post (D40-D45, D47-D52) and the tip rules: each started from the
 * post's route with its id, against the stand-in server, by a signed-in user of this class's own
 * numbers.
 */
public class PostJobsTest extends AppTestCase {

    /**
     * Each seeded post is by user 77 and gets a postWebUrl made by appending its id to one fixed
     * address, the value the copy-link check expects back.
     */
    private static void seedPost(String postId, String postType, String title, String content) {
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"" + postType
                + "\",\"postTitle\":\"" + title + "\",\"postContent\":\"" + content
                + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\",\"postStatus\":1"
                + ",\"postWebUrl\":\"https://m.example.com/post/" + postId + "\"}]}");
    }

    /** Seeds one comment (an answer, for a question) on a post, with every field the comment detail reads. */
    private static void seedComment(String commentId, String postId, String postType, String content) {
        // Tipping is closed (0) by default, which the refused-tip test relies on for 回答已关闭.
        seedComment(commentId, postId, postType, content, 0);
    }

    /** The same, with tipping open (1) or closed (0). */
    private static void seedComment(String commentId, String postId, String postType, String content, int reward) {
        // commentReward is written as a bare number, not a string. The commenter is user 78, and
        // commentPostUserId is 77, the author seedPost uses, so a reader signed in as user 78 owns
        // the comment.
        AppHost.server().add("{\"comment\":[{\"commentId\":\"" + commentId + "\",\"commentContent\":\"" + content
                + "\",\"commentUserId\":\"78\",\"commentUserNickname\":\"小李\",\"commentUserAvatar\":\"\",\"commentPostId\":\"" + postId
                + "\",\"commentPostType\":\"" + postType + "\",\"commentPostTitle\":\"\",\"commentPostUserId\":\"77\","
                + "\"isPublisher\":\"0\",\"ifollowed\":\"0\",\"iupvoted\":\"0\",\"commentUpvoteCount\":\"0\",\"replyCount\":\"0\","
                + "\"commentReward\":" + reward + ",\"rewardCount\":0,\"webUrl\":\"\",\"commentStatus\":1,\"rankingLevel\":0,\"growthValue\":0,"
                + "\"createTime\":\"2026-12-01 10:00:00\",\"updateTime\":\"2026-12-01 10:00:00\",\"isDeleted\":\"0\","
                + "\"commentIsTop\":\"0\",\"commentViews\":\"0\"}]}");
    }

    /**
     * Every route here takes two string extras; screens that need one key get a filler pair such
     * as x with an empty value. Navigation only records the start, which is taken back and
     * launched; if nothing was started the test fails at once with the route.
     */
    private static Activity open(String path, String key, String value, String key2, String value2) {
        ARouter.getInstance().build(path).withString(key, value).withString(key2, value2).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity for route " + path);
        }
        return AppHost.launch(next);
    }

    /** A signed-in reader on a seeded tweet, once its title shows. */
    private static Activity openTweet(String phone, String postId, String title) throws Exception {
        // Signs in before seeding, and the tweet has type 2 and empty content, so the title is the
        // text the wait keys on.
        signIn(phone);
        seedPost(postId, "2", title, "");
        Activity detail = open("/discover/tweetDetail", "postId", postId, "postType", "2");
        waitForText(detail, title);
        // the comment, repost and like tabs come with the post's reactions
        AppHost.waitUntil(() -> detail.findViewById(R.id.dyTab).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Signs in as the login screen does: the tokens, then the profile the app keeps (v1/current). */
    private static void signIn(String phone) throws Exception {
        // Agreement first, then the tokens, then the profile load: the order the tests below take
        // for a signed-in reader.
        AppHost.agree();
        AppHost.login(phone);
        // The balance is dropped; the call is made for its wait on the profile.
        beans();
    }

    /** The signed-in user's beans, from the profile the app loads (v1/current). */
    private static long beans() {
        // A new view model on each call makes a fresh profile request, so calling this after a tip
        // reads the balance the server now holds.
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        // Ends only on a loaded profile; a failed load leaves it waiting until the time-out.
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null);
        return profile.getMineInfo().getValue().getPointsValue();
    }

    /** The share sheet of a detail screen, opened from its share button. */
    private static void openShareSheet(Activity detail) {
        // Idling lets the click's posted work run, so the sheet is up before tapItem looks for it.
        detail.findViewById(R.id.shareLl).performClick();
        AppHost.idle();
    }

    /** Taps the row of a list in the dialog on top that shows the text (the rows, not their labels, take taps). */
    private static void tapItem(String text) {
        // Searches only the top dialog, so the sheet or menu must already show; the first match in
        // depth-first order wins.
        View label = find(AppHost.dialog().getWindow().getDecorView(), text);
        if (label == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        ((View) label.getParent()).performClick();
        AppHost.idle();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string; null when none does.
     */
    private static View find(View view, String text) {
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

    /** Waits for the text on the screen; on a time-out, says what the screen showed. */
    private static void waitForText(Activity activity, String text) {
        try {
            AppHost.waitUntil(() -> AppHost.texts(activity).contains(text));
        } catch (AssertionError e) {
            // The rethrown error lists the screen's texts and the last toast, so a failed request
            // that toasted shows in the report.
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": "
                    + AppHost.texts(activity) + ", last toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits for the view to show the text; on a time-out, says what it showed. */
    private static void waitForText(Activity activity, int id, String text) {
        try {
            // text casts the view to TextView, so the id must name one on this screen.
            AppHost.waitUntil(() -> text.equals(text(activity, id)));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text(activity, id) + "\" instead of \"" + text + "\", last toast " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savesATweetToFavorites() throws Exception {
        // A fresh tweet starts at 0 favourites, so the tap must move the count to exactly 1.
        Activity detail = openTweet("13800000190", "9201", "收藏这条遛狗路线");
        assertEquals("0", text(detail, R.id.collectTv));
        detail.findViewById(R.id.collectLl).performClick();
        AppHost.waitUntil(() -> "1".equals(text(detail, R.id.collectTv)));
    }

    /** D41 on a tweet: the like button at the foot likes it and counts the like. */
    @Test
    public void likesATweet() throws Exception {
        Activity detail = openTweet("13800000411", "9241", "晒晒新猫爬架");
        assertEquals("0", text(detail, R.id.praiseTv));
        detail.findViewById(R.id.praiseLl).performClick();
        // On a time-out the message gives the count shown instead of 1.
        waitForText(detail, R.id.praiseTv, "1");
    }

    @Test
    public void followsATweetsAuthor() throws Exception {
        Activity detail = openTweet("13800000191", "9202", "关注阿花的日常");
        // The follow button's own label turns from 关注 to 已关注 once the follow is stored.
        assertEquals("关注", text(detail, R.id.attentionAtt));
        detail.findViewById(R.id.attentionAtt).performClick();
        AppHost.waitUntil(() -> "已关注".equals(text(detail, R.id.attentionAtt)));
    }

    @Test
    public void commentsOnATweet() throws Exception {
        Activity detail = openTweet("13800000192", "9203", "仓鼠的新家");
        // The reset makes the wait below fire on this send's toast only; waiting for any toast and
        // then asserting its text shows which toast came when it is the wrong one.
        ShadowToast.reset();
        ((EditText) detail.findViewById(R.id.recommendEt)).setText("好漂亮的笼子");
        detail.findViewById(R.id.detailRecommendBtn).performClick();
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // A successful send also clears the comment box.
        assertEquals("", ((EditText) detail.findViewById(R.id.recommendEt)).getText().toString());
    }

    @Test
    public void readsAnAnswerAndRepliesToIt() throws Exception {
        signIn("13800000193");
        seedPost("9204", "3", "狗狗掉毛严重", "换季了");
        seedComment("8901", "9204", "3", "多梳毛，补充卵磷脂");
        // The answer route takes articleCommentId; the second pair is filler.
        Activity answer = open("/discover/questionCommentDetail", "articleCommentId", "8901", "x", "");
        assertEquals("QuesCommentDetailActivity", answer.getClass().getSimpleName());
        waitForText(answer, "多梳毛，补充卵磷脂");
        assertTrue(AppHost.texts(answer).contains("小李"));
        ((EditText) answer.findViewById(R.id.recommendEt)).setText("谢谢分享");
        answer.findViewById(R.id.recommendBtn).performClick();
        // The sent reply shows on the same screen.
        waitForText(answer, "谢谢分享");
    }

    @Test
    public void likesAnAnswer() throws Exception {
        signIn("13800000194");
        seedPost("9217", "3", "狗狗怕打雷", "");
        seedComment("8904", "9217", "3", "放点白噪音");
        Activity answer = open("/discover/questionCommentDetail", "articleCommentId", "8904", "x", "");
        waitForText(answer, "放点白噪音");
        // The answer's own like count, not the post's, goes from 0 to 1.
        assertEquals("0", text(answer, R.id.commentPraiseTv));
        answer.findViewById(R.id.commentPraiseLl).performClick();
        AppHost.waitUntil(() -> "1".equals(text(answer, R.id.commentPraiseTv)));
    }

    @Test
    public void sharesATweetToWeChatMomentsAndCopiesItsLink() throws Exception {
        // Registers a package of this name with Robolectric's package manager, so the share finds
        // its target installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Activity detail = openTweet("13800000195", "9206", "柯基短腿跑");
        openShareSheet(detail);
        tapItem("朋友圈");
        // The share is an ACTION_SEND intent aimed at that package, with the post title in
        // EXTRA_TEXT.
        Intent sent = AppHost.nextStarted(detail);
        assertNotNull("no share started; last toast " + ShadowToast.getTextOfLatestToast(), sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("柯基短腿跑"));

        Thread.sleep(600); // the share button takes one tap per 500 ms
        openShareSheet(detail);
        // 复制链接 puts the post's postWebUrl on the clipboard, the address seedPost built from 9206,
        // and toasts 链接已复制.
        tapItem("复制链接");
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://m.example.com/post/9206", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repostsATweetWithMyWords() throws Exception {
        Activity detail = openTweet("13800000193", "9207", "第一次给猫洗澡");
        openShareSheet(detail);
        // 转发 in the sheet starts the repost composer.
        tapItem("转发");
        Activity repost = AppHost.follow(detail);
        assertEquals("PublishRepostActivity", repost.getClass().getSimpleName());
        ((EditText) repost.findViewById(R.id.publishRepostEdit)).setText("学到了 d49");
        ((com.hjq.bar.TitleBar) repost.findViewById(R.id.publishRepostBar)).getRightView().performClick();
        // The title bar's right view sends the repost; success toasts 转发成功 and closes the
        // composer.
        AppHost.waitUntil(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(repost.isFinishing());

        // The repost, read back, shows the post it passes on.
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"postId\":\"(\\d+)\"")
                .matcher(AppHost.post("v1/post/page/list/all", "{\"postTitle\":\"学到了 d49\"}"));
        // The repost's words are stored as its postTitle, so the full list filtered by that title
        // returns it; find must match before group(1) reads the first postId.
        assertTrue(id.find());
        Activity mine = open("/discover/tweetDetail", "postId", id.group(1), "postType", "2");
        AppHost.waitUntil(() -> AppHost.texts(mine).stream().anyMatch(t -> t.contains("第一次给猫洗澡")));
        assertTrue(AppHost.texts(mine).stream().anyMatch(t -> t.contains("阿花")));

        // The repost, a post of the run's own, makes a poster with the QR code of its page.
        Thread.sleep(600);
        // The sleep above puts this share tap more than 500 ms after the last one.
        openShareSheet(mine);
        tapItem("生成海报");
        Activity poster = AppHost.follow(mine);
        // The poster screen's QR ImageView holds a drawable once the code is made.
        assertNotNull(((ImageView) poster.findViewById(R.id.contentQrIv)).getDrawable());
    }

    /** D40, D47: the author turns tipping off on an answer of theirs and on a tweet of theirs; the server keeps both. */
    @Test
    public void theAuthorTurnsTippingOffOnAnAnswerAndATweet() throws Exception {
        AppHost.agree();
        // User 78, the commenter seedComment writes, is seeded with isReward 1 before login, so
        // signing in with this phone makes the reader the answer's author.
        AppHost.server().add("{\"user\":[{\"userId\":\"78\",\"userNickname\":\"小李\",\"userPhoneNumber\":\"13800016790\","
                + "\"username\":\"13800016790\",\"isReward\":1}]}");
        AppHost.login("13800016790");
        // Loads the profile, as signIn does, before the answer opens.
        beans();
        seedPost("9222", "3", "猫咪不爱喝水", "");
        seedComment("8906", "9222", "3", "换个流动水碗", 1);
        Activity answer = open("/discover/questionCommentDetail", "articleCommentId", "8906", "x", "");
        waitForText(answer, "换个流动水碗");
        ((com.hjq.bar.TitleBar) answer.findViewById(R.id.bar)).getRightView().performClick();
        // The title bar's right view opens the answer's menu; idling lets it show before tapItem
        // searches it.
        AppHost.idle();
        tapItem("关闭赞赏");
        // The first switch asks to accept the tipping agreement.
        AppHost.waitUntil(() -> AppHost.texts(answer).contains("同意"));
        AppHost.click(answer, "同意");
        // The tip row hides once the switch is stored, and the server's copy of the comment then
        // reads commentReward 0.
        AppHost.waitUntil(() -> answer.findViewById(R.id.rewardLl).getVisibility() != View.VISIBLE);
        assertTrue(AppHost.post("v1/comment/get/8906", "{}").contains("\"commentReward\":0"));

        // The tweet is by user 78 with tipping on, so the same author may switch it off.
        AppHost.server().add("{\"post\":[{\"postId\":\"9223\",\"postType\":\"2\",\"postTitle\":\"我家猫的下午茶\",\"postUserId\":\"78\","
                + "\"postAuditStatus\":\"1\",\"postStatus\":1,\"postReward\":1}]}");
        Activity detail = open("/discover/tweetDetail", "postId", "9223", "postType", "2");
        waitForText(detail, "我家猫的下午茶");
        Thread.sleep(600);
        openShareSheet(detail);
        // On a tweet the switch is in the share sheet; no agreement prompt is answered this time,
        // after it was accepted on the answer.
        tapItem("关闭赞赏");
        AppHost.waitUntil(() -> detail.findViewById(R.id.rewardLl).getVisibility() != View.VISIBLE);
        assertTrue(AppHost.post("v1/post/get/9223", "{}").contains("\"postReward\":0"));
    }

    @Test
    public void deletesMyOwnTweetAfterConfirming() throws Exception {
        signIn("13800000197");
        // postUserId is the id SPHelper holds for the signed-in user, so the reader owns this
        // tweet and the sheet offers 删除.
        AppHost.server().add("{\"post\":[{\"postId\":\"9208\",\"postType\":\"2\",\"postTitle\":\"要删掉的动态\",\"postUserId\":\""
                + SPHelper.INSTANCE.getUserId() + "\",\"postAuditStatus\":\"1\",\"postStatus\":1}]}");
        Activity detail = open("/discover/tweetDetail", "postId", "9208", "postType", "2");
        waitForText(detail, "要删掉的动态");
        openShareSheet(detail);
        // Two 删除 taps: the sheet entry opens the confirm dialog asking 是否删除当前说说, and that dialog's
        // own 删除 confirms.
        tapItem("删除");
        assertTrue(AppHost.texts(detail).contains("是否删除当前说说"));
        AppHost.click(detail, "删除");
        // The delete closes the detail screen; the toast is checked after it finishes.
        AppHost.waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** D38, D41-D44 on an article: like, favourite, follow its author and comment, each from its own control. */
    @Test
    public void likesSavesFollowsAndCommentsOnAnArticle() throws Exception {
        signIn("13800000188");
        // postType 0 makes it an article with HTML content, opened by the article route and marked
        // ready by the artTab wait.
        seedPost("9218", "0", "幼猫驱虫时间表", "<p>八周第一次</p>");
        Activity detail = open("/discover/articleDetail", "postId", "9218", "postType", "0");
        waitForText(detail, "幼猫驱虫时间表");
        AppHost.waitUntil(() -> detail.findViewById(R.id.artTab).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.praiseLl).performClick();
        waitForText(detail, R.id.praiseTv, "1");
        detail.findViewById(R.id.collectLl).performClick();
        ImageView saved = detail.findViewById(R.id.collectIv);
        // The favourite shows as the collect icon turning into R.mipmap.ic_collect, checked by the
        // drawable's resource id.
        AppHost.waitUntil(() -> shadowOf(saved.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collect);
        assertEquals("关注", text(detail, R.id.detailAttention));
        detail.findViewById(R.id.detailAttention).performClick();
        waitForText(detail, R.id.detailAttention, "已关注");

        ((EditText) detail.findViewById(R.id.recommendEt)).setText("表格很实用");
        detail.findViewById(R.id.detailRecommendBtn).performClick();
        waitForText(detail, "表格很实用");
        // recommendTv counts comments: one comment sent gives 1.
        assertEquals("1", text(detail, R.id.recommendTv));

        // opened again, the article keeps the like (of the kind picked) and the favourite
        int kind = shadowOf(((ImageView) detail.findViewById(R.id.praiseIv)).getDrawable()).getCreatedFromResId();
        // The like icon's resource id is taken first so the reopened page can be checked for the
        // same kind; finishing this page leaves the new one to rebuild the like and favourite from
        // the server.
        detail.finish();
        Activity again = open("/discover/articleDetail", "postId", "9218", "postType", "0");
        waitForText(again, "幼猫驱虫时间表");
        assertEquals("1", text(again, R.id.praiseTv));
        assertEquals(kind, shadowOf(((ImageView) again.findViewById(R.id.praiseIv)).getDrawable()).getCreatedFromResId());
        assertEquals("1", text(again, R.id.collectTv));
        assertEquals(R.mipmap.ic_collect, shadowOf(((ImageView) again.findViewById(R.id.collectIv)).getDrawable()).getCreatedFromResId());
    }

    /** D38: an article lists its tags under its text. */
    @Test
    public void anArticleShowsItsTags() throws Exception {
        // The tag category is seeded before sign-in, so it exists when the article asks for tags;
        // postTagId 9382 then resolves to the name 洗澡 d38.
        AppHost.server().add("{\"tag\":[{\"tagCategoryId\":\"9381\",\"tagCategoryName\":\"护理 d38\",\"tagCategoryType\":\"0\","
                + "\"tags\":[{\"tagId\":\"9382\",\"tagName\":\"洗澡 d38\"}]}]}");
        signIn("13800000388");
        AppHost.server().add("{\"post\":[{\"postId\":\"9383\",\"postType\":\"0\",\"postTitle\":\"给猫洗澡\",\"postContent\":\"<p>水温</p>\","
                + "\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postTagId\":\"9382\",\"postAuditStatus\":\"1\",\"postStatus\":1}]}");
        Activity detail = open("/discover/articleDetail", "postId", "9383", "postType", "0");
        waitForText(detail, "洗澡 d38");
        // isShown needs the tag list and all its parents visible, not just present.
        assertTrue(detail.findViewById(R.id.articleDetailTopicRv).isShown());
    }

    /** D38, D40: the author's own comment on an article carries the author mark after the name. */
    @Test
    public void marksTheAuthorsOwnComment() throws Exception {
        // The author's user row shares the phone number used below, so the reader signs in as the
        // article's author 938901.
        AppHost.server().add("{\"user\":[{\"userId\":\"938901\",\"username\":\"13800000389\",\"userPhoneNumber\":\"13800000389\",\"userNickname\":\"作者五五\"}],"
                + "\"post\":[{\"postId\":\"9389\",\"postType\":\"0\",\"postTitle\":\"给猫剪指甲\",\"postContent\":\"<p>慢慢来</p>\","
                + "\"postUserId\":\"938901\",\"postUserNickname\":\"作者五五\",\"postAuditStatus\":\"1\",\"postStatus\":1}]}");
        signIn("13800000389");
        Activity detail = open("/discover/articleDetail", "postId", "9389", "postType", "0");
        waitForText(detail, "给猫剪指甲");
        ((EditText) detail.findViewById(R.id.recommendEt)).setText("先剪前爪");
        detail.findViewById(R.id.detailRecommendBtn).performClick();
        waitForText(detail, "先剪前爪");
        // The name text of the author's own comment reads the nickname, a space, then the mark 作者.
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).contains("作者五五 作者"));
    }

    /** A link in an article to the site's rebate goods (/mall/kind/category) opens that goods list in the app. */
    @Test
    public void articleLinkToRebateGoodsOpensTheGoodsList() throws Exception {
        signIn("13800000261");
        seedPost("9260", "0", "猫粮怎么选", "<p>看这里</p>");
        Activity detail = open("/discover/articleDetail", "postId", "9260", "postType", "0");
        waitForText(detail, "猫粮怎么选");
        android.webkit.WebView web = detail.findViewById(R.id.articleContentWv);
        // The WebView gets its client only after the article loads, so the wait comes before the
        // client is called directly.
        AppHost.waitUntil(() -> shadowOf(web).getWebViewClient() != null);
        // The link is fed straight to shouldOverrideUrlLoading; the path /mall/1/12 gives
        // petKindType 1 and unionGoodsCategoryId 12, as asserted below.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, com.zalreren.common.WebJobsTest.request("https://appsite.example/mall/1/12"));

        Intent next = AppHost.nextStarted(detail);
        assertNotNull(next);
        assertEquals("com.zalreren.common.ui.activity.CommonUnionGoodsActivity", next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("petKindType"));
        assertEquals("12", next.getStringExtra("unionGoodsCategoryId"));
    }

    /** D50 on an article: the share button opens the sheet, whose 删除 removes my article once confirmed. */
    @Test
    public void deletesMyOwnArticleAfterConfirming() throws Exception {
        signIn("13800000189");
        AppHost.server().add("{\"post\":[{\"postId\":\"9219\",\"postType\":\"0\",\"postTitle\":\"要删掉的文章\",\"postUserId\":\""
                + SPHelper.INSTANCE.getUserId() + "\",\"postAuditStatus\":\"1\",\"postStatus\":1}]}");
        Activity detail = open("/discover/articleDetail", "postId", "9219", "postType", "0");
        waitForText(detail, "要删掉的文章");
        openShareSheet(detail);
        // The same two-step delete as on a tweet, with the article's own confirm text.
        tapItem("删除");
        assertTrue(AppHost.texts(detail).contains("是否删除当前文章"));
        AppHost.click(detail, "删除");
        AppHost.waitUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportsSomeoneElsesTweet() throws Exception {
        Activity detail = openTweet("13800000198", "9209", "别人家的鹦鹉");
        openShareSheet(detail);
        // The post is by user 77, not the reader, so the sheet offers no 删除.
        assertTrue(!AppHost.texts(detail).contains("删除"));
        tapItem("举报");
        Activity report = AppHost.follow(detail);
        assertEquals("ReportActivity", report.getClass().getSimpleName());
    }

    @Test
    public void readsACommentThreadAndReplies() throws Exception {
        signIn("13800000193");
        seedPost("9211", "2", "推荐一款猫粮", "");
        seedComment("8902", "9211", "2", "求猫粮推荐");
        // replyCommentId ties the seeded reply to comment 8902, so the thread page lists it under
        // that comment.
        AppHost.server().add("{\"reply\":[{\"replyId\":\"8951\",\"replyCommentId\":\"8902\",\"replyContent\":\"同问\","
                + "\"replyUserId\":\"79\",\"replyUserNickname\":\"老王\",\"replyType\":\"0\"}]}");
        Activity thread = open("/discover/commentDetail", "articleCommentId", "8902", "x", "");
        assertEquals("CommentDetailActivity", thread.getClass().getSimpleName());
        waitForText(thread, "同问");
        assertTrue(AppHost.texts(thread).contains("求猫粮推荐"));
        ((EditText) thread.findViewById(R.id.commentEt)).setText("试试鱼肉的");
        // The new reply shows in the thread after it is sent.
        thread.findViewById(R.id.commentBtn).performClick();
        waitForText(thread, "试试鱼肉的");
    }

    /** D45 from 消息: a like on a reply opens the reply's page; 回复 on the reply shown aims the new reply at it. */
    @Test
    public void repliesToTheReplyALikeMessageOpens() throws Exception {
        signIn("13800000451");
        seedPost("9226", "2", "猫砂怎么选", "");
        seedComment("8907", "9226", "2", "豆腐猫砂好用");
        AppHost.server().add("{\"reply\":[{\"replyId\":\"8963\",\"replyCommentId\":\"8907\",\"replyContent\":\"我家也用\","
                + "\"replyUserId\":\"79\",\"replyUserNickname\":\"老王\",\"replyType\":\"0\"}],\"message\":[{\"messageType\":\"10\","
                + "\"messageTargetUserNickname\":\"点赞者D45\",\"messageRecordTargetType\":\"6\",\"messageRecordTargetId\":\"8963\",\"messageStatus\":\"0\"}]}");
        Activity likes = AppHost.route("/common/messagePraise");
        // The likes screen lists the seeded message by the liker's nickname.
        AppHost.waitUntil(() -> AppHost.texts(likes).stream().anyMatch(t -> t.contains("点赞者D45")));
        ((RecyclerView) likes.findViewById(R.id.receivePraiseRv)).getChildAt(0).performClick();
        // Tapping the first row of the likes list opens the reply page.
        Activity reply = AppHost.follow(likes);
        waitForText(reply, "我家也用");
        assertFalse(reply.findViewById(R.id.commentReplyBtn).isShown()); // the box opens with a target only
        // Tapping 回复 on the shown reply sets it as the target, which brings up the box.
        AppHost.tap(reply.getWindow().getDecorView(), "回复");
        ((EditText) reply.findViewById(R.id.commentReplyEt)).setText("换了松木的");
        reply.findViewById(R.id.commentReplyBtn).performClick();
        // The sent reply shows with @ and the target's nickname before the text, and the server
        // stores it with replyTargetId 8963.
        waitForText(reply, "@老王 : 换了松木的");
        assertTrue(AppHost.post("v1/reply/page/list", "{\"replyTargetId\":\"8963\"}").contains("换了松木的"));
        // the like of the reply shown at the top goes to that reply, not to its comment
        reply.findViewById(R.id.replyPraiseTv).performClick();
        AppHost.waitUntil(() -> "1".contentEquals(((TextView) reply.findViewById(R.id.replyPraiseTv)).getText()));
        // The upvote is stored on target 8963 with type 6, and none on comment 8907.
        assertTrue(AppHost.post("v1/upvote/list", "{\"upvoteTargetId\":\"8963\",\"upvoteTargetType\":\"6\"}").contains("8963"));
        assertFalse(AppHost.post("v1/upvote/list", "{\"upvoteTargetId\":\"8907\"}").contains("8907"));
    }

    @Test
    public void tipsATweetWithBeans() throws Exception {
        AppHost.agree();
        // The reader's user row is seeded before login with 50 beans, and the profile is loaded so
        // the balance is known before tipping.
        AppHost.server().add("{\"user\":[{\"userNickname\":\"打赏196\",\"userPhoneNumber\":\"13800000196\","
                + "\"username\":\"13800000196\",\"pointsValue\":50,\"growthValue\":0}]}");
        AppHost.login("13800000196");
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null);
        // Tip choices come from reward_config: the amounts 5, 10 and 20 show as rows such as 10甜豆.
        AppHost.server().add("{\"reward_config\":[{\"rewardConfigId\":\"1\",\"rewardConfigAmounts\":[5,10,20]}]}");
        AppHost.server().add("{\"post\":[{\"postId\":\"9212\",\"postType\":\"2\",\"postTitle\":\"狗狗的生日\",\"postUserId\":\"77\","
                + "\"postAuditStatus\":\"1\",\"postStatus\":1,\"postReward\":1}]}");
        Activity detail = open("/discover/tweetDetail", "postId", "9212", "postType", "2");
        waitForText(detail, "狗狗的生日");

        // rewardTv opens the amount choices; confirmTv is tapped twice, first in the amount dialog
        // and then in the dialog that follows, found by its tb view.
        detail.findViewById(R.id.rewardTv).performClick();
        waitForText(detail, "10甜豆");
        tapItem("10甜豆");
        AppHost.dialog().findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.tb) != null);
        AppHost.dialog().findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> "赞赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // 50 beans minus the 10 chosen leaves 40 in the reloaded profile.
        assertEquals(40, beans());
    }

    @Test
    public void tipsAnArticleWithBeans() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"user\":[{\"userNickname\":\"打赏197\",\"userPhoneNumber\":\"13800000197\","
                + "\"username\":\"13800000197\",\"pointsValue\":50,\"growthValue\":0}]}");
        AppHost.login("13800000197");
        beans();
        AppHost.server().add("{\"reward_config\":[{\"rewardConfigId\":\"1\",\"rewardConfigAmounts\":[5,10,20]}]}");
        AppHost.server().add("{\"post\":[{\"postId\":\"9217\",\"postType\":\"0\",\"postTitle\":\"猫咪驱虫时间表\",\"postContent\":\"<p>每月一次</p>\","
                + "\"postUserId\":\"77\",\"postAuditStatus\":\"1\",\"postStatus\":1,\"postReward\":1}]}");
        Activity detail = open("/discover/articleDetail", "postId", "9217", "postType", "0");
        waitForText(detail, "猫咪驱虫时间表");

        detail.findViewById(R.id.rewardTv).performClick();
        waitForText(detail, "5甜豆");
        tapItem("5甜豆");
        AppHost.dialog().findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.tb) != null);
        AppHost.dialog().findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> "赞赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // 50 beans minus the 5 chosen leaves 45.
        assertEquals(45, beans());
    }

    /** D40: tipping an answer sends one bean to it. */
    @Test
    public void d40TipsAnAnswer() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"user\":[{\"userNickname\":\"打赏194\",\"userPhoneNumber\":\"13800000194\","
                + "\"username\":\"13800000194\",\"pointsValue\":30,\"growthValue\":0}]}");
        AppHost.login("13800000194");
        beans();
        seedPost("9218", "3", "猫咪掉毛严重怎么办", "");
        seedComment("8904", "9218", "3", "多梳毛，补充卵磷脂", 1);
        Activity answer = open("/discover/questionCommentDetail", "articleCommentId", "8904", "x", "");
        waitForText(answer, "多梳毛，补充卵磷脂");
        ShadowToast.reset();
        // An answer takes a tip in one tap, with no amount to choose.
        answer.findViewById(R.id.rewardTv).performClick();
        AppHost.waitUntil(() -> "赞赏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance drops by one bean: 30 to 29.
        assertEquals(29, beans());
    }

    /** D40: an answer the reader writes on a question opens from the question's answers, with its page address. */
    @Test
    public void d40OpensAnAnswerMadeInTheApp() throws Exception {
        signIn("13800040401");
        seedPost("9225", "3", "兔子不爱吃草", "");
        Activity question = open("/discover/questionDetail", "postId", "9225", "postType", "3");
        waitForText(question, "兔子不爱吃草");
        // answerLl opens a dialog for the answer; save sends it, and the question's answer list
        // then shows it.
        question.findViewById(R.id.answerLl).performClick();
        AppHost.idle();
        ((EditText) AppHost.dialog().findViewById(R.id.cancelReasonEdit)).setText("看看牙齿是不是太长");
        AppHost.dialog().findViewById(R.id.save).performClick();
        AppHost.waitUntil(() -> find(question.getWindow().getDecorView(), "看看牙齿是不是太长") != null);
        View row = find(question.getWindow().getDecorView(), "看看牙齿是不是太长");
        // Climbs from the found label to the item view directly inside the RecyclerView, the view
        // that takes the row's click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity answer = AppHost.follow(question);
        waitForText(answer, "看看牙齿是不是太长");
        ((com.hjq.bar.TitleBar) answer.findViewById(R.id.bar)).getRightView().performClick();
        // The title bar's right view opens the answer's menu with 复制链接.
        AppHost.idle();
        tapItem("复制链接");
        ClipboardManager clipboard = (ClipboardManager) answer.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link lies under the server's base URL, in h5/comment/.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(AppHost.server().baseUrl() + "h5/comment/"));
    }

    /** D44: a comment the reader writes is kept, and the post's comment list shows it when the post is opened again. */
    @Test
    public void d44CommentsOnATweetAndTheListShowsIt() throws Exception {
        Activity detail = openTweet("13800000193", "9219", "猫咪第一次洗澡");
        ((EditText) detail.findViewById(R.id.recommendEt)).setText("洗完像只小老鼠 d44");
        detail.findViewById(R.id.detailRecommendBtn).performClick();
        // AppHost.post throws a checked exception the lambda cannot throw, so it is wrapped; the
        // poll ends once the server's comment list for 9219 holds the text.
        AppHost.waitUntil(() -> {
            try {
                return AppHost.post("v1/comment/page/list", "{\"commentPostId\":\"9219\"}").contains("洗完像只小老鼠 d44");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The reopened tweet lists the comment loaded from the server.
        Activity again = open("/discover/tweetDetail", "postId", "9219", "postType", "2");
        waitForText(again, "洗完像只小老鼠 d44");
    }

    @Test
    public void invitesAUserToAnswerMyQuestion() throws Exception {
        signIn("13800000199");
        // One user who may be invited, not yet invited (isInvite 0), listed under the kind name
        // the screen shows.
        AppHost.server().add("{\"post_invite\":[{\"kindId\":\"51\",\"kindName\":\"宠物医生\",\"userId\":\"501\","
                + "\"userNickname\":\"王医生\",\"userStatus\":1,\"isInvite\":0}]}");
        Activity invite = open("/discover/inviteChooseUser", "postId", "9213", "postType", "3");
        waitForText(invite, "王医生");
        assertTrue(AppHost.texts(invite).contains("宠物医生"));
        AppHost.click(invite, "邀请");
        // The row's button turns from 邀请 to 已邀请.
        waitForText(invite, "已邀请");
    }

    @Test
    public void opensATweetsImageFullScreen() {
        // Only agreement and no sign-in: the tweet and its images open for a reader who is not
        // logged in.
        AppHost.agree();
        // Two image addresses joined by a comma in postImage give two cells in the grid.
        String images = AppHost.server().baseUrl() + "oss/pet/9214a.jpg," + AppHost.server().baseUrl() + "oss/pet/9214b.jpg";
        AppHost.server().add("{\"post\":[{\"postId\":\"9214\",\"postType\":\"2\",\"postTitle\":\"两张猫片\",\"postUserId\":\"77\","
                + "\"postAuditStatus\":\"1\",\"postStatus\":1,\"postContentType\":0,\"postImage\":\"" + images + "\"}]}");
        Activity detail = open("/discover/tweetDetail", "postId", "9214", "postType", "2");
        waitForText(detail, "两张猫片");
        RecyclerView grid = detail.findViewById(R.id.dragRv);
        AppHost.waitUntil(() -> grid.getChildCount() == 2);

        View second = grid.getChildAt(1);
        // The tap goes to the grid as raw touch events at the centre of the second cell in the
        // grid's coordinates: left plus half the width, top plus half the height.
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, a short tap at the same point.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
        // The full-screen viewer shows as a fragment tagged mojito on the detail screen.
        assertNotNull(((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("mojito"));
    }

    @Test
    public void aTweetsVideoPlaysInThePlayer() {
        AppHost.agree();
        // postContentType 1 with a postVid makes the tweet a video.
        AppHost.server().add("{\"post\":[{\"postId\":\"9216\",\"postType\":\"2\",\"postContentType\":1,\"postTitle\":\"猫咪踩奶\","
                + "\"postImage\":\"https://img.example.com/v9216.jpg?w=640&h=360&duration=5\",\"postVid\":\"vid9216\",\"postUserId\":\"77\","
                + "\"postAuditStatus\":\"1\",\"postStatus\":1}]}");
        Activity detail = open("/discover/tweetDetail", "postId", "9216", "postType", "2");
        waitForText(detail, "猫咪踩奶");
        detail.findViewById(R.id.dyVideoRoot).performClick();
        Activity video = AppHost.follow(detail);
        assertTrue(video.getClass().getName().endsWith("VideoPlayActivity"));
        // The player gets the post as a serialized PostDetailBean in the articleDetail extra.
        assertEquals("9216", ((PostDetailBean) video.getIntent().getSerializableExtra("articleDetail")).getPostId());
    }

    /** The tip rules: a balance below the chosen amount sends nothing; a closed answer takes no tips. */
    @Test
    public void aTipAboveTheBalanceIsRefusedAndAClosedAnswerTakesNone() throws Exception {
        // This reader gets no seeded beans, so the 20-bean choice below must be refused.
        signIn("13800000195");
        AppHost.server().add("{\"post\":[{\"postId\":\"9215\",\"postType\":\"2\",\"postTitle\":\"没有甜豆的打赏\",\"postUserId\":\"77\","
                + "\"postAuditStatus\":\"1\",\"postStatus\":1,\"postReward\":1}]}");
        Activity detail = open("/discover/tweetDetail", "postId", "9215", "postType", "2");
        waitForText(detail, "没有甜豆的打赏");
        // The config is seeded after the page has opened; the amounts still show once rewardTv is
        // tapped.
        AppHost.server().add("{\"reward_config\":[{\"rewardConfigId\":\"1\",\"rewardConfigAmounts\":[5,10,20]}]}");
        detail.findViewById(R.id.rewardTv).performClick();
        waitForText(detail, "20甜豆");
        tapItem("20甜豆");
        ShadowToast.reset();
        // The reset makes the toast waited for the one this confirm brings.
        AppHost.dialog().findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("甜豆不足", ShadowToast.getTextOfLatestToast());

        seedPost("9216", "3", "猫咪呕吐怎么办", "");
        // seedComment's default leaves tipping closed, so the tip tap only toasts 回答已关闭.
        seedComment("8903", "9216", "3", "先禁食观察");
        Activity answer = open("/discover/questionCommentDetail", "articleCommentId", "8903", "x", "");
        waitForText(answer, "先禁食观察");
        answer.findViewById(R.id.rewardTv).performClick();
        AppHost.idle();
        assertEquals("回答已关闭", ShadowToast.getTextOfLatestToast());
    }
}
