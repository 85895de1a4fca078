/*
 * Covers the creator application flow on the artCreator screen and its request screen. The user
 * helper seeds a user row and optional extra tables, logs in and stores the user id, so the
 * screens see that user's application state. After an application is sent, applications reads the
 * server's list over HTTP with the stored token to prove the reason was saved. An approved
 * application changes the button to open the article publisher instead.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job C56: applying to become an article creator (the old screens /common/artCreator and /common/artCreatorRequest). */
public class ArtCreatorJobsTest extends AppTestCase {

    /** Signs in a user whose id (9280 + the phone's last two digits) the app keeps as logged in. */
    private static void user(String phone, String extra) throws Exception {
        AppHost.agree();
        // For 13800000280, substring(9) is "80", giving the id 928080; the same two digits end the
        // nickname.
        String id = "9280" + phone.substring(9);
        // Any {id} in extra becomes this id, so seeded rows such as a creator_application point at
        // the new user.
        AppHost.server().add("{\"user\":[{\"userId\":\"" + id + "\",\"userNickname\":\"撰稿" + phone.substring(9) + "\",\"userPhoneNumber\":\""
                + phone + "\",\"username\":\"" + phone + "\"}]" + extra.replace("{id}", id) + "}");
        AppHost.login(phone);
        // Stored after login so the screens read the seeded id as the current user.
        SPHelper.INSTANCE.putSp("userId", id);
    }

    /** The caller's creator applications, as the server keeps them. */
    private static String applications() throws Exception {
        // Calls the server directly with an empty JSON body and the app's saved bearer token,
        // returning the raw response text for a contains check.
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "v1/creator_application/list").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + SPHelper.INSTANCE.getToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void c56_aUserAppliesWithAReason() throws Exception {
        user("13800000280", "");
        Activity creator = AppHost.route("/common/artCreator");
        AppHost.waitUntil(() -> AppHost.texts(creator).contains("立即申请"));
        creator.findViewById(R.id.reqBtn).performClick();
        Activity request = AppHost.follow(creator);
        assertEquals("ArtCreatorReqActivity", request.getClass().getSimpleName());
        AppHost.waitUntil(() -> AppHost.texts(request).contains("立即申请"));

        // Reset first so the toast read below comes from the empty submit, not from earlier steps.
        ShadowToast.reset();
        request.findViewById(R.id.creatorEnter).performClick();
        AppHost.idle();
        assertEquals("请填写申请理由", ShadowToast.getTextOfLatestToast());
        assertFalse(request.isFinishing());

        ((EditText) request.findViewById(R.id.creatorEdit)).setText("写了三年猫咪护理专栏");
        Thread.sleep(600); // the button takes one tap per 500 ms
        request.findViewById(R.id.creatorEnter).performClick();
        AppHost.waitUntil(request::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The reason must be in the stored applications, not only acknowledged by the toast.
        assertTrue(applications().contains("写了三年猫咪护理专栏"));
    }

    @Test
    public void anApprovedCreatorGoesOnToWriteAnArticle() throws Exception {
        // A stored application with status "2" makes the screen offer 发布文章 instead of 立即申请.
        user("13800000281", ",\"creator_application\":[{\"creatorApplicationUserId\":\"{id}\",\"creatorApplicationStatus\":\"2\"}]");
        Activity creator = AppHost.route("/common/artCreator");
        AppHost.waitUntil(() -> AppHost.texts(creator).contains("发布文章"));
        creator.findViewById(R.id.reqBtn).performClick();
        Intent next = AppHost.nextStarted(creator);
        assertTrue(next.getComponent().getClassName().endsWith("PublishArticleActivity"));
        // The default true means the check passes only if the extra is sent and is false.
        assertFalse(next.getBooleanExtra("articleIsEdit", true));
    }
}
