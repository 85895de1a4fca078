/*
 * Drives the rebate-goods flow in Robolectric against records seeded on AppHost's server. The
 * first test opens the goods list route, taps the seeded row, and launches the detail screen from
 * the intent that tap started. It then checks the price and coupon, the bar title that appears on
 * scroll, and that the buy button hands the click URL to an installed shop app by package. The
 * second test routes straight to the specification detail by sku id and checks its section
 * headings. Both tests lean on WalletJobsTest's helpers to open routes and wait on text, and on
 * AppHost to launch intents and idle the looper.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job C71: a rebate product's detail screen, opened from a goods list, and its buy button.
 */
public class UnionGoodsJobsTest extends AppTestCase {

    @Test
    public void rebateProductShowsItsPriceAndCouponAndBuysInTheShopApp() throws Exception {
        AppHost.agree();
        // The seeded good carries both goodsPrice 88.00 and price 99.00, and the test later looks
        // for 88 in the price view. The goodsName is unique to this run, so waitFor and tapRow can
        // match it exactly.
        AppHost.server().add("{\"promotion_goods\":[{\"goodsId\":\"7722201\",\"goodsName\":\"联盟详情猫粮220\",\"goodsPrice\":\"88.00\","
                + "\"price\":\"99.00\",\"couponText\":\"10元券220\",\"sources\":\"2\",\"rebateAmount\":\"1.20\","
                + "\"clickURL\":\"https://s.click.taobao.com/t?e=union220\",\"goodsSpecificationsId\":\"0\",\"imgList\":[]}]}");
        // The category id is an empty string and only the category name is set; the list must
        // still show the seeded row.
        Activity list = WalletJobsTest.open("/common/unionGoods", "unionGoodsCategoryId", "", "unionGoodsCategoryName", "猫粮");
        WalletJobsTest.waitFor(list, "联盟详情猫粮220");
        WalletJobsTest.tapRow(list, "联盟详情猫粮220");
        // The row tap only records a started intent. Launching it through AppHost.launch is what
        // creates the detail activity checked below.
        Intent next = AppHost.nextStarted(list);
        assertEquals("com.zalreren.common.ui.activity.UnionGoodsDetailActivity", next.getComponent().getClassName());
        Activity detail = AppHost.launch(next);
        android.widget.TextView price = detail.findViewById(R.id.unionGoodsDetailPrice);
        // The price view is looked up before the data arrives. The wait on the goods name makes
        // sure the detail has been bound before its texts are asserted.
        AppHost.waitUntil(() -> AppHost.texts(detail).contains("联盟详情猫粮220"));
        assertTrue(price.getText().toString().contains("88"));
        assertEquals("10元券220", ((android.widget.TextView) detail.findViewById(R.id.unionGoodsDetailCoupon)).getText().toString());
        // scrolled past half the banner, the bar fades in the page's name
        detail.findViewById(R.id.unionGoodsDetailScroll).scrollTo(0, detail.findViewById(R.id.unionGoodsDetailBanner).getHeight());
        // Idling lets the scroll listener run, so the title's visibility is read after the fade
        // logic has reacted.
        AppHost.idle();
        android.widget.TextView barTitle = detail.findViewById(R.id.unionGoodsDetailBarTitle);
        assertEquals(android.view.View.VISIBLE, barTitle.getVisibility());
        assertEquals("商品详情", barTitle.getText().toString());
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // Registering the package with the shadow package manager makes that app look installed.
        // The buy tap is then expected to start an intent aimed at that package, with the click
        // URL as its data.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        AppHost.tap(detail.getWindow().getDecorView(), "立即购买");
        Intent shop = AppHost.nextStarted(detail);
        assertEquals("com.taobao.taobao", shop.getPackage());
        assertEquals("https://s.click.taobao.com/t?e=union220", shop.getDataString());
    }

    @Test
    public void scientificEvaluationShowsTheSpecificationsSections() throws Exception {
        AppHost.agree();
        AppHost.server().add("{\"goods_rebates_specification\":[{\"goodsRebatesSpecificationId\":\"7722279\",\"goodsRebatesSpecificationName\":\"测评冻干220\","
                + "\"goodsRebatesSpecificationBrandId\":\"7722379\",\"goodsBrandName\":\"测评品牌220\",\"platformGoodsCouponPrice\":\"66\","
                + "\"goodsRebatesSpecificationRawMaterials\":\"鸡肉、三文鱼\",\"goodsBrandManufactor\":\"测评工厂220\","
                + "\"goodsRebatesSpecificationEditorComment\":\"小编觉得不错220\"}]}");
        // The sku id equals the goodsRebatesSpecificationId of the seeded record. With no context
        // given, the started intent is taken from the application shadow.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/common/unionGoodsSkuDetail").withString("goodsSkuId", "7722279").navigation();
        Activity detail = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WalletJobsTest.waitFor(detail, "测评冻干220");
        java.util.List<String> texts = AppHost.texts(detail);
        // Passing the list as the message makes a failure print every text on the screen.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("原料", "生产厂家", "小编评价", "宠友点评")));
    }
}
