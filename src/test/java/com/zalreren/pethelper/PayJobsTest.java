package com.zalreren.pethelper;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.base.R;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job SA12: a membership paid with Alipay from its screen; the payment stand-in answers unpaid. */
public class PayJobsTest extends AppTestCase {

    private static void showsText(Activity screen, String text) {
        try {
            AppHost.waitUntil(() -> AppHost.texts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + AppHost.texts(screen));
        }
    }

    @Test
    public void alipayLeftUnpaidShowsCancelled() throws Exception {
        AppHost.agree();
        AppHost.login("13800000112");
        AppHost.server().add("{\"plan_configuration\":[{\"planConfigurationId\":\"9110\",\"planConfigurationChannel\":1,"
                + "\"planConfigurationName\":\"月度会员\",\"planConfigurationDiscountPrice\":\"9.90\","
                + "\"planConfigurationOriginalPrice\":\"15.00\"}]}");

        Activity vip = AppHost.route("/information/personVip");
        showsText(vip, "月度会员");
        vip.findViewById(R.id.operateVipTv).performClick();
        try {
            AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.payRv) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no pay choice; toast " + ShadowToast.getTextOfLatestToast() + ", dialog " + AppHost.dialog());
        }

        Dialog payChoice = AppHost.dialog();
        RecyclerView channels = payChoice.findViewById(R.id.payRv);
        AppHost.waitUntil(() -> channels.findViewHolderForAdapterPosition(1) != null);
        channels.findViewHolderForAdapterPosition(1).itemView.performClick();
        payChoice.findViewById(R.id.payTv).performClick();

        AppHost.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(vip);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }
}
