package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.common.entity.UserInfoBean;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.util.MoshiUtil;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.zalreren.common.KnowledgeJobsTest.see;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C28 (questions waiting for answers), C31 (hot topics), C32 (tags), C34 (following and fans lists), C40 (profile poster). */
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
        see(screen, "猫咪三天不吃饭怎么办");
    }

    @Test
    public void c31_showsHotTopics() {
        AppHost.agree();
        Activity screen = AppHost.route("/common/hotTopic");
        see(screen, "晒晒我家主子");
    }

    @Test
    public void c32_showsATagAndFollowsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000170");
        Activity tag = open("/common/tagDetail", "tagId", "401", "unused", false);
        see(tag, "人关注");
        AppHost.click(tag, "关注");
        see(tag, "已关注");
    }

    @Test
    public void c34_showsWhomAUserFollowsAndNotTheirFans() {
        AppHost.server().add("{\"follow\":[{\"followUserId\":\"17101\",\"followTargetId\":\"17102\",\"followTargetType\":\"7\","
                + "\"followTargetNickname\":\"豆豆爸爸\"},{\"followUserId\":\"17103\",\"followTargetId\":\"17101\","
                + "\"followTargetType\":\"7\",\"followTargetNickname\":\"粉丝小王\"}]}");
        AppHost.agree();
        Activity following = open("/common/follow", "userId", "17101", "isFollow", true);
        see(following, "豆豆爸爸");
        assertFalse(AppHost.texts(following).contains("粉丝小王"));
    }

    @Test
    public void c40_showsAProfileAsAPoster() throws Exception {
        UserInfoBean user = MoshiUtil.INSTANCE.getMoshiBuild().adapter(UserInfoBean.class)
                .fromJson("{\"userId\":\"17701\",\"userNickname\":\"橘子妈妈\",\"userProfile\":\"家有两只猫\",\"userStatus\":1,\"webUrl\":\"https://example.com/u/17701\"}");
        AppHost.agree();
        ARouter.getInstance().build("/common/sharePersonPoster").withSerializable("userInfoEntity", user).navigation();
        Activity poster = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        see(poster, "橘子妈妈");
        see(poster, "家有两只猫");
    }
}
