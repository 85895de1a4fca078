/*
 * Robolectric tests cover redeeming mall goods with beans or with money plus beans, and writing
 * and replying to product comments. signIn adds a user record to the fake server, logs in and
 * waits for the profile to load. The goods and spec helpers build a goods record with two sizes
 * whose ids are the goods id with 1 or 2 appended. Redeeming always runs from goods detail through
 * 立即兑换, picking 大号 in the size dialog, then buy, to the confirm screen; beansConfirm and
 * payChannels add their own seeding before toConfirm. beans reads the current balance so a test
 * can check what an order spent or left untouched.
 */
package com.zalreren.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.bar.TitleBar;
import com.squareup.moshi.Moshi;
import com.zalreren.common.entity.UnionGoodsSkuBean;
import com.zalreren.common.entity.UnionGoodsSkuBeanJsonAdapter;
import com.zalreren.common.ui.activity.ConvertSucActivity;
import com.zalreren.common.ui.activity.GoodsCommentListActivity;
import com.zalreren.common.ui.activity.MyConvertDetailActivity;
import com.zalreren.common.vm.AccountRequestsKt;
import com.zalreren.common.vm.AddressOrderViewModel;
import com.zalreren.common.vm.CommonViewModel;
import com.zalreren.common.vm.CommonViewModelPostActionsKt;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C66 (redeem a product with beans, or money and beans) and C81 (read and write product comments). */
public class GoodsJobsTest extends AppTestCase {

    /** Signs in a user the test knows by id, nickname and beans, as the app's login leaves it (tokens and profile). */
    private static void signIn(String phone, String id, String nickname, int beans) throws Exception {
        AppHost.agree();
        // The user's pointsValue is set to the given beans, and this is the balance that beans()
        // later reads back, for example 500 before a 200-bean order.
        AppHost.server().add("{\"user\":[{\"userId\":\"" + id + "\",\"userNickname\":\"" + nickname + "\",\"userAvatar\":\"\",\"userPhoneNumber\":\""
                + phone + "\",\"username\":\"" + phone + "\",\"pointsValue\":" + beans + ",\"growthValue\":0}]}");
        AppHost.login(phone);
        CommonViewModel profile = new CommonViewModel();
        AccountRequestsKt.loadMineInfo(profile);
        // Waiting for the profile means the login has taken effect before the test goes on to any
        // screen.
        AppHost.waitUntil(() -> profile.getMineInfo().getValue() != null);
    }

    /** A beans-only goods record with two specifications (小号 100 beans, 大号 200 beans). */
    private static void goods(String id, String name, int inventory) {
        // Passing "0" as the yuan price makes this a beans-only record, goodsPayType 1.
        goods(id, name, inventory, "0");
    }

    /** The same with a money price (yuan, other than "0") on each specification: paid in money plus beans (goodsPayType 2). */
    private static void goods(String id, String name, int inventory, String yuan) {
        // Any yuan price other than "0" sets goodsPayType 2, so "19.90" gives 2. For the size ids,
        // goods id "92121" gives "921211" for 小号 and "921212" for 大号.
        AppHost.server().add("{\"goods\":[{\"goodsId\":\"" + id + "\",\"goodsCategoryId\":\"701\",\"goodsCategoryName\":\"猫咪用品\","
                + "\"goodsName\":\"" + name + "\",\"goodsContent\":\"剑麻猫抓板\",\"goodsImage\":\"\",\"goodsInventory\":" + inventory
                + ",\"goodsPayType\":" + ("0".equals(yuan) ? 1 : 2) + ",\"goodsSale\":\"100\",\"goodsPrice\":\"150\",\"goodsCurrencySale\":\"0\",\"goodsLevel\":0"
                + ",\"goodsRemoved\":0,\"priceRange\":\"100-200甜豆\",\"goodsSpecification\":\"尺寸\",\"goodsSpecifications\":["
                + spec(id + "1", "小号", "100", yuan, inventory) + "," + spec(id + "2", "大号", "200", yuan, inventory) + "]}]}");
    }

