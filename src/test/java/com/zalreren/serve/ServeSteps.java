package com.zalreren.serve;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.haibin.calendarview.CalendarView;
import com.hjq.permissions.XXPermissions;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.util.SPHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.robolectric.Shadows.shadowOf;

/** What the serve job tests do again and again: users and records on the stand-in server, routes with extras, taps. */
final class ServeSteps {

    private ServeSteps() {
    }

    /** A user the server knows by id and phone, signed in through the app's SMS login. */
    static void signIn(String userId, String phone, String nickname) throws Exception {
        signIn(userId, phone, nickname, "");
    }

    /** The same, with more of the user's fields (e.g. ",\"userAge\":\"30\""). */
    static void signIn(String userId, String phone, String nickname, String more) throws Exception {
        AppHost.server().add("{\"user\":[{\"userId\":\"" + userId + "\",\"username\":\"" + phone + "\",\"userPhoneNumber\":\""
                + phone + "\",\"userNickname\":\"" + nickname + "\",\"userAvatar\":\"\"" + more + "}]}");
        AppHost.login(phone);
        SPHelper.INSTANCE.putSp("userId", userId);
        SPHelper.INSTANCE.putSp("userPhone", phone);
    }

    /** Opens a route with its extras (ARouter) and returns the started activity. */
    static Activity open(Postcard postcard) {
        postcard.navigation();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity for route " + postcard.getPath());
        }
        return AppHost.launch(next);
    }

    /** Waits until the app starts the next screen (after a request), then starts it. */
    static Activity followWhenStarted(Activity from) {
        Intent[] next = new Intent[1];
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(from)) != null);
        return AppHost.launch(next[0]);
    }

    /** Answers the location request the screen made (XXPermissions) as a user who says no. */
    static void denyLocation(Activity activity) {
        Fragment request = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("XXPermissions");
        request.onRequestPermissionsResult(XXPermissions.REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.idle();
    }

    static boolean shows(Activity activity, String text) {
        for (String t : AppHost.texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static void waitFor(Activity activity, String text) {
        try {
            AppHost.waitUntil(() -> shows(activity, text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown on " + activity.getClass().getSimpleName() + ": " + AppHost.texts(activity)
                    + " (last toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** Waits until the screen closes itself (after a request), telling the last toast if it does not. */
    static void waitFinishing(Activity activity) {
        try {
            AppHost.waitUntil(activity::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError(activity.getClass().getSimpleName() + " did not close (last toast: "
                    + ShadowToast.getTextOfLatestToast() + ")");
        }
    }

    /** Taps the row of a list that shows the given text. */
    static void tapItem(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        View[] row = new View[1];
        AppHost.waitUntil(() -> (row[0] = rowWith(list, text)) != null);
        row[0].performClick();
        AppHost.idle();
    }

    /** Whether the row of a list that shows rowText also shows text. */
    static boolean rowShows(Activity activity, int listId, String rowText, String text) {
        View row = rowWith(activity.findViewById(listId), rowText);
        return row != null && contains(row, text);
    }

    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (contains(child, text)) {
                return list.getChildViewHolder(child).itemView;
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's buttons take one tap per half second (throttled clicks): waits that long before the next. */
    static void pause() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Whether the views stand shown side by side in one row, left to right in the order given. */
    static boolean inOneRow(Activity activity, int... ids) {
        int right = Integer.MIN_VALUE;
        int middle = -1;
        for (int id : ids) {
            View view = activity.findViewById(id);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            int viewMiddle = at[1] + view.getHeight() / 2;
            if (!view.isShown() || at[0] < right || middle >= 0 && Math.abs(viewMiddle - middle) > 1) {
                return false;
            }
            right = at[0] + view.getWidth();
            middle = viewMiddle;
        }
        return true;
    }

    static void tap(Activity activity, int id) {
        pause();
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        AppHost.idle();
    }

    /** Taps the cancel button (cancelId), picks the sheet's first reason and saves it. */
    static void cancelWithFirstReason(Activity detail, int cancelId) {
        tap(detail, cancelId);
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) ((FragmentActivity) detail)
                .getSupportFragmentManager().findFragmentByTag("AutoCancelOrderDialogTAG");
        RecyclerView reasons = sheet.requireView().findViewById(com.zalreren.base.R.id.rcv);
        AppHost.waitUntil(() -> reasons.getChildCount() > 0);
        reasons.getChildAt(0).performClick();
        AppHost.idle();
        sheet.requireView().findViewById(com.zalreren.base.R.id.save).performClick();
    }

    static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    /** Taps a row of a list in the dialog on top. */
    static void tapDialogItem(int listId, int position) {
        RecyclerView list = AppHost.dialog().findViewById(listId);
        AppHost.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    /** Picks a stay of two nights from tomorrow in the date dialog, as taps on the calendar, and confirms. */
    static LocalDate[] chooseStay() {
        Dialog dialog = AppHost.dialog();
        CalendarView calendar = dialog.findViewById(R.id.dateChooseCalendar);
        LocalDate today = LocalDate.now();
        LocalDate start = today.plusDays(1);
        if (start.plusDays(2).getMonthValue() != today.getMonthValue()) {
            calendar.scrollToNext();
            start = today.plusMonths(1).withDayOfMonth(1);
        }
        LocalDate end = start.plusDays(2);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        tapDay(calendar, start);
        tapDay(calendar, end);
        pause();
        dialog.findViewById(R.id.dateChooseEnter).performClick();
        AppHost.idle();
        return new LocalDate[]{start, end};
    }

    private static void tapDay(CalendarView calendar, LocalDate day) {
        int first = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        int index = first + day.getDayOfMonth() - 1;
        float x = (index % 7 + 0.5f) * calendar.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * calendar.getHeight() / 6f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
