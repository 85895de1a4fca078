package com.zalreren.common;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Jobs C85, C86: the payout accounts of the adoption deposit screens. */
public class AdoptMoneyJobsTest extends AppTestCase {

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
