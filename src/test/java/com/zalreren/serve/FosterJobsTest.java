/*
 * Robolectric tests that drive the foster-care screens end to end against the server reached
 * through AppHost.server(), which each test fills with JSON rows before any screen opens. Each
 * test calls AppHost.agree() first. It then seeds places and orders through seedPlace and
 * seedOrder, signs in where a screen needs a user, and opens a screen by ARouter path. ServeSteps
 * and AppHost helpers do the tapping and waiting, and AppHost.follow picks up each activity a tap
 * started. Seeded rows name HOST and CUSTOMER, so signing in as the other user within one test
 * shows the same data from the other side. The class-wide qualifier gives a tall screen, and two
 * tests override it with a phone-sized one.
 */
package com.zalreren.serve;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs SD1–SD9: foster care, from browsing the places to the host's and the customer's orders. */
@Config(qualifiers = "w411dp-h2400dp")
public class FosterJobsTest extends AppTestCase {

    /**
     * Owner id written into every seeded place and order, so signing in with it shows the business
     * side of the same rows.
     */
    private static final String HOST = "915001";
    /**
     * Buyer id written into every seeded order and into the pet sd3 seeds, so signing in with it
     * shows the customer side.
     */
    private static final String CUSTOMER = "915000";

    /** A place of the host's that the server holds, open and approved. */
    private static void seedPlace(String id, String name) {
        // An empty suffix closes the row right after the score field.
        seedPlace(id, name, "");
    }

    /** The same, with more of the place's fields (e.g. ",\"fosteragePlaceWindow\":\"1\""). */
    private static void seedPlace(String id, String name, String more) {
        // Concatenates one fosterage_place row as raw JSON without escaping, so id, name and more
        // must not contain quotes. more is spliced in before the closing brace, so it must begin
        // with a comma and hold whole key-value pairs, or the row is malformed.
        AppHost.server().add("{\"fosterage_place\":[{\"fosteragePlaceId\":\"" + id + "\",\"fosteragePlaceName\":\"" + name
                + "\",\"fosteragePlaceUserId\":\"" + HOST + "\",\"userNickname\":\"寄养主人\",\"fosteragePlaceAuditResult\":\"2\","
                + "\"fosteragePlaceStatus\":\"0\",\"fosteragePlaceArea\":\"80\",\"fosteragePlaceRoom\":\"两室一厅\","
                + "\"fosteragePlaceFloor\":\"3\",\"fosteragePlaceAddress\":\"幸福路 8 号\",\"score\":\"5\"" + more + "}]}");
    }

