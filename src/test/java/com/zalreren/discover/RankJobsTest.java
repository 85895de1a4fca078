package com.zalreren.discover;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The leaderboards (D34): the praise board's day page with its top three in the header, and the daily top-3 dialog,
 * against the stand-in server.
 */
public class RankJobsTest extends AppTestCase {

    /** One board entry (v1/ranking/list) or one top-3 entry (v1/talent/ranking/three/list): praise board, day. */
    private static String entry(String userId, String nickname, int approvals, int level) {
        return "{\"userId\":\"" + userId + "\",\"userNickname\":\"" + nickname + "\",\"approvalCount\":" + approvals
                + ",\"rankingLevel\":" + level + ",\"rankingType\":\"1\",\"searchType\":\"0\"}";
    }

    @Test
    public void seesTheLeaderboardsAndTheDailyTopThree() throws Exception {
        AppHost.agree();
        AppHost.login("13800000230");
        // The header takes the first three entries; the page shows them only when a fourth fills the list below.
        AppHost.server().add("{\"ranking\":[" + entry("9341", "榜首豆豆", 88, 1) + "," + entry("9342", "榜二豆豆", 82, 2)
                + "," + entry("9343", "榜三豆豆", 77, 3) + "," + entry("9345", "第四豆豆", 70, 4) + "]}");
        AppHost.server().add("{\"talent\":[" + entry("9344", "昨日之星", 66, 1) + "]}");
        Activity rank = AppHost.route("/discover/rank");
        assertTrue(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("人气榜"));
        assertTrue(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("星宠榜"));
        AppHost.waitUntil(() -> AppHost.texts(rank).contains("昨日人气TOP3"));
        assertTrue(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("昨日之星"));
        AppHost.dialog().dismiss();
        AppHost.waitUntil(() -> AppHost.texts(rank).contains("榜首豆豆"));
        assertTrue(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("榜三豆豆"));
    }

    /**
     * The pets' board with no pet on it yet: a tap on the header's first avatar does not crash the app (what the tap
     * throws reaches the thread's uncaught-exception handler).
     */
    @Test
    public void anEmptyPetBoardsHeaderTakesATap() {
        AppHost.agree();
        Activity pets = AppHost.route("/discover/petExpertRank");
        AppHost.waitUntil(() -> pets.findViewById(R.id.firAvatarIv) != null);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            pets.findViewById(R.id.firAvatarIv).performClick();
            AppHost.idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
