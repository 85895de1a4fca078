/*
 * Robolectric tests of the app's points features: certifications, daily sign-in, newbie tasks,
 * growth levels, the lucky wheel and blind box, prize records, the invite pages and a shop web
 * page. Each test signs in a user, seeds rows through AppHost.server(), routes to the screen and
 * waits for a text before asserting. member creates a user with a chosen bean balance. Other tests
 * reuse WalletJobsTest.user or PetToolJobsTest.owner, whose user 170175 carries the 1500 growth
 * value the level tests read. The wheel tests advance the main looper by hand so the spin
 * animation can end.
 */
package com.zalreren.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs C54, C57, C59–C64, C84: certifications, daily sign-in, newbie tasks, growth level, the lucky wheel, prize records and details, inviting friends for sweet beans, inviting to earn cash, a shop page. */
public class PointsJobsTest extends AppTestCase {

    /** Signs in a user with these sweet beans, whose id (9240 + the phone's last two digits) the app keeps as logged in. */
    private static void member(String phone, int beans) throws Exception {
        AppHost.agree();
        // For 13800000246, substring(9) is 46, which gives id 924046 and a nickname ending in 46.
        // The share-poster test waits for that nickname.
        String id = "9240" + phone.substring(9);
        AppHost.server().add("{\"user\":[{\"userId\":\"" + id + "\",\"userNickname\":\"甜豆" + phone.substring(9) + "\",\"userPhoneNumber\":\""
                + phone + "\",\"username\":\"" + phone + "\",\"pointsValue\":" + beans + ",\"growthValue\":0}]}");
        AppHost.login(phone);
        SPHelper.INSTANCE.putSp("userId", id);
    }

