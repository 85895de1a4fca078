package com.zalreren.pethelper;

import com.zalreren.common.db.SweetDatabase;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.track.TrackManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job SA11: usage points are kept on the device, then uploaded and dropped. */
public class TrackJobsTest extends AppTestCase {

    private static String serverList(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static int keptPoints() {
        try {
            return Executors.newSingleThreadExecutor().submit(() ->
                    SweetDatabase.getInstance(RuntimeEnvironment.getApplication()).getTrackPointDao().query().size()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void clickIsKeptThenUploadedAndDropped() throws Exception {
        AppHost.agree();
        AppHost.login("13800000115");

        TrackManager.Companion.getInstance().clickEvent("7", "7_3", Collections.singletonMap("title", "春季领养日"));
        assertEquals(1, keptPoints());

        TrackManager.Companion.getInstance().uploadData();

        AppHost.waitUntil(() -> keptPoints() == 0);
        String uploaded = serverList("v2/tracking_logs/list");
        assertTrue(uploaded, uploaded.contains("7_3") && uploaded.contains("春季领养日"));
    }
}
