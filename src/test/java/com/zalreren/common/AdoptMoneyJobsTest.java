package com.zalreren.common;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs C85–C87: paying an adoption order, and the payout accounts of the deposit screens. */
public class AdoptMoneyJobsTest extends AppTestCase {

    private Activity payFor(String orderId) throws Exception {
        WalletJobsTest.user("13800000186", 0);
        AppHost.server().add("{\"adopt_order\":[{\"adoptOrderId\":\"" + orderId + "\",\"adoptOrderMoney\":\"200.00\"}]}");
        WalletJobsTest.payAccounts();
        Activity pay = WalletJobsTest.open("/common/payChoose", "adoptOrderId", orderId, "adoptOrderMoney", "200.00");
        AppHost.waitUntil(() -> AppHost.texts(pay).contains("支付宝支付"));
        WalletJobsTest.tapRow(pay, "支付宝支付");
        return pay;
    }

    @Test
    public void paysAnAdoptionOrderOnceAlipayAndTheServerSayPaid() throws Exception {
        Activity pay = payFor("918601");
        PayTask.nextResultStatus = "9000";
        AppHost.server().markPaid("918601");
        pay.findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidAlipayAnswerLeavesTheOrderUnpaid() throws Exception {
        Activity pay = payFor("918602");
        pay.findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void deductionRequestListsThePayoutAccounts() throws Exception {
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
}
