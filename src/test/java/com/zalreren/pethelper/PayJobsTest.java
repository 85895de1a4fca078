/*
 * Drives a membership purchase through the screens. After signing in, it hands the server a reply
 * with one plan and one membership record, opens the VIP screen, taps its operate button, picks
 * the Alipay row in the pay-choice dialog, taps pay, and waits for the cancel toast. Failures are
 * rethrown with the screen's texts or the latest toast, so they show where the flow stopped.
 */
package com.zalreren.pethelper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.base.R;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job SA12: a membership paid with Alipay from its screen; the payment stand-in answers unpaid. */
public class PayJobsTest extends AppTestCase {

    /**
     * Rethrows a wait timeout with every text on the screen in the message.
     */
    private static void showsText(Activity screen, String text) {
        try {
            AppHost.waitUntil(() -> AppHost.texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.texts(screen));
        }
    }

    /**
     * Collects texts depth-first: a TextView, buttons included, adds its own text, a ViewGroup
     * adds its children's in order, and any other view adds nothing; it is used on a single list
     * row rather than a whole screen.
     */
    private static List<String> textsOf(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void alipayLeftUnpaidShowsCancelled() throws Exception {
        AppHost.agree();
        Accounts.signIn("13800000112");
        // The reply carries one plan, whose name showsText waits for below, and one membership
        // record with status 0 and an empty end time.
        AppHost.server().add("{\"plan_configuration\":[{\"planConfigurationId\":\"9110\",\"planConfigurationChannel\":1,"
                + "\"planConfigurationName\":\"月度会员\",\"planConfigurationDiscountPrice\":\"9.90\","
                + "\"planConfigurationOriginalPrice\":\"15.00\"}],"
                + "\"membership_record\":[{\"membershipRecordId\":\"9112\",\"status\":0,\"endTime\":\"\"}]}");

        Activity vip = AppHost.route("/information/personVip");
        showsText(vip, "月度会员");
        // The operate button is tapped by its current label, read from operateVipTv, because tap
        // is given text to find under the decor view.
        AppHost.tap(vip.getWindow().getDecorView(), ((TextView) vip.findViewById(R.id.operateVipTv)).getText().toString());
        try {
            AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.payRv) != null);
        } catch (AssertionError e) {
            // The latest toast and the screen texts go into the message, since either one can
            // explain why no pay choice opened.
            throw new AssertionError("no pay choice; toast " + ShadowToast.getTextOfLatestToast() + ", screen " + AppHost.texts(vip));
        }

        Dialog payChoice = AppHost.dialog();
        RecyclerView channels = payChoice.findViewById(R.id.payRv);
        // A holder at position 1 means at least two channel rows are laid out before the loop
        // looks for Alipay.
        AppHost.waitUntil(() -> channels.findViewHolderForAdapterPosition(1) != null);
        for (int i = 0; i < channels.getAdapter().getItemCount(); i++) {
            // Rows that are not laid out return no holder and are skipped; only a row whose texts
            // include the Alipay label is clicked.
            RecyclerView.ViewHolder holder = channels.findViewHolderForAdapterPosition(i);
            if (holder != null && textsOf(holder.itemView).contains("支付宝支付")) {
                holder.itemView.performClick();
            }
        }
        AppHost.tap(payChoice.getWindow().getDecorView(), "立即支付");

        AppHost.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(vip);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }
}
