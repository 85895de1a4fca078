/*
 * Checks the rules behind the foster and adoption flows: booking needs dates and then pets, owners
 * and paused places cannot be booked, a host's order moves one state per tap only after the
 * agreement is ticked, closing needs a reason, and a pending real name blocks adopting. seedPlace
 * and hostOrder seed the server records, and hostOrder also signs in as HOST and opens the order
 * screen.
 */
package com.zalreren.serve;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the serve jobs rest on: a booking's dates and pets, the order's states, who may apply. */
@Config(qualifiers = "w411dp-h2400dp")
public class ServeRulesTest extends AppTestCase {

    /**
     * HOST owns the seeded places and CUSTOMER is the user on the seeded orders; the booking test
     * signs in as CUSTOMER so the place is not their own.
     */
    private static final String HOST = "955001";
    private static final String CUSTOMER = "955000";

    /**
     * Every place is seeded as audited with result "2"; status "0" makes it bookable and "1" makes
     * it paused in these tests.
     */
    private static void seedPlace(String id, String name, String owner, String status) {
        AppHost.server().add("{\"fosterage_place\":[{\"fosteragePlaceId\":\"" + id + "\",\"fosteragePlaceName\":\"" + name
                + "\",\"fosteragePlaceUserId\":\"" + owner + "\",\"userNickname\":\"规则主人\",\"fosteragePlaceAuditResult\":\"2\","
                + "\"fosteragePlaceStatus\":\"" + status + "\",\"fosteragePlaceArea\":\"60\",\"fosteragePlaceRoom\":\"一室\","
                + "\"fosteragePlaceFloor\":\"2\",\"fosteragePlaceAddress\":\"规则路 1 号\"}]}");
    }

    private static Activity hostOrder(String orderId, String placeId) throws Exception {
        // The order starts in status "0", shown as waiting for confirmation, with fixed dates two
        // days apart.
        AppHost.server().add("{\"fosterage_order\":[{\"fosterageOrderId\":\"" + orderId + "\",\"fosterageOrderPlaceId\":\"" + placeId
                + "\",\"fosterageOrderUserId\":\"" + CUSTOMER + "\",\"userNickname\":\"规则客人\",\"fosterageOrderStatus\":\"0\","
                + "\"fosterageOrderStartDate\":\"2027-04-01\",\"fosterageOrderEndDate\":\"2027-04-03\"}]}");
        ServeSteps.signIn(HOST, "13800000158", "规则主人");
        Activity order = ServeSteps.open(ARouter.getInstance().build("/serve/businessOrderDetail").withString("fosterOrderId", orderId));
        // Waiting for the confirm button's text makes sure the order has loaded before any tap.
        ServeSteps.waitFor(order, "确认订单");
        return order;
    }

