/*
 * Exercises the idle board and its composer: posts are seeded into AppHost.server(), the board is
 * opened by its route, and rows are found by the text they show. signIn logs in and then waits for
 * the profile request, after which the signed-in user's id from SPHelper is used to seed a post
 * the reader owns. row and holds search the board's RecyclerView depth-first for a TextView whose
 * whole text equals the given string. The like, delete and confirm steps find the row again each
 * time rather than keeping a view the list may have rebound.
 */
package com.zalreren.discover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs of the idle (second-hand) board: its list of idle-tagged posts with the publish button (D27)
 * and the idle composer (D59), against the stand-in server, with this class's own numbers (13800000300-309).
 */
public class IdleJobsTest extends AppTestCase {

    /** The idle tag that the board lists and the idle composer sends. */
    private static final String IDLE_TAG = "1278492374447689730";

    /**
     * The author defaults to user 77, so the reader never owns these posts.
     */
    private static void seedPost(String postId, String tagId, String title) {
        seedPost(postId, tagId, title, "77");
    }

    private static void seedPost(String postId, String tagId, String title, String userId) {
        // Each post has postType "3" and the given tag in postTagId; the board lists a post only
        // under the idle tag, as listsTheIdlePosts checks with the tag 93999.
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"3\",\"postTagId\":\"" + tagId
                + "\",\"postTitle\":\"" + title + "\",\"postContent\":\"\",\"postImage\":\"\",\"postUserId\":\"" + userId + "\","
                + "\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\",\"postStatus\":1,\"postContentType\":0}]}");
    }

    private static void signIn(String phone) throws Exception {
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        // The wait ends on either a loaded profile or an error, so a failed profile load stops it
        // instead of running it to the time-out.
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null || profile.getUserError().getValue() != null);
    }

    /** The list row that shows the text. */
    private static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.idleRv);
        // Only laid-out children are searched, so the row must be on screen; a miss reports every
        // text the activity shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with \"" + text + "\": " + AppHost.texts(activity));
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too,
        // but only the whole text counts, not a part of it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void listsTheIdlePosts() throws Exception {
        AppHost.agree();
        signIn("13800000300");
        seedPost("93001", IDLE_TAG, "出闲置猫爬架九成新");
        // A post with another tag is seeded beside the idle one, so the check below proves the
        // board filters by tag.
        seedPost("93002", "93999", "不是闲置的日常帖");
        Activity idle = AppHost.route("/discover/idle");
        AppHost.waitUntil(() -> AppHost.texts(idle).contains("出闲置猫爬架九成新"));
        assertFalse(AppHost.texts(idle).contains("不是闲置的日常帖"));

        // The board's publish button starts the idle composer directly, with no menu in between.
        idle.findViewById(R.id.publishBtn).performClick();
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(idle)) != null);
        assertTrue(next[0].getComponent().getClassName().endsWith("PublishIdleActivity"));
    }

    @Test
    public void publishesAnIdleItemIntoTheBoard() throws Exception {
        AppHost.agree();
        signIn("13800000301");
        Activity publish = AppHost.route("/publish/Idle");
        ((EditText) publish.findViewById(com.zalreren.publish.R.id.idleEdit)).setText("出闲置狗笼子八成新");
        ((EditText) publish.findViewById(com.zalreren.publish.R.id.idleSupplementEdit)).setText("自提，价格可谈");
        // The reset drops toasts from earlier steps, so the wait below sees only this publish's
        // toast.
        ShadowToast.reset();
        publish.findViewById(com.zalreren.publish.R.id.publishTv).performClick();
        AppHost.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful publish also closes the composer.
        assertTrue(publish.isFinishing());

        // Opened fresh, the board lists the new item, so the stored post carries the tag the board
        // filters on.
        Activity idle = AppHost.route("/discover/idle");
        AppHost.waitUntil(() -> AppHost.texts(idle).contains("出闲置狗笼子八成新"));
    }

    @Test
    public void likesAndDeletesMyIdlePost() throws Exception {
        AppHost.agree();
        signIn("13800000302");
        // The author is the signed-in user, so the row's menu offers 删除.
        seedPost("93021", IDLE_TAG, "出闲置宠物推车", SPHelper.INSTANCE.getUserId());
        Activity idle = AppHost.route("/discover/idle");
        AppHost.waitUntil(() -> AppHost.texts(idle).contains("出闲置宠物推车"));

        row(idle, "出闲置宠物推车").findViewById(R.id.commonPostLikeRoot).performClick();
        // Each poll finds the row again before reading its like count, which must reach 1.
        AppHost.waitUntil(() -> "1".contentEquals(((TextView) row(idle, "出闲置宠物推车").findViewById(R.id.commonPostLike)).getText()));

        row(idle, "出闲置宠物推车").findViewById(R.id.dynamicReport).performClick();
        AppHost.idle();
        // 删除 is clicked twice: first the menu entry, then the confirm dialog's button, with its
        // question 是否删除当前问答 checked in between.
        AppHost.click(idle, "删除");
        assertTrue(AppHost.texts(idle).contains("是否删除当前问答"));
        ShadowToast.reset();
        AppHost.click(idle, "删除");
        AppHost.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the post is gone from the board.
        assertFalse(AppHost.texts(idle).contains("出闲置宠物推车"));
    }
}
