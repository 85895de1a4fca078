/*
 * Covers the points mall from the user's side: the lost-pet package screen, the goods list with
 * its categories, and redemption orders that are listed, opened, cancelled and paid. Each test
 * seeds records as JSON through AppHost.server().add, then routes to a screen and calls
 * WalletJobsTest.waitFor until a seeded text shows. order builds one redemption-order record from
 * an id, a name and a status, and the order tests share it. The payment test sets PayTask's next
 * result and marks the order paid on the server before GoodsJobsTest.pay starts the payment.
 */
package com.zalreren.common;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.zalreren.common.ui.activity.ConvertSucActivity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs C53, C65, C67: the lost-pet packages, browsing the points mall and the redemption orders. */
public class MallJobsTest extends AppTestCase {

    @Test
    public void lostPetPackagesShowTheirThreePricesAndBuyInTheMiniProgram() {
        AppHost.agree();
        Activity combo = AppHost.route("/common/lostCombo");
        // All three prices must be present; their order on the screen is not checked.
        assertTrue(AppHost.texts(combo).containsAll(java.util.Arrays.asList("¥9.9", "¥18.9", "¥28.9")));
        AppHost.tap(combo.getWindow().getDecorView(), "立即购买");
        // Tapping 立即购买 finishes the package screen straight away.
        assertTrue(combo.isFinishing());
    }

    @Test
    public void mallListsTheCategoriesAndTheirGoods() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"goods\":[{\"goodsId\":\"918601\",\"goodsCategoryId\":\"701\",\"goodsCategoryName\":\"猫咪用品\","
                + "\"goodsName\":\"猫咪隧道186\",\"goodsContent\":\"折叠猫隧道\",\"goodsImage\":\"\",\"goodsInventory\":20,\"goodsPayType\":1,"
                + "\"goodsSale\":\"300\",\"goodsPrice\":\"400\",\"goodsCurrencySale\":\"0\",\"goodsLevel\":0,\"goodsRemoved\":0}]}");
        Activity mall = AppHost.route("/common/goodsList");
        // Waiting for the seeded goods' name makes sure the list has loaded before the category
        // tabs are read.
        WalletJobsTest.waitFor(mall, "猫咪隧道186");
        assertTrue(AppHost.texts(mall).containsAll(java.util.Arrays.asList("全部", "猫咪用品", "狗狗用品")));
    }

    /** A redemption order as the server keeps it (the fields the app's OrderGoodsBean requires). */
    static String order(String id, String name, int status) {
        // status is spliced in unquoted, as a JSON number; the tests here pass 1 for an order
        // waiting to be paid and 2 for a settled one. The id also makes the order number, so
        // 918671 gives NO918671, the text the detail screen is checked for.
        return "{\"order\":[{\"orderId\":\"" + id + "\",\"goodsName\":\"" + name + "\",\"orderNumber\":\"NO" + id
                + "\",\"orderPayType\":2,\"orderDiscountPrice\":\"100\",\"orderUnitPrice\":\"100\",\"orderConsignee\":\"张三\","
                + "\"orderConsigneePhone\":\"13800000186\",\"orderDeliveryAddress\":\"杭州市西湖区\",\"orderPayNumber\":\"\","
                + "\"orderPaymentMethod\":0,\"orderGoodsCurrencyPrice\":\"19.90\",\"orderGoodsCurrencySale\":\"19.90\","
                + "\"orderGoodsCurrencyPaid\":\"0\",\"orderGoodsStatus\":" + status + "}]}";
    }

    @Test
    public void redemptionOrdersListTheOrderAndOpenItsDetail() throws Exception {
        WalletJobsTest.user("13800000186", 0);
        AppHost.server().add(order("918671", "兑换牵引绳", 2));
        Activity orders = AppHost.route("/common/myConvert");
        WalletJobsTest.waitFor(orders, "兑换牵引绳");
        // The list joins the seeded 19.90 currency value and the 100 price into a single text,
        // 19.90元+100甜豆.
        assertTrue(AppHost.texts(orders).contains("19.90元+100甜豆"));

        WalletJobsTest.tapRow(orders, "兑换牵引绳");
        // The detail is the activity the list started on the row tap; it shows the order number
        // built by order.
        Activity detail = AppHost.follow(orders);
        WalletJobsTest.waitFor(detail, "订单编号：NO918671");
        assertFalse("a settled order cannot be cancelled", AppHost.texts(detail).contains("取消订单"));
    }

    @Test
    public void anUnpaidRedemptionOrderCanBeCancelled() throws Exception {
        WalletJobsTest.user("13800000186", 0);
        AppHost.server().add(order("918672", "待付款猫窝", 1));
        // Opens the detail directly by route, with the order id passed as goodsOrderId.
        Activity detail = WalletJobsTest.open("/common/myConvertDetail", "goodsOrderId", "918672");
        WalletJobsTest.waitFor(detail, "取消订单");
        AppHost.click(detail, "取消订单");
        // 确定 confirms the cancel dialog; the toast 订单已取消 then shows, and the detail finishes.
        AppHost.click(detail, "确定");
        AppHost.waitUntil(() -> "订单已取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        // reopened, the cancelled order is no longer waiting for its payment
        Activity again = WalletJobsTest.open("/common/myConvertDetail", "goodsOrderId", "918672");
        WalletJobsTest.waitFor(again, "订单编号：NO918672");
        assertFalse(AppHost.texts(again).contains("取消订单"));
    }

    /** C67, paying: the waiting order's 支付 in the list opens it and starts its payment; the test has Alipay answer paid and marks the order paid, so the success screen opens for it. */
    @Test
    public void aWaitingRedemptionOrderIsPaidFromTheList() throws Exception {
        String uid = WalletJobsTest.owner("13800000187");
        // The replace puts orderUserId in as the first field of the record, so the order belongs
        // to the user that owner just set up.
        AppHost.server().add(order("918673", "待付款猫砂盆", 1).replace("{\"orderId\"", "{\"orderUserId\":\"" + uid + "\",\"orderId\""));
        Activity orders = AppHost.route("/common/myConvert");
        WalletJobsTest.waitFor(orders, "待付款猫砂盆");
        RecyclerView rows = orders.findViewById(R.id.convertRv);
        // Only the row whose shopNameTv shows this order's name gets its 支付 tapped; rows without
        // that view are skipped by the null check.
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView name = rows.getChildAt(i).findViewById(R.id.shopNameTv);
            if (name != null && "待付款猫砂盆".contentEquals(name.getText())) AppHost.tap(rows.getChildAt(i), "支付");
        }
        Activity detail = AppHost.follow(orders);
        WalletJobsTest.waitFor(detail, "支付宝支付");
        GoodsJobsTest.tapRow(detail, "支付宝支付");
        // The payment result and the server's paid mark are both set before pay runs, so they are
        // in place when the payment completes.
        PayTask.nextResultStatus = "9000";
        AppHost.server().markPaid("918673");
        GoodsJobsTest.pay();
        AppHost.waitUntil(detail::isFinishing);
        Activity done = AppHost.follow(detail);
        // After payment the detail finishes and starts ConvertSucActivity, which shows the goods'
        // name.
        assertTrue(done instanceof ConvertSucActivity);
        WalletJobsTest.waitFor(done, "待付款猫砂盆");
    }
}