    private static String spec(String id, String name, String beans, String yuan, int inventory) {
        // The bean amount fills both the specification price and sale, and the yuan amount fills
        // both currency fields, so the list and sale prices never differ.
        return "{\"goodsSpecificationId\":\"" + id + "\",\"goodsSpecificationName\":\"" + name + "\",\"goodsSpecificationImage\":\"\","
                + "\"goodsSpecificationPrice\":\"" + beans + "\",\"goodsSpecificationSale\":\"" + beans + "\","
                + "\"goodsSpecificationCurrencyPrice\":\"" + yuan + "\",\"goodsSpecificationCurrencySale\":\"" + yuan + "\","
                + "\"goodsSpecificationInventory\":" + inventory + "}";
    }

    /** Taps the list row (in the dialog on top, else the screen) that shows the text. */
    static void tapRow(Activity activity, String text) {
        // The dialog on top is searched first, so a row in an open sheet wins over a matching text
        // on the screen behind it.
        Dialog dialog = AppHost.dialog();
        View view = dialog != null ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in " + AppHost.texts(activity));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
        AppHost.idle();
    }

    private static View find(View view, String text) {
        // The search is depth first and returns the first match in child order. It matches only
        // shown TextViews whose whole text is equal, so hidden views and partial matches are
        // skipped.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /**
     * A fresh view model asks for the points and waits for a value, and that value is then unboxed
     * to a long.
     */
    private static long beans() {
        CommonViewModel model = new CommonViewModel();
        CommonViewModelPostActionsKt.getMinePoints(model);
        AppHost.waitUntil(() -> model.getMinePoints().getValue() != null);
        return model.getMinePoints().getValue();
    }

    @Test
    public void redeemingAProductWithBeansPlacesTheOrder() throws Exception {
        signIn("13800000210", "921210", "兑换者210", 500);
        AppHost.server().add("{\"address\":[{\"addressUserId\":\"921210\",\"addressUsername\":\"张三\",\"addressUserPhone\":\"13800000210\","
                + "\"addressDelivery\":\"杭州市西湖区文三路210号\",\"addressDefault\":1}]}");
        goods("92121", "剑麻猫抓板210", 10);

        Activity mall = AppHost.route("/common/goodsList");
        WalletJobsTest.waitFor(mall, "剑麻猫抓板210");
        WalletJobsTest.tapRow(mall, "剑麻猫抓板210");
        Activity detail = AppHost.follow(mall);
        WalletJobsTest.waitFor(detail, "立即兑换");
        // scrolled past half the banner, the bar fades in the page's name
        detail.findViewById(R.id.goodsDetailScroll).scrollTo(0, detail.findViewById(R.id.goodsDetailBanner).getHeight());
        AppHost.idle();
        TextView barTitle = detail.findViewById(R.id.goodsDetailBarTitle);
        assertEquals(View.VISIBLE, barTitle.getVisibility());
        assertEquals("商品详情", barTitle.getText().toString());

        AppHost.click(detail, "立即兑换");
        assertTrue(AppHost.texts(detail).contains("大号"));
        tapRow(detail, "大号");
        AppHost.dialog().findViewById(R.id.goodsSkuBuy).performClick();
        AppHost.idle();
        Activity confirm = AppHost.follow(detail);
        WalletJobsTest.waitFor(confirm, "杭州市西湖区文三路210号");
        // The confirm screen shows 200甜豆 because that is the 大号 price from the seeded sizes.
        assertTrue(AppHost.texts(confirm).contains("200甜豆"));

        confirm.findViewById(R.id.confirmTv).performClick();
        // The confirm screen finishing is the sign that the order went through, and the next
        // activity is the order result.
        AppHost.waitUntil(confirm::isFinishing);
        Activity done = AppHost.follow(confirm);
        WalletJobsTest.waitFor(done, "剑麻猫抓板210");
        assertTrue(AppHost.texts(done).contains("大号"));
        assertTrue(AppHost.texts(done).stream().anyMatch(t -> t.startsWith("订单编号：NO")));
        // 500 beans at sign-in minus 200 for 大号 leaves 300.
        assertEquals(300, beans());
    }

    @Test
    public void anAddressEditedFromTheConfirmScreenIsTheOneTheOrderShipsTo() throws Exception {
        // The phone's last three digits, 218, give both the address 文三路218号 and the goods name.
        Activity confirm = beansConfirm("13800000218", "921218", "赵六", "92128", 500);

        // Edits the chosen address from the address list, then goes back without picking it again.
        confirm.findViewById(R.id.addrLl).performClick();
        Activity list = AppHost.follow(confirm);
        WalletJobsTest.waitFor(list, "杭州市西湖区文三路218号");
        list.findViewById(R.id.editLl).performClick();
        Intent toForm = AppHost.nextStarted(list);
        Activity form = AppHost.launch(toForm);
        ((EditText) form.findViewById(R.id.addressEt)).setText("杭州市滨江区江南大道218号");
        ((TitleBar) form.findViewById(R.id.tb)).getRightView().performClick();
        AppHost.waitUntil(form::isFinishing);
        // Robolectric does not pass results back by itself, so the form's result intent is handed
        // to the list as the answer to toForm.
        shadowOf(list).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The list is closed without picking an address again, so the confirm screen must pick up
        // the edit by itself.
        list.finish();
        WalletJobsTest.waitFor(confirm, "杭州市滨江区江南大道218号");

        confirm.findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(confirm::isFinishing);
        Activity done = AppHost.follow(confirm);
        // Seeing the edited address on the result screen shows the order was placed with it.
        WalletJobsTest.waitFor(done, "杭州市滨江区江南大道218号");
    }

    @Test
    public void tooFewBeansPlaceNoOrder() throws Exception {
        // 150 beans is less than the 200 that 大号 costs.
        Activity confirm = beansConfirm("13800000211", "921211", "李四", "92122", 150);

        // Resetting the toasts means the message waited for below can only come from this tap.
        ShadowToast.reset();
        confirm.findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> "甜豆不足，暂无法购买".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());
        // The balance is still 150, so no beans were taken.
        assertEquals(150, beans());
    }

