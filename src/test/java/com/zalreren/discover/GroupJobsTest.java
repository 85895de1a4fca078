/*
 * Drives a group page in Robolectric: each test seeds a group, its posts or follow rows into
 * AppHost.server(), opens the page by its route and reads what the screen shows. Every test calls
 * AppHost.agree and then AppHost.login before the page opens, and seeds the data before it loads
 * so the first requests find it. Joining goes through joinTv, and membership then decides
 * publishBtn: it either toasts a refusal or opens a menu whose entries start the article or tweet
 * composer with the groupId. members reads the member list from the RecyclerView adapter, and the
 * waits poll it until the rows arrive.
 */
package com.zalreren.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import com.zalreren.common.entity.FollowBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of a group's page: joining it (D32) and publishing into it, which needs membership (D33),
 * against the stand-in server.
 */
public class GroupJobsTest extends AppTestCase {

    /**
     * Seeds one group with followCount 0, so each later join raises the member count shown to
     * exactly one. The arguments go into the JSON as they are, so they must hold no quote or
     * backslash.
     */
    private static void seedGroup(String groupId, String name, String intro) {
        AppHost.server().add("{\"group\":[{\"groupId\":\"" + groupId + "\",\"groupName\":\"" + name
                + "\",\"groupIntroduction\":\"" + intro + "\",\"followCount\":0}]}");
    }

    /** Seeds one tweet, posted into a group unless groupId is null, as v1/post/add stores it. */
    private static void seedGroupPost(String postId, String groupId, String content) {
        // When groupId is null the ternary drops the whole postGroupId field, not just its value:
        // the quote that closes postContent then comes from the next literal, giving
        // "postContent":"x","postUserId":... . Each seeded post has postType "2" and user 77 as
        // its author, never the signed-in reader.
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"2\",\"postTitle\":\"" + content
                + "\",\"postContent\":\"" + content + (groupId == null ? "" : "\",\"postGroupId\":\"" + groupId)
                + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
    }

