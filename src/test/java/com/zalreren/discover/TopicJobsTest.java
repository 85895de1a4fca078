/*
 * Exercises the topic square, a topic's page, topic search and the publish menu under Robolectric.
 * Each test agrees through AppHost, usually logs in, seeds server rows with AppHost.server().add
 * before opening any screen (the screens load on open), then waits for text and checks which
 * activity started next and with which extras. openTopic turns an ARouter navigation into a
 * launched activity, and seeMenuWhole checks that the open publish dialog fits on the display.
 */
package com.zalreren.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the topic screens: the topic square (D28), a topic's page with its follow button (D29)
 * and the publish menu on it (D30), against the stand-in server.
 */
public class TopicJobsTest extends AppTestCase {

    /** Seeds one topic as the server keeps them. */
    private static void seedTopic(String topicId, String title, String intro) {
        // Rows are keyed by table name; isFollow 0 makes the topic start unfollowed, so the follow
        // tests can wait for 已关注 to appear.
        AppHost.server().add("{\"topic\":[{\"topicId\":\"" + topicId + "\",\"topicTitle\":\"" + title
                + "\",\"topicIntroduction\":\"" + intro + "\",\"topicIsRecommended\":\"1\",\"isFollow\":0}]}");
    }

    /** Opens a topic's page as the 30 places that link to it do: the route with its topicId. */
    private static Activity openTopic(String topicId) {
        // Under Robolectric, navigation() only records the started intent; nothing is created
        // until AppHost.launch runs.
        ARouter.getInstance().build("/discover/topicDetail").withString("topicId", topicId).navigation();
        // getNextStartedActivity pops the recorded intent, so each call consumes it and a second
        // openTopic sees only its own.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            // Failing here with the route's name beats a NullPointerException inside launch when
            // no activity was started for the route.
            throw new AssertionError("no activity for /discover/topicDetail");
        }
        return AppHost.launch(next);
    }

    /** The 发布 menu shown (DialogUtil.showPublish or showTagPublish) holds each item whole on the screen, on its own background. */
    public static void seeMenuWhole() {
        Dialog menu = AppHost.dialog();
        // The parent of the publishDy item is taken as the container of all menu items, so every
        // sibling item gets checked below.
        android.view.ViewGroup root = (android.view.ViewGroup) menu.findViewById(R.id.publishDy).getParent();
        assertNotNull("the menu's background", root.getBackground());
        android.util.DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        int[] at = new int[2];
        for (int i = 0; i < root.getChildCount(); i++) {
            View item = root.getChildAt(i);
            item.getLocationOnScreen(at);
            // The failure message carries position, size and display size, for example "900,1500
            // 200x120 on 1080x1920", whose right edge 1100 exceeds 1080.
            String where = at[0] + "," + at[1] + " " + item.getWidth() + "x" + item.getHeight() + " on " + screen.widthPixels + "x" + screen.heightPixels;
            // All four edges must lie inside the display; an item partly off screen at any side
            // fails.
            assertTrue(where, at[0] >= 0 && at[1] >= 0 && at[0] + item.getWidth() <= screen.widthPixels && at[1] + item.getHeight() <= screen.heightPixels);
        }
    }

    @Test
    public void browsesTheTopicSquareAndFollowsATopic() throws Exception {
        AppHost.agree();
        AppHost.login("13800000130");
        AppHost.server().add("{\"topic_type\":[{\"topicTypeId\":\"9281\",\"topicTypeName\":\"萌宠日常\"}]}");
        seedTopic("9282", "周末遛狗打卡", "晒出你的遛狗路线");
        Activity square = AppHost.route("/discover/topic");
        // The square shows titles wrapped in #, so the wait looks for "#周末遛狗打卡#" and not the raw
        // title.
        AppHost.waitUntil(() -> AppHost.texts(square).contains("#周末遛狗打卡#"));
        assertTrue(AppHost.texts(square).contains("萌宠日常"));

        // The follow request answers asynchronously, so the tap is followed by a wait for 已关注
        // rather than an immediate check.
        AppHost.click(square, "关注");
        AppHost.waitUntil(() -> AppHost.texts(square).contains("已关注"));
    }

    @Test
    public void opensATopicAndFollowsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000131");
        seedTopic("9291", "猫咪绝育经验", "术前术后注意什么");
        Activity topic = openTopic("9291");
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("#猫咪绝育经验#"));
        assertTrue(AppHost.texts(topic).contains("术前术后注意什么"));
        // expanded, the bar's back and share show their white pictures
        assertEquals(List.of(R.mipmap.ic_arrow_back_white, R.mipmap.ic_white_person_share),
                List.of(AppHost.picture(topic.findViewById(R.id.topicBack)), AppHost.picture(topic.findViewById(R.id.share))));
        // folded, the bar reads the topic's name
        AppHost.fold(topic.findViewById(R.id.topicAppBar));
        TextView barTitle = topic.findViewById(R.id.topicTitle);
        // isShown is true only if the view and all its ancestors are visible, so it proves the
        // folded bar really shows the title.
        assertTrue("the folded bar shows the title", barTitle.isShown());
        assertEquals("猫咪绝育经验", barTitle.getText().toString());

        topic.findViewById(R.id.topicAttTv).performClick();
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("已关注"));

        // opened again, the page keeps the follow and counts it
        topic.finish();
        // A fresh activity reloads from the server, so 已关注 and the count below must come from the
        // stored follow, not from the first page's memory.
        Activity again = openTopic("9291");
        AppHost.waitUntil(() -> AppHost.texts(again).contains("术前术后注意什么"));
        assertEquals("已关注", ((TextView) again.findViewById(R.id.topicAttTv)).getText().toString());
        String followers = ((TextView) again.findViewById(R.id.topicAttNumber)).getText().toString();
        // The seeded topic had no followers, so the login user's follow gives exactly one.
        assertTrue(followers, followers.endsWith("· 1人关注"));
    }

    @Test
    public void publishesAnArticleIntoATopic() throws Exception {
        AppHost.agree();
        // An approved creator (creator application status 2): only they may publish articles.
        AppHost.server().add("{\"user\":[{\"userId\":\"913201\",\"username\":\"13800000132\",\"userPhoneNumber\":\"13800000132\",\"userNickname\":\"话题作者\"}],"
                + "\"creator_application\":[{\"creatorApplicationUserId\":\"913201\",\"creatorApplicationStatus\":\"2\"}]}");
        AppHost.login("13800000132");
        seedTopic("9301", "新手铲屎官", "从零开始");
        Activity topic = openTopic("9301");
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("#新手铲屎官#"));

        View publish = topic.findViewById(R.id.publishBtn);
        // A nonzero size shows the button was laid out and visible, not merely present in the
        // hierarchy.
        assertTrue(publish.getWidth() > 0 && publish.getHeight() > 0);
        publish.performClick();
        AppHost.idle();
        Dialog menu = AppHost.dialog();
        assertNotNull("the publish menu", menu);
        // The item is found by its label inside the dialog's own window, which is separate from
        // the activity's views.
        AppHost.tap(menu.getWindow().getDecorView(), "文章");

        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it polls for, since a captured local
        // must be effectively final.
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(topic)) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("PublishArticleActivity"));
        assertEquals("9301", next[0].getStringExtra("topicId"));
    }

    @Test
    public void d28SearchesTopicsFromTheSquareAndOpensOne() {
        AppHost.agree();
        // The " pk5" suffix keeps this title unlike any other test's, and the query below matches
        // it only partly, from its middle.
        seedTopic("9651", "周末遛狗打卡 pk5", "晒出路线");
        Activity square = AppHost.route("/discover/topic");
        square.findViewById(R.id.topicSearch).performClick();
        Activity search = AppHost.follow(square);
        android.widget.EditText edit = search.findViewById(R.id.topicSearchEdit);
        edit.setText("遛狗打卡 pk5");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's
        // search key.
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitUntil(() -> AppHost.texts(search).contains("#周末遛狗打卡 pk5#"));
        android.view.View title = search.findViewById(R.id.topicTitle);
        // The loop climbs from the title to the row view, the direct child of the RecyclerView,
        // and the click goes to that row.
        while (!(title.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            title = (android.view.View) title.getParent();
        }
        title.performClick();
        AppHost.idle();
        Intent detail = AppHost.nextStarted(search);
        assertTrue(detail.getComponent().getClassName().endsWith("TopicDetailActivity"));
        assertEquals("9651", detail.getStringExtra("topicId"));
    }

    @Test
    public void listsATopicsMembers() throws Exception {
        AppHost.agree();
        AppHost.login("13800000136");
        seedTopic("9351", "狗狗游泳", "夏天去游泳");
        // Two follow rows target this topic with types 8 and 9 from users 935101 and 935102; the
        // member list must end with exactly these two.
        AppHost.server().add("{\"follow\":[{\"followTargetId\":\"9351\",\"followTargetType\":\"8\",\"followUserId\":\"935101\"},"
                + "{\"followTargetId\":\"9351\",\"followTargetType\":\"9\",\"followUserId\":\"935102\"}]}");
        Activity topic = openTopic("9351");
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("夏天去游泳"));
        topic.findViewById(R.id.topicAttTv).performClick();
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("已关注"));

        // Real time passes before the followed button is tapped again, and that tap must bring up
        // the 成员列表 entry.
        Thread.sleep(600);
        topic.findViewById(R.id.topicAttTv).performClick();
        AppHost.idle();
        AppHost.click(topic, "成员列表");
        Activity list = AppHost.follow(topic);
        // The member list receives the topic's id under the extra name groupId and reuses
        // GroupJobsTest's reader for its rows.
        assertEquals("9351", list.getIntent().getStringExtra("groupId"));
        AppHost.waitUntil(() -> GroupJobsTest.members(list).size() == 2);
        assertTrue(GroupJobsTest.members(list).contains("935101"));
    }

    @Test
    public void publishesATweetIntoATopic() throws Exception {
        AppHost.agree();
        AppHost.login("13800000137");
        seedTopic("9361", "晒晒猫窝", "你家猫睡哪");
        Activity topic = openTopic("9361");
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("#晒晒猫窝#"));

        topic.findViewById(R.id.publishBtn).performClick();
        AppHost.idle();
        AppHost.dialog().findViewById(R.id.publishDy).performClick();
        Activity composer = AppHost.follow(topic);
        assertEquals("PublishTweetActivity", composer.getClass().getSimpleName());
        assertEquals("9361", composer.getIntent().getStringExtra("topicId"));
        // The title may be embedded in longer text, such as a #-wrapped tag, hence a contains over
        // every text rather than an exact match.
        AppHost.waitUntil(() -> AppHost.texts(composer).stream().anyMatch(t -> t.contains("晒晒猫窝")));
    }

    @Test
    public void theMenusQuestionAndNoteItemsOpenTheirComposers() throws Exception {
        AppHost.agree();
        AppHost.login("13800000138");
        seedTopic("9362", "狗狗挑食", "挑食怎么办");
        Activity topic = openTopic("9362");
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("#狗狗挑食#"));

        topic.findViewById(R.id.publishBtn).performClick();
        AppHost.idle();
        // Every one of the five labels must be present and no bare 笔记, so the two note kinds
        // appear as separate items.
        assertTrue(AppHost.texts(topic).toString(), AppHost.texts(topic).containsAll(List.of("动态", "问答", "经验笔记", "推荐笔记", "文章"))
                && !AppHost.texts(topic).contains("笔记"));
        seeMenuWhole();
        AppHost.dialog().findViewById(R.id.publishQues).performClick();
        Activity composer = AppHost.follow(topic);
        assertEquals("PublishQuestionActivity", composer.getClass().getSimpleName());
        assertEquals("9362", composer.getIntent().getStringExtra("topicId"));

        // 经验笔记 and 推荐笔记 open the note composer with the topic and their kind, as the home sheet does (2 and 1).
        String[][] notes = {{"经验笔记", "2"}, {"推荐笔记", "1"}};
        for (String[] item : notes) {
            // Each round reopens the menu from the topic page, since the previous item's tap
            // closed it and moved to the composer.
            Thread.sleep(600);
            topic.findViewById(R.id.publishBtn).performClick();
            AppHost.tap(AppHost.dialog().getWindow().getDecorView(), item[0]);
            Activity note = AppHost.follow(topic);
            assertEquals("PublishNoteActivity", note.getClass().getSimpleName());
            assertEquals("9362", note.getIntent().getStringExtra("topicId"));
            assertEquals(item[1], note.getIntent().getStringExtra("noteTagFilter"));
        }
    }

    @Test
    public void aTopicsCommunityLinkOpensTheTagCategory() throws Exception {
        AppHost.agree();
        // The topic's community link carries tagTypeId 9372, and the seeded tag shares that type,
        // so the category page reached through the link lists 无谷猫粮.
        AppHost.server().add("{\"topic\":[{\"topicId\":\"9371\",\"topicTitle\":\"猫粮怎么挑\",\"topicIntroduction\":\"看配料表\","
                + "\"topicCommunityLink\":\"/tag/category?tagTypeId=9372\",\"isFollow\":0}],"
                + "\"tag\":[{\"tagId\":\"9373\",\"tagName\":\"无谷猫粮\",\"tagTypeId\":\"9372\"}]}");
        Activity topic = openTopic("9371");
        AppHost.waitUntil(() -> AppHost.texts(topic).contains("看配料表"));

        topic.findViewById(R.id.topicClubAddTv).performClick();
        Activity category = AppHost.follow(topic);
        assertEquals("9372", category.getIntent().getStringExtra("tagTypeId"));
        AppHost.waitUntil(() -> AppHost.texts(category).contains("无谷猫粮"));
    }
}