    /** C66 with beans: signs in with the beans given, opens a new goods record (大号, 200 beans) and confirms it up to the confirm screen with the default address. */
    private static Activity beansConfirm(String phone, String userId, String person, String goodsId, int beans) throws Exception {
        // substring(8) keeps the last three digits of an 11-digit phone, so "13800000211" gives
        // "211", which is then used in the nickname, the address and the goods name.
        String n = phone.substring(8);
        signIn(phone, userId, "兑换者" + n, beans);
        AppHost.server().add("{\"address\":[{\"addressUserId\":\"" + userId + "\",\"addressUsername\":\"" + person + "\",\"addressUserPhone\":\"" + phone
                + "\",\"addressDelivery\":\"杭州市西湖区文三路" + n + "号\",\"addressDefault\":1}]}");
        goods(goodsId, "剑麻猫抓板" + n, 10);
        return toConfirm(goodsId, n);
    }

    /** From the goods detail, redeems the 大号 size and waits for the confirm screen with the default address 文三路n号. */
    private static Activity toConfirm(String goodsId, String n) throws Exception {
        Activity detail = WalletJobsTest.open("/common/goodsDetail", "goodsId", goodsId);
        WalletJobsTest.waitFor(detail, "立即兑换");
        AppHost.click(detail, "立即兑换");
        tapRow(detail, "大号");
        AppHost.dialog().findViewById(R.id.goodsSkuBuy).performClick();
        AppHost.idle();
        Activity confirm = AppHost.follow(detail);
        // Waiting for the default address 文三路n号 shows the confirm screen has loaded the seeded
        // address.
        WalletJobsTest.waitFor(confirm, "杭州市西湖区文三路" + n + "号");
        return confirm;
    }