    @Test
    public void prizeRecordsShowEachPrizeAndItsState() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        // The record carries event id 2 and the list is opened for luckyType 2. Only the prize
        // name is checked.
        AppHost.server().add("{\"event_record\":[{\"eventRecordEventId\":\"2\",\"eventRecordPrizeName\":\"盲盒猫薄荷\",\"eventRecordPrizeType\":4,\"eventRecordIsSendRewards\":2}]}");
        Activity records = WalletJobsTest.open("/common/luckyRecord", "luckyType", "2");
        AppHost.waitUntil(() -> AppHost.texts(records).contains("盲盒猫薄荷"));
    }

    @Test
    public void theShopPageOpensWithItsTitleAndLink() throws Exception {
        WalletJobsTest.user("13800000189", 0);
        Activity shop = WalletJobsTest.open("/common/yz", "youZanTitle", "商品详情", "youZanUrl", "https://shop.example/goods/mp84");
        // The web view should load the youZanUrl extra. The test polls until its current URL
        // equals it, then finds the title extra on screen.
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
        // count 7 and award 35 are expected to show with their units, people and yuan.
        AppHost.server().add("{\"card_invite_award_record\":[{\"count\":7,\"award\":\"35\"}]}");
        Activity earn = AppHost.route("/common/earnMoney");
        AppHost.waitUntil(() -> AppHost.texts(earn).contains("7人"));
        assertTrue(AppHost.texts(earn).contains("35元"));
    }

    @Test
    public void c64_theSharePosterHasItsQrCodeWhenTheAvatarCannotBeLoaded() throws Exception {
        // A member who has set no avatar: the poster's avatar load fails.
        member("13800000246", 0);
        // The award row also carries the webUrl used by the share poster.
        AppHost.server().add("{\"card_invite_award_record\":[{\"count\":2,\"award\":\"10\",\"webUrl\":\"https://h5.example/earn/c64\"}]}");
        Activity earn = AppHost.route("/common/earnMoney");
        WalletJobsTest.waitFor(earn, "2人");
        AppHost.tap(earn.getWindow().getDecorView(), "邀请");
        Activity share = AppHost.follow(earn);
        WalletJobsTest.waitFor(share, "甜豆46");
        // The QR image is set even though the avatar load fails.
        assertNotNull(((ImageView) share.findViewById(R.id.inviteShareQr)).getDrawable());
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
    public void c54_aCertificationNeedingRealNameOpensTheRealNameFormWhenNoneWasSubmitted() throws Exception {
        member("13800000242", 0);
        // One category holding one certification. No real-name submission is seeded for this user.
        AppHost.server().add("{\"subject_information\":[{\"categoryName\":\"商家认证\",\"categoryType\":\"1\","
                + "\"categoryList\":[{\"subjectInformationName\":\"宠物店认证\"}]}]}");
        Activity cert = AppHost.route("/common/certification");
        WalletJobsTest.waitFor(cert, "宠物店认证");
        // Clears earlier toasts, so that if no screen starts, the failure message names a toast
        // from the tap itself.
        ShadowToast.reset();
        WalletJobsTest.tapRow(cert, "宠物店认证");
        android.content.Intent next = AppHost.nextStarted(cert);
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), next != null);
        // The expected target is the real-name form in the serve module.
        assertEquals("com.zalreren.serve.ui.activity.AuthActivity", next.getComponent().getClassName());
    }

    @Test
    public void c55_anUncertifiedUserTapsApplyAndReachesTheCertificationForm() throws Exception {
        member("13800000241", 0);
        AppHost.server().add("{\"subject_information\":[{\"subjectInformationName\":\"甜宠好物推荐官认证\",\"subjectInformationType\":\"2\","
                + "\"subjectInformationDescription\":\"带货笔记认证说明\"}]}");
        // protocolUrl points under the test server's base URL.
        Activity cert = WalletJobsTest.open("/common/saleCert", "title", "甜宠好物推荐官", "protocolUrl", AppHost.server().baseUrl() + "h5/saleCert");
        AppHost.idle();
        cert.findViewById(R.id.saleCertBtn).performClick();
        // The certification screen finishes after starting the form, and the form is taken from
        // its started intent.
        AppHost.waitUntil(cert::isFinishing);
        Activity form = AppHost.follow(cert);
        assertEquals("PublishCertificationActivity", form.getClass().getSimpleName());
        WalletJobsTest.waitFor(form, "带货笔记认证说明");
        assertTrue(AppHost.texts(form).contains("甜宠好物推荐官认证"));
        assertTrue(form.findViewById(R.id.publishCertCommit).isEnabled());
    }

    @Test
    public void c57_signingInTodayStartsAStreak() throws Exception {
        // Reuses owner's user 170171 with no check-ins seeded, so the streak starts at 0.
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
        // Check-ins one, two and four days ago. Counting back from yesterday stops at the missing
        // third day, so the streak reads 2 and signing today makes 3.
        AppHost.server().add("{\"check_in\":[{\"checkInUserId\":\"170172\",\"checkInDate\":\"" + today.minusDays(1) + "\"},"
                + "{\"checkInUserId\":\"170172\",\"checkInDate\":\"" + today.minusDays(2) + "\"},"
                + "{\"checkInUserId\":\"170172\",\"checkInDate\":\"" + today.minusDays(4) + "\"}]}");
        Activity sign = AppHost.route("/common/sign");
        WalletJobsTest.waitFor(sign, "连续签到2天");
        AppHost.click(sign, "立即签到");
        WalletJobsTest.waitFor(sign, "连续签到3天");
        // The week of the streak names its days by date: the first two, then today.
        assertTrue(AppHost.texts(sign).toString(), AppHost.texts(sign).contains(String.format("%02d-%02d", today.minusDays(1).getMonthValue(),
                today.minusDays(1).getDayOfMonth())));
    }

    @Test
    public void c59_newbieTasksShowWhichAreDone() throws Exception {
        PetToolJobsTest.owner("13800000173");
        // Ten tasks are seeded, and a points record for task 6 marks that one done. So both the
        // done label and the to-do label appear.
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
        // 1500 is the growth value owner seeds only for phone 13800000175.
        WalletJobsTest.waitFor(exp, "当前经验值 1500");
        assertTrue(AppHost.texts(exp).contains("专属客服"));
    }

    /** C60: the current level's bar is the share of that level reached: LV3 runs from 1000 to 5000, so 1500 is an eighth. */
    @Test
    public void c60_theCurrentLevelBarFillsWithTheShareOfThatLevel() throws Exception {
        PetToolJobsTest.owner("13800000175");
        Activity exp = AppHost.route("/common/Experience");
        WalletJobsTest.waitFor(exp, "当前经验值 1500");
        View card = ShopScreensJobsTest.find(exp.getWindow().getDecorView(), "当前经验值 1500");
        // Climbs from the text to the nearest ancestor holding the bar, so the bar read belongs to
        // the current level's card.
        while (card.findViewById(R.id.expLvProgress) == null) {
            card = (View) card.getParent();
        }
        ProgressBar bar = card.findViewById(R.id.expLvProgress);
        assertEquals(0.125, bar.getProgress() / (double) bar.getMax(), 1e-9);
    }

    @Test
    public void c61_theLuckyWheelShowsTheCostPerDrawAndFreeDrawsLeft() throws Exception {
        PetToolJobsTest.owner("13800000179");
        // The wheel has cost 17 per draw, 2 free draws, and 170 user points, and each value is
        // waited for as it is shown.
        AppHost.server().add("{\"event\":[{\"eventId\":\"1\",\"eventName\":\"幸运大转盘\",\"eventPointsCost\":17,\"freeTimes\":2,"
                + "\"userPoints\":170,\"winningList\":[\"用户A抽中了猫条\"],\"prizes\":[{\"eventPrizeId\":\"17611\",\"eventPrizeName\":\"猫条\","
                + "\"eventPrizeAbbreviation\":\"猫条\"},{\"eventPrizeId\":\"17612\",\"eventPrizeName\":\"谢谢参与\",\"eventPrizeAbbreviation\":\"谢谢\"}]}]}");
        Activity pan = AppHost.route("/common/luckyPan");
        WalletJobsTest.waitFor(pan, "17甜豆/次");
        WalletJobsTest.waitFor(pan, "免费抽奖次数：2次");
        WalletJobsTest.waitFor(pan, "170");
    }

    @Test
    public void c61_drawingABlindBoxSpendsBeansAndShowsThePrize() throws Exception {
        member("13800000240", 100);
        // A balance of 100, a cost of 30 and no free draws.
        AppHost.server().add("{\"event\":[{\"eventId\":\"2\",\"eventName\":\"惊喜盲盒\",\"eventPointsCost\":30,\"freeTimes\":0,\"petCount\":1,"
                + "\"prizes\":[{\"eventPrizeId\":\"24011\",\"eventPrizeName\":\"盲盒冻干三连包\",\"eventPrizeAbbreviation\":\"冻干\",\"eventPrizeType\":4}]}]}");
        Activity box = AppHost.route("/common/luckyBox");
        WalletJobsTest.waitFor(box, "30甜豆/次");
        box.findViewById(R.id.box1Root).performClick();
        WalletJobsTest.waitFor(box, "盲盒冻干三连包");
        assertTrue(AppHost.texts(box).contains("查看奖品"));
        // After one paid draw 70 beans remain, and 70 / 30 rounded down gives the two draws shown.
        assertTrue(AppHost.texts(box).contains("可抽奖次数：2次"));
        assertTrue(AppHost.texts(box).contains("70"));
    }

    @Test
    public void theWheelSpendsAFreeDrawBeforeBeans() throws Exception {
        member("13800000244", 50);
        // A balance of 50, a cost of 10 and one free draw.
        AppHost.server().add("{\"event\":[{\"eventId\":\"1\",\"eventName\":\"幸运大转盘\",\"eventPointsCost\":10,\"freeTimes\":1,\"userPoints\":50,"
                + "\"prizes\":[{\"eventPrizeId\":\"24411\",\"eventPrizeName\":\"转盘冻干一袋\",\"eventPrizeAbbreviation\":\"冻干\",\"eventPrizeType\":2}]}]}");
        Activity pan = AppHost.route("/common/luckyPan");
        WalletJobsTest.waitFor(pan, "免费抽奖次数：1次");
        ((ViewGroup) pan.findViewById(R.id.panLuckyPan)).getChildAt(1).performClick();
        // The wheel turns for four seconds before the prize shows.
        AppHost.waitUntil(() -> {
            // Each poll advances the main looper by one second, so the four-second spin ends
            // within a few polls.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return AppHost.texts(pan).contains("转盘冻干一袋");
        });
        // The free draw leaves the beans at 50, and 50 / 10 gives the five paid draws shown.
        assertTrue(AppHost.texts(pan).contains("可抽奖次数：5次"));
        assertTrue(AppHost.texts(pan).contains("50"));
    }

    @Test
    public void theWheelStopsOnThePrizeThatWasDrawn() throws Exception {
        member("13800000247", 0);
        AppHost.server().add("{\"event\":[{\"eventId\":\"1\",\"eventName\":\"幸运大转盘\",\"eventPointsCost\":10,\"freeTimes\":40,\"prizes\":["
                + "{\"eventPrizeId\":\"24710\",\"eventPrizeName\":\"转盘甲奖\",\"eventPrizeType\":2},"
                + "{\"eventPrizeId\":\"24711\",\"eventPrizeName\":\"转盘乙奖\",\"eventPrizeType\":2},"
                + "{\"eventPrizeId\":\"24712\",\"eventPrizeName\":\"转盘丙奖\",\"eventPrizeType\":2}]}]}");
        // The names are in the same order as the seeded prizes, which is also their sector order.
        String[] names = {"转盘甲奖", "转盘乙奖", "转盘丙奖"};
        Activity pan = AppHost.route("/common/luckyPan");
        WalletJobsTest.waitFor(pan, "免费抽奖次数：40次");
        ViewGroup wheel = pan.findViewById(R.id.panLuckyPan);
        int drawn = 0;
        // Draws until a prize other than the first comes up (the first lands right either way).
        for (int draw = 0; draw < 30 && drawn == 0; draw++) {
            wheel.getChildAt(1).performClick();
            AppHost.waitUntil(() -> {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return java.util.Arrays.stream(names).anyMatch(AppHost.texts(pan)::contains);
            });
            // The index of the first prize name found on screen.
            drawn = java.util.Arrays.asList(names).indexOf(java.util.Arrays.stream(names).filter(AppHost.texts(pan)::contains).findFirst().get());
            // The sector under the pointer at the top: sector i spans [i*120°, (i+1)*120°) clockwise before turning.
            float under = ((-wheel.getChildAt(0).getRotation()) % 360 + 360) % 360;
            assertEquals(names[drawn], names[(int) (under / 120)]);
            ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) pan).getSupportFragmentManager()
                    .findFragmentByTag("PlayRewardDialog")).requireView().findViewById(R.id.playCloseLl).performClick();
            // idle after closing the reward dialog, so the next draw starts with the dialog gone.
            AppHost.idle();
        }
        // Sector 0 is also under the pointer when the wheel does not turn at all, so only a later
        // prize shows the wheel stopped where the draw said.
        assertTrue(drawn > 0);
    }

    @Test
    public void c62_aPhysicalPrizeOpensItsDetailWithTheDeliveryAddress() throws Exception {
        PetToolJobsTest.owner("13800000179");
        // A type 1 prize record with a receiver, phone and delivery address. The detail is
        // expected to join the receiver and phone with a space.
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
