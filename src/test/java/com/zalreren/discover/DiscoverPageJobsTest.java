/*
 * Checks that the discover fragment, placed in a bare activity, shows a menu grid and a
 * hot-articles list filled from two queued server replies, and that clicking the first menu cell
 * starts an activity carrying that cell's link and name. Both replies are queued before the
 * fragment is added so that its requests find them waiting.
 */
package com.zalreren.discover;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.discover.ui.fragment.DiscoverFragment;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The discover page (D23): its server-configured menu grid, which opens the menu's link, and its
 * hot-articles tab, against the stand-in server. Nothing in the app hosts the page, so the test
 * puts it in a plain activity.
 */
public class DiscoverPageJobsTest extends AppTestCase {

    @Test
    public void seesTheMenuGridAndTheHotArticles() {
        AppHost.agree();
        AppHost.server().add("{\"menu_configuration\":[{\"menuConfigurationName\":\"发现驱虫日历\","
                + "\"menuConfigurationUrl\":\"https://example.org/deworm\",\"menuConfigurationAvatar\":\"\"}]}");
        AppHost.server().add("{\"post\":[{\"postId\":\"92302\",\"postType\":\"0\",\"postTitle\":\"发现页的热门长文\",\"postContent\":\"<p>正文</p>\","
                + "\"postUserId\":\"77\",\"postUserNickname\":\"阿花\",\"postAuditStatus\":\"1\"}]}");
        Activity host = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));
        ((AppCompatActivity) host).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoverFragment()).commitNow();
        AppHost.waitUntil(() -> AppHost.texts(host).contains("发现驱虫日历"));
        // Checked only after the menu text appears, with no further wait; on failure the message
        // lists every visible text.
        assertTrue(AppHost.texts(host).toString(), AppHost.texts(host).contains("热门文章"));
        AppHost.waitUntil(() -> AppHost.texts(host).contains("发现页的热门长文"));

        RecyclerView menu = host.findViewById(R.id.discoverTypeRv);
        // The first grid child corresponds to the single menu entry queued above.
        menu.getChildAt(0).performClick();
        Intent next = AppHost.nextStarted(host);
        // The started intent must pass the entry's URL and name unchanged under the protocolUrl
        // and title extras.
        assertEquals("https://example.org/deworm", next.getStringExtra("protocolUrl"));
        assertEquals("发现驱虫日历", next.getStringExtra("title"));
    }
}
