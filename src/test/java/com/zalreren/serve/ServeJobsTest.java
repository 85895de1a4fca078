package com.zalreren.serve;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Jobs SB1 (the serve hub) and SF2 (the real-name status that every publish entry checks). */
@Config(qualifiers = "w411dp-h2400dp")
public class ServeJobsTest extends AppTestCase {

    @Test
    public void sb1TheHubRecommendsAdoptablePetsAndOpensOne() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"foster\":[{\"fosterId\":\"945101\",\"fosterTitle\":\"等领养的小橘\",\"fosterUserId\":\"945001\","
                + "\"userNickname\":\"送养人老周\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\",\"fosterAdoptPoi\":\"东门小区\"}]}");
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity hub = AppHost.route("/serve/serve");
        ServeSteps.waitFor(hub, "等领养的小橘");

        ServeSteps.tapItem(hub, R.id.serveAdoptRv, "等领养的小橘");
        Activity detail = AppHost.follow(hub);
        ServeSteps.waitFor(detail, "送养人老周");
    }

    @Test
    public void sf2ShowsTheRealNameStatusTheServerHolds() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationUserId\":\"945000\",\"userAuthenticationIdResult\":\"0\","
                + "\"userAuthenticationName\":\"张三\"}]}");
        ServeSteps.signIn("945000", "13800000156", "实名用户");
        Activity status = ServeSteps.open(ARouter.getInstance().build("/serve/authMessage")
                .withBoolean("authenticationFrom", false).withString("authenticationServeType", "0"));
        ServeSteps.waitFor(status, "待审核");
    }
}
