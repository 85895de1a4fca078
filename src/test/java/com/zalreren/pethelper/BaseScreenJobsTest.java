package com.zalreren.pethelper;

import android.app.Activity;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job SA10: a screen on the base classes shows its login hint, then its content once signed in. */
public class BaseScreenJobsTest extends AppTestCase {

    private static void showsText(Activity screen, String text) {
        try {
            AppHost.waitUntil(() -> AppHost.texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.texts(screen));
        }
    }

    @Test
    public void privateMessagesAskForLoginThenListTheChats() throws Exception {
        AppHost.agree();
        TUIKit.unInit();

        Activity loggedOut = AppHost.route("/common/messageLetter");
        assertTrue(AppHost.texts(loggedOut).toString(), AppHost.texts(loggedOut).contains("请先登录"));

        AppHost.login("13800000113");
        SPHelper.INSTANCE.putSp("userId", "113");
        ChatInfo partner = new ChatInfo();
        partner.setId("2113");
        partner.setChatName("球球爸");
        ConversationManagerKit.getInstance().conversationOf(partner);
        Activity signedIn = AppHost.route("/common/messageLetter");
        showsText(signedIn, "球球爸");
        assertFalse(AppHost.texts(signedIn).contains("请先登录"));
    }
}
