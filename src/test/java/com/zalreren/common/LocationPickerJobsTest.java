/*
 * Drives the location picker under Robolectric from three openings: the vet-visit form's location
 * row, a direct route with the location required, and the article send screen's location row. Each
 * test first accepts the agreement through AppHost and logs in where the calling screen needs a
 * user. It then takes the intent that ARouter or the caller started and creates the activity
 * itself with AppHost.launch, idling so that list rows bind before they are read. Where a caller
 * opened the picker for a result, the picker's result intent is fed back to that caller with
 * receiveResult, and the test checks what the caller shows afterwards.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.entity.LocationEntity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location picker (/common/location) that the vet-visit form (C50), the publish screens and the settle steps open. */
public class LocationPickerJobsTest extends AppTestCase {

    /**
     * Returns the item view bound at the adapter position. findViewHolderForAdapterPosition gives
     * null for a row that is not laid out yet, so callers idle after launching; otherwise the
     * itemView read here throws a NullPointerException.
     */
    private static View row(Activity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.locRv);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void c50_pickingNoLocationReturnsItAndKeepsTheTypedHospital() throws Exception {
        AppHost.agree();
        AppHost.login("13800000250");
        ARouter.getInstance().build("/common/addMedical")
                .withSerializable("petEntity", PetToolJobsTest.pet("{\"petId\":\"25801\",\"petNickname\":\"球球\",\"petKindId\":\"1\"}")).navigation();
        // Robolectric records the startActivity behind navigation() instead of running it, so the
        // test takes the intent back from the application shadow and creates the form from it.
        Activity form = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.addMedicalHospitalEdit)).setText("城北宠物医院");

        form.findViewById(R.id.addMedicalLocRoot).performClick();
        // The location row starts the picker for a result, so the request is read from the form's
        // own shadow, and its intent is kept to pair with the result handed back later.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = AppHost.launch(request.intent);
        AppHost.idle();
        // When the picker is opened from this form, position 0 is the 不显示位置 entry.
        assertEquals("不显示位置", ((TextView) row(picker, 0).findViewById(R.id.locationName)).getText().toString());

        row(picker, 0).performClick();
        AppHost.idle();
        // locationSel is the row's selection marker; the idle after the click lets the list rebind
        // before it is checked.
        assertEquals(View.VISIBLE, row(picker, 0).findViewById(R.id.locationSel).getVisibility());
        picker.findViewById(R.id.locFinish).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The choice comes back as a Parcelable LocationEntity under locInfo, and isNoLoc tells
        // the no-location entry apart from a real place.
        LocationEntity picked = result.getParcelableExtra("locInfo");
        assertTrue(picked.isNoLoc());

        // Handing the result back must leave the hospital name that was typed before the picker
        // opened.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, result);
        AppHost.idle();
        assertEquals("城北宠物医院", ((EditText) form.findViewById(R.id.addMedicalHospitalEdit)).getText().toString());
    }

    @Test
    public void aRequiredLocationOffersNoEmptyChoiceAndCannotFinishWithoutAPick() {
        AppHost.agree();
        // When opened straight by route with isLocMust true and noLoc false, the list is expected
        // to have no 不显示位置 entry, so nothing is chosen at the start.
        ARouter.getInstance().build("/common/location").withBoolean("isLocMust", true).withBoolean("noLoc", false).navigation();
        Activity picker = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppHost.idle();
        assertFalse(AppHost.texts(picker).contains("不显示位置"));

        // Resetting the toast shadow first makes getTextOfLatestToast report only the toast that
        // this finish click raises.
        ShadowToast.reset();
        picker.findViewById(R.id.locFinish).performClick();
        AppHost.idle();
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        // Without a pick, finish shows 请选择位置 and the picker stays open.
        assertFalse(picker.isFinishing());
    }

    @Test
    public void withNothingChosenYetNoLocationIsMarkedAndFinishReturnsIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000251");
        // The send screen is opened with its title and content as extras, as the earlier publish
        // step would pass them.
        ARouter.getInstance().build("/publish/articleSend").withString("articleTitle", "猫砂怎么选 loc251")
                .withString("articleContent", "<p>豆腐猫砂 loc251</p>").navigation();
        Activity send = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        send.findViewById(R.id.publishLocRoot).performClick();
        ShadowActivity.IntentForResult request = shadowOf(send).getNextStartedActivityForResult();
        Activity picker = AppHost.launch(request.intent);
        AppHost.idle();
        // With no earlier location, row 0 is already marked as soon as the list shows.
        assertEquals(View.VISIBLE, row(picker, 0).findViewById(R.id.locationSel).getVisibility());

        picker.findViewById(R.id.locFinish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(send).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppHost.idle();
        // Returning the no-location choice leaves the send screen's location label empty.
        assertEquals("", ((TextView) send.findViewById(R.id.publishLoc)).getText().toString());
    }
}