    @Test
    public void aBookingNeedsDatesThenAPetAndCountsTheNights() throws Exception {
        AppHost.agree();
        seedPlace("955101", "规则寄养屋", HOST, "0");
        ServeSteps.signIn(CUSTOMER, "13800000157", "规则客人");
        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", "955101"));
        ServeSteps.waitFor(detail, "去预约");
        ServeSteps.tap(detail, R.id.fosterDetailEnter);
        Activity form = AppHost.follow(detail);
        TitleBar bar = form.findViewById(R.id.toolbar);

        // The first submit has no dates, so only the date toast shows and nothing is sent.
        bar.getRightView().performClick();
        assertEquals("请选择寄养日期", ShadowToast.getTextOfLatestToast());
        ServeSteps.tap(form, R.id.llChooseTime);
        // chooseStay taps tomorrow and two days later on the calendar, so the form must count two
        // days.
        ServeSteps.chooseStay();
        assertTrue(AppHost.texts(form).contains("共2天"));
        ServeSteps.pause();
        bar.getRightView().performClick();
        // With dates but no pet the form warns and stays open.
        assertEquals("至少选择一个需要寄养的宠物", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void nobodyBooksTheirOwnOrAPausedPlace() throws Exception {
        AppHost.agree();
        seedPlace("955102", "主人自己的屋", HOST, "0");
        // The paused place belongs to another user, so only its status can hide the booking
        // button.
        seedPlace("955103", "暂停的寄养屋", "955009", "1");
        ServeSteps.signIn(HOST, "13800000158", "规则主人");

        Activity own = ServeSteps.open(ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", "955102"));
        ServeSteps.waitFor(own, "主人自己的屋");
        assertFalse(ServeSteps.shows(own, "去预约"));
        Activity paused = ServeSteps.open(ARouter.getInstance().build("/serve/fosterDetail").withString("fosterPlaceId", "955103"));
        ServeSteps.waitFor(paused, "暂停的寄养屋");
        assertFalse(ServeSteps.shows(paused, "去预约"));
    }

    @Test
    public void theHostConfirmsOnlyWithTheAgreementAndTheOrderMovesStepByStep() throws Exception {
        AppHost.agree();
        seedPlace("955104", "步骤寄养屋", HOST, "0");
        Activity order = hostOrder("955301", "955104");

        // Without the agreement box ticked, the confirm tap only warns and the status stays
        // unchanged.
        ServeSteps.tap(order, R.id.customOrderTv);
        assertEquals("请先同意《甜宠寄养协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(ServeSteps.shows(order, "订单状态：待确认"));

        ServeSteps.tap(order, R.id.agreementCk);
        ServeSteps.tap(order, R.id.customOrderTv);
        // Each further tap on the same button moves the order exactly one state forward.
        ServeSteps.waitFor(order, "订单状态：待送达");
        ServeSteps.tap(order, R.id.customOrderTv);
        ServeSteps.waitFor(order, "订单状态：待完成");
        ServeSteps.tap(order, R.id.customOrderTv);
        ServeSteps.waitFor(order, "订单状态：待评价");

        // Reopening loads the order from the server, which shows that the last state was stored
        // and not only shown on screen.
        Activity again = ServeSteps.open(ARouter.getInstance().build("/serve/businessOrderDetail").withString("fosterOrderId", "955301"));
        ServeSteps.waitFor(again, "订单状态：待评价");
    }

    @Test
    public void theHostClosesAnOrderOnlyWithAReason() throws Exception {
        AppHost.agree();
        seedPlace("955105", "关单寄养屋", HOST, "0");
        Activity order = hostOrder("955302", "955105");

        ServeSteps.tap(order, R.id.cancelOrderTv);
        AppHost.click(order, "确定");
        // Confirming the cancel dialog without a reason only warns; tapDialogItem then picks the
        // first reason row in the dialog on top.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        ServeSteps.tapDialogItem(R.id.rcv, 0);
        ServeSteps.pause();
        AppHost.click(order, "确定");
        ServeSteps.waitFor(order, "订单状态：已关闭");
        assertTrue(ServeSteps.shows(order, "取消理由：时间安排不上"));
    }

    @Test
    public void onlyAVerifiedUserMayApplyToAdopt() throws Exception {
        AppHost.agree();
        // One body seeds both the pet and a pending authentication for the applicant.
        AppHost.server().add("{\"foster\":[{\"fosterId\":\"955201\",\"fosterTitle\":\"规则猫\",\"fosterUserId\":\"955002\","
                + "\"userNickname\":\"规则送养人\",\"fosterAuditResult\":\"2\",\"isHide\":\"0\",\"fosterAdoptStatus\":\"0\"}],"
                + "\"user_authentication\":[{\"userAuthenticationUserId\":\"955003\",\"userAuthenticationIdResult\":\"0\"}]}");
        ServeSteps.signIn("955003", "13800000159", "待审核的人");
        Activity detail = ServeSteps.open(ARouter.getInstance().build("/serve/adoptDetail").withString("fosterId", "955201"));
        ServeSteps.waitFor(detail, "去申请");
        ServeSteps.tap(detail, R.id.adoptDetailEnter);
        Activity auth = AppHost.follow(detail);
        ServeSteps.waitFor(auth, "待审核");

        ServeSteps.tap(auth, R.id.adoptAuthApply);
        assertEquals("请等待实名认证审核后再申请", ShadowToast.getTextOfLatestToast());
        // The pending user gets a toast and no screen is started.
        assertTrue(AppHost.nextStarted(auth) == null);
    }
}
