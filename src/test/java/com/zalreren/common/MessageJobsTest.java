/*
 * Exercises the message centre: comments and replies received, likes and favorites, the
 * conversation list and a chat, announcements, official-account messages and pet-plan reminders.
 * Each test signs in, or only agrees where a test runs logged out, seeds records in the AppHost
 * server, routes to a screen and waits with AppHost.waitUntil until the seeded text appears. Three
 * private helpers read the view tree. shows matches the screen's texts by substring. row climbs
 * from a matching TextView up to its RecyclerView item. tab picks the n-th badge title in
 * depth-first order. Tests of state kept on the server, such as read marks or a delayed reminder,
 * reopen the screen and read it again.
 */
package com.zalreren.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C19–C24: messages I received, chat, announcements, official accounts, pet-plan reminders. */
public class MessageJobsTest extends AppTestCase {

    private static boolean shows(Activity activity, String part) {
        // This is a substring match, unlike AppHost.texts().contains, so a text that embeds the
        // part, such as 距离下次洗澡C24还有3天, still matches.
        return AppHost.texts(activity).stream().anyMatch(t -> t.contains(part));
    }

    /** The list row (a child of a RecyclerView) that shows a text containing the part. */
    private static View row(View view, String part) {
        // The search is depth-first, and the first TextView containing the part wins. The walk
        // then climbs parents until the view's parent is a RecyclerView, which makes the view the
        // item.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            while (view != null && !(view.getParent() instanceof RecyclerView)) {
                // If the text sits outside any RecyclerView, the climb reaches a parent that is
                // not a View and the method returns null without searching further.
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = row(((ViewGroup) view).getChildAt(i), part);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void c19_theHubOpensTheCommentsIReceived() throws Exception {
        AppHost.agree();
        AppHost.login("13800000169");
        AppHost.server().add("{\"message\":[{\"messageType\":\"5\",\"messageTargetUserNickname\":\"评论者C19\","
                + "\"messageRecordTargetType\":\"1\",\"postType\":\"1\",\"messageStatus\":\"0\",\"messageContent\":\"毛色真好\"},"
                + "{\"messageType\":\"6\",\"messageTargetUserNickname\":\"回复者C19\",\"messageRecordTargetType\":\"1\","
                + "\"postType\":\"1\",\"messageStatus\":\"0\",\"messageContent\":\"谢谢夸奖\"}]}");
        Activity hub = AppHost.route("/common/message");

        SettingJobsTest.tap(hub, "评论和回复");
        Activity comments = AppHost.launch(LoginJobsTest.started(hub, "MessageCommentActivity"));

        AppHost.waitUntil(() -> shows(comments, "评论者C19"));
        SettingJobsTest.tap(comments, "收到的回复");
        AppHost.waitUntil(() -> shows(comments, "回复者C19"));
    }

    /** The badge holder of the tab at the index, in the order the tabs are shown. */
    private static net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView tab(View view, int[] index) {
        // index is a one-element array, so one countdown is shared across the recursion. Each
        // badge title met decrements it, and the one met while it reads 0 is returned. For
        // example, new int[]{1} skips the first badge title and returns the second.
        if (view instanceof net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView) {
            return index[0]-- == 0 ? (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView hit = tab(((ViewGroup) view).getChildAt(i), index);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void c19_deletingTheOnlyUnreadCommentClearsTheCommentsTabBadge() throws Exception {
        SettingJobsTest.signIn("13800009193");
        String me = SPHelper.INSTANCE.getUserId();
        AppHost.server().add("{\"message\":[{\"messageUserId\":\"" + me + "\",\"messageType\":\"5\",\"messageTargetUserNickname\":\"评论者C19b\","
                + "\"messageRecordTargetType\":\"1\",\"postType\":\"1\",\"messageStatus\":\"0\",\"messageContent\":\"想抱抱\"}]}");
        Activity hub = AppHost.route("/common/message");
        SettingJobsTest.tap(hub, "评论和回复");
        Activity comments = AppHost.launch(LoginJobsTest.started(hub, "MessageCommentActivity"));
        AppHost.waitUntil(() -> shows(comments, "评论者C19b"));
        // Tab 0 is the comments tab; its badge view is waited for so the unread count is shown
        // before the deletion.
        AppHost.waitUntil(() -> tab(comments.getWindow().getDecorView(), new int[]{0}).getBadgeView() != null);

        // A long press on the row opens the delete sheet as a dialog, read through
        // AppHost.dialog().
        row(comments.getWindow().getDecorView(), "评论者C19b").performLongClick();
        AppHost.idle();
        assertTrue("the sheet's own background", ((View) AppHost.dialog().findViewById(R.id.delTv).getParent()).getBackground() != null);
        AppHost.dialog().findViewById(R.id.delTv).performClick();
        AppHost.waitUntil(() -> !shows(comments, "评论者C19b"));
        // After the only unread comment is deleted, getBadgeView must return null, not just a
        // hidden badge.
        assertTrue(tab(comments.getWindow().getDecorView(), new int[]{0}).getBadgeView() == null);
    }

    @Test
    public void c20_listsTheLikesAndTheFavoritesIReceived() throws Exception {
        AppHost.agree();
        AppHost.login("13800000169");
        // Type 10 is seeded for the likes screen and type 11 for the favorites screen; each screen
        // is then checked for its own record.
        AppHost.server().add("{\"message\":[{\"messageType\":\"10\",\"messageTargetUserNickname\":\"点赞者C20\","
                + "\"messageRecordTargetType\":\"1\",\"messageStatus\":\"0\"},"
                + "{\"messageType\":\"11\",\"messageTargetUserNickname\":\"收藏者C20\","
                + "\"messageRecordTargetType\":\"1\",\"messageStatus\":\"0\"}]}");

        Activity likes = AppHost.route("/common/messagePraise");
        AppHost.waitUntil(() -> shows(likes, "点赞者C20"));
        Activity favorites = AppHost.route("/common/messageCollect");
        AppHost.waitUntil(() -> shows(favorites, "收藏者C20"));
    }

    @Test
    public void c20_marksAllLikesReadAndTheyStayRead() throws Exception {
        SettingJobsTest.signIn("13800009191");
        String me = SPHelper.INSTANCE.getUserId();
        AppHost.server().add("{\"message\":[{\"messageUserId\":\"" + me + "\",\"messageType\":\"10\",\"messageTargetUserNickname\":\"点赞者C20b\","
                + "\"messageRecordTargetType\":\"1\",\"messageStatus\":\"0\"}]}");
        Activity likes = AppHost.route("/common/messagePraise");
        AppHost.waitUntil(() -> shows(likes, "点赞者C20b"));
        // The record is seeded with messageStatus 0 and messageUserId set to this user, so the row
        // shows its red point before anything is marked read.
        assertTrue(row(likes.getWindow().getDecorView(), "点赞者C20b").findViewById(R.id.redPointTv).isShown());

        ((TitleBar) likes.findViewById(R.id.messagePraiseBar)).getRightView().performClick();
        AppHost.waitUntil(() -> !row(likes.getWindow().getDecorView(), "点赞者C20b").findViewById(R.id.redPointTv).isShown());
        // Reopening loads the list again from the server, so a red point that stays hidden shows
        // the read mark was stored.
        Activity again = AppHost.route("/common/messagePraise");
        AppHost.waitUntil(() -> shows(again, "点赞者C20b"));
        assertFalse(row(again.getWindow().getDecorView(), "点赞者C20b").findViewById(R.id.redPointTv).isShown());
    }

    @Test
    public void c21_theConversationListAsksALoggedOutUserToLogIn() {
        AppHost.agree();
        Activity letters = AppHost.route("/common/messageLetter");

        // Logged out, the list asks the user to log in instead of loading conversations.
        AppHost.waitUntil(() -> shows(letters, "请先登录"));
    }

    @Test
    public void c21_sendsAMessageInAChat() {
        SettingJobsTest.signIn("13800000160");
        // The chat partner goes in as a Serializable ChatInfo under timUserInfo, and its chat name
        // shows on the chat screen.
        ChatInfo friend = new ChatInfo();
        friend.setId("9021");
        friend.setChatName("小明C21");
        friend.setType(1);
        // Empties the intents that signing in started, so that the next one taken is the chat
        // routed below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the login left behind
        }
        ARouter.getInstance().build("/common/chat").withSerializable("timUserInfo", friend).navigation();
        Activity chat = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(AppHost.texts(chat).contains("小明C21"));

        ChatLayout layout = chat.findViewById(R.id.chatLayout);
        ((EditText) layout.getInputLayout().getChildAt(0)).setText("周末一起遛狗吗");
        AppHost.click(chat, "发送");

        // The sent text must show up among the chat's texts.
        LoginJobsTest.await(chat, () -> AppHost.texts(chat).contains("周末一起遛狗吗"));
    }

    @Test
    public void c22_readsAnAnnouncement() {
        AppHost.agree();
        AppHost.server().add("{\"announcement\":[{\"announcementTitle\":\"停机公告C22\",\"announcementType\":\"2\","
                + "\"announcementContent\":\"周六凌晨维护两小时\",\"updateTime\":\"2026-12-14 08:00:00\"}]}");
        Activity list = AppHost.route("/common/messageNotice");
        AppHost.waitUntil(() -> shows(list, "停机公告C22"));

        SettingJobsTest.tap(list, "停机公告C22");
        // Tapping the title starts the detail activity, which shows the announcement's content.
        Activity detail = AppHost.launch(LoginJobsTest.started(list, "MessageNoticeDetailActivity"));

        AppHost.waitUntil(() -> shows(detail, "周六凌晨维护两小时"));
    }

    @Test
    public void c23_readsTheMessagesOfAnOfficialAccount() throws Exception {
        AppHost.agree();
        AppHost.login("13800000169");
        AppHost.server().add("{\"message_push\":[{\"messagePushSenderId\":\"9023\",\"senderName\":\"官方小助手C23\","
                + "\"messagePushContent\":\"欢迎来到社区C23\",\"unreadMessageCount\":\"1\",\"updateTime\":\"2026-12-14 08:00:00\"}]}");
        Activity senders = AppHost.route("/common/officialUser");
        AppHost.waitUntil(() -> shows(senders, "官方小助手C23"));

        SettingJobsTest.tap(senders, "官方小助手C23");
        // Opening the sender shows that sender's pushed message.
        Activity official = AppHost.launch(LoginJobsTest.started(senders, "OfficialActivity"));

        AppHost.waitUntil(() -> shows(official, "欢迎来到社区C23"));
    }

    @Test
    public void c24_listsThePetPlanReminders() throws Exception {
        AppHost.agree();
        AppHost.login("13800000169");
        AppHost.server().add("{\"notification\":[{\"notificationRecordType\":0,\"remindTypeName\":\"洗澡C24\","
                + "\"petNickName\":\"团团\",\"difference\":3,\"remindPlanTime\":\"2026-12-18 09:00:00\"}]}");

        Activity plans = AppHost.route("/common/messagePetPlanNotice");

        // The row text is built from remindTypeName and difference: 洗澡C24 with 3 gives
        // 距离下次洗澡C24还有3天, and each row offers 延期一天.
        AppHost.waitUntil(() -> shows(plans, "距离下次洗澡C24还有3天"));
        assertTrue(AppHost.texts(plans).contains("延期一天"));
    }

    @Test
    public void c24_putsAReminderOffByADay() throws Exception {
        SettingJobsTest.signIn("13800009192");
        String me = SPHelper.INSTANCE.getUserId();
        // notificationRecordPlanId points the reminder at plan 90241, so putting it off changes
        // that plan's time.
        AppHost.server().add("{\"remind_plan\":[{\"remindPlanId\":\"90241\",\"remindPlanUserId\":\"" + me + "\",\"remindPlanTime\":\"2026-12-20 09:00:00\"}],"
                + "\"notification\":[{\"notificationRecordId\":\"90242\",\"notificationUserId\":\"" + me + "\",\"notificationRecordPlanId\":\"90241\","
                + "\"notificationRecordType\":0,\"remindTypeName\":\"驱虫C24b\",\"petNickName\":\"团团\",\"difference\":2,"
                + "\"remindPlanTime\":\"2026-12-20 09:00:00\"}]}");
        Activity plans = AppHost.route("/common/messagePetPlanNotice");
        AppHost.waitUntil(() -> shows(plans, "距离下次驱虫C24b还有2天"));

        // rightTv on the matched row is the button that puts the reminder off.
        row(plans.getWindow().getDecorView(), "距离下次驱虫C24b").findViewById(R.id.rightTv).performClick();
        AppHost.waitUntil(() -> {
            try {
                // Polls the server's plan list until the stored time is the seeded time plus one
                // day. A checked exception from the post is rethrown as AssertionError, because
                // the supplier cannot throw it.
                return AppHost.post("v1/remind_plan/page/list", "{\"remindPlanUserId\":\"" + me + "\"}").contains("2026-12-21 09:00:00");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Activity again = AppHost.route("/common/messagePetPlanNotice");
        // The reopened list reads 3 days, one more than the seeded 2, along with the new date.
        AppHost.waitUntil(() -> shows(again, "距离下次驱虫C24b还有3天"));
        assertTrue(AppHost.texts(again).contains("2026-12-21"));
    }
}
