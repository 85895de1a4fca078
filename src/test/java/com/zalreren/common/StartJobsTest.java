/*
 * Starts the app as the launcher does, answers the first-run agreement dialog on the splash
 * screen, and checks the stored agreement flag, whether the splash finished and what it started.
 * Accepting leads to the intro screen; refusing twice ends with nothing started.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.util.SPHelper;

import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs C01, SA1, SA2: the app starts from the launcher, asks for the agreement once, then moves on. */
public class StartJobsTest extends AppTestCase {

    @Test
    public void firstLaunchAsksForTheAgreementThenShowsTheIntro() {
        Activity splash = AppHost.launchLauncher();
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        assertNotNull("the agreement dialog shows on first install", AppHost.dialog());

        // 同意授权 accepts; the splash then starts IntroActivity, records the agreement and finishes.
        AppHost.click(splash, "同意授权");

        Intent next = AppHost.nextStarted(splash);
        assertNotNull(next);
        assertEquals("com.zalreren.common.ui.activity.IntroActivity", next.getComponent().getClassName());
        assertTrue(SPHelper.INSTANCE.isAgreeAgreement());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTwiceLeavesWithoutStartingAnything() {
        Activity splash = AppHost.launchLauncher();

        // 不同意 brings a second prompt, whose 狠心离开 leaves the app.
        AppHost.click(splash, "不同意");
        AppHost.click(splash, "狠心离开");

        assertTrue(splash.isFinishing());
        assertNull(AppHost.nextStarted(splash));
        assertTrue(!SPHelper.INSTANCE.isAgreeAgreement());
    }
}
