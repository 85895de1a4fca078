package com.zalreren.pethelper;

import android.app.Activity;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job SA10: a screen on the base classes shows its login hint, then its empty state once signed in. */
public class BaseScreenJobsTest extends AppTestCase {

    @Test
    public void privateMessagesAskForLoginThenShowTheEmptyList() throws Exception {
        AppHost.agree();
        TUIKit.unInit();

        Activity loggedOut = AppHost.route("/common/messageLetter");
        assertTrue(AppHost.texts(loggedOut).toString(), AppHost.texts(loggedOut).contains("请先登录"));

        AppHost.login("13800000113");
        SPHelper.INSTANCE.putSp("userId", "113");
        Activity signedIn = AppHost.route("/common/messageLetter");
        AppHost.waitUntil(() -> AppHost.texts(signedIn).contains("暂无数据"));
        assertFalse(AppHost.texts(signedIn).contains("请先登录"));
    }
}
