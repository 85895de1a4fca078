package com.zalreren.discover;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The leaderboards (D34): the board's first page with its top three, and the daily top-3 dialog,
 * against the stand-in server.
 */
public class RankJobsTest extends AppTestCase {

    @Test
    public void seesTheLeaderboardsAndTheDailyTopThree() throws Exception {
        AppHost.agree();
        AppHost.login("13800000135");
        AppHost.server().add("{\"ranking\":[{\"userId\":\"9341\",\"userNickname\":\"榜首豆豆\",\"approvalCount\":88,\"rankingLevel\":1}]}");
        AppHost.server().add("{\"talent\":[{\"userId\":\"9342\",\"userNickname\":\"昨日之星\",\"approvalCount\":66,\"rankingLevel\":1}]}");
        Activity rank = AppHost.route("/discover/rank");
        assertTrue(AppHost.texts(rank).contains("人气榜"));
        assertTrue(AppHost.texts(rank).contains("星宠榜"));
        AppHost.waitUntil(() -> AppHost.texts(rank).contains("榜首豆豆"));
        AppHost.waitUntil(() -> AppHost.texts(rank).contains("昨日人气TOP3"));
        assertTrue(AppHost.texts(rank).contains("昨日之星"));
    }
}
