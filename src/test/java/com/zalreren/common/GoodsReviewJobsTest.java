/*
 * Drives the community-review screen for one goods specification against the app's test server. It
 * seeds a brand with one specification and one audited post tied to that specification, then opens
 * the screen by route with the specification id. It checks that the brand, the manufacturer and
 * the post's author appear, then taps the post's like control and confirms both the count on
 * screen and the server's upvote record. Sign-in must come first, because ask sends the stored
 * token as a bearer header.
 */
package com.zalreren.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job C80: a product's community reviews (/common/unionGoodsReview), as the rebate goods' detail opens them. */
public class GoodsReviewJobsTest extends AppTestCase {

    /** Signs in as the app's login does: the tokens, then the profile with the user's id. */
    private static void signIn(String phone) throws Exception {
        AppHost.agree();
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        // Waits for either outcome, a loaded profile or an error, so a failed profile load does
        // not hang the test; the caller carries on in both cases.
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null || profile.getUserError().getValue() != null);
    }

    /** Asks the server as the signed-in user. */
    private static String ask(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token is read from SPHelper at call time, so this only works after signIn has stored
        // it.
        connection.setRequestProperty("Authorization", "Bearer " + SPHelper.INSTANCE.getToken());
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            // getInputStream throws on an error status, which fails the calling test; otherwise
            // the whole body is read and decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void c80_reviewShowsTheBrandAndTheSpecificationsPostsAndLikesOne() throws Exception {
        signIn("13800000290");
        // Seeds one brand whose single specification id 7722801 is also the post's
        // goodsRebatesSpecificationId, and the post has audit status 1, so that post belongs on
        // this specification's screen.
        AppHost.server().add("{\"goods_brand\":[{\"goodsBrandId\":\"7722880\",\"goodsBrandName\":\"测评品牌280\",\"goodsBrandAlias\":\"测评品牌280\","
                + "\"goodsBrandManufactor\":\"测评工厂280\",\"goodsSpecificationsId\":\"7722801\",\"goodsSpecifications\":[{\"goodsRebatesSpecificationId\":\"7722801\","
                + "\"goodsRebatesSpecificationName\":\"测评猫粮280\",\"goodsRebatesSpecificationRawMaterials\":\"鸡肉280\"}]}],"
                + "\"post\":[{\"postId\":\"7722881\",\"postType\":\"2\",\"postTitle\":\"猫粮测评帖280\",\"postContent\":\"猫粮测评帖280\","
                + "\"postUserId\":\"7722890\",\"postUserNickname\":\"测评作者280\",\"postAuditStatus\":\"1\",\"goodsRebatesSpecificationId\":\"7722801\"}]}");
        // The extra unionGoodsSkuId carries the seeded specification id, which selects the brand
        // and its post.
        Activity review = WalletJobsTest.open("/common/unionGoodsReview", "unionGoodsSkuId", "7722801");
        WalletJobsTest.waitFor(review, "测评品牌280");
        WalletJobsTest.waitFor(review, "测评作者280");
        assertTrue(AppHost.texts(review).contains("测评工厂280"));

        RecyclerView posts = review.findViewById(R.id.goodsReviewRecommendRv);
        // Child 0 is the first laid-out row; with one seeded post it is that post.
        View row = posts.getChildAt(0);
        TextView likes = row.findViewById(R.id.staggerLike);
        assertEquals("0", likes.getText().toString());
        row.findViewById(R.id.staggerLikeRoot).performClick();
        // Looks up child 0 again on every poll instead of reusing row, because the list may rebind
        // or replace the row after the like.
        AppHost.waitUntil(() -> "1".equals(((TextView) posts.getChildAt(0).findViewById(R.id.staggerLike)).getText().toString()));
        String upvotes = ask("v1/upvote/list", "{\"upvoteTargetId\":\"7722881\"}");
        // Accepts the attitude as either a JSON string or a JSON number.
        assertTrue(upvotes, upvotes.contains("\"upvoteAttitude\":\"1\"") || upvotes.contains("\"upvoteAttitude\":1"));
    }
}
