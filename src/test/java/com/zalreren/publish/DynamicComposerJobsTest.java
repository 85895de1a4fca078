package com.zalreren.publish;

import android.app.Activity;
import android.widget.EditText;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job D60: the older "dynamic" composer (/publish/dynamic). */
public class DynamicComposerJobsTest extends AppTestCase {

    private static String serverList(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void d60PublishesATextDynamicAndCloses() throws Exception {
        AppHost.agree();
        AppHost.login("13800000330");
        Activity composer = AppHost.route("/publish/dynamic");
        ((EditText) composer.findViewById(R.id.dynamicEdit)).setText("小白学会握手了 dyn60");
        composer.findViewById(R.id.publishTv).performClick();
        AppHost.waitUntil(composer::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
        assertTrue(shadowOf(composer).getResultIntent().getBooleanExtra("GoToAttention", false));
        String posts = serverList("v1/post/page/list", "{\"postTitle\":\"小白学会握手了 dyn60\"}");
        assertTrue(posts, posts.contains("小白学会握手了 dyn60") && posts.contains("\"postType\":\"2\""));
    }
}
