package com.zalreren.discover;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the discover lists: one post type by category (D24), the article square (D25) and the
 * related articles of a tag (D26), each started from its route, against the stand-in server.
 */
public class BrowseJobsTest extends AppTestCase {

    /** Seeds one post on the stand-in server, as a user's published post would be stored. */
    private static void seedPost(String postId, String postType, String title, String tagId) {
        AppHost.server().add("{\"post\":[{\"postId\":\"" + postId + "\",\"postType\":\"" + postType
                + "\",\"postTitle\":\"" + title + "\",\"postContent\":\"" + title + "\",\"postTagId\":\"" + tagId
                + "\",\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
    }

    /** Seeds one tag category of a post type (v1/tag/list/by_type answers them). */
    private static void seedCategory(String id, String name, String postType) {
        AppHost.server().add("{\"tag\":[{\"tagCategoryId\":\"" + id + "\",\"tagCategoryName\":\"" + name
                + "\",\"tagCategoryType\":\"" + postType + "\"}]}");
    }

    private static Activity open(String path, String key, String value, String key2, String value2) {
        ARouter.getInstance().build(path).withString(key, value).withString(key2, value2).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity for route " + path);
        }
        return AppHost.launch(next);
    }

    @Test
    public void browsesTweetsByCategory() {
        AppHost.agree();
        seedCategory("9241", "遛狗装备", "2");
        Activity posts = open("/discover/post", "publishType", "2", "title", "说说广场");
        AppHost.waitUntil(() -> AppHost.texts(posts).contains("遛狗装备"));
        assertTrue(AppHost.texts(posts).contains("推荐"));
    }

    @Test
    public void browsesTheArticleSquare() {
        AppHost.agree();
        AppHost.server().add("{\"tag\":[{\"tagId\":\"9251\",\"tagName\":\"保暖 d25\"}]}");
        seedPost("9252", "0", "冬季猫咪保暖指南", "9251");
        Activity square = AppHost.route("/discover/article");
        AppHost.waitUntil(() -> AppHost.texts(square).contains("冬季猫咪保暖指南"));
        // the hot tags are the tags the articles carry
        AppHost.waitUntil(() -> AppHost.texts(square).contains("保暖 d25"));
    }

    @Test
    public void readsMoreArticlesOnATag() {
        AppHost.agree();
        seedPost("9261", "0", "狗狗洗澡频率", "9260");
        seedPost("9262", "0", "狗狗洗澡水温", "9260");
        // opened from the article 9262: the other articles of its tag
        Activity more = open("/discover/moreArticle", "tagId", "9260", "postId", "9262");
        AppHost.waitUntil(() -> AppHost.texts(more).contains("狗狗洗澡频率"));
        assertTrue(AppHost.texts(more).contains("相关推荐"));
        assertTrue(!AppHost.texts(more).contains("狗狗洗澡水温"));
    }
}
