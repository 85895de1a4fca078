/*
 * Fills the address form of a signed-in user and saves it through the title bar's right view. A
 * saved address finishes the form and then shows in the address list. A phone number the form
 * rejects leaves it open with a toast.
 */
package com.zalreren.common;

import android.app.Activity;
import android.widget.EditText;

import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job C17: manage shipping addresses (add one, see it listed; the form's checks). */
public class AddressJobsTest extends AppTestCase {

    /**
     * Shared by both tests: signs in, opens the form, types the three fields and taps save,
     * returning the form so the caller can check how it ended.
     */
    private Activity fill(String name, String phone, String address) throws Exception {
        AppHost.agree();
        AppHost.login("13800000002");
        Activity form = AppHost.route("/common/settingAddress");
        ((EditText) form.findViewById(R.id.nameEt)).setText(name);
        ((EditText) form.findViewById(R.id.telEt)).setText(phone);
        ((EditText) form.findViewById(R.id.addressEt)).setText(address);
        ((TitleBar) form.findViewById(R.id.tb)).getRightView().performClick();
        return form;
    }

    @Test
    public void addsAnAddressAndFindsItInTheList() throws Exception {
        Activity form = fill("王小明", "13900001111", "幸福路 8 号");
        // Saving finishes the form; only after that is the list opened, so it loads with the new
        // address.
        AppHost.waitUntil(form::isFinishing);

        Activity list = AppHost.route("/common/settingAddressList");
        AppHost.waitUntil(() -> AppHost.texts(list).contains("幸福路 8 号"));
        // The list row joins name and phone with two spaces.
        assertTrue(AppHost.texts(list).contains("王小明  13900001111"));
    }

    @Test
    public void refusesAWrongPhoneNumberWithoutSending() throws Exception {
        // Five digits cannot pass as a phone number; idling is enough because the refusal is a
        // toast, not a server round trip.
        Activity form = fill("王小明", "12345", "幸福路 8 号");
        AppHost.idle();

        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
