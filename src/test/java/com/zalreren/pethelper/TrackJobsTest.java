/*
 * Tests usage tracking. TrackManager keeps each event as a row in the app's database, and
 * uploadData enqueues unique work named TRACK_POINT. UploadPointWork sends the kept rows to the
 * server and removes them. The tests start the worker directly, with parameters built from the
 * enqueued work's id and tags, instead of letting WorkManager run it. Database reads run on a
 * separate thread and block for their result.
 */
package com.zalreren.pethelper;

import android.app.Activity;

import com.zalreren.common.db.SweetDatabase;
import com.zalreren.pethelper.db.TrackPointDB;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.track.TrackManager;
import com.zalreren.pethelper.track.UploadPointWork;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job SA11: usage points are kept on the device, the upload waits for a network, then sends and drops them. */
public class TrackJobsTest extends AppTestCase {

    private static int keptPoints() {
        return kept().size();
    }

    /**
     * Queries every kept point on a new single-thread executor and blocks until the query ends, so
     * it runs off the main thread. Any failure is rethrown as an IllegalStateException, so callers
     * need no throws clause.
     */
    private static List<TrackPointDB> kept() {
        try {
            return Executors.newSingleThreadExecutor().submit(() ->
                    SweetDatabase.getInstance(RuntimeEnvironment.getApplication()).getTrackPointDao().query()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean keptEvent(String evId) {
        // Matches the event id as a quoted JSON string, so "82_1" does not also match an id such
        // as 82_10.
        return kept().stream().anyMatch(point -> point.getJson().contains("\"" + evId + "\""));
    }

    /** A screen with a page code (/common/earnMoney, "82") keeps its exposure when shown and its time when left. */
    @Test
    public void aShownScreenKeepsItsExposureThenItsTime() throws Exception {
        AppHost.agree();
        Accounts.signIn("13800000116");
        // Showing the screen keeps its exposure event, 82_1, at once.
        Activity earn = AppHost.route("/common/earnMoney");
        assertTrue(keptEvent("82_1"));
        // Pausing the screen through the instrumentation counts as leaving it, which keeps its
        // time event, 82_2.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(earn);
        assertTrue(keptEvent("82_2"));
    }

    @Test
    public void clickIsKeptThenUploadedAndDropped() throws Exception {
        AppHost.agree();
        Accounts.signIn("13800000115");

        // One click event, 7_3, with a title field. Exactly one point is kept before any upload.
        TrackManager.Companion.getInstance().clickEvent("7", "7_3", Collections.singletonMap("title", "春季领养日"));
        assertEquals(1, keptPoints());

        TrackManager.Companion.getInstance().uploadData();

        WorkInfo queued = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("TRACK_POINT").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, queued.getState());
        // once a network is connected, WorkManager runs the upload
        WorkerParameters params = new WorkerParameters(queued.getId(), Data.EMPTY, queued.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        // Runs startWork directly with an empty input and blocks on its future.
        ListenableWorker.Result result = new UploadPointWork(RuntimeEnvironment.getApplication(), params).startWork().get();

        assertEquals(ListenableWorker.Result.success(), result);
        // Success must leave no kept points.
        assertEquals(0, keptPoints());
        // Asks the stub server which points it received, and they must include the event id and
        // its title.
        String uploaded = AppHost.post("v2/tracking_logs/list", "{}");
        assertTrue(uploaded, uploaded.contains("7_3") && uploaded.contains("春季领养日"));
    }

    /** A point kept while the upload is on its way was not sent, so the upload's success keeps it for the next one. */
    @Test
    public void aPointKeptDuringTheUploadStaysForTheNext() throws Exception {
        AppHost.agree();
        Accounts.signIn("13800000117");
        // Keeps one point and enqueues the upload, as the previous test does, before starting the
        // worker by hand.
        TrackManager.Companion.getInstance().clickEvent("7", "7_3", Collections.singletonMap("title", "春季领养日"));
        TrackManager.Companion.getInstance().uploadData();
        WorkInfo queued = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("TRACK_POINT").get().get(0);
        WorkerParameters params = new WorkerParameters(queued.getId(), Data.EMPTY, queued.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableFuture<ListenableWorker.Result> upload;
        // The stand-in server answers while holding its own lock: holding it keeps the upload in flight.
        synchronized (AppHost.server()) {
            // The upload starts and then blocks inside the server on the lock held here.
            upload = new UploadPointWork(RuntimeEnvironment.getApplication(), params).startWork();
            // A stub-server thread in BLOCKED state means the upload's request has reached the
            // server, so the points to send were read before the click below.
            AppHost.waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().equals("stub-server") && t.getState() == Thread.State.BLOCKED));
            // This point is kept while the upload waits, after the points to send were read.
            TrackManager.Companion.getInstance().clickEvent("6", "6_1", Collections.singletonMap("type", "1"));
        }

        // Leaving the synchronized block lets the server answer. The upload then succeeds and
        // removes only what it sent, so 6_1 remains as the single kept point.
        assertEquals(ListenableWorker.Result.success(), upload.get());
        assertEquals(1, keptPoints());
        assertTrue(keptEvent("6_1"));
    }
}
