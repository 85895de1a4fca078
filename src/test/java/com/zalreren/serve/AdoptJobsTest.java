/*
 * Robolectric tests that drive the adoption screens end to end against the fake server that
 * AppHost exposes, on the tall 411dp by 2400dp screen set by the class's @Config. Every test first
 * calls AppHost.agree(), then seeds records by handing JSON tables to AppHost.server().add,
 * usually signs in as ADOPTER or PUBLISHER, and opens a screen by ARouter path or AppHost.route.
 * It then moves between activities with AppHost.follow or ServeSteps.followWhenStarted and checks
 * shown texts, view visibility, toasts, intent extras or the server itself. The seed helpers share
 * the two user ids, so posts, orders and sign-ins line up by id, and seedAdopted builds on
 * seedPost.
 */
package com.zalreren.serve;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs SC1–SC9: adoption, from the posts to both sides of an application and the blacklist. */
@Config(qualifiers = "w411dp-h2400dp")
public class AdoptJobsTest extends AppTestCase {

    /**
     * Kept in the adopter role: seedApplication and seedAdopted write it as the order's
     * adoptOrderUserId, and the adopter's tests sign in with it.
     */
    private static final String ADOPTER = "925000";
    /**
     * Written as each seeded post's fosterUserId and as the adopted order's userId, so signing in
     * with it makes the user the owner of those records.
     */
    private static final String PUBLISHER = "925001";

    /** An approved adoption post of the publisher's that nobody has adopted yet. */
    private static void seedPost(String id, String title) {
        // Each call adds one foster record to the fake server. The id and title are pasted into
        // the JSON text unescaped, so they must not contain a double quote or a backslash, or the
        // JSON breaks.
        AppHost.server().add("{\"foster\":[{\"fosterId\":\"" + id + "\",\"fosterTitle\":\"" + title + "\",\"fosterUserId\":\"" + PUBLISHER
                + "\",\"userNickname\":\"送养人小李\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\","
                + "\"kindName\":\"猫猫\",\"fosterPetGender\":\"1\",\"fosterPetBirthday\":\"12\",\"fosterAdoptAddress\":\"花园路 1 号\","
                + "\"fosterAdoptPoi\":\"花园小区\",\"fosterConditionDeposit\":\"0\"}]}");
    }

    /** An application for a post, as the server answers it with the post's fields joined in. */
    private static void seedApplication(String id, String postId, String title, String status) {
        // Passes an empty extra, so the record ends right after the contact field.
        seedApplication(id, postId, title, status, "");
    }

    /** The same, with more of the application's fields (e.g. ",\"fosterConditionDeposit\":\"200\""). */
    private static void seedApplication(String id, String postId, String title, String status, String more) {
        // The extra is appended after the contact field and before the closing brace, so it must
        // start with a comma, as in the example above. The applicant is always ADOPTER.
        AppHost.server().add("{\"adopt_order\":[{\"adoptOrderId\":\"" + id + "\",\"adoptOrderFosterId\":\"" + postId
                + "\",\"adoptOrderUserId\":\"" + ADOPTER + "\",\"userNickname\":\"领养人小王\",\"fosterTitle\":\"" + title
                + "\",\"kindName\":\"猫猫\",\"adoptOrderStatus\":\"" + status + "\",\"adoptOrderContact\":\"13800000152\"" + more + "}]}");
    }

    /**
     * The detail screen reads the post id from the fosterId extra. ServeSteps.open returns the
     * activity that the route starts.
     */
    private static Activity detail(String postId) {
        return ServeSteps.open(ARouter.getInstance().build("/serve/adoptDetail").withString("fosterId", postId));
    }

    @Test
    public void sc1BrowsesThePostsAndOpensOne() throws Exception {
        AppHost.agree();
        seedPost("925102", "小黑等一个家");
        // The setting is stored before the route runs, so the list opens with location already
        // marked as denied.
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity list = AppHost.route("/serve/adopt");
        ServeSteps.waitFor(list, "小黑等一个家");

        // Tapping the row whose text matches the title starts the detail, and follow picks up that
        // started activity. The publisher's nickname comes from the seeded post's userNickname.
        ServeSteps.tapItem(list, R.id.adopterRv, "小黑等一个家");
        Activity detail = AppHost.follow(list);
        ServeSteps.waitFor(detail, "送养人小李");
    }

