package com.zalreren.information;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.util.SPHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the information tests ask the stand-in server as the signed-in user (the app's own token). */
final class InfoHost {

    private InfoHost() {
    }

    /** Posts JSON to a server path with the signed-in user's token and returns the reply. */
    static String post(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.server().baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + SPHelper.INSTANCE.getToken());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A text field of a JSON reply (the first one of that name). */
    static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*(?:\"([^\"]*)\"|([^,}]*))").matcher(json);
        if (!matcher.find()) {
            throw new AssertionError(name + " not in " + json);
        }
        return matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
    }

    /** Opens a route with string extras (key, value, key, value...) as the app's own callers do. */
    static android.app.Activity route(String path, String... extras) {
        com.alibaba.android.arouter.facade.Postcard card = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            card.withString(extras[i], extras[i + 1]);
        }
        card.navigation();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity for route " + path);
        }
        return AppHost.launch(next);
    }

    /** Adds a pet for the signed-in user on the server and returns its id. */
    static String addPet(String json) throws Exception {
        post("v1/pet/add", json);
        return field(post("v1/pet/page/list", "{\"page\":1,\"limit\":10}"), "petId");
    }

    /**
     * Signs in as AppHost.login does and keeps the profile as the app's login does afterwards
     * (LoginViewModel.saveMineInfo: userId, userNickname); returns the user id.
     */
    static String login(String phone) throws Exception {
        AppHost.login(phone);
        String user = post("v1/current", "{}");
        SPHelper.INSTANCE.putSp("userId", field(user, "userId"));
        SPHelper.INSTANCE.putSp("userNickname", field(user, "userNickname"));
        return field(user, "userId");
    }

    /** Taps the list item (the row of a RecyclerView) that shows the given text. */
    static void clickItem(android.app.Activity activity, String text) {
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + AppHost.texts(activity));
        }
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** Waits until the screen shows the text; on a timeout says what it shows and the last toast. */
    static void shows(android.app.Activity activity, String text) {
        try {
            AppHost.waitUntil(() -> AppHost.texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.texts(activity)
                    + "; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps the text as a finger does: the nearest view around it that takes clicks (a tab, a row). */
    static void tap(android.app.Activity activity, String text) {
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen: " + AppHost.texts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        AppHost.idle();
    }

    /** The text view showing the text under a view, shown or not. */
    static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views of a type under a view, in layout order. */
    static void collect(android.view.View view, Class<?> type, java.util.List<android.view.View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }

    /** Gives the phone a calendar (one row in the calendar provider's calendars), as a device has. */
    static void phoneCalendar(android.app.Activity activity) {
        org.robolectric.fakes.RoboCursor calendars = new org.robolectric.fakes.RoboCursor();
        calendars.setColumnNames(java.util.Arrays.asList(android.provider.CalendarContract.Calendars._ID));
        calendars.setResults(new Object[][]{{1L}});
        org.robolectric.Shadows.shadowOf(activity.getContentResolver()).setCursor(android.provider.CalendarContract.Calendars.CONTENT_URI, calendars);
    }

    /** The signed-in user's id on the server. */
    static String userId() throws Exception {
        return field(post("v1/current", "{}"), "userId");
    }
}
