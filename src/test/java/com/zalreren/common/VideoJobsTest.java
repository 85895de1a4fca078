/*
 * Exercises the video player screen against seeded video posts. signIn logs in and loads the
 * profile to learn the user's id into the static field me. videoPost then uses that id to mark the
 * first like as the user's own, so signIn must run before videoPost in each test. openVideo routes
 * to the player with the extras a feed passes, and likes and comments read the praiseTv and
 * commentTv counters the tests wait on. The last test shows the filter dialog on another screen
 * and recreates that screen to see the dialog closed rather than restored.
 */
package com.zalreren.common;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.common.transition.TransitionHelper;
import com.zalreren.common.ui.activity.video.VideoFilterDialog;
import com.zalreren.common.ui.activity.video.VideoFilterEntity;
import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.entity.PostDetailBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job C36: watching the video feed (/common/videoPlay) and acting on the post in view. */
public class VideoJobsTest extends AppTestCase {

    /** The signed-in user's id. */
    private static String me;

    /** Signs in as the app's login does: the tokens, then the profile with the user's id. */
    private static void signIn(String phone) throws Exception {
        AppHost.agree();
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        // The wait ends on either the profile or a user error, so a failed load stops waiting at
        // once instead of running to the time-out.
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null || profile.getUserError().getValue() != null);
        me = profile.getMineInfo().getValue().getUserId();
    }

    /** A video post by another user, as the server keeps it, with its likes (the signed-in user's first when upvoteAttitude is 1). */
    private static void videoPost(String postId, int likes, int upvoteAttitude) {
        // Builds the comma-separated upvote objects. For example, likes 3 with upvoteAttitude 1
        // gives upvoters me, 920091 and 920092; with upvoteAttitude 0 the first upvoter is 920090.
        // This means a 0 never makes the user a liker.
        StringBuilder upvotes = new StringBuilder();
        for (int i = 0; i < likes; i++) {
            upvotes.append(i == 0 ? "" : ",").append("{\"upvoteTargetId\":\"").append(postId).append("\",\"upvoteTargetType\":\"2\",\"upvoteAttitude\":1,\"upvoteUserId\":\"")
                    .append(i == 0 && upvoteAttitude == 1 ? me : "92009" + i).append("\"}");
        }
        // A type 2 post with postContentType 2 and a postVid. The author nickname is 视频作者 plus the
        // post id, which the tests wait for with an @ in front.
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"2\",\"postContentType\":2,\"postTitle\":\"视频" + postId
                + "\",\"postVid\":\"vid" + postId + "\",\"postUserId\":\"9200900\",\"postUserNickname\":\"视频作者" + postId
                + "\"}],\"upvote\":[" + upvotes + "]}");
    }

    /** Opens the player as a feed adapter does: the tapped view's rectangle and the post's id and type. */
    private static Activity openVideo(String postId) {
        PostDetailBean post = new PostDetailBean();
        post.setPostId(postId);
        post.setPostType("2");
        // getSourceViewParam(null) is passed as the transition parameter under videoAnimal, and
        // the post goes under articleDetail with only its id and type set.
        ARouter.getInstance().build("/common/videoPlay")
                .withParcelable("videoAnimal", TransitionHelper.INSTANCE.getSourceViewParam(null))
                .withSerializable("articleDetail", post)
                .navigation(RuntimeEnvironment.getApplication());
        // Navigation with the application as context leaves the started intent on the application
        // shadow, and launch turns it into the player activity.
        return AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String likes(Activity video) {
        return ((TextView) video.findViewById(R.id.praiseTv)).getText().toString();
    }

    private static String comments(Activity video) {
        return ((TextView) video.findViewById(R.id.commentTv)).getText().toString();
    }

    @Test
    public void videoShowsItsAuthorAndCountsTheUsersLike() throws Exception {
        signIn("13800000200");
        // Four likes, none by the user, so the counter starts at 4 and a tap adds the user's like
        // for 5.
        videoPost("9200001", 4, 0);
        Activity video = openVideo("9200001");
        WalletJobsTest.waitFor(video, "@视频作者9200001");
        assertEquals("4", likes(video));

        video.findViewById(R.id.praiseLl).performClick();
        AppHost.waitUntil(() -> likes(video).equals("5"));
    }

    @Test
    public void likingALikedVideoTakesTheLikeBack() throws Exception {
        signIn("13800000201");
        // Seven likes with the user's first, so the video opens already liked. A tap takes the
        // like back and the counter drops to 6.
        videoPost("9200002", 7, 1);
        Activity video = openVideo("9200002");
        WalletJobsTest.waitFor(video, "@视频作者9200002");

        video.findViewById(R.id.praiseLl).performClick();
        AppHost.waitUntil(() -> likes(video).equals("6"));
    }

    @Test
    public void commentWrittenInTheCommentSheetIsCountedOnTheVideo() throws Exception {
        signIn("13800000202");
        videoPost("9200003", 0, 0);
        Activity video = openVideo("9200003");
        WalletJobsTest.waitFor(video, "@视频作者9200003");
        assertEquals("0", comments(video));

        video.findViewById(R.id.commentLl).performClick();
        AppHost.idle();
        Dialog sheet = AppHost.dialog();
        // The sheet title uses full-width parentheses around the count and must match exactly.
        assertEquals("评论（0）", ((TextView) sheet.findViewById(R.id.commentTv)).getText().toString());
        sheet.findViewById(R.id.recommendTv).performClick();
        AppHost.idle();
        Dialog writer = AppHost.dialog();
        ((EditText) writer.findViewById(R.id.recommendEt)).setText("视频真好看9200003");
        // Sending from the writer dialog must update the video's counter and the title of the
        // sheet still open, checked on the sheet captured before.
        writer.findViewById(R.id.commendBtn).performClick();
        AppHost.waitUntil(() -> comments(video).equals("1"));
        assertEquals("评论（1）", ((TextView) sheet.findViewById(R.id.commentTv)).getText().toString());
    }

    /** No screen opens the beauty-filter sheet yet, so the text editor hosts it; the phone turns while it shows. */
    @Test
    public void filterSheetShownWhenTheScreenTurnsClosesInsteadOfCrashing() {
        AppHost.agree();
        ARouter.getInstance().build("/common/contentEdit").withString("contentEditTitle", "个人简介").navigation();
        FragmentActivity screen = (FragmentActivity) AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // One filter entry, marked selected, is enough for the dialog to show. It is shown through
        // the content editor's fragment manager.
        new VideoFilterDialog(new ArrayList<>(Collections.singletonList(new VideoFilterEntity("原图", null, true))))
                .show(screen.getSupportFragmentManager(), "VideoFilterDialog");
        AppHost.idle();
        assertNotNull(AppHost.dialog());

        // recreate destroys the activity and builds it again. Afterwards no dialog may be showing.
        screen.recreate();
        AppHost.idle();

        assertNull(AppHost.dialog());
    }
}
