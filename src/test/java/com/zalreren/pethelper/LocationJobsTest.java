/*
 * Opens the serve route, waits for the permission explanation dialog, declines through its quit
 * button, and then reads back the city code, the city name and the denied flag that SPHelper
 * keeps.
 */
package com.zalreren.pethelper;

import android.app.Activity;

import com.zalreren.base.R;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job SA14: the serve screen asks for the location; when the user declines, the default city is used. */
public class LocationJobsTest extends AppTestCase {

    @Test
    public void decliningTheLocationUsesTheDefaultCityAndIsRemembered() {
        AppHost.agree();

        Activity serve = AppHost.route("/serve/serve");
        // Waiting for the quit button, not just any dialog, makes sure the click below lands on
        // the permission explanation.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.permissionExplainQuit) != null);
        assertNotNull(serve);
        AppHost.dialog().findViewById(R.id.permissionExplainQuit).performClick();
        AppHost.idle();

        assertEquals("029", SPHelper.INSTANCE.getCityCode());
        assertEquals("西安", SPHelper.INSTANCE.getCityName());
        assertTrue(SPHelper.INSTANCE.isDeniedLocation());
    }
}
