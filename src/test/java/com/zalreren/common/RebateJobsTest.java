/*
 * Covers the rebate screens. Each test seeds records on AppHost's server, opens a screen by route
 * or through WalletJobsTest, acts by clicks or typed text, and waits for text or a toast.
 * Signed-in tests set up a user first with AppHost.login or WalletJobsTest.user or owner. Three
 * helpers walk view trees: tab gathers the texts of the balance fragment of one type, and collect
 * does the gathering. tap finds a view by its text with find and clicks it or its nearest
 * clickable ancestor; tap is package-visible for use by other tests.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs C68–C70, C72–C74, C76: the 省钱 tab, rebate groups and goods lists, link conversion, the rebate account, order
 * binding and the balance statement.
 */
public class RebateJobsTest extends AppTestCase {

    @Test
    public void rebateGoodsListShowsTheGroupsGoods() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"promotion_goods\":[{\"goodsName\":\"返利猫抓板\",\"goodsPrice\":\"39.00\",\"rebateAmount\":\"2.50\"}]}");
        // The list is opened with an empty category id and only a name, and the test only waits
        // for the seeded goods name.
        Activity list = WalletJobsTest.open("/common/unionGoods", "unionGoodsCategoryId", "", "unionGoodsCategoryName", "猫抓板");
        AppHost.waitUntil(() -> AppHost.texts(list).contains("返利猫抓板"));
    }

    @Test
    public void priceAlertListShowsTheSubscriptionAndDeletesIt() throws Exception {
        AppHost.agree();
        AppHost.login("13800000187");
        AppHost.server().add("{\"goods_price_subscription\":[{\"goodsPriceSubscriptionId\":\"831187\",\"goodsPriceSubscriptionSpecificationId\":\"83187\","
                + "\"goodsRebatesSpecificationName\":\"降价提醒猫粮\",\"goodsRebatesSpecificationImage\":\"\",\"goodsPriceSubscriptionCurrentPrice\":\"99\","
                + "\"goodsPriceSubscriptionExpectedPrice\":\"80\",\"platformGoodsCouponPrice\":\"95\",\"dropPrice\":\"4\","
                + "\"goodsPriceSubscriptionUserId\":\"0\",\"userName\":\"13800000187\",\"userNickname\":\"订阅者\"}]}");
        Activity list = AppHost.route("/common/subscribeList");
        AppHost.waitUntil(() -> AppHost.texts(list).contains("降价提醒猫粮"));
        // Prices are shown with two decimals, so expected price 80 reads 期望价 ¥80.00 and dropPrice
        // 4 reads 已降 ¥4.00.
        assertTrue(AppHost.texts(list).contains("期望价 ¥80.00"));
        assertTrue(AppHost.texts(list).contains("已降 ¥4.00"));
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.subscribeRv);
        // Scans rows until the one named 降价提醒猫粮; past the last laid-out row getChildAt gives null
        // and the loop throws.
        int row = 0;
        while (!((android.widget.TextView) rv.getChildAt(row).findViewById(R.id.subscribeName)).getText().toString().equals("降价提醒猫粮")) row++;
        rv.getChildAt(row).findViewById(R.id.subscribeDelete).performClick();
        // Deletion is confirmed by the name leaving the screen.
        AppHost.waitUntil(() -> !AppHost.texts(list).contains("降价提醒猫粮"));
    }

    @Test
    public void pastedLinkTurnsIntoAGoodsCardWithItsRebate() throws Exception {
        WalletJobsTest.user("13800000183", 0);
        AppHost.server().add("{\"promotion_goods\":[{\"goodsName\":\"转链冻干\",\"goodsPrice\":\"59.00\",\"rebateAmount\":\"3.2\"}]}");
        Activity link = AppHost.route("/common/unionLink");
        ((EditText) link.findViewById(R.id.unionLinkEt)).setText("https://item.taobao.com/item.htm?id=1");
        link.findViewById(R.id.unionLinkQuery).performClick();
        android.widget.TextView rebate = link.findViewById(R.id.unionLinkGoodsRebate);
        // The regex demands exactly two decimals, so a seeded 3.2 must appear as 约3.20元.
        AppHost.waitUntil(() -> rebate.getText().toString().startsWith("约"));
        assertTrue(rebate.getText().toString().matches("约\\d+\\.\\d{2}元"));
    }

    @Test
    public void bindingAnOrderOpensTheRebateOrders() throws Exception {
        WalletJobsTest.user("13800000184", 0);
        AppHost.server().add("{\"promotion_goods_order\":[{\"orderId\":\"TB20261215\",\"goodsName\":\"绑定猫粮\"}]}");
        Activity bind = AppHost.route("/common/unionBindOrder");
        ((EditText) bind.findViewById(R.id.orderEt)).setText("TB20261215");
        bind.findViewById(R.id.bindOrderTv).performClick();
        // Success shows as the toast 绑定成功, after which the bind screen starts
        // RebateOrdersActivity.
        AppHost.waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = AppHost.nextStarted(bind);
        assertEquals("com.zalreren.common.ui.activity.RebateOrdersActivity", next.getComponent().getClassName());
    }

    @Test
    public void anEmptyOrderNumberIsRefusedWithoutSending() throws Exception {
        WalletJobsTest.user("13800000184", 0);
        Activity bind = AppHost.route("/common/unionBindOrder");
        // Nothing is typed and nothing is seeded, so the only expected effect is the toast asking
        // for an order number.
        bind.findViewById(R.id.bindOrderTv).performClick();
        AppHost.idle();
        assertEquals("请输入您的订单号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceStatementListsTheUsersMoneyRecords() throws Exception {
        WalletJobsTest.user("13800000185", 0);
        // Per the checks below, the type 4 record of 12.34 lands in the 收入 tab with a plus sign
        // and the type 5 record of 5.67 in 支出. The type 2 withdrawal of 30.00 shows its received
        // 29.50 in its detail.
        AppHost.server().add("{\"user_balance_detail\":[{\"userBalanceDetailMoney\":\"12.34\",\"userBalanceDetailType\":\"4\"},"
                + "{\"userBalanceDetailMoney\":\"5.67\",\"userBalanceDetailType\":\"5\"},{\"userBalanceDetailId\":\"831185\",\"userBalanceDetailMoney\":\"30.00\","
                + "\"userBalanceDetailType\":\"2\",\"promotionWithdrawalRecordReceiptsMoney\":\"29.50\",\"promotionWithdrawalRecordFee\":\"0.50\"}]}");
        Activity balance = AppHost.route("/common/balance");
        // Waits for the first list to load before switching tabs.
        AppHost.waitUntil(() -> AppHost.texts(balance).stream().anyMatch(t -> t.contains("12.34")));
        // 收入 lists the money added, 支出 the money taken
        tap(balance, "收入");
        // tab reads only the fragment whose type argument is "1", so texts from another tab cannot
        // satisfy this wait.
        AppHost.waitUntil(() -> tab(balance, "1").contains("+12.34"));
        assertFalse(tab(balance, "1").contains("5.67"));
        Thread.sleep(550);
        tap(balance, "支出");
        AppHost.waitUntil(() -> tab(balance, "2").contains("5.67"));
        assertFalse(tab(balance, "2").contains("+12.34"));
        // a withdrawal's detail shows its own section, its amount right under the title
        Thread.sleep(550);
        // The withdrawal row is reached by its 30.00 text; tap climbs to the clickable row.
        tap(balance, "30.00");
        Activity detail = AppHost.follow(balance);
        // The detail shows the amount received, not the 30.00 requested, with a minus sign.
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("-29.50"));
        android.view.View bar = detail.findViewById(R.id.detailBar), money = detail.findViewById(R.id.withdrawalMoneyTv);
        int[] barAt = new int[2], moneyAt = new int[2];
        bar.getLocationInWindow(barAt);
        money.getLocationInWindow(moneyAt);
        // The money view's top must equal the bar's bottom in window coordinates, for example a
        // bar at y 0 with height 168 puts the amount at y 168.
        assertEquals(barAt[1] + bar.getHeight(), moneyAt[1]);
    }

    /** The texts of the statement's tab of that type (BalanceTypeOp). */
    private static java.util.List<String> tab(Activity balance, String type) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Keeps only fragments whose arguments carry the given BalanceFragment_Type and whose view
        // exists, so a tab not yet created gives an empty list.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) balance).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && type.equals(f.getArguments().getString("BalanceFragment_Type")) && f.getView() != null) collect(f.getView(), texts);
        }
        return texts;
    }

    /**
     * Depth-first with parent before children, so texts come in view tree order.
     */
    private static void collect(android.view.View view, java.util.List<String> into) {
        if (view instanceof android.widget.TextView) into.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Clicks the view that shows the text, or the nearest parent that takes clicks (a tab item). */
    static void tap(Activity activity, String text) {
        // Searches only the activity's decor view, so views in dialog windows are not found.
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        // The error lists the screen's texts to show what was there instead.
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + AppHost.texts(activity));
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) view = (android.view.View) view.getParent();
        view.performClick();
        // Lets the click's work run before the caller checks the screen.
        AppHost.idle();
    }

    /**
     * Returns the first match in depth-first order. ClipPagerTitleView is matched by its own
     * getText, which is how the indicator's tab titles are found.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof ClipPagerTitleView && text.equals(((ClipPagerTitleView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View hit = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void shopTabShowsTheRebateGroupsOfTheChosenKind() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"promotion_goods_group\":[{\"promotionGoodsGroupName\":\"省钱猫粮组\",\"promotionGoodsGroupType\":\"1\"}]}");
        Activity main = AppHost.route("/app/main");
        // The 省钱 title is found by tap and its clickable tab is clicked.
        tap(main, "省钱");
        WalletJobsTest.waitFor(main, "省钱猫粮组");
        assertTrue(AppHost.texts(main).contains("好物推荐"));
    }

    @Test
    public void rebateGroupsListTheirCategories() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"promotion_goods_category\":[{\"promotionGoodsCategoryName\":\"返现猫砂盆\"}]}");
        Activity groups = AppHost.route("/common/unionGroup");
        WalletJobsTest.waitFor(groups, "返现猫砂盆");
        // 购物返现 and 绑定订单 are screen texts, not seeded data.
        assertTrue(AppHost.texts(groups).containsAll(java.util.Arrays.asList("购物返现", "绑定订单")));
    }

    @Test
    public void rebateAccountAsksForRealNameAuthenticationBeforeAWithdrawal() throws Exception {
        // owner gives the user's id, which ties the seeded authentication record to that user.
        String id = WalletJobsTest.owner("13800000185");
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationUserId\":\"" + id + "\",\"userAuthenticationIdResult\":\"1\"}]}");
        Activity rebate = AppHost.route("/common/unionRebate");
        android.widget.TextView cash = rebate.findViewById(R.id.rebateMoneyTv);
        // The balance reading 0.00 shows the account data has loaded before the withdrawal is
        // tapped.
        AppHost.waitUntil(() -> "0.00".equals(cash.getText().toString()));
        rebate.findViewById(R.id.toWithDrawTv).performClick();
        WalletJobsTest.waitFor(rebate, "实名认证");
        // The popup spans the screen less 24dp, so its texts read on one line each.
        android.widget.TextView agree = AppHost.dialog().findViewById(R.id.authAgree);
        android.util.DisplayMetrics screen = rebate.getResources().getDisplayMetrics();
        // For example a 1080 px screen at density 3 expects 1080 − 72 = 1008 px for the popup's
        // content.
        assertEquals(screen.widthPixels - Math.round(24 * screen.density), ((android.view.View) agree.getParent()).getWidth());
        assertEquals("去认证 on one line", 1, agree.getLineCount());
        AppHost.click(rebate, "去认证");
        // 去认证 leads to AuthActivity in the serve package.
        assertEquals("com.zalreren.serve.ui.activity.AuthActivity", AppHost.nextStarted(rebate).getComponent().getClassName());
    }
}
