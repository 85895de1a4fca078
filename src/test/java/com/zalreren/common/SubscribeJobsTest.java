/*
 * Checks the price alert screens: the list at /common/subscribeList and the detail
 * SubscribeSkuActivity, each fed with rows through AppHost.server. WalletJobsTest.owner signs a
 * user in and returns the user id that the rows point to. Saving an alert opens a dialog whose
 * subscribeWxBtn shows the state of the WeChat reminder, and the list opened afterwards shows the
 * saved expected price. row finds a list row by its product name once the list has loaded.
 */
package com.zalreren.common;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job C83: a price alert's expected price, set on /common/subscribeDetail (SubscribeSkuActivity). */
public class SubscribeJobsTest extends AppTestCase {

    @Test
    public void expectedPriceSetFromTheListIsKeptAndTheWechatReminderChecked() throws Exception {
        // owner signs in with this phone and returns its user id, which both the subscription row
        // and the user_mp_relate row carry.
        String id = WalletJobsTest.owner("13800000320");
        // With a user_mp_relate row for this user, the reminder dialog later reads 已开启.
        AppHost.server().add("{\"goods_price_subscription\":[{\"goodsPriceSubscriptionId\":\"832320\",\"goodsPriceSubscriptionSpecificationId\":\"83320\","
                + "\"goodsRebatesSpecificationName\":\"降价提醒冻干\",\"goodsRebatesSpecificationImage\":\"\",\"goodsPriceSubscriptionCurrentPrice\":\"99\","
                + "\"goodsPriceSubscriptionExpectedPrice\":\"80\",\"platformGoodsCouponPrice\":\"95\",\"dropPrice\":\"0\","
                + "\"goodsPriceSubscriptionUserId\":\"" + id + "\",\"userName\":\"13800000320\",\"userNickname\":\"钱包20\"}],"
                + "\"user_mp_relate\":[{\"userMpRelateUserId\":\"" + id + "\"}]}");
        Activity list = AppHost.route("/common/subscribeList");
        View row = row(list, "降价提醒冻干");
        row.findViewById(R.id.subscribeUpdate).performClick();
        Activity detail = AppHost.follow(list);
        assertEquals("com.zalreren.common.ui.activity.SubscribeSkuActivity", detail.getClass().getName());
        WalletJobsTest.waitFor(detail, "降价提醒冻干");
        TextView button = detail.findViewById(R.id.skuSubscribeSubscribe);
        // The price shown is ¥95.00: it comes from platformGoodsCouponPrice 95, not from the
        // current price 99, and is formatted with two decimals.
        assertEquals("¥95.00", ((TextView) detail.findViewById(R.id.skuSubscribeNowPrice)).getText().toString());
        // The edit box starts at the alert's saved expected price, 80.
        assertEquals("80", ((EditText) detail.findViewById(R.id.skuSubscribeEdit)).getText().toString());
        assertEquals("已订阅", button.getText().toString());

        ((EditText) detail.findViewById(R.id.skuSubscribeEdit)).setText("70");
        button.performClick();
        // The wait covers both the dialog and its reminder button appearing before either is read.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.subscribeWxBtn) != null);
        assertEquals("已开启", ((TextView) AppHost.dialog().findViewById(R.id.subscribeWxBtn)).getText().toString());
        assertEquals("已订阅", button.getText().toString());

        Activity again = AppHost.route("/common/subscribeList");
        // The list loaded afterwards shows the new price 70 formatted as ¥70.00.
        AppHost.waitUntil(() -> AppHost.texts(again).contains("期望价 ¥70.00"));
    }

    /** A first alert on a product (opened as the goods detail opens it) is added, and the list shows the product it follows. */
    @Test
    public void aFirstAlertIsAddedAndListedWithItsProduct() throws Exception {
        WalletJobsTest.owner("13800000321");
        // No alert exists for this product yet, only its specification row with coupon price 60.
        AppHost.server().add("{\"goods_rebates_specification\":[{\"goodsRebatesSpecificationId\":\"83321\","
                + "\"goodsRebatesSpecificationName\":\"降价提醒猫砂\",\"platformGoodsCouponPrice\":\"60\"}]}");
        // Opened directly by route with the extra goodsSkuId, as the goods detail opens it.
        Activity detail = WalletJobsTest.open("/common/subscribeDetail", "goodsSkuId", "83321");
        WalletJobsTest.waitFor(detail, "降价提醒猫砂");
        TextView button = detail.findViewById(R.id.skuSubscribeSubscribe);
        ((EditText) detail.findViewById(R.id.skuSubscribeEdit)).setText("50");
        button.performClick();
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.subscribeWxBtn) != null);
        // After the first save the button reads 已订阅.
        assertEquals("已订阅", button.getText().toString());

        Activity list = AppHost.route("/common/subscribeList");
        View row = row(list, "降价提醒猫砂");
        // The new row's expected price reads ¥50.00, from the 50 typed in.
        assertEquals("期望价 ¥50.00", ((TextView) row.findViewById(R.id.subscribeExpectedPrice)).getText().toString());
    }

    /** A tap on an alert's product, where its picture and name show, opens that product. */
    @Test
    public void tappingAnAlertsProductOpensIt() throws Exception {
        String id = WalletJobsTest.owner("13800000322");
        AppHost.server().add("{\"goods_price_subscription\":[{\"goodsPriceSubscriptionId\":\"832322\",\"goodsPriceSubscriptionSpecificationId\":\"83322\","
                + "\"goodsRebatesSpecificationName\":\"降价提醒罐头\",\"goodsRebatesSpecificationImage\":\"\",\"goodsPriceSubscriptionCurrentPrice\":\"30\","
                + "\"goodsPriceSubscriptionExpectedPrice\":\"20\",\"platformGoodsCouponPrice\":\"28\",\"dropPrice\":\"0\","
                + "\"goodsPriceSubscriptionUserId\":\"" + id + "\",\"userName\":\"13800000322\",\"userNickname\":\"钱包22\"}]}");
        Activity list = AppHost.route("/common/subscribeList");
        View row = row(list, "降价提醒罐头");
        // AppHost.tap returns the view that took the click; that view is the row's root, so a tap
        // on the name is handled by the whole row.
        assertEquals(row.findViewById(R.id.subscribeRoot), AppHost.tap(row, "降价提醒罐头"));
        android.content.Intent open = AppHost.nextStarted(list);
        assertEquals("com.zalreren.common.ui.activity.UnionGoodsSkuDetailActivity", open.getComponent().getClassName());
        // The extra is the alert's specification id 83322, not the alert's own id 832322.
        assertEquals("83322", open.getStringExtra("goodsSkuId"));
    }

    /** The list row that shows the name, once the list has loaded it. */
    static View row(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.subscribeRv);
        // The wait makes sure the rows are bound before the loop reads them.
        AppHost.waitUntil(() -> AppHost.texts(list).contains(name));
        // Reads the attached rows by index until one's subscribeName matches, and returns the
        // first match.
        for (int i = 0; ; i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.subscribeName)).getText().toString().equals(name)) return rv.getChildAt(i);
        }
    }
}
