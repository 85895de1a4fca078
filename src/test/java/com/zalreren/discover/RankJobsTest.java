package com.zalreren.discover;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The leaderboards (D34): the praise board's day page with its top three in the header, and the daily top-3 dialog;
 * the pets' board when a period's board is short; against the stand-in server.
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

    /** One pet on the pets' board of a period (searchType 0 day, 1 week), as v1/archives/get_pet_upvote lists it. */
    private static String pet(String petId, String nickname, int upvotes, String searchType) {
        return "{\"petId\":\"" + petId + "\",\"petNickname\":\"" + nickname + "\",\"petCount\":" + upvotes
                + ",\"searchType\":\"" + searchType + "\"}";
    }

    /** Closes the board's opening dialog, waits for the day's board down to its third entry, then picks the week's board. */
    private static void pickWeekBoard(Activity board, String dialogTitle, String daysThird) {
        AppHost.waitUntil(() -> AppHost.texts(board).contains(dialogTitle));
        AppHost.dialog().dismiss();
        AppHost.waitUntil(() -> AppHost.texts(board).contains(daysThird));
        board.findViewById(R.id.selectTv).performClick();
        AppHost.idle();
        AppHost.click(board, "周榜");
    }

    /**
     * The pets' board: the day's four pets, the first three in the header, then the week's board of two. The header shows
     * the week's two pets and neither the day's third nor fourth, and a tap on its empty third avatar does not crash the app
     * (what the tap throws reaches the thread's uncaught-exception handler).
     */
    @Test
    public void aPetBoardOfTwoTakesATapOnTheHeadersThirdAvatar() {
        AppHost.agree();
        AppHost.server().add("{\"archives\":[" + pet("9351", "日冠球球", 90, "0") + "," + pet("9352", "日亚球球", 80, "0")
                + "," + pet("9353", "日季球球", 70, "0") + "," + pet("9354", "日四球球", 60, "0")
                + "," + pet("9355", "周冠球球", 50, "1") + "," + pet("9356", "周亚球球", 40, "1") + "]}");
        Activity pets = AppHost.route("/discover/petExpertRank");
        pickWeekBoard(pets, "昨日星宠TOP3", "日季球球");
        // The wait is for the page to reach the board's model, so that a screen left as it was fails at once.
        CommonViewModel board = new ViewModelProvider(((FragmentActivity) pets).getSupportFragmentManager()
                .findFragmentById(R.id.petRankContainer)).get(CommonViewModel.class);
        AppHost.waitUntil(() -> board.getPetRankPage().getValue().getRecords().size() == 2);
        AppHost.idle();
        assertTrue(AppHost.texts(pets).toString(), AppHost.texts(pets).contains("周冠球球"));
        assertTrue(AppHost.texts(pets).toString(), AppHost.texts(pets).contains("周亚球球"));
        assertFalse(AppHost.texts(pets).toString(), AppHost.texts(pets).contains("日季球球"));
        assertFalse(AppHost.texts(pets).toString(), AppHost.texts(pets).contains("日四球球"));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            pets.findViewById(R.id.trdAvatarIv).performClick();
            AppHost.idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /**
     * The praise board: the day's four users, the first three in the header, then the week's board of two. The header shows
     * the week's two users and neither the day's third nor fourth, and its empty third slot offers no follow button.
     */
    @Test
    public void aPraiseBoardOfTwoReplacesTheDaysHeader() throws Exception {
        AppHost.agree();
        AppHost.login("13800000231");
        String week = "\"searchType\":\"1\"";
        AppHost.server().add("{\"ranking\":[" + entry("9361", "日冠蛋蛋", 95, 1) + "," + entry("9362", "日亚蛋蛋", 85, 2)
                + "," + entry("9363", "日季蛋蛋", 75, 3) + "," + entry("9364", "日四蛋蛋", 65, 4)
                + "," + entry("9365", "周冠蛋蛋", 55, 1).replace("\"searchType\":\"0\"", week)
                + "," + entry("9366", "周亚蛋蛋", 45, 2).replace("\"searchType\":\"0\"", week) + "]}");
        AppHost.server().add("{\"talent\":[" + entry("9367", "昨日之花", 44, 1) + "]}");
        Activity rank = AppHost.route("/discover/rank");
        pickWeekBoard(rank, "昨日人气TOP3", "日季蛋蛋");
        // The praise board is the pager's first page ("f0"); the wait is for its model, so that a screen left as it was fails at once.
        CommonViewModel board = new ViewModelProvider(((FragmentActivity) rank).getSupportFragmentManager()
                .findFragmentByTag("f0")).get(CommonViewModel.class);
        AppHost.waitUntil(() -> board.getUserRankPage().getValue().getRecords().size() == 2);
        AppHost.idle();
        assertTrue(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("周冠蛋蛋"));
        assertTrue(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("周亚蛋蛋"));
        assertFalse(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("日季蛋蛋"));
        assertFalse(AppHost.texts(rank).toString(), AppHost.texts(rank).contains("日四蛋蛋"));
        assertEquals(View.INVISIBLE, rank.findViewById(R.id.trdAtt).getVisibility());
    }
}
