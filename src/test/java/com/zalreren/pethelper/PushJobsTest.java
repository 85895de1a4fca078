/*
 * Push handling is tested without a device. tapNotification opens PushActivity with the extras a
 * tapped notification carries, push broadcasts an intent under a receiver's action and idles, and
 * started drains the activities a screen started until an expected one appears. Brand tests set
 * the phone brand through ShadowBuild, then read the token ThirdPushTokenMgr keeps through
 * reflection; one test runs TimLoginService and checks that the IM login user matches SPHelper's
 * user id.
 */
package com.zalreren.pethelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zalreren.common.db.SweetDatabase;
import com.zalreren.pethelper.base.PushActivity;
import com.zalreren.pethelper.db.BadgeDB;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.thirdpush.ThirdPushTokenMgr;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs SA4, SA5, SA6, SA7, SA8, SA16 and D04: vendor push tokens; pushes open the right screen or update what the app keeps. */
public class PushJobsTest extends AppTestCase {

    /**
     * Title and summary stay fixed; only extraMap varies between tests, and its JSON decides which
     * screen PushActivity opens.
     */
    private static Activity tapNotification(String extraMap) {
        Application app = RuntimeEnvironment.getApplication();
        return AppHost.launch(new Intent(app, PushActivity.class)
                .putExtra("title", "甜宠")
                .putExtra("summary", "你有一条新消息")
                .putExtra("extraMap", extraMap));
    }

    /** The activities started so far, the launcher's and ARouter's (which runs after its interceptors). */
    private static List<String> started(Activity from, String expected) {
        List<String> names = new ArrayList<>();
        // Each poll drains all activities started so far and appends them, so names seen in
        // earlier polls are kept; a start that carries protocolUrl u is recorded as its class
        // name, a space and u. The full list is returned so callers can check other starts too.
        AppHost.waitUntil(() -> {
            Intent next;
            while ((next = AppHost.nextStarted(from)) != null) {
                names.add(next.getComponent().getClassName() + (next.getStringExtra("protocolUrl") != null ? " " + next.getStringExtra("protocolUrl") : ""));
            }
            return names.contains(expected);
        });
        return names;
    }

