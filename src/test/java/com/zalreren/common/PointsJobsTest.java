package com.zalreren.common;

import android.app.Activity;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Jobs C54, C62–C64: certifications, prize records, inviting friends for sweet beans, inviting to earn cash. */
public class PointsJobsTest extends AppTestCase {

    @Test
    public void prizeRecordsShowEachPrizeAndItsState() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        AppHost.server().add("{\"event_record\":[{\"eventRecordEventId\":\"2\",\"eventRecordPrizeName\":\"盲盒猫薄荷\",\"eventRecordPrizeType\":4,\"eventRecordIsSendRewards\":2}]}");
        Activity records = WalletJobsTest.open("/common/luckyRecord", "luckyType", "2");
        AppHost.waitUntil(() -> AppHost.texts(records).contains("盲盒猫薄荷"));
    }

    @Test
    public void inviteFriendsShowsTheGoodsBeansBuy() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        Activity invite = AppHost.route("/common/inviteFriend");
        AppHost.waitUntil(() -> AppHost.texts(invite).contains("逗猫棒"));
    }

    @Test
    public void earnMoneyShowsPeopleInvitedAndCashEarned() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        AppHost.server().add("{\"card_invite_award_record\":[{\"count\":7,\"award\":\"35\"}]}");
        Activity earn = AppHost.route("/common/earnMoney");
        AppHost.waitUntil(() -> AppHost.texts(earn).contains("7人"));
        assertTrue(AppHost.texts(earn).contains("35元"));
    }

    @Test
    public void certificationsShowThePhoneAndRealNameStatus() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationIdResult\":\"2\"}],"
                + "\"subject_information\":[{\"subjectInformationName\":\"萌宠博主认证\",\"subjectInformationType\":\"1\"}]}");
        Activity cert = AppHost.route("/common/certification");
        WalletJobsTest.waitFor(cert, "实名认证");
        assertTrue(AppHost.texts(cert).contains("手机认证"));
    }
}
