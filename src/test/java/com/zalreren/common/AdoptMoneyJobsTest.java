/*
 * Opens the adoption deposit screens with an order id extra and waits for the payout accounts to
 * appear in their texts. The payment test seeds an order and a pay configuration, makes the Alipay
 * call succeed, and listens on the noticeAdoptPaySuc event to see which payment type the pay
 * screen reports.
 */
package com.zalreren.common;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs C85, C86: the payout accounts of the adoption deposit screens. */
public class AdoptMoneyJobsTest extends AppTestCase {

    @Test
    public void deductionRequestListsThePayoutAccounts() throws Exception {
        // WalletJobsTest supplies the signed-in user, the seeded payout accounts and the route
        // with extras, so both screens see the same account rows.
        WalletJobsTest.user("13800000187", 0);
        WalletJobsTest.payAccounts();
        Activity deduct = WalletJobsTest.open("/common/deductDeposit", "adoptOrderId", "918603");
        AppHost.waitUntil(() -> AppHost.texts(deduct).contains("微信支付"));
        assertTrue(AppHost.texts(deduct).contains("支付宝支付"));
    }

    @Test
    public void sellerObjectionListsThePayoutAccounts() throws Exception {
        WalletJobsTest.user("13800000188", 0);
        WalletJobsTest.payAccounts();
        Activity objection = WalletJobsTest.open("/common/adoptBusinessNoAgree", "adoptOrderId", "918604");
        AppHost.waitUntil(() -> AppHost.texts(objection).contains("支付宝支付"));
    }

    @Test
    public void adoptionOrderPaidByAlipayTellsTheOrderScreen() throws Exception {
        AppHost.agree();
        AppHost.login("13800000186");
        // Seeds order 871186 for 66.00 and a pay configuration with payId 2 and isAuth 1; markPaid
        // lets the order read as paid once the pay step returns.
        AppHost.server().add("{\"adopt_order\":[{\"adoptOrderId\":\"871186\",\"adoptOrderMoney\":\"66.00\"}]}");
        AppHost.server().add("{\"pay_configuration\":[{\"payId\":2,\"isAuth\":1}]}");
        AppHost.server().markPaid("871186");
        // 9000 is the result status the Alipay SDK uses for a successful payment.
        com.alipay.sdk.app.PayTask.nextResultStatus = "9000";
        // A one-element array lets the observer lambda write the posted value; it stays 0 unless
        // the event fires.
        int[] paidWith = {0};
        com.jeremyliao.liveeventbus.LiveEventBus.get("noticeAdoptPaySuc", Integer.class).observeForever(type -> paidWith[0] = type);
        Activity pay = WalletJobsTest.open("/common/payChoose", "adoptOrderId", "871186", "adoptOrderMoney", "66.00");
        AppHost.waitUntil(() -> AppHost.texts(pay).contains("支付宝支付"));
        // Clearing earlier toasts makes 支付成功 come from this payment only.
        org.robolectric.shadows.ShadowToast.reset();
        pay.findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> "支付成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The event carries 2, the same number as the seeded payId.
        assertEquals(2, paidWith[0]);
        assertTrue(pay.isFinishing());
    }
}
