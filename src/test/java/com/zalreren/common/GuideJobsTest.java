/*
 * Covers onboarding from the group picker to following that group's suggested people. seed puts a
 * kind, one group of that kind and a user following the group into the test server. groups signs
 * in and returns the picker once the group is shown. tapRow and find locate a visible text and
 * click the RecyclerView row that holds it. After the follow, follows queries the server for a
 * type-7 follow of that user to prove it was stored.
 */
package com.zalreren.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job C02: onboarding (pick groups on /common/guideGroup, follow the suggested people of those groups). */
public class GuideJobsTest extends AppTestCase {

    /** A kind with one group, and a user who is a member of that group (a type-9 follow). */
    private static void seed(String base, String group, String member) {
        // Ids are the base plus a suffix: base+"0" is the kind, base+"1" the group, base+"5" the
        // user; with base "9271" the user id is "92715", which the C02 test checks on the server.
        AppHost.server().add("{\"kind\":[{\"kindId\":\"" + base + "0\",\"kindName\":\"引导种类" + base + "\",\"kindAvatar\":\"\"}],"
                + "\"group\":[{\"groupId\":\"" + base + "1\",\"groupKindId\":\"" + base + "0\",\"groupName\":\"" + group + "\"}],"
                + "\"user\":[{\"userId\":\"" + base + "5\",\"userNickname\":\"" + member + "\",\"userProfile\":\"爱猫\",\"userStatus\":1}],"
                + "\"follow\":[{\"followUserId\":\"" + base + "5\",\"followTargetId\":\"" + base + "1\",\"followTargetType\":\"9\"}]}");
    }

    private static Activity groups(String phone, String group) throws Exception {
        AppHost.agree();
        AppHost.login(phone);
        Activity groups = AppHost.route("/common/guideGroup");
        AppHost.waitUntil(() -> AppHost.texts(groups).contains(group));
        return groups;
    }

    /** Taps the list row that shows the text (rows take the tap, not their texts). */
    private static void tapRow(Activity activity, String text) {
        // find searches the whole window depth first and returns the first visible match.
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown", view != null);
        // Climbs from the text view to the view whose parent is the RecyclerView, the row itself,
        // so the text has to sit inside a recycler row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work posted by the click run before the caller checks the screen's state.
        AppHost.idle();
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, spanned text included; isShown rejects
        // a match that any hidden ancestor conceals.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The caller's own follow records of a user (v1/follow/list), as the server keeps them. */
    private static String follows(String userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + "v1/follow/list").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + SPHelper.INSTANCE.getToken());
        // Asks about followTargetType 7 for the user id, not the type-9 group follow that seed
        // stores.
        connection.getOutputStream().write(("{\"followTargetId\":\"" + userId + "\",\"followTargetType\":\"7\"}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void c02_picksAGroupAndFollowsItsPeople() throws Exception {
        seed("9271", "引导测试组", "引导达人");
        Activity groups = groups("13800000270", "引导测试组");
        tapRow(groups, "引导测试组");
        AppHost.click(groups, "下一步");

        Activity people = AppHost.follow(groups);
        AppHost.waitUntil(() -> AppHost.texts(people).contains("引导达人"));
        tapRow(people, "引导达人");
        AppHost.click(people, "关注");

        // The people screen finishing marks the end of the follow step; the server record and the
        // group screen finishing are checked only after it.
        AppHost.waitUntil(people::isFinishing);
        assertTrue(follows("92715").contains("\"followTargetId\":\"92715\""));
        assertTrue(groups.isFinishing());
    }

    @Test
    public void nextIsUsableOnlyWhileAGroupIsTicked() throws Exception {
        seed("9272", "引导规则组", "规则达人");
        Activity groups = groups("13800000271", "引导规则组");
        View next = groups.findViewById(R.id.guideGroupNext);
        // Disabled at first, since no group is ticked.
        assertFalse(next.isEnabled());
        tapRow(groups, "引导规则组");
        assertTrue(next.isEnabled());
        // A second tap on the same row unticks it, so Next turns off again.
        tapRow(groups, "引导规则组");
        assertFalse(next.isEnabled());
        // No screen was started, because Next was never usable when a tap could reach it.
        assertEquals(null, AppHost.nextStarted(groups));
    }
}
