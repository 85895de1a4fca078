/*
 * Drives the app's route mapper with three paths and checks where each leads: a known path starts
 * its activity with the path's last segment passed as an extra, a pet tool path for a signed-in
 * user without a stored pet starts the pet form, and an unknown path shows a toast and runs the
 * caller's fallback block.
 */
package com.zalreren.pethelper;

import android.content.Intent;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.RouteMapperUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job SA16's app paths: a banner or push path opens its screen, or the pet form, or asks for an update. */
public class RouteRulesTest extends AppTestCase {

    /**
     * Polls, running the main looper between tries, until the application's shadow reports a
     * started activity, then returns that intent. getNextStartedActivity consumes what it returns,
     * so a later call waits for a newer start. The AtomicReference carries the value out of the
     * lambda, which may only capture effectively final locals.
     */
    private static Intent started() {
        AtomicReference<Intent> next = new AtomicReference<>();
        AppHost.waitUntil(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    @Test
    public void appPathOpensItsScreenWithTheIdItEndsWith() {
        AppHost.agree();

        // The mapper is Kotlin code, so a Java lambda passed as its fallback must return
        // Unit.INSTANCE.
        RouteMapperUtil.INSTANCE.routeMapper("/post/note/42", "", () -> Unit.INSTANCE);

        Intent note = started();
        assertEquals("com.zalreren.discover.ui.activity.NoteDetailActivity", note.getComponent().getClassName());
        // The path /post/note/42 ends with 42, which must arrive as the postId extra.
        assertEquals("42", note.getStringExtra("postId"));
    }

    @Test
    public void petToolPathWithoutAStoredPetOpensThePetForm() throws Exception {
        AppHost.agree();
        Accounts.signIn("13800000117");

        // The tool path is given with no stored pet, so the form to add one opens instead of the
        // tool.
        RouteMapperUtil.INSTANCE.routeMapper("/tool/weight", "", () -> Unit.INSTANCE);

        assertEquals("com.zalreren.information.pet.ui.activity.PetsAddActivity", started().getComponent().getClassName());
    }

    @Test
    public void unknownPathAsksForAnUpdateAndRunsTheFallback() {
        AppHost.agree();
        AtomicBoolean fallback = new AtomicBoolean();

        RouteMapperUtil.INSTANCE.routeMapper("/no/such/page", "", () -> {
            fallback.set(true);
            return Unit.INSTANCE;
        });
        // Runs the main looper so that the toast and the fallback have both run before the checks.
        AppHost.idle();

        assertEquals("当前客户端版本过低，请更新至最新版", ShadowToast.getTextOfLatestToast());
        assertTrue(fallback.get());
    }
}