    private static Activity detail(String placeId) {
        // Opens the detail screen directly with the place id as the fosterPlaceId extra, bypassing
        // the list.
        return ServeSteps.open(ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", placeId));
    }

    @Test
    public void sd1BrowsesThePlacesAndOpensOne() throws Exception {
        AppHost.agree();
        seedPlace("915102", "月亮湾寄养");
        // Written to the preferences before the list is routed, so the setting is already there
        // when the screen starts.
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity list = AppHost.route("/serve/foster");
        // The list fills from the server after the activity starts, so the test waits for the
        // seeded name before tapping it.
        ServeSteps.waitFor(list, "月亮湾寄养");

        // tapItem taps the fosterRv row showing that text, and follow then returns the activity
        // that the tap started.
        ServeSteps.tapItem(list, R.id.fosterRv, "月亮湾寄养");
        Activity detail = AppHost.follow(list);
        // The room text comes only from the seeded row's fields, so seeing it shows the detail
        // loaded the place rather than just receiving its name.
        ServeSteps.waitFor(detail, "两室一厅");
    }

    /**
     * SD1, on a phone-sized screen: 综合, 同城 and 筛选 above the list each open their menu once the header has folded away,
     * and the condition and the district picked there filter the places.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void sd1FiltersThePlaces() throws Exception {
        AppHost.agree();
        // The three places are built so each filter removes exactly one row. 915111 and 915112
        // both have a window but differ in district. 915111 and 915113 share a district but differ
        // in window. So 有封窗 drops 915113, and 雁塔区 then drops 915112, leaving 915111.
        seedPlace("915111", "雁塔有窗寄养", ",\"fosteragePlaceCityCode\":\"029\",\"fosteragePlaceDistrictCode\":\"610113\",\"fosteragePlaceWindow\":\"1\"");
        seedPlace("915112", "莲湖有窗寄养", ",\"fosteragePlaceCityCode\":\"029\",\"fosteragePlaceDistrictCode\":\"610104\",\"fosteragePlaceWindow\":\"1\"");
        seedPlace("915113", "雁塔无窗寄养", ",\"fosteragePlaceCityCode\":\"029\",\"fosteragePlaceDistrictCode\":\"610113\",\"fosteragePlaceWindow\":\"0\"");
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity list = AppHost.route("/serve/foster");
        // The test waits for the place that the filters will hide, so the later wait for its
        // absence cannot pass merely because the list had not loaded yet.
        ServeSteps.waitFor(list, "雁塔无窗寄养");

        openMenu(list, "综合排序", "好评优先");
        // The menu is a dialog window rather than part of the activity's views, so taps go to the
        // dialog's decor view.
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), "好评优先");
        // The sort header zhTv takes the label of the picked option.
        assertEquals("好评优先", ((TextView) list.findViewById(R.id.zhTv)).getText().toString());

        openMenu(list, "筛选", "有封窗");
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), "有封窗");
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), "确定");
        // waitUntil polls until the window-less place disappears. The next line checks that the
        // filter did not also drop the windowed place in the other district.
        AppHost.waitUntil(() -> !ServeSteps.shows(list, "雁塔无窗寄养"));
        assertTrue(ServeSteps.shows(list, "莲湖有窗寄养"));

        // The city menu opens with the window filter still applied, so the later checks cover both
        // filters combined.
        openMenu(list, "同城", "雁塔区");
        // The province list scrolls within the screen below the filters: its last row can be brought into view.
        RecyclerView provinces = AppHost.dialog().findViewById(R.id.fisRcv);
        // Scrolling to the last index makes the layout manager bind that row, so
        // findViewByPosition below returns a view instead of null.
        provinces.scrollToPosition(provinces.getAdapter().getItemCount() - 1);
        AppHost.idle();
        View last = provinces.getLayoutManager().findViewByPosition(provinces.getAdapter().getItemCount() - 1);
        int[] at = new int[2];
        last.getLocationOnScreen(at);
        int screen = list.getResources().getDisplayMetrics().heightPixels;
        // The row's bottom edge is its top y on screen plus its height. On this 760dp-tall
        // configuration, that value must not exceed the display height in pixels, or the last
        // province could not be reached.
        assertTrue("last province ends at " + (at[1] + last.getHeight()) + " on a " + screen + " px screen", at[1] + last.getHeight() <= screen);
        AppHost.tap(AppHost.dialog().getWindow().getDecorView(), "雁塔区");
        // Picking 雁塔区 keeps only the places whose district matches it, so the windowed place in
        // the other district must go.
        AppHost.waitUntil(() -> !ServeSteps.shows(list, "莲湖有窗寄养"));
        assertTrue(ServeSteps.shows(list, "雁塔有窗寄养"));
    }

    /** SD1: a user whose located city the service does not cover (成都, 028) still opens 同城 over the places. */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void sd1OpensTheCityMenuInACityOutsideTheServedOnes() throws Exception {
        AppHost.agree();
        seedPlace("915121", "锦江寄养");
        SPHelper.INSTANCE.setDeniedLocation(true);
        Activity list = AppHost.route("/serve/foster");
        ServeSteps.waitFor(list, "锦江寄养");
        // What a location fix in 成都 keeps (FosterActivity.startLocation).
        SPHelper.INSTANCE.setCityCode("028");

        // Same sequence as openMenu: a pause, the tap, then one second of main-looper time so
        // posted work runs before the dialog is looked up.
        ServeSteps.pause();
        AppHost.tap(list.getWindow().getDecorView(), "同城");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppHost.idle();
        // The menu counts as opened only if the dialog holds the province list fisRcv. The place
        // must also remain listed after the city code changes.
        assertTrue(AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.fisRcv) != null);
        assertTrue(ServeSteps.shows(list, "锦江寄养"));
    }

    /** Taps the filter that reads word, lets the header fold away and checks that its menu shows choice. */
    private static void openMenu(Activity list, String word, String choice) {
        ServeSteps.pause();
        AppHost.tap(list.getWindow().getDecorView(), word);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppHost.idle();
        // The failure message dumps every text on the screen, so a failed run shows what appeared
        // instead of the expected menu.
        assertTrue(word + " opened no menu: " + AppHost.texts(list), AppHost.dialog() != null && AppHost.texts(list).contains(choice));
    }

