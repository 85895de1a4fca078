package com.zalreren.pethelper.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.imsdk.TIMManager;
import com.zalreren.common.db.SweetDatabase;
import com.zalreren.pethelper.net.Url;
import com.zalreren.pethelper.util.SPHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start, shared by the start command (AppStart) and the tests: the
 * stand-in server on this machine, the app's base-URL setting pointed at it, the launcher
 * activity started from the manifest, and what the screen shows.
 */
public final class AppHost {

    private static StubServer server;

    /** The activities this test started, closed at its end so that none of their work runs into the next test. */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    private AppHost() {
    }

    /** The stand-in server, started once per test JVM with the seed data the run supplies, also reached as the OSS bucket. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(Path.of("stubs/server/seed.json"));
            // The OSS SDK sends uploads only to an OSS domain: the JVM's proxy setting takes plain-HTTP requests to other
            // hosts (this machine stays direct) to the stand-in server, which keeps and serves the objects.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /** Points the app (created by Robolectric from the manifest) and its update check (Pgyer's) at the stand-in server. */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        SPHelper.INSTANCE.setPetBaseUrl(server().baseUrl());
        Url.baseUrl = server().baseUrl();
        Url.pgyUpdate = server().baseUrl() + "apiv2/";
        return app;
    }

    /**
     * Starts the app as a user who has just accepted the agreement on the first screen, which is
     * when the app starts its libraries (SplashActivity.completeAgreement).
     */
    public static void agree() {
        Activity splash = launchLauncher();
        click(splash, "同意授权");
        nextStarted(splash);
    }

    /** Launches the activity the manifest names as the launcher, as the system would. */
    public static Activity launchLauncher() {
        Application app = start();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(intent);
    }

    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            launched.add(controller);
            Activity activity = controller.setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the test's activities (their view models' work ends with them) and drops what the app
     * keeps once per process (WorkManager, ARouter, the database), as a new process would, so that
     * the next test's PetApplication starts them again.
     */
    public static void reset() throws Exception {
        for (int i = launched.size() - 1; i >= 0; i--) {
            try {
                launched.get(i).close();
            } catch (RuntimeException e) {
                // A screen that fails while it closes does not concern the next test.
            }
        }
        launched.clear();
        WorkManagerImpl.setDelegate(null);
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            Class<?> type = Class.forName(name);
            Field hasInit = type.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // The gallery's double-tap guard keeps the time it last opened in a static field, past this test's clock.
        Field lastOpened = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
        lastOpened.setAccessible(true);
        lastOpened.setLong(null, 0L);
        Field database = SweetDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // A new process starts signed out of IM.
        TIMManager.getInstance().logout(null);
    }

    /**
     * Signs a user in on the stand-in server with the SMS code it issued, and keeps the tokens as
     * the app's own login does (SPHelper.loginIn).
     */
    public static void login(String phone) throws Exception {
        post("v1/sms/code", "{\"username\":\"" + phone + "\",\"smsType\":\"1\"}");
        String reply = post("v1/login/token", "{\"loginType\":\"mobile\",\"username\":\"" + phone
                + "\",\"password\":\"" + server().lastSmsCode(phone) + "\"}");
        SPHelper.INSTANCE.loginIn(field(reply, "access_token"), field(reply, "refresh_token"));
    }

    /** Opens a route as the app does (ARouter) and returns the started activity. */
    public static Activity route(String path) {
        ARouter.getInstance().build(path).navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity for route " + path);
        }
        return launch(next);
    }

    /**
     * Runs the main looper until the condition holds (the app's requests run on other threads), for up to three minutes:
     * on a shared, loaded machine a job's requests can take many times their usual few seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 180_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    /** Posts JSON to the stand-in server (unsigned, as no user) and returns its answer. */
    public static String post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!matcher.find()) {
            throw new AssertionError(name + " not in " + json);
        }
        return matcher.group(1);
    }

    /** The next activity that the app started, from an activity or from the application context. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for and returns it. */
    public static Activity follow(Activity from) {
        Intent next = nextStarted(from);
        if (next == null) {
            throw new AssertionError("no activity was started from " + from.getClass().getSimpleName());
        }
        return launch(next);
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Folds the AppBarLayout away, as a scroll up does, and lets its animation and what the screen does on it run. */
    public static void fold(View appBar) {
        ((AppBarLayout) appBar).setExpanded(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        idle();
    }

    /** The resource an ImageView's picture was made from, 0 while it shows none. */
    public static int picture(View image) {
        android.graphics.drawable.Drawable drawable = ((android.widget.ImageView) image).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** The dialog on top, if one is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts on the screen: the activity's, then those of the dialog on top. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** Clicks the first shown view whose text is the given one, in the dialog on top first. */
    public static void click(Activity activity, String text) {
        Dialog dialog = dialog();
        View view = dialog != null ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) {
            view = find(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + texts(activity));
        }
        view.performClick();
        idle();
    }

    /**
     * Taps the shown text under root as a finger would: the nearest view around it that takes clicks,
     * which must have a size a finger can hit once laid out.
     */
    public static View tap(View root, String text) {
        idle();
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" under " + root);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError("\"" + text + "\" sits in a view of " + view.getWidth() + "x" + view.getHeight() + " px");
        }
        view.performClick();
        idle();
        return view;
    }

    /** A finger taps the middle of the view's letter at the given offset of its text, through the window, and the looper runs. */
    public static void tapWords(TextView words, int offset) {
        int[] at = new int[2];
        words.getLocationInWindow(at);
        int line = words.getLayout().getLineForOffset(offset);
        float x = at[0] + words.getTotalPaddingLeft() + (words.getLayout().getPrimaryHorizontal(offset) + words.getLayout().getPrimaryHorizontal(offset + 1)) / 2;
        float y = at[1] + words.getTotalPaddingTop() + (words.getLayout().getLineTop(line) + words.getLayout().getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Saves a PNG of the screen (the activity, and the dialog on top over it) under target/. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The text (of the view textId) of each row the list has laid out that starts inside its width, in order: what a sideways list shows. */
    public static List<String> rowsInView(ViewGroup list, int textId) {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getLeft() < list.getWidth()) seen.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return seen;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