    /** C66 with money: signs in, opens a new goods record priced 19.90元 + 200 beans (大号), confirms it and waits for the pay channels. */
    private static Activity payChannels(String phone, String userId, String goodsId, String name) throws Exception {
        String n = phone.substring(8);
        signIn(phone, userId, "兑换者" + n, 500);
        AppHost.server().add("{\"address\":[{\"addressUserId\":\"" + userId + "\",\"addressUsername\":\"王五\",\"addressUserPhone\":\"" + phone
                + "\",\"addressDelivery\":\"杭州市西湖区文三路" + n + "号\",\"addressDefault\":1}]}");
        goods(goodsId, name, 10, "19.90");
        Activity confirm = toConfirm(goodsId, n);
        // With goodsPayType 2, the price is shown as yuan plus beans for the chosen size.
        assertTrue(AppHost.texts(confirm).contains("19.90元+200甜豆"));
        confirm.findViewById(R.id.confirmTv).performClick();
        // The 支付宝支付 row appearing shows the pay sheet is open.
        WalletJobsTest.waitFor(confirm, "支付宝支付");
        return confirm;
    }

    /** Taps the pay sheet's own pay button (each of its rows holds a payTv too, found first). */
    static void pay() {
        // The loop goes over the direct children of payRv's parent, so only the sheet's own payTv
        // gets clicked. findViewById on the dialog would return a row's payTv first.
        ViewGroup sheet = (ViewGroup) AppHost.dialog().findViewById(R.id.payRv).getParent();
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (sheet.getChildAt(i).getId() == R.id.payTv) sheet.getChildAt(i).performClick();
        }
    }

    /** C66 with money through the sheet's default, WeChat: no WeChat here, so the payment fails and no success screen opens: the order opens, still to pay. */
    @Test
    public void redeemingWithMoneyLeftUnpaidOpensTheOrderToPay() throws Exception {
        Activity confirm = payChannels("13800000310", "921310", "92131", "宠物饮水机310");
        ShadowToast.reset();
        pay();
        AppHost.waitUntil(confirm::isFinishing);
        // The failure toast comes even though the confirm screen finishes, and the screen that
        // follows is the unpaid order.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Activity order = AppHost.follow(confirm);
        assertTrue(order instanceof MyConvertDetailActivity);
        // 取消订单 on the order screen shows the order is still open for payment.
        WalletJobsTest.waitFor(order, "取消订单");
        assertTrue(AppHost.texts(order).contains("宠物饮水机310"));
    }

    /** C66 with money: the test marks the new order paid (and has Alipay answer paid), so the pay query answers paid and the success screen opens. */
    @Test
    public void redeemingWithMoneyPaidOpensTheSuccessScreen() throws Exception {
        Activity confirm = payChannels("13800000311", "921311", "92132", "宠物饮水机311");
        // The observer is registered before paying so that it receives the new order id from
        // addGoodMessage and marks that order paid on the fake server.
        new ViewModelProvider((ViewModelStoreOwner) confirm).get(AddressOrderViewModel.class).getAddGoodMessage()
                .observeForever(orderId -> AppHost.server().markPaid(orderId));
        tapRow(confirm, "支付宝支付");
        // The status is set after Alipay is chosen and before pay, so the next PayTask call
        // returns it.
        PayTask.nextResultStatus = "9000";
        pay();
        AppHost.waitUntil(confirm::isFinishing);
        Activity done = AppHost.follow(confirm);
        assertTrue(done instanceof ConvertSucActivity);
        WalletJobsTest.waitFor(done, "宠物饮水机311");
        // The success screen shows the money part of the price, 19.90元.
        assertTrue(AppHost.texts(done).contains("19.90元"));
    }

    @Test
    public void aProductOutOfStockCannotBeRedeemed() throws Exception {
        AppHost.agree();
        // An inventory of 0 also gives both sizes 0 stock.
        goods("92123", "剑麻猫抓板212", 0);
        Activity detail = WalletJobsTest.open("/common/goodsDetail", "goodsId", "92123");
        WalletJobsTest.waitFor(detail, "无货");
        // Besides the 无货 text, the redeem button is disabled.
        assertFalse(detail.findViewById(R.id.goodsDetailBuy).isEnabled());
    }

    @Test
    public void aProductWithNoSizesOpensWithItsNameAndRedeemButton() throws Exception {
        AppHost.agree();
        // The record has an empty goodsSpecifications list and no priceRange or specification
        // label, so the detail must still show its name and 立即兑换 without any sizes.
        AppHost.server().add("{\"goods\":[{\"goodsId\":\"92124\",\"goodsCategoryId\":\"701\",\"goodsCategoryName\":\"猫咪用品\","
                + "\"goodsName\":\"逗猫棒213\",\"goodsContent\":\"羽毛逗猫棒\",\"goodsImage\":\"\",\"goodsInventory\":10,\"goodsPayType\":1,"
                + "\"goodsSale\":\"100\",\"goodsPrice\":\"100\",\"goodsLevel\":0,\"goodsRemoved\":0,\"goodsSpecifications\":[]}]}");
        Activity mall = AppHost.route("/common/goodsList");
        WalletJobsTest.waitFor(mall, "逗猫棒213");
        WalletJobsTest.tapRow(mall, "逗猫棒213");
        Activity detail = AppHost.follow(mall);
        WalletJobsTest.waitFor(detail, "立即兑换");
        assertEquals("逗猫棒213", ((TextView) detail.findViewById(R.id.goodsDetailName)).getText().toString());
    }

    @Test
    public void aCommentWrittenOnAProductShowsInItsListAndTakesReplies() throws Exception {
        // The commenter starts with 0 beans, since writing a comment needs none.
        signIn("13800000212", "921212", "点评者212", 0);
        // The product is built through its Moshi adapter from JSON and passed to the list as the
        // unionGoodsSkuEntity extra.
        UnionGoodsSkuBean sku = new UnionGoodsSkuBeanJsonAdapter(new Moshi.Builder().build()).fromJson(
                "{\"goodsRebatesSpecificationId\":\"921221\",\"goodsRebatesSpecificationName\":\"冻干猫粮212\","
                        + "\"goodsRebatesSpecificationBrandId\":\"921220\",\"goodsBrandName\":\"测试品牌212\"}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentListActivity.class).putExtra("unionGoodsSkuEntity", sku);
        Activity list = AppHost.launch(open);
        list.findViewById(R.id.addGoodsCommentTv).performClick();
        Activity add = AppHost.follow(list);
        assertTrue(AppHost.texts(add).contains("冻干猫粮212"));

        ((RatingBar) add.findViewById(R.id.goodsCommentScore)).setRating(4f);
        String text = "猫咪很爱吃这款冻干，颗粒大小合适，开袋香味很足，吃了两周毛发更亮了，便便也正常，会回购的，推荐给养猫的朋友们。";
        ((EditText) add.findViewById(R.id.contentEdit)).setText(text);
        ShadowToast.reset();
        ((TitleBar) add.findViewById(R.id.goodsCommentAddBar)).getRightView().performClick();
        AppHost.waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());

        // Launching the same intent again gives a new list, which loads the comment just written.
        Activity again = AppHost.launch(open);
        WalletJobsTest.waitFor(again, "点评者212");
        tapRow(again, "点评者212");
        Activity detail = AppHost.follow(again);
        WalletJobsTest.waitFor(detail, "点评者212");
        ((EditText) detail.findViewById(R.id.commentEt)).setText("谢谢分享212");
        detail.findViewById(R.id.commentBtn).performClick();
        // The reply shows on the comment detail once the server accepts it.
        AppHost.waitUntil(() -> AppHost.texts(detail).stream().anyMatch(t -> t.contains("谢谢分享212")));
    }
}