    @Test
    public void sd2ShowsAPlaceWithItsHostAndBookButton() throws Exception {
        AppHost.agree();
        seedPlace("915103", "星星寄养屋");
        // Signs in as the customer, so the detail shows the place from a visitor's side, with the
        // 去预约 button.
        ServeSteps.signIn(CUSTOMER, "13800000150", "寄养客人");
        Activity detail = detail("915103");
        ServeSteps.waitFor(detail, "星星寄养屋");

        assertTrue(AppHost.texts(detail).contains("寄养主人"));
        assertTrue(AppHost.texts(detail).contains("幸福路 8 号"));
        assertTrue(AppHost.texts(detail).contains("去预约"));
        // inOneRow checks that the three footer views, 私信, the call and 去预约, are laid out in one
        // row.
        assertTrue("私信, the call and 去预约 share one row at the foot",
                ServeSteps.inOneRow(detail, R.id.fosterDetailLetter, R.id.fosterDetailCall, R.id.fosterDetailEnter));
    }

    @Test
    public void sd3BooksAStayThatTheCustomerAndTheHostBothSee() throws Exception {
        AppHost.agree();
        seedPlace("915101", "阳光寄养屋");
        AppHost.server().add("{\"user\":[{\"userId\":\"" + HOST + "\",\"username\":\"13800000151\",\"userPhoneNumber\":\"13800000151\",\"userNickname\":\"寄养主人\",\"userAvatar\":\"\"}]}");
        // The pet belongs to CUSTOMER, the user signed in next, so the booking form lists it for
        // selection.
        AppHost.server().add("{\"pet\":[{\"petId\":\"915201\",\"petUserId\":\"" + CUSTOMER + "\",\"petNickname\":\"豆豆\",\"petBirthday\":\"2023-05-01\"}]}");
        ServeSteps.signIn(CUSTOMER, "13800000150", "寄养客人");

        Activity detail = detail("915101");
        ServeSteps.waitFor(detail, "去预约");
        ServeSteps.tap(detail, R.id.fosterDetailEnter);
        Activity form = AppHost.follow(detail);
        ServeSteps.waitFor(form, "豆豆");
        ServeSteps.tapItem(form, R.id.promiseFosterPetRv, "豆豆");
        ServeSteps.tap(form, R.id.llChooseTime);
        // chooseStay picks the stay in the opened date chooser and returns it as a two-element
        // array: start date, then end date.
        LocalDate[] stay = ServeSteps.chooseStay();
        ServeSteps.pause();
        ((TitleBar) form.findViewById(R.id.toolbar)).getRightView().performClick();
        // The form finishes only when the title bar's submit is accepted, so waiting for it to
        // finish confirms that the booking went through.
        ServeSteps.waitFinishing(form);

        Activity confirm = AppHost.follow(form);
        ServeSteps.tap(confirm, R.id.m);
        ServeSteps.tap(confirm, R.id.t);
        ServeSteps.waitFinishing(confirm);
        Activity done = AppHost.follow(confirm);
        ServeSteps.waitFor(done, "阳光寄养屋");
        // The success screen writes the stay with spaces around 至, while both order lists below
        // write it without spaces. LocalDate.toString gives ISO dates, so the strings read "start
        // 至 end" and "start至end".
        ServeSteps.waitFor(done, stay[0] + " 至 " + stay[1]);

        String dates = stay[0] + "至" + stay[1];
        Activity mine = AppHost.route("/serve/userOrder");
        ServeSteps.waitFor(mine, dates);

        // Switching to the host within the same test shows that the order booked by the customer
        // reaches the business order list.
        ServeSteps.signIn(HOST, "13800000151", "寄养主人");
        Activity host = AppHost.route("/serve/businessOrder");
        ServeSteps.waitFor(host, dates);
    }

    /** A booking at a place of the host's, as the server holds it once made. */
    private static void seedOrder(String id, String placeId, String placeName, String status) {
        // One fosterage_order row linked to a place by placeId and to both users. The same
        // no-escaping rule as in seedPlace applies to its arguments.
        AppHost.server().add("{\"fosterage_order\":[{\"fosterageOrderId\":\"" + id + "\",\"fosterageOrderPlaceId\":\"" + placeId
                + "\",\"fosterageOrderUserId\":\"" + CUSTOMER + "\",\"userNickname\":\"寄养客人\",\"fosteragePlaceName\":\"" + placeName + "\","
                + "\"fosteragePlaceUserId\":\"" + HOST + "\",\"fosterageOrderStartDate\":\"2027-02-01\",\"fosterageOrderEndDate\":\"2027-02-04\","
                + "\"fosterageOrderStatus\":\"" + status + "\",\"fosterageOrderRemark\":\"每天遛两次\"}]}");
    }

