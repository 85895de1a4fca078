/*
 * Robolectric tests of what the application's start sets up: the crash screen
 * CustomActivityOnCrash opens, the splash skipping the agreement dialog for a user who already
 * agreed, the two notification channels, and the activity stack that records started screens.
 * Every test but the last calls AppHost.agree first, because what it checks follows from that
 * consent.
 */
package com.zalreren.pethelper;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;

import com.core.util.ActivityStackUtils;
import com.zalreren.base.R;
import com.zalreren.pethelper.base.CrashActivity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs SA1, SA3, SA4 and SI2: what the process start and the start-up tasks set up. */
public class AppStartJobsTest extends AppTestCase {

    @Test
    public void laterStartStartsTheLibrariesWithoutAskingAndMovesOn() throws Exception {
        AppHost.agree();
        AppHost.reset();
        // The blank CaocConfig wipes any error activity set by an earlier start, so the assertion
        // after onCreate passes only if this onCreate installs CrashActivity itself.
        CustomActivityOnCrash.setConfig(new CaocConfig());

        // Calling the application's onCreate directly replays a process start inside the same test
        // process.
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals(CrashActivity.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
        Activity splash = AppHost.launchLauncher();
        assertNull("no agreement dialog once agreed", AppHost.dialog());
        // isFinishing is already true right after launch because, once consent is on record, the
        // splash forwards to the main screen without waiting.
        assertTrue("the splash moves on to /app/main at once", splash.isFinishing());
    }

    @Test
    public void crashScreenShowsTheCrashDetails() {
        AppHost.agree();
        // The process start creates the library's provider, which installs the crash handler.
        Context app = RuntimeEnvironment.getApplication();
        // The provider is looked up by its authority, the package name plus the library's suffix,
        // to prove it is declared for this package.
        ProviderInfo installer = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".customactivityoncrashinitprovider", 0);
        assertEquals(CaocInitProvider.class.getName(), installer.name);
        CaocConfig config = CustomActivityOnCrash.getConfig();
        assertEquals(CrashActivity.class, config.getErrorActivityClass());
        // The config and a fake stack trace go under the library's own extra keys, so the crash
        // screen opens with details to show without a real crash.
        Intent crash = new Intent(RuntimeEnvironment.getApplication(), config.getErrorActivityClass())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE",
                        "java.lang.IllegalStateException: broken pet list");

        Activity screen = AppHost.launch(crash);
        screen.findViewById(R.id.crashDetail).performClick();
        // Idling lets the work posted by the click run before the dialog is read.
        AppHost.idle();

        assertNotNull(AppHost.dialog());
        // Joining all texts into one string lets contains match the trace as part of a longer
        // line.
        assertTrue(String.join("\n", AppHost.texts(screen)).contains("broken pet list"));
    }

    @Test
    public void agreeingCreatesTheTwoNotificationChannels() {
        AppHost.agree();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> names = new ArrayList<>();
        // Channel names are CharSequence values, so each is turned into a String before contains
        // compares them.
        for (NotificationChannel channel : manager.getNotificationChannels()) {
            names.add(channel.getName().toString());
        }
        // The list of names is the failure message, so a failure shows every channel that was
        // found.
        assertTrue(names.toString(), names.contains("消息通知"));
        assertTrue(names.toString(), names.contains("私信通知"));
    }

    @Test
    public void startedScreensAreKeptOnTheActivityStack() {
        Activity splash = AppHost.launchLauncher();

        // No agree step is needed here: launching alone must put the splash on ActivityStackUtils'
        // stack.
        assertTrue(ActivityStackUtils.INSTANCE.getActivityStack().contains(splash));
    }
}