    /** Opens a group's page as the group lists do: the route with its groupId. */
    private static Activity openGroup(String groupId) {
        // Navigating from the application context only records the start in Robolectric; no
        // activity exists until the recorded intent is taken back and launched.
        ARouter.getInstance().build("/discover/groupDetail").withString("groupId", groupId).navigation();
        // Takes the recorded start off Robolectric's queue; null means the route started no
        // activity, and the test fails at once with the route in the message.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity for /discover/groupDetail");
        }
        return AppHost.launch(next);
    }

    @Test
    public void opensAGroupAndJoinsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000133");
        seedGroup("9321", "仓鼠爱好者", "仓鼠饲养交流");
        // Three posts test the filter: one in group 9321, one in 9322 and one with no group, so
        // only the first may show on the page of 9321.
        seedGroupPost("932101", "9321", "仓鼠的新跑轮");
        seedGroupPost("932201", "9322", "别组的金鱼缸");
        seedGroupPost("932202", null, "不在小组的鹦鹉");
        Activity group = openGroup("9321");
        // The intro and the post list arrive separately, so each gets its own wait before the
        // negative checks, which would pass on an empty screen.
        AppHost.waitUntil(() -> AppHost.texts(group).contains("仓鼠饲养交流"));
        AppHost.waitUntil(() -> AppHost.texts(group).contains("仓鼠的新跑轮"));
        assertFalse("another group's post", AppHost.texts(group).contains("别组的金鱼缸"));
        assertFalse("a post of no group", AppHost.texts(group).contains("不在小组的鹦鹉"));
        // A reader who has not joined sees the label 加入 on the join control.
        assertTrue(AppHost.texts(group).contains("加入"));
        // expanded, the bar's back and share show their white pictures
        assertEquals(java.util.List.of(R.mipmap.ic_arrow_back_white, R.mipmap.ic_white_person_share),
                java.util.List.of(AppHost.picture(group.findViewById(R.id.groupBack)), AppHost.picture(group.findViewById(R.id.share))));

        // The join goes to the server, and the label only turns to 已加入 once it answers, hence the
        // wait.
        group.findViewById(R.id.joinTv).performClick();
        AppHost.waitUntil(() -> AppHost.texts(group).contains("已加入"));
        // The header count comes from the seeded data: one post with postGroupId 9321 gives 1篇内容,
        // and followCount 0 plus this one join gives 1人加入.
        assertTrue(AppHost.texts(group).toString(), AppHost.texts(group).stream().anyMatch(t -> t.equals("1篇内容 · 1人加入")));

        // Opened again, the group shows the member what the server stored, and lets them publish.
        Activity again = openGroup("9321");
        AppHost.waitUntil(() -> AppHost.texts(again).contains("仓鼠饲养交流"));
        assertTrue(AppHost.texts(again).toString(), AppHost.texts(again).contains("已加入"));
        // Only the member part of the count is pinned here with endsWith; the content count in
        // front of it is left free.
        assertTrue(AppHost.texts(again).toString(), AppHost.texts(again).stream().anyMatch(t -> t.endsWith(" · 1人加入")));
        // For a member, the publish tap opens the menu on the main looper, so idling it is enough
        // before looking for the dialog.
        again.findViewById(R.id.publishBtn).performClick();
        AppHost.idle();
        assertNotNull("the publish menu", AppHost.dialog());
    }

    @Test
    public void publishesIntoAGroupOnlyAsAMember() throws Exception {
        AppHost.agree();
        // An approved creator (creator application status 2): only they may publish articles.
        AppHost.server().add("{\"user\":[{\"userId\":\"913401\",\"username\":\"13800000134\",\"userPhoneNumber\":\"13800000134\",\"userNickname\":\"小组作者\"}],"
                + "\"creator_application\":[{\"creatorApplicationUserId\":\"913401\",\"creatorApplicationStatus\":\"2\"}]}");
        // The user row is seeded before login so this phone number signs in as user 913401, whose
        // creator application is the one seeded with status 2.
        AppHost.login("13800000134");
        seedGroup("9331", "布偶猫俱乐部", "布偶猫日常");
        Activity group = openGroup("9331");
        AppHost.waitUntil(() -> AppHost.texts(group).contains("布偶猫日常"));

        // Before the join, the publish tap only toasts the refusal and opens no dialog.
        group.findViewById(R.id.publishBtn).performClick();
        AppHost.idle();
        assertTrue(ShadowToast.showedToast("加入小组才能发布哦"));
        assertNull("no publish menu for a non-member", AppHost.dialog());

        group.findViewById(R.id.joinTv).performClick();
        AppHost.waitUntil(() -> AppHost.texts(group).contains("已加入"));
        Thread.sleep(600); // the button takes one tap per 500 ms
        group.findViewById(R.id.publishBtn).performClick();
        AppHost.idle();
        Dialog menu = AppHost.dialog();
        assertNotNull("the publish menu", menu);
        TopicJobsTest.seeMenuWhole();
        // the menu holds what showPublish binds: no 笔记 that does nothing
        assertFalse(AppHost.texts(group).toString(), AppHost.texts(group).contains("笔记"));
        // The menu lives in its own dialog window, so its entries are searched from the dialog's
        // decor view, not the activity's.
        AppHost.tap(menu.getWindow().getDecorView(), "文章");
        // A one-element array lets the lambda keep the intent it finds while the wait polls; the
        // assertions below then read it.
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(group)) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("PublishArticleActivity"));
        // The article composer is started with the group's id in the groupId extra.
        assertEquals("9331", next[0].getStringExtra("groupId"));

        // 动态 opens the tweet composer in this group, and the tweet published there carries the group.
        Thread.sleep(600);
        // The sleep above puts this second publish tap more than 500 ms after the first.
        group.findViewById(R.id.publishBtn).performClick();
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), "动态");
        // follow returns the activity the group page started, here the tweet composer.
        Activity tweet = AppHost.follow(group);
        assertEquals("PublishTweetActivity", tweet.getClass().getSimpleName());
        ((EditText) tweet.findViewById(R.id.publishTweetEdit)).setText("布偶猫晒太阳 pk33");
        tweet.findViewById(R.id.publishGo).performClick();
        AppHost.waitUntil(() -> ShadowToast.showedToast("发布成功"));
        // The server's list, filtered by postGroupId 9331, holds the new tweet, so it was stored
        // with the group.
        assertTrue(AppHost.post("v1/post/page/list", "{\"postGroupId\":\"9331\"}").contains("布偶猫晒太阳 pk33"));
    }

    @Test
    public void listsAGroupsMembers() throws Exception {
        AppHost.agree();
        AppHost.login("13800000135");
        seedGroup("9341", "边牧训练营", "边牧训练");
        // Two follow rows of target type 9, one per group: only the row of 934101 is on 9341, so
        // with the reader's own join the list of 9341 reaches two members and 934201 stays out.
        AppHost.server().add("{\"follow\":[{\"followTargetId\":\"9341\",\"followTargetType\":\"9\",\"followUserId\":\"934101\"},"
                + "{\"followTargetId\":\"9342\",\"followTargetType\":\"9\",\"followUserId\":\"934201\"}]}");
        Activity group = openGroup("9341");
        AppHost.waitUntil(() -> AppHost.texts(group).contains("边牧训练"));
        group.findViewById(R.id.joinTv).performClick();
        AppHost.waitUntil(() -> AppHost.texts(group).contains("已加入"));

        // A member's second tap on joinTv opens the choices that include 成员列表; the sleep spaces it
        // from the join tap.
        Thread.sleep(600);
        group.findViewById(R.id.joinTv).performClick();
        AppHost.idle();
        AppHost.click(group, "成员列表");
        Activity list = AppHost.follow(group);
        // The member list is started with the groupId extra of the page that opened it.
        assertEquals("9341", list.getIntent().getStringExtra("groupId"));
        AppHost.waitUntil(() -> members(list).size() == 2);
        assertTrue(members(list).contains("934101"));
    }

    /** The ids of the members a member list shows (followUserId of each row). */
    static java.util.List<String> members(Activity list) {
        // Reads the rows from the adapter's data, not from the views, so rows not yet laid out
        // still count.
        RecyclerView rv = list.findViewById(R.id.followRv);
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Until the list has a BaseQuickAdapter the result is empty, which keeps the caller's size
        // wait polling; each row of the data is cast to FollowBean.
        if (rv.getAdapter() instanceof BaseQuickAdapter) {
            for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                ids.add(((FollowBean) row).getFollowUserId());
            }
        }
        return ids;
    }
}