    @Test
    public void sd5TheHostSeesTheirOrdersAndPlaces() throws Exception {
        AppHost.agree();
        seedPlace("915104", "森林寄养站");
        seedOrder("915301", "915104", "森林寄养站", "0");
        ServeSteps.signIn(HOST, "13800000151", "寄养主人");

        Activity orders = AppHost.route("/serve/businessOrder");
        // The row's start and end dates, joined by 至 without spaces, are how the business list
        // shows a stay.
        ServeSteps.waitFor(orders, "2027-02-01至2027-02-04");
        assertTrue(ServeSteps.shows(orders, "寄养客人"));
        ((TitleBar) orders.findViewById(R.id.orderBar)).getRightView().performClick();
        AppHost.idle();
        Activity places = AppHost.follow(orders);
        ServeSteps.waitFor(places, "森林寄养站");
    }

    /**
     * getLocationOnScreen fills x into at[0] and y into at[1]. Only the top y is returned, for
     * comparing vertical order.
     */
    private static int screenY(Activity activity, int id) {
        int[] at = new int[2];
        activity.findViewById(id).getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void sd6TheHostConfirmsAnOrderAndTheCustomerSeesIt() throws Exception {
        AppHost.agree();
        seedPlace("915105", "向日葵寄养");
        seedOrder("915302", "915105", "向日葵寄养", "0");
        ServeSteps.signIn(HOST, "13800000151", "寄养主人");

        // Opens the business order detail directly by order id. The order was seeded with status
        // "0", which this screen answers with 确认订单.
        Activity order = ServeSteps.open(ARouter.getInstance().build("/serve/businessOrderDetail").withString("fosterOrderId", "915302"));
        ServeSteps.waitFor(order, "确认订单");
        // It reads its status above the dates, and the 取消/确认订单 bar at the foot, below the scroll.
        assertTrue("status above the dates", screenY(order, R.id.orderStatusTv) < screenY(order, R.id.dateTv));
        // The bar's top must be at or below the scroll view's bottom edge, meaning the bar sits
        // outside the scrolling area.
        assertTrue("bar below the scroll", screenY(order, R.id.cancelRl) >= screenY(order, R.id.scrollView) + order.findViewById(R.id.scrollView).getHeight());
        // The agreement checkbox is ticked before confirming. The pair test se6 shows that
        // confirming without it leaves the order unchanged.
        ServeSteps.tap(order, R.id.agreementCk);
        ServeSteps.tap(order, R.id.customOrderTv);
        ServeSteps.waitFor(order, "已送达");

        ServeSteps.signIn(CUSTOMER, "13800000150", "寄养客人");
        Activity mine = AppHost.route("/serve/userOrder");
        ServeSteps.waitFor(mine, "向日葵寄养");
        // The same order reads 已送达 on the host's detail but 待送达 in the customer's row. rowShows
        // checks both texts within the one row.
        assertTrue(ServeSteps.rowShows(mine, R.id.commonRv, "向日葵寄养", "待送达"));
    }

    @Test
    public void sd7TheCustomerReviewsAFinishedStay() throws Exception {
        AppHost.agree();
        seedPlace("915106", "小院寄养");
        // Status "4" is what the customer detail answers with 待评价 and a review button on
        // customOrderTv.
        seedOrder("915303", "915106", "小院寄养", "4");
        ServeSteps.signIn(CUSTOMER, "13800000150", "寄养客人");

        Activity mine = AppHost.route("/serve/userOrder");
        ServeSteps.waitFor(mine, "2027-02-01至2027-02-04");
        ServeSteps.tapItem(mine, R.id.commonRv, "小院寄养");
        Activity detail = AppHost.follow(mine);
        ServeSteps.waitFor(detail, "待评价");
        ServeSteps.tap(detail, R.id.customOrderTv);
        // The intent the detail started is kept so its result can be handed back below.
        // AppHost.launch runs the review screen from it.
        Intent toReview = AppHost.nextStarted(detail);
        Activity review = AppHost.launch(toReview);
        ((RatingBar) review.findViewById(R.id.commentScoreRating)).setRating(5);
        ((EditText) review.findViewById(R.id.commentEdit)).setText("照顾得很细心");
        ServeSteps.pause();
        ((TitleBar) review.findViewById(R.id.orderCommentTitleBar)).getRightView().performClick();
        ServeSteps.waitFinishing(review);
        // The review screen finishes on a successful submit and toasts 评价成功.
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // The review's result intent is delivered to the detail by hand through its shadow, as if
        // the review screen had returned normally. The idle then lets the detail redraw with the
        // new review.
        shadowOf(detail).receiveResult(toReview, Activity.RESULT_OK, shadowOf(review).getResultIntent());
        AppHost.idle();
        assertTrue(AppHost.texts(detail).contains("照顾得很细心"));
        // Reopened, the list reads the order reviewed.
        Activity again = AppHost.route("/serve/userOrder");
        ServeSteps.waitFor(again, "2027-02-01至2027-02-04");
        assertTrue(ServeSteps.rowShows(again, R.id.commonRv, "小院寄养", "已评价"));
        // The place's review list for type "0", keyed by the place id. The new review text must
        // appear there too.
        Activity reviews = ServeSteps.open(ARouter.getInstance().build("/serve/fosterMoreComment")
                .withString("serveMoreCommentId", "915106").withString("serveCommentType", "0"));
        ServeSteps.waitFor(reviews, "照顾得很细心");
    }

    @Test
    public void sd8ReadsTheReviewsAndTheHostsReply() throws Exception {
        AppHost.agree();
        // One add seeds both tables. The evaluation's evaluationReplyId points at the reply row,
        // so the reply screen can show the host's answer under the review.
        AppHost.server().add("{\"evaluation\":[{\"evaluationId\":\"915501\",\"evaluationPlaceId\":\"915107\",\"evaluationType\":\"0\","
                + "\"evaluationContent\":\"狗狗回来胖了\",\"userNickname\":\"寄养客人\",\"replyCount\":\"1\",\"evaluationReplyId\":\"915502\"}],"
                + "\"evaluation_reply\":[{\"evaluationReplyId\":\"915502\",\"evaluationReplyContent\":\"欢迎下次再来\"}]}");
        Activity reviews = ServeSteps.open(ARouter.getInstance().build("/serve/fosterMoreComment")
                .withString("serveMoreCommentId", "915107").withString("serveCommentType", "0"));
        ServeSteps.waitFor(reviews, "狗狗回来胖了");
        ServeSteps.tapItem(reviews, R.id.commonRv, "狗狗回来胖了");
        Activity reply = AppHost.follow(reviews);
        ServeSteps.waitFor(reply, "欢迎下次再来");
        assertTrue(ServeSteps.shows(reply, "狗狗回来胖了"));
    }

    @Test
    public void sd9TheSuccessScreenOpensTheNewPlace() throws Exception {
        AppHost.agree();
        seedPlace("915108", "新开的寄养屋");
        // settleType "1" and the new place's id as settleId. Tapping settleSucView must open that
        // place.
        Activity done = ServeSteps.open(ARouter.getInstance().build("/serve/settleSuccess")
                .withString("settleType", "1").withString("settleId", "915108"));
        ServeSteps.tap(done, R.id.settleSucView);
        Activity place = AppHost.follow(done);
        ServeSteps.waitFor(place, "新开的寄养屋");
    }

    @Test
    public void sd4TheHostChangesTheirPlaceThroughBothStepsOfTheForm() throws Exception {
        AppHost.agree();
        // The photo address is built on the server's own base URL, so the form's image loads from
        // that server.
        String photo = AppHost.server().baseUrl() + "oss/915home.jpg";
        // A full place row fills every field of both form steps. Its instruction text is what step
        // two is waited on.
        AppHost.server().add("{\"fosterage_place\":[{\"fosteragePlaceId\":\"915103\",\"fosteragePlaceName\":\"向阳寄养屋\",\"fosteragePlaceUserId\":\""
                + HOST + "\",\"fosteragePlaceAuditResult\":\"2\",\"fosteragePlaceStatus\":\"0\",\"fosteragePlaceArea\":\"60\","
                + "\"fosteragePlaceRoom\":\"2室1厅\",\"fosteragePlaceFloor\":\"5\",\"fosteragePlaceAddress\":\"向阳路 9 号\","
                + "\"fosteragePlaceWindow\":\"1\",\"fosteragePlaceBalcony\":\"1\",\"fosteragePlaceAirConditioning\":\"1\",\"fosteragePlaceHeating\":\"1\","
                + "\"fosteragePlaceInstruction\":\"每天遛两次\",\"fosteragePlaceImage\":\"" + photo + "\",\"fosteragePlaceContact\":\"13800000151\","
                + "\"userPetTime\":\"2019-05-01 00:00:00\"}]}");
        ServeSteps.signIn(HOST, "13800000151", "寄养主人");

        // Opens the first step in edit mode for place 915103, with settleHideReason set.
        Activity first = ServeSteps.open(ARouter.getInstance().build("/serve/fosterSettleFirst").withBoolean("settleIsEdit", true)
                .withBoolean("settleHideReason", true).withString("fosterPlaceId", "915103"));
        ServeSteps.waitFor(first, "向阳寄养屋");
        ServeSteps.tap(first, R.id.fosterSettleAreaRoot);
        ((EditText) AppHost.dialog().findViewById(R.id.edit)).setText("75");
        AppHost.click(first, "确认");
        assertTrue(ServeSteps.shows(first, "75m²"));
        ServeSteps.tap(first, R.id.fosterSettleNext);

        Activity second = AppHost.follow(first);
        ServeSteps.waitFor(second, "每天遛两次");
        ServeSteps.tap(second, R.id.fosterSettleSubmit);
        // A submit before ticking the protocol is refused with the protocol tip toast, and the
        // screen stays open.
        assertEquals(second.getString(R.string.foster_settle_protocol_tip), ShadowToast.getTextOfLatestToast());
        ServeSteps.tap(second, R.id.fosterSettleProtocol);
        ServeSteps.tap(second, R.id.fosterSettleSubmit);
        ServeSteps.waitFinishing(second);
        // The second submit, with the protocol ticked, finishes the screen and toasts that the
        // change awaits review.
        assertEquals("信息已修改,请等待审核", ShadowToast.getTextOfLatestToast());

        // Reopened without settleHideReason, the form must read 75m², showing the edited area was
        // saved on the server.
        Activity again = ServeSteps.open(ARouter.getInstance().build("/serve/fosterSettleFirst").withBoolean("settleIsEdit", true)
                .withString("fosterPlaceId", "915103"));
        ServeSteps.waitFor(again, "75m²");
    }

    @Test
    public void sd4TheFormFillsInMyPetKeepingTimeFromMyProfile() throws Exception {
        AppHost.agree();
        String photo = AppHost.server().baseUrl() + "oss/915home.jpg";
        // This place row carries no userPetTime, unlike the one in the previous test.
        AppHost.server().add("{\"fosterage_place\":[{\"fosteragePlaceId\":\"915109\",\"fosteragePlaceName\":\"时光寄养屋\",\"fosteragePlaceUserId\":\"915009\","
                + "\"fosteragePlaceAuditResult\":\"2\",\"fosteragePlaceStatus\":\"0\",\"fosteragePlaceArea\":\"60\",\"fosteragePlaceRoom\":\"2室1厅\","
                + "\"fosteragePlaceFloor\":\"5\",\"fosteragePlaceAddress\":\"时光路 1 号\",\"fosteragePlaceWindow\":\"1\",\"fosteragePlaceBalcony\":\"1\","
                + "\"fosteragePlaceAirConditioning\":\"1\",\"fosteragePlaceHeating\":\"1\",\"fosteragePlaceInstruction\":\"每天喂两次\","
                + "\"fosteragePlaceImage\":\"" + photo + "\",\"fosteragePlaceContact\":\"13800000982\"}]}");
        // The extra user field puts the pet-keeping time on the signed-in profile, the only place
        // this test supplies it.
        ServeSteps.signIn("915009", "13800000982", "时光主人", ",\"userPetTime\":\"2019-05-01 00:00:00\"");

        Activity first = ServeSteps.open(ARouter.getInstance().build("/serve/fosterSettleFirst").withBoolean("settleIsEdit", true)
                .withBoolean("settleHideReason", true).withString("fosterPlaceId", "915109"));
        ServeSteps.waitFor(first, "时光寄养屋");
        ServeSteps.tap(first, R.id.fosterSettleNext);
        Activity second = AppHost.follow(first);
        ServeSteps.waitFor(second, "每天喂两次");
        // The profile's date-time value appears in the field with its time part dropped. waitUntil
        // allows for it arriving after the screen loads.
        AppHost.waitUntil(() -> "2019-05-01".equals(((EditText) second.findViewById(R.id.fosterSettlePetTime)).getText().toString()));
    }
}