    /** SC1: 种类 above the list opens the kind menu (once the header has folded away), and the kind picked there filters the posts. */
    @Test
    public void sc1FiltersThePostsByKind() throws Exception {
        AppHost.agree();
        // Two posts that differ only in fosterPetKindId, 1 and 2. The filter must swap one for the
        // other.
        AppHost.server().add("{\"foster\":[{\"fosterId\":\"925112\",\"fosterTitle\":\"小白猫找家\",\"fosterUserId\":\"" + PUBLISHER
                + "\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\",\"fosterPetKindId\":\"1\"},"
                + "{\"fosterId\":\"925113\",\"fosterTitle\":\"大黄狗找家\",\"fosterUserId\":\"" + PUBLISHER
                + "\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\",\"fosterPetKindId\":\"2\"}]}");
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity list = AppHost.route("/serve/adopt");
        ServeSteps.waitFor(list, "小白猫找家");

        ServeSteps.tap(list, R.id.zlLl);
        // Runs the main looper's work due within the next second, so delayed work posted by the
        // tap (the header folding, then the menu) has run before the dialog is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppHost.idle();
        // Both a dialog and the kind's text are needed: a dialog without the kind list would not
        // pass.
        assertTrue("种类 opened no menu", AppHost.dialog() != null && AppHost.texts(list).contains("狗狗"));
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), "狗狗");
        // The first post disappearing shows that a new, filtered page has loaded. The second
        // assert then checks that the other kind survived the filter.
        AppHost.waitUntil(() -> !ServeSteps.shows(list, "小白猫找家"));
        assertTrue(ServeSteps.shows(list, "大黄狗找家"));

        // 同城, for a user who picked no city: the menu lists the city the app starts from and its districts.
        ServeSteps.tap(list, R.id.cityLl);
        // Same one-second advance as for the kind menu, so the city dialog has time to appear.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        AppHost.idle();
        assertTrue("同城 opened no city list", AppHost.dialog() != null && AppHost.texts(list).containsAll(java.util.List.of("西安市", "雁塔区")));
    }

    @Test
    public void sc2ShowsAPostWithItsPublisherAndApplyButton() throws Exception {
        AppHost.agree();
        seedPost("925103", "三花妹妹求领养");
        // The adopter is signed in before the detail opens, so the page loads for a user other
        // than the publisher and offers the apply button.
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王");
        Activity detail = detail("925103");
        ServeSteps.waitFor(detail, "三花妹妹求领养");

        assertTrue(AppHost.texts(detail).contains("送养人小李"));
        assertTrue(AppHost.texts(detail).contains("去申请"));

        // folded, the bar fades in the page's name
        TextView barTitle = detail.findViewById(R.id.adoptDetailBarTitle);
        // In the expanded state the title is hidden and the header's back and share images are the
        // white ones. Folding the app bar must reveal the title.
        assertTrue("expanded, the header has no bar title", barTitle.getVisibility() != android.view.View.VISIBLE);
        assertEquals("expanded, back and share show their white pictures", java.util.List.of(R.mipmap.ic_arrow_back_white, R.mipmap.ic_white_person_share),
                java.util.List.of(AppHost.picture(detail.findViewById(R.id.adoptDetailBack)), AppHost.picture(detail.findViewById(R.id.adoptDetailMoreImg))));
        AppHost.fold(detail.findViewById(R.id.adoptDetailAppBar));
        assertEquals("the folded bar shows its title", android.view.View.VISIBLE, barTitle.getVisibility());
        assertEquals("送养详情", barTitle.getText().toString());
    }

    @Test
    public void sc3AppliesToAdoptThroughQualificationAndConfirmation() throws Exception {
        AppHost.agree();
        seedPost("925101", "橘猫找家");
        // Gives the adopter an authentication record and two questionnaire answers, so the
        // qualification screen reached from 去申请 has something to show for this user.
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationUserId\":\"" + ADOPTER + "\",\"userAuthenticationIdResult\":\"2\"}],"
                + "\"questionnaire_answer\":[{\"questionnaireAnswerUserId\":\"" + ADOPTER + "\",\"questionnaireAnswerContent\":\"有\"},"
                + "{\"questionnaireAnswerUserId\":\"" + ADOPTER + "\",\"questionnaireAnswerContent\":\"同意\"}]}");
        // The extra profile fields add a gender and an age of 30 to the signed-in user.
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王", ",\"userGender\":\"1\",\"userAge\":\"30\"");

        Activity detail = detail("925101");
        ServeSteps.waitFor(detail, "去申请");
        ServeSteps.tap(detail, R.id.adoptDetailEnter);
        Activity auth = AppHost.follow(detail);
        ServeSteps.waitFor(auth, "已认证");
        ServeSteps.tap(auth, R.id.adoptAuthApply);

        // The form opens from the qualification screen once it has started, so the follow waits
        // for that start.
        Activity form = ServeSteps.followWhenStarted(auth);
        ServeSteps.waitFor(form, "橘猫找家");
        // Gender is taken as the picker's default with 确定. Age goes through a text dialog, and 30岁
        // appearing shows that the typed value was applied.
        ServeSteps.tap(form, R.id.promiseAdoptGenderRoot);
        AppHost.click(form, "确定");
        ServeSteps.tap(form, R.id.promiseAdoptAgeRoot);
        ((EditText) AppHost.dialog().findViewById(R.id.edit)).setText("30");
        AppHost.click(form, "确认");
        ServeSteps.waitFor(form, "30岁");
        // Picks the first choice in each of the four single-choice lists on the form.
        for (int list : new int[]{R.id.promiseAdoptMarriageRv, R.id.promiseAdoptLiveRv, R.id.promiseAdoptSocietyRv, R.id.promiseAdoptIncomeRv}) {
            ServeSteps.tapItem(form, list, 0);
        }
        // The reason is typed on /common/contentEdit, a common screen not in the build yet: its answer is handed back as it would.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        // onActivityResult is protected on Activity, so it is made accessible. Method.invoke
        // dispatches virtually, so the form's own override receives the request code, RESULT_OK
        // and the text under contentEditChange.
        result.setAccessible(true);
        result.invoke(form, 101, Activity.RESULT_OK, new Intent().putExtra("contentEditChange", "家里有院子，会好好照顾它"));
        // Lets the handed-back reason settle before the title bar's right button submits the form.
        ServeSteps.pause();
        ((TitleBar) form.findViewById(R.id.promiseAdoptBar)).getRightView().performClick();
        AppHost.idle();

        // The confirmation screen needs its check box ticked before its enter button is tapped.
        // The test then waits for the screen to finish and follows it to the result screen, which
        // shows the kind name.
        Activity confirm = AppHost.follow(form);
        ServeSteps.tap(confirm, R.id.enterAdoptCheckRoot);
        ServeSteps.tap(confirm, R.id.enterAdoptEnter);
        ServeSteps.waitFinishing(confirm);
        Activity done = AppHost.follow(confirm);
        ServeSteps.waitFor(done, "猫猫");
    }

    @Test
    public void sc4ThePublisherRetitlesTheirPostThroughBothStepsOfTheForm() throws Exception {
        AppHost.agree();
        // A fuller post than seedPost makes, with breed, description, contact and an image served
        // from the fake server, so both steps of the edit form have their fields prefilled.
        AppHost.server().add("{\"foster\":[{\"fosterId\":\"925107\",\"fosterTitle\":\"小灰找新家\",\"fosterUserId\":\"" + PUBLISHER
                + "\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\",\"kindName\":\"猫猫\",\"fosterPetKindId\":\"1\","
                + "\"fosterPetBreedId\":\"101\",\"breedName\":\"中华田园猫\",\"fosterPetGender\":\"1\",\"fosterPetBirthday\":\"2\","
                + "\"fosterAdoptAddress\":\"花园路 3 号\",\"fosterAdoptPoi\":\"西安|雁塔\",\"fosterDescription\":\"亲人，会用猫砂\","
                + "\"fosterPetImage\":\"" + AppHost.server().baseUrl() + "oss/925gray.jpg\",\"fosterContact\":\"13800000153\"}]}");
        ServeSteps.signIn(PUBLISHER, "13800000153", "送养人小李");

        // settleIsEdit with fosterPlaceId opens the form on the existing post, loaded from the
        // server, instead of a blank one.
        Activity first = ServeSteps.open(ARouter.getInstance().build("/serve/adoptSettleFirst").withBoolean("settleIsEdit", true)
                .withBoolean("settleHideReason", true).withString("fosterPlaceId", "925107"));
        ServeSteps.waitFor(first, "小灰找新家");
        ServeSteps.tap(first, R.id.adoptSettleNameRoot);
        ((EditText) AppHost.dialog().findViewById(R.id.edit)).setText("小灰等你来");
        AppHost.click(first, "确认");
        ServeSteps.tap(first, R.id.adoptSettleNext);

        Activity second = AppHost.follow(first);
        ServeSteps.waitFor(second, "亲人，会用猫砂");
        // Publishing before ticking the protocol only raises the protocol tip. The second publish,
        // after the tick, is the one that finishes the screen.
        ServeSteps.tap(second, R.id.adoptSettlePublish);
        assertEquals(second.getString(R.string.adopt_settle_protocol_tip), ShadowToast.getTextOfLatestToast());
        ServeSteps.tap(second, R.id.adoptSettleCheckRoot);
        ServeSteps.tap(second, R.id.adoptSettlePublish);
        ServeSteps.waitFinishing(second);
        assertEquals("信息已修改,请等待审核", ShadowToast.getTextOfLatestToast());

        // Reopening the detail from the server shows that the new title was saved, not just kept
        // on the form.
        ServeSteps.waitFor(detail("925107"), "小灰等你来");
    }

    @Test
    public void sc5ThePublisherSeesTheApplicationsForTheirPosts() throws Exception {
        AppHost.agree();
        seedPost("925104", "狸花弟弟");
        // An application for the publisher's post, with the applicant's nickname joined in, is
        // what the publisher's order list shows.
        seedApplication("925301", "925104", "狸花弟弟", "0");
        ServeSteps.signIn(PUBLISHER, "13800000153", "送养人小李");

        Activity hub = AppHost.route("/serve/myAdopt");
        // The hub opens the order list by text, so the tap searches the whole window for that
        // label.
        AppHost.tap(hub.getWindow().getDecorView(), "送养订单");
        Activity orders = AppHost.follow(hub);
        ServeSteps.waitFor(orders, "领养人小王");
        assertTrue(ServeSteps.shows(orders, "狸花弟弟"));
        // The hub is finished by hand, since the follow left it running beneath the order list.
        hub.finish();
    }

    @Test
    public void sc6ThePublisherAgreesToAnApplication() throws Exception {
        AppHost.agree();
        seedPost("925106", "黑白团子");
        // Status 0 makes the order show as 待确认 on the publisher's detail.
        seedApplication("925303", "925106", "黑白团子", "0");
        ServeSteps.signIn(PUBLISHER, "13800000153", "送养人小李");

        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/adoptBusinessOrderDetail").withString("adoptOrderId", "925303"));
        ServeSteps.waitFor(detail, "领养状态：待确认");
        // no deposit to hand back or deduct before the pet is adopted
        assertFalse(AppHost.texts(detail).stream().anyMatch(java.util.Set.of("同意", "不同意", "扣除押金")::contains));
        // The agree action is refused with a toast until the agreement box has been ticked.
        ServeSteps.tap(detail, R.id.customOrderTv);
        assertEquals("请先同意《甜宠寄养协议》", ShadowToast.getTextOfLatestToast());

        ServeSteps.tap(detail, R.id.agreementLl);
        ServeSteps.tap(detail, R.id.customOrderTv);
        ServeSteps.waitFor(detail, "领养状态：待领养");
        // A fresh detail loaded by the same id shows that the new status came back from the
        // server.
        Activity again = ServeSteps.open(ARouter.getInstance().build("/serve/adoptBusinessOrderDetail").withString("adoptOrderId", "925303"));
        ServeSteps.waitFor(again, "领养状态：待领养");
    }

    /** SC6: the publisher sees the adopter's clock-in weeks side by side, several at once. */
    @Test
    public void sc6ThePublisherSeesTheClockInWeeksSideBySide() throws Exception {
        AppHost.agree();
        // An adopted order with six weeks to clock in, seeded together with its post.
        seedAdopted("925307", "925110", "橘子弟弟");
        ServeSteps.signIn(PUBLISHER, "13800000153", "送养人小李");
        weeksSideBySide(ServeSteps.open(ARouter.getInstance().build("/serve/adoptBusinessOrderDetail").withString("adoptOrderId", "925307")));
    }

    /** SC7, SC6: the adopter asks for the deposit back; the publisher's order then asks for an answer, and agreeing returns it. */
    @Test
    public void sc6ThePublisherAgreesToReturnTheDeposit() throws Exception {
        AppHost.agree();
        // Adds a deposit of 200 and isDisplayDeposit, which the adopter's screen needs to offer a
        // refund.
        seedAdopted("925309", "925112", "橘子哥哥", ",\"fosterConditionDeposit\":\"200\",\"isDisplayDeposit\":1");
        ServeSteps.signIn(PUBLISHER, "13800000153", "送养人小李");
        Activity before = ServeSteps.open(ARouter.getInstance().build("/serve/adoptBusinessOrderDetail").withString("adoptOrderId", "925309"));
        ServeSteps.waitFor(before, "领养状态：已领养");
        // Until the adopter asks for the deposit back, the publisher's detail offers nothing to
        // answer.
        assertFalse("nothing asked yet", ServeSteps.shows(before, "不同意"));

        // Signing in again within the test switches the current user, so the same order is seen
        // from the other side.
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王");
        Activity mine = ServeSteps.open(ARouter.getInstance().build("/serve/adoptUserOrderDetail").withString("adoptOrderId", "925309"));
        ServeSteps.waitFor(mine, "退还押金");
        ServeSteps.tap(mine, R.id.depositRefundTv);
        // The refund request is taken as done only when its confirmation toast shows.
        AppHost.waitUntil(() -> "送养人无异议后，7个工作日内押金将转入您的账号".equals(ShadowToast.getTextOfLatestToast()));
        Activity mineAgain = ServeSteps.open(ARouter.getInstance().build("/serve/adoptUserOrderDetail").withString("adoptOrderId", "925309"));
        ServeSteps.waitFor(mineAgain, "领养状态：已领养");
        assertFalse("the asker answers nothing", ServeSteps.shows(mineAgain, "不同意"));
        // After asking, the adopter's refund row is gone and no answer buttons appear. Those
        // buttons belong only to the publisher's side.
        assertEquals("nor asks again", android.view.View.GONE, mineAgain.findViewById(R.id.depositRefundRl).getVisibility());

        ServeSteps.signIn(PUBLISHER, "13800000153", "送养人小李");
        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/adoptBusinessOrderDetail").withString("adoptOrderId", "925309"));
        ServeSteps.waitFor(detail, "不同意");
        AppHost.click(detail, "同意");
        // The toast count is taken before confirming, so the wait below ends either when the
        // answer buttons vanish or when any new toast shows. The assert then reports that toast's
        // text if the buttons are still there.
        int toasts = ShadowToast.shownToastCount();
        AppHost.click(detail, "确定");
        AppHost.waitUntil(() -> !ServeSteps.shows(detail, "不同意") || ShadowToast.shownToastCount() > toasts);
        assertFalse(ShadowToast.getTextOfLatestToast(), ServeSteps.shows(detail, "不同意"));
        // Reopening shows the status saved as 已退押金, not just a changed screen.
        Activity again = ServeSteps.open(ARouter.getInstance().build("/serve/adoptBusinessOrderDetail").withString("adoptOrderId", "925309"));
        ServeSteps.waitFor(again, "领养状态：已退押金");
        assertFalse(ServeSteps.shows(again, "不同意"));
    }

    /** An adopted pet (application status 3) that is to be clocked in for six weeks, two of them done. */
    private static void seedAdopted(String id, String postId, String title) {
        // Passes an empty extra, so the order holds only the fields below.
        seedAdopted(id, postId, title, "");
    }

    /** The same, with more of the order's fields. */
    private static void seedAdopted(String id, String postId, String title, String more) {
        // The post is seeded first, so the order's adoptOrderFosterId points at an existing post.
        seedPost(postId, title);
        // fosterConditionMark and weekMarkNumber are written as JSON numbers, unlike the string
        // fields. The extra is appended after weekMarkNumber, so it must start with a comma.
        AppHost.server().add("{\"adopt_order\":[{\"adoptOrderId\":\"" + id + "\",\"adoptOrderFosterId\":\"" + postId + "\",\"adoptOrderUserId\":\""
                + ADOPTER + "\",\"userId\":\"" + PUBLISHER + "\",\"fosterTitle\":\"" + title + "\",\"adoptOrderStatus\":\"3\","
                + "\"fosterConditionMark\":6,\"weekMarkNumber\":2" + more + "}]}");
    }

    /** The clock-in weeks on the order's first screen: the first four start inside the list, side by side. */
    private static void weeksSideBySide(Activity detail) {
        RecyclerView weeks = detail.findViewById(R.id.adoptPunchCardStatusRv);
        // Waits for at least one bound row, then idles, so the list has laid out before its rows
        // are read.
        AppHost.waitUntil(() -> weeks.getChildCount() > 0);
        AppHost.idle();
        // Collects the pushCardTv text of the rows that lie within the list's bounds. Finding
        // weeks 1 to 4 together means at least four rows fit in the list at once.
        java.util.List<String> seen = AppHost.rowsInView(weeks, R.id.pushCardTv);
        assertTrue(seen.toString(), seen.containsAll(java.util.Arrays.asList("第1周", "第2周", "第3周", "第4周")));
    }

    @Test
    public void sc8ShowsThePetsWeeklyClockInPosts() throws Exception {
        AppHost.agree();
        // postType 2 with petId ties the post to the pet whose clock-in log opens below.
        AppHost.server().add("{\"post\":[{\"postId\":\"925501\",\"postType\":\"2\",\"postTitle\":\"第一周打卡：小橘胖了\",\"postContent\":\"第一周打卡：小橘胖了\","
                + "\"petId\":\"925601\",\"userNickname\":\"领养人小王\"}]}");
        ServeSteps.signIn(PUBLISHER, "13800000153", "送养人小李");

        // Opened by the publisher with adoptClockFrom 2, the log lists the post but has no publish
        // button.
        Activity clock = ServeSteps.open(ARouter.getInstance().build("/serve/adoptClock").withString("petId", "925601").withInt("adoptClockFrom", 2));
        ServeSteps.waitFor(clock, "第一周打卡：小橘胖了");
        assertEquals(android.view.View.GONE, clock.findViewById(R.id.adoptClockPublish).getVisibility());
    }

    /** SC8: a like given from the adoption log shows on the clock-in post's row at once. */
    @Test
    public void sc8LikesAClockInPostFromTheLog() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"post\":[{\"postId\":\"925502\",\"postType\":\"2\",\"postTitle\":\"第二周打卡：小橘会握手\",\"postContent\":\"第二周打卡：小橘会握手\","
                + "\"petId\":\"925602\",\"userNickname\":\"领养人小王\"}]}");
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王");
        // Here the adopter opens the log with adoptClockFrom 1.
        Activity clock = ServeSteps.open(ARouter.getInstance().build("/serve/adoptClock").withString("petId", "925602").withInt("adoptClockFrom", 1));
        ServeSteps.waitFor(clock, "第二周打卡：小橘会握手");

        RecyclerView list = clock.findViewById(R.id.adoptClockRv);
        // 点赞 in the first row opens a dialog of attitudes. The wait makes sure the first attitude
        // is bound before it is clicked.
        AppHost.tap(list.getChildAt(0), "点赞");
        RecyclerView attitudes = AppHost.dialog().findViewById(R.id.praiseRv);
        AppHost.waitUntil(() -> attitudes.findViewHolderForAdapterPosition(0) != null);
        attitudes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The seeded post has no like count, so a count of 1 on the first row means this single
        // like showed without reloading the log.
        AppHost.waitUntil(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.commonPostLike)).getText().toString()));
    }

    @Test
    public void sc7TheAdopterTracksTheApplicationAndIsAskedForTheDeposit() throws Exception {
        AppHost.agree();
        seedPost("925105", "奶牛猫");
        // Status 1 with a deposit of 200 makes the order show as 待支付 with a pay-deposit action.
        seedApplication("925302", "925105", "奶牛猫", "1", ",\"fosterConditionDeposit\":\"200\"");
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王");

        Activity mine = AppHost.route("/serve/adoptUserOrder");
        ServeSteps.waitFor(mine, "奶牛猫");
        ServeSteps.tapItem(mine, R.id.commonRv, "奶牛猫");
        Activity detail = AppHost.follow(mine);
        ServeSteps.waitFor(detail, "待支付");
        // an unpaid order asks for the deposit only: no refund, no answer to a deduction
        assertTrue(AppHost.texts(detail).contains("付押金"));
        assertFalse(AppHost.texts(detail).stream().anyMatch(java.util.Set.of("同意", "不同意", "退还押金")::contains));
        // cancelled, it asks for nothing
        ServeSteps.cancelWithFirstReason(detail, R.id.adoptCancelTv);
        ServeSteps.waitFor(detail, "已关闭");
        assertFalse(AppHost.texts(detail).contains("付押金"));
    }

    /** SC7: the adopter sees their clock-in weeks side by side, several at once. */
    @Test
    public void sc7TheAdopterSeesTheClockInWeeksSideBySide() throws Exception {
        AppHost.agree();
        seedAdopted("925308", "925111", "橘子妹妹");
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王");
        weeksSideBySide(ServeSteps.open(ARouter.getInstance().build("/serve/adoptUserOrderDetail").withString("adoptOrderId", "925308")));
    }

    /** SC7: an application that carries the publisher's phone offers the adopter a call to it. */
    @Test
    public void sc7TheAdopterCallsThePublisher() throws Exception {
        AppHost.agree();
        // The publisher's phone is carried on the order through the extra field, which is what
        // makes the call button visible.
        seedAdopted("925311", "925114", "橘子姐姐", ",\"fosterContact\":\"13800000153\"");
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王");
        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/adoptUserOrderDetail").withString("adoptOrderId", "925311"));
        ServeSteps.waitFor(detail, "橘子姐姐");

        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.adoptCall).getVisibility());
        ServeSteps.tap(detail, R.id.adoptCall);
        // Tapping call only shows a prompt with the number. The test checks that text and stops
        // there.
        assertTrue(AppHost.texts(detail).contains("呼叫 13800000153"));
    }

    @Test
    public void theAdopterReportsThePublisherFromTheApplication() throws Exception {
        AppHost.agree();
        seedPost("925108", "三花妹妹");
        // Built by hand, not with seedApplication, so that the order names PUBLISHER as userId and
        // carries the publisher's nickname, which the detail shows.
        AppHost.server().add("{\"adopt_order\":[{\"adoptOrderId\":\"925305\",\"adoptOrderFosterId\":\"925108\",\"adoptOrderUserId\":\"" + ADOPTER
                + "\",\"userId\":\"" + PUBLISHER + "\",\"userNickname\":\"送养人小李\",\"fosterTitle\":\"三花妹妹\",\"adoptOrderStatus\":\"1\"}]}");
        ServeSteps.signIn(ADOPTER, "13800000152", "领养人小王");
        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/adoptUserOrderDetail").withString("adoptOrderId", "925305"));
        ServeSteps.waitFor(detail, "送养人小李");

        ((TitleBar) detail.findViewById(R.id.tb)).getRightView().performClick();
        AppHost.idle();
        AppHost.click(detail, "举报送养人");
        // Picking a reason on the reasons screen starts the form, which is followed from there.
        Activity reasons = AppHost.follow(detail);
        AppHost.click(reasons, "诈骗");
        Activity form = AppHost.follow(reasons);
        ((EditText) form.findViewById(R.id.publishReportEdit)).setText("收了定金不回消息");
        form.findViewById(R.id.publishReportCommit).performClick();
        AppHost.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the reports back from the fake server, filtered by the publisher as target, to
        // check that the typed text was stored against the publisher and not just acknowledged by
        // the toast.
        String reports = AppHost.post("v1/report/page/list", "{\"reportTargetId\":\"" + PUBLISHER + "\",\"page\":\"1\"}");
        assertTrue(reports, reports.contains("收了定金不回消息"));
    }

    @Test
    public void sc9BrowsesTheBlacklistAndReadsACase() throws Exception {
        AppHost.agree();
        // One blacklist entry whose blacklistId and reportId should travel to the case screen.
        AppHost.server().add("{\"blacklist\":[{\"blacklistId\":\"925401\",\"userNickname\":\"弃养者阿强\",\"blacklistUserId\":\"925009\","
                + "\"reportId\":\"925402\"}]}");
        Activity list = AppHost.route("/serve/adoptBlack");
        ServeSteps.waitFor(list, "弃养者阿强");
        ServeSteps.tapItem(list, R.id.adoptBlackRv, "弃养者阿强");
        // The case screen is taken once it has started. Its intent must carry the entry's
        // blacklistId under blacklistId and its reportId under blackReportId.
        Activity report = ServeSteps.followWhenStarted(list);
        assertEquals("925401", report.getIntent().getStringExtra("blacklistId"));
        assertEquals("925402", report.getIntent().getStringExtra("blackReportId"));
    }
}
