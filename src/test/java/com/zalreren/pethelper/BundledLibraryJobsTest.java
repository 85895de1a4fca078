/*
 * Uses CrashActivity only as a target class to check that IELauncher, given a FragmentActivity
 * host, starts an activity for result and passes the returned code and data to its callback.
 */
package com.zalreren.pethelper;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.belbevia.imageeditlibrary.IELauncher;
import com.zalreren.pethelper.base.CrashActivity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job SI1: the bundled image-edit launcher. */
public class BundledLibraryJobsTest extends AppTestCase {

    @Test
    public void editLauncherStartsTheEditorAndHandsBackItsResult() {
        Activity host = AppHost.launchLauncher();
        List<String> results = new ArrayList<>();

        // The cast holds because the launcher screen is a FragmentActivity; the callback joins the
        // code and image path into one string.
        IELauncher.withSupportActivity((FragmentActivity) host).launchClass(CrashActivity.class,
                (code, data) -> results.add(code + ":" + data.getStringExtra("image_path")));
        AppHost.idle();

        Intent editor = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(CrashActivity.class.getName(), editor.getComponent().getClassName());
        shadowOf(host).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("image_path", "/sdcard/pet.jpg"));
        // RESULT_OK is -1, so the single callback entry reads -1 followed by the path that was
        // handed back.
        assertEquals("[-1:/sdcard/pet.jpg]", results.toString());
    }
}