    private static <T> T onDiskThread(Callable<T> query) throws Exception {
        // Runs the query on a new single thread and blocks for the result, because the database
        // may refuse queries on the main thread.
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private static void push(String action, Intent extras) {
        // setAction sets the action on the caller's intent and returns it, so the extras go out
        // under that action; idling lets the receiver run before anything is checked.
        RuntimeEnvironment.getApplication().sendBroadcast(extras.setAction(action));
        AppHost.idle();
    }

    @Test
    public void tappedBalancePushOpensTheBalanceThenTheApp() {
        AppHost.agree();

        Activity push = tapNotification("{\"type\":\"25\"}");

        List<String> started = started(push, "com.zalreren.common.ui.activity.BalanceActivity");
        assertTrue(started.toString(), started.contains("com.zalreren.common.ui.activity.SplashActivity"));
        assertTrue(push.isFinishing());
    }

    @Test
    public void tappedLinkPushOpensTheWebPage() {
        AppHost.agree();

        Activity push = tapNotification("{\"type\":\"21\",\"url\":\"https://example.org/act/spring\"}");

        started(push, "com.zalreren.common.ui.activity.WebActivity https://example.org/act/spring");
    }

    @Test
    public void unreadCountPushIsStoredAndAnnouncedAndBadgePushIsSaved() throws Exception {
        AppHost.agree();
        List<Boolean> announced = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every event on the timRed channel is
        // recorded for the count below.
        LiveEventBus.get("timRed", Boolean.class).observeForever(announced::add);

        // Two messages go out in turn: the one with count 7 is checked through getUserAliCount and
        // the timRed events, and the badge one through the stored BadgeDB row.
        push(MessageReceiver.ACTION, new Intent().putExtra("type", MessageReceiver.TYPE_MESSAGE)
                .putExtra("content", "{\"type\":\"24\",\"count\":\"7\"}"));
        push(MessageReceiver.ACTION, new Intent().putExtra("type", MessageReceiver.TYPE_MESSAGE)
                .putExtra("content", "{\"type\":\"27\",\"badgeId\":\"12\",\"userBadgeIsWear\":\"0\","
                        + "\"userBadgeReceiveStatus\":\"1\",\"badgeName\":\"铲屎官\",\"badgeImage\":\"\"}"));

        assertEquals(7, SPHelper.INSTANCE.getUserAliCount());
        // Exactly one event shows that only one of the two pushes posts to timRed.
        assertEquals(1, announced.size());
        List<BadgeDB> badges = onDiskThread(() -> SweetDatabase.getInstance(RuntimeEnvironment.getApplication()).getBadgeDao().queryHomeData());
        assertEquals(1, badges.size());
        assertTrue(badges.get(0).getJson().contains("铲屎官"));
    }

    @Test
    public void tappedXiaomiNotificationOpensThePrivateMessages() {
        AppHost.agree();

        push(PushMessageReceiver.ACTION, new Intent().putExtra("clickedContent", "{\"type\":\"letter\"}"));

        // The intent is read from the application's shadow rather than an activity's, since no
        // activity is running when the broadcast arrives.
        Intent target = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(target);
        assertEquals("com.zalreren.common.ui.activity.MessageLetterActivity", target.getComponent().getClassName());
    }

    @Test
    public void imLoginServiceSignsTheUserInWithTheServersSignature() throws Exception {
        AppHost.agree();
        Accounts.signIn("13800000110");
        // TUIKit is uninitialised after signIn, so the login user the wait sees comes from the
        // service's run.
        TUIKit.unInit();

        Intent start = new Intent(RuntimeEnvironment.getApplication(), TimLoginService.class);
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, as the system does
        // when the service is started.
        Robolectric.buildIntentService(TimLoginService.class, start).create().startCommand(0, 1);

        // getUserId is the receiver of equals, so while the login user is still null the wait just
        // keeps polling.
        AppHost.waitUntil(() -> SPHelper.INSTANCE.getUserId().equals(TUIKit.getLoginUser()));
    }

    /** The vendor token the app keeps for the IM's offline pushes (ThirdPushTokenMgr). */
    private static String vendorToken() throws Exception {
        // The field is private, so it is read by reflection from the companion's single instance.
        Field token = ThirdPushTokenMgr.class.getDeclaredField("thirdPushToken");
        token.setAccessible(true);
        return (String) token.get(ThirdPushTokenMgr.Companion.getInstance());
    }

    /** The main screen on a phone of the brand, as a returning user opens it. */
    private static void openMainOn(String brand) {
        // Clearing the token first means a token found afterwards can only come from this run's
        // registration.
        ThirdPushTokenMgr.Companion.getInstance().setThirdPushToken(null);
        ShadowBuild.setBrand(brand);
        AppHost.agree();
        SPHelper.INSTANCE.setShowCul(true);
        AppHost.route("/app/main");
    }

    /** D04: on an OPPO phone the main screen registers with OPPO push under the app's keys. */
    @Test
    public void anOppoPhoneGetsAPushToken() throws Exception {
        openMainOn("OPPO");
        // The registration id saved in the preferences file must equal the token ThirdPushTokenMgr
        // keeps, which proves the app handed the id on.
        String registered = RuntimeEnvironment.getApplication().getSharedPreferences("heytap_push_standin", 0).getString("registerId", null);
        assertNotNull(registered);
        assertEquals(registered, vendorToken());
    }

    /** D04: on a Huawei phone the token is asked for with the app id of agconnect-services.json. */
    @Test
    public void aHuaweiPhoneGetsAPushToken() throws Exception {
        openMainOn("HUAWEI");
        // The token is polled rather than read once; the reflection exception is rethrown
        // unchecked because this lambda cannot throw checked exceptions.
        AppHost.waitUntil(() -> {
            try {
                return vendorToken() != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** SA4: on a Xiaomi phone the start registers with Mi push, whose answer the app's receiver keeps. */
    @Test
    public void aXiaomiPhoneRegistersForPushAtTheStart() throws Exception {
        // No main screen is routed here: the start that follows agree, once idled, must already
        // have left a token.
        ThirdPushTokenMgr.Companion.getInstance().setThirdPushToken(null);
        ShadowBuild.setBrand("Xiaomi");
        AppHost.agree();
        AppHost.idle();
        assertNotNull(vendorToken());
    }
}
