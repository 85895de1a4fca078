package com.zalreren.information;

import android.app.Activity;
import android.content.Intent;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the Me-tab jobs rest on: signing in first, and the server deciding membership. */
public class MineRulesTest extends AppTestCase {

    /** Signed out, the Me tab offers to sign in, and its entries open the sign-in screen. */
    @Test
    public void signedOutMeTabSendsEntriesToSignIn() throws Exception {
        AppHost.agree();
        Activity main = AppHost.route("/app/main");
        InfoHost.tap(main, "我的");
        AppHost.waitUntil(() -> AppHost.texts(main).contains("登录/注册"));

        main.findViewById(R.id.mineCollectRoot).performClick();
        AppHost.idle();
        Intent next = AppHost.nextStarted(main);
        assertTrue(next.getComponent().getClassName().endsWith(".OneKeyLoginActivity"));
    }

    /** A membership order left unpaid (the payment stand-in's answer) does not make a member. */
    @Test
    public void unpaidMembershipOrderLeavesNoMembership() throws Exception {
        AppHost.agree();
        InfoHost.login("13800000148");
        InfoHost.post("v1/membership_record/create/order", "{\"planConfigurationId\":\"9110\",\"payType\":\"2\"}");

        Activity vip = AppHost.route("/information/personVip");
        AppHost.waitUntil(() -> AppHost.texts(vip).contains("您尚未开通甜宠会员"));
        assertEquals(0, AppHost.texts(vip).stream().filter("立即续费"::equals).count());
    }

    /**
     * SG3: a follow tapped in a user's home-page feed that fails (the server cannot be reached)
     * closes its loading popup, and a second tap then follows.
     */
    @Test
    public void failedFollowInAHomePageFeedCanBeTappedAgain() throws Exception {
        AppHost.agree();
        String followed = InfoHost.login("13800000982");
        String other = InfoHost.login("13800000983");
        AppHost.server().add("{\"feed_flow\":[{\"feedFlowType\":14,\"feedFlowObjectType\":7,\"feedFlowObjectId\":\"" + followed
                + "\",\"tweetUserId\":\"" + other + "\",\"feedFlowObjectUserNickname\":\"被关注的豆豆 sg3\",\"postUpvoteCount\":0}]}");
        InfoHost.login("13800000984");
        Activity person = InfoHost.route("/information/person", "userId", other);
        InfoHost.shows(person, "被关注的豆豆 sg3");
        android.widget.TextView follow = person.findViewById(R.id.attentionAttAtt);

        String server = com.zalreren.pethelper.net.Url.baseUrl;
        com.zalreren.pethelper.net.Url.baseUrl = "http://127.0.0.1:9/";
        try {
            follow.performClick();
            AppHost.waitUntil(() -> AppHost.dialog() == null);
        } finally {
            com.zalreren.pethelper.net.Url.baseUrl = server;
        }
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        AppHost.waitUntil(() -> AppHost.texts(person).contains("已关注"));
        assertTrue(InfoHost.post("v1/follow/page/list", "{\"page\":1}").contains(followed));
    }
}
