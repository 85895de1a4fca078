package com.zalreren.common;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs C54, C57, C59–C64, C84: certifications, daily sign-in, newbie tasks, growth level, the lucky wheel, prize records and details, inviting friends for sweet beans, inviting to earn cash, a shop page. */
public class PointsJobsTest extends AppTestCase {

    @Test
    public void prizeRecordsShowEachPrizeAndItsState() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        AppHost.server().add("{\"event_record\":[{\"eventRecordEventId\":\"2\",\"eventRecordPrizeName\":\"盲盒猫薄荷\",\"eventRecordPrizeType\":4,\"eventRecordIsSendRewards\":2}]}");
        Activity records = WalletJobsTest.open("/common/luckyRecord", "luckyType", "2");
        AppHost.waitUntil(() -> AppHost.texts(records).contains("盲盒猫薄荷"));
    }

    @Test
    public void theShopPageOpensWithItsTitleAndLink() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        Activity shop = WalletJobsTest.open("/common/yz", "youZanTitle", "商品详情", "youZanUrl", "https://shop.example/goods/mp84");
        AppHost.waitUntil(() -> "https://shop.example/goods/mp84".equals(((WebView) shop.findViewById(R.id.yzWeb)).getUrl()));
        assertTrue(AppHost.texts(shop).contains("商品详情"));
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

    @Test
    public void c57_signingInTodayStartsAStreak() throws Exception {
        PetToolJobsTest.owner("13800000171");
        Activity sign = AppHost.route("/common/sign");
        WalletJobsTest.waitFor(sign, "立即签到");
        assertTrue(AppHost.texts(sign).contains("连续签到0天"));
        AppHost.click(sign, "立即签到");
        WalletJobsTest.waitFor(sign, "今日已签到");
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(sign).contains("连续签到1天"));
        assertFalse(sign.findViewById(R.id.signSign).isEnabled());
    }

    @Test
    public void signInAfterTwoDaysInARowMakesThreeAndAGapStartsOver() throws Exception {
        PetToolJobsTest.owner("13800000172");
        LocalDate today = LocalDate.now();
        AppHost.server().add("{\"check_in\":[{\"checkInUserId\":\"170172\",\"checkInDate\":\"" + today.minusDays(1) + "\"},"
                + "{\"checkInUserId\":\"170172\",\"checkInDate\":\"" + today.minusDays(2) + "\"},"
                + "{\"checkInUserId\":\"170172\",\"checkInDate\":\"" + today.minusDays(4) + "\"}]}");
        Activity sign = AppHost.route("/common/sign");
        WalletJobsTest.waitFor(sign, "连续签到2天");
        AppHost.click(sign, "立即签到");
        WalletJobsTest.waitFor(sign, "连续签到3天");
    }

    @Test
    public void c59_newbieTasksShowWhichAreDone() throws Exception {
        PetToolJobsTest.owner("13800000173");
        AppHost.server().add("{\"task\":[{\"taskId\":2},{\"taskId\":3},{\"taskId\":4},{\"taskId\":5},{\"taskId\":6},"
                + "{\"taskId\":8},{\"taskId\":9},{\"taskId\":10},{\"taskId\":11},{\"taskId\":12}],"
                + "\"points_record\":[{\"pointsRecordUserId\":\"170173\",\"pointsRecordTaskId\":\"6\"}]}");
        Activity tasks = AppHost.route("/common/rookieTask");
        WalletJobsTest.waitFor(tasks, "添加宠物");
        assertTrue(AppHost.texts(tasks).contains("修改昵称"));
        assertTrue(AppHost.texts(tasks).contains("已完成"));
        assertTrue(AppHost.texts(tasks).contains("去完成"));
    }

    @Test
    public void c60_growthLevelShowsMyExperienceAndPerks() throws Exception {
        PetToolJobsTest.owner("13800000175");
        Activity exp = AppHost.route("/common/Experience");
        WalletJobsTest.waitFor(exp, "当前经验值 1500");
        assertTrue(AppHost.texts(exp).contains("专属客服"));
    }

    @Test
    public void c61_theLuckyWheelShowsTheCostPerDrawAndFreeDrawsLeft() throws Exception {
        PetToolJobsTest.owner("13800000179");
        AppHost.server().add("{\"event\":[{\"eventId\":\"1\",\"eventName\":\"幸运大转盘\",\"eventPointsCost\":17,\"freeTimes\":2,"
                + "\"userPoints\":170,\"winningList\":[\"用户A抽中了猫条\"],\"prizes\":[{\"eventPrizeId\":\"17611\",\"eventPrizeName\":\"猫条\","
                + "\"eventPrizeAbbreviation\":\"猫条\"},{\"eventPrizeId\":\"17612\",\"eventPrizeName\":\"谢谢参与\",\"eventPrizeAbbreviation\":\"谢谢\"}]}]}");
        Activity pan = AppHost.route("/common/luckyPan");
        WalletJobsTest.waitFor(pan, "17甜豆/次");
        WalletJobsTest.waitFor(pan, "免费抽奖次数：2次");
        WalletJobsTest.waitFor(pan, "170");
    }

    @Test
    public void c62_aPhysicalPrizeOpensItsDetailWithTheDeliveryAddress() throws Exception {
        PetToolJobsTest.owner("13800000179");
        AppHost.server().add("{\"event_record\":[{\"eventRecordEventId\":\"1\",\"eventRecordUserId\":\"170179\",\"eventRecordPrizeName\":\"转盘猫抓板\","
                + "\"eventRecordPrizeType\":1,\"eventRecordIsSendRewards\":2,\"eventRecordReceiver\":\"周小满\",\"eventRecordPhone\":\"13800000179\","
                + "\"eventRecordDeliveryAddress\":\"杭州市滨江区江南大道1号\"}]}");
        Activity records = WalletJobsTest.open("/common/luckyRecord", "luckyType", "1");
        WalletJobsTest.waitFor(records, "转盘猫抓板");
        WalletJobsTest.tapRow(records, "转盘猫抓板");
        Activity detail = AppHost.follow(records);
        WalletJobsTest.waitFor(detail, "杭州市滨江区江南大道1号");
        assertTrue(AppHost.texts(detail).contains("周小满 13800000179"));
    }
}
