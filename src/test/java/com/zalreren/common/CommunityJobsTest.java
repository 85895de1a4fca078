package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C28 (questions waiting for answers), C31 (hot topics), C32 (tags), C34 (following and fans lists). */
public class CommunityJobsTest extends AppTestCase {

    private static Activity open(String path, String key, String value, String flagKey, boolean flag) {
        ARouter.getInstance().build(path).withString(key, value).withBoolean(flagKey, flag).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return AppHost.launch(next);
    }

    @Test
    public void c28_listsQuestionsStillWaitingForAnswers() {
        AppHost.server().add("{\"post\":[{\"postId\":\"17001\",\"postType\":\"3\",\"postTitle\":\"猫咪三天不吃饭怎么办\",\"postContent\":\"急\"}]}");
        AppHost.agree();
        Activity screen = AppHost.route("/common/noAnswer");
        AppHost.waitUntil(() -> AppHost.texts(screen).contains("猫咪三天不吃饭怎么办"));
    }

    @Test
    public void c31_showsHotTopics() {
        AppHost.agree();
        Activity screen = AppHost.route("/common/hotTopic");
        AppHost.waitUntil(() -> AppHost.texts(screen).stream().anyMatch(t -> t.contains("晒晒我家主子")));
    }

    @Test
    public void c32_showsATagAndFollowsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000170");
        Activity tag = open("/common/tagDetail", "tagId", "401", "unused", false);
        AppHost.waitUntil(() -> AppHost.texts(tag).contains("猫粮"));
        AppHost.click(tag, "关注");
        AppHost.waitUntil(() -> AppHost.texts(tag).contains("已关注"));
    }

    @Test
    public void c34_showsWhomAUserFollowsAndNotTheirFans() {
        AppHost.server().add("{\"follow\":[{\"followUserId\":\"17101\",\"followTargetId\":\"17102\",\"followTargetType\":\"7\","
                + "\"followTargetNickname\":\"豆豆爸爸\"},{\"followUserId\":\"17103\",\"followTargetId\":\"17101\","
                + "\"followTargetType\":\"7\",\"followTargetNickname\":\"粉丝小王\"}]}");
        AppHost.agree();
        Activity following = open("/common/follow", "userId", "17101", "isFollow", true);
        AppHost.waitUntil(() -> AppHost.texts(following).contains("豆豆爸爸"));
        assertFalse(AppHost.texts(following).contains("粉丝小王"));
    }
}
