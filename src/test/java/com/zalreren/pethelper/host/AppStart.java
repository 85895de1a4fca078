package com.zalreren.pethelper.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app under Robolectric as its host, against the stand-in
 * server; it launches the launcher activity, saves target/start.png and prints the screen's texts,
 * then taps 同意授权 on the first-install agreement and does the same for the screen it moves to.
 * Not a test (its name matches no test pattern): run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launchLauncher();
        System.out.println("Server: " + AppHost.server().baseUrl());
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + AppHost.texts(activity));
        System.out.println("Screenshot: " + AppHost.screenshot(activity, "start").getAbsolutePath());
        if (AppHost.dialog() != null) {
            AppHost.click(activity, "同意授权");
            Activity next = AppHost.follow(activity);
            System.out.println("Screen: " + next.getClass().getName());
            System.out.println("Texts: " + AppHost.texts(next));
            System.out.println("Screenshot: " + AppHost.screenshot(next, "start-next").getAbsolutePath());
        }
    }
}
