/*
 * Tests the wallet, the points history and withdrawing rebate money, and supplies static helpers
 * that other test classes call. user seeds and logs in a user whose id the test can build, and
 * balance seeds two balance records worth 50.00. open routes with string extras, tapRow and find
 * locate a list row by its exact text, and waitFor waits on screen text with a message naming what
 * is shown instead. The withdrawal test runs from the rebate screen through authorising a payout
 * account and confirming by SMS code to the records screen. It then opens the wallet again to see
 * the pending amount and the lowered balance.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.net.Url;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C75–C77: the wallet, the points history it opens, and withdrawing rebate money. */
public class WalletJobsTest extends AppTestCase {

    /** Signs in a user with these points whose id the test knows (9180 + the phone's last three digits), to own the records it adds. */
    static String user(String phone, int points) throws Exception {
        AppHost.agree();
        // substring(8) keeps the last three digits of an eleven-digit phone, so 13800000180 gives
        // id 9180180. The nickname uses substring(9), the last two digits.
        String id = "9180" + phone.substring(8);
        // The user record, with its points, is added before AppHost.login, so it already exists
        // when that login runs.
        AppHost.server().add("{\"user\":[{\"userId\":\"" + id + "\",\"userNickname\":\"钱包" + phone.substring(9) + "\",\"userPhoneNumber\":\""
                + phone + "\",\"username\":\"" + phone + "\",\"pointsValue\":" + points + ",\"growthValue\":0}]}");
        AppHost.login(phone);
        return id;
    }

    /**
     * A user with zero points, for tests that only need the id.
     */
    static String owner(String phone) throws Exception {
        return user(phone, 0);
    }

    /** The user's balance records, +40.00 (返现奖励) and +10.00 (人工加款): a balance of 50.00. */
    static void balance(String id) {
        // Type 1 and type 4 records of +40.00 and +10.00, totalling 50.00. The withdrawal test
        // counts on that total for its 51 check and for the 30.00 left after withdrawing 20.
        AppHost.server().add("{\"user_balance_detail\":[{\"userBalanceDetailUserId\":\"" + id + "\",\"userBalanceDetailMoney\":\"+40.00\",\"userBalanceDetailType\":\"1\"},"
                + "{\"userBalanceDetailUserId\":\"" + id + "\",\"userBalanceDetailMoney\":\"+10.00\",\"userBalanceDetailType\":\"4\"}]}");
    }

    /** Opens a route with string extras, as the screens that start it do. */
    static Activity open(String path, String... extras) {
        com.alibaba.android.arouter.facade.Postcard card = ARouter.getInstance().build(path);
        // Extras come as key, value pairs. An odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) card.withString(extras[i], extras[i + 1]);
        card.navigation();
        // The intent started by navigation is read from the application shadow and launched as a
        // real activity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return AppHost.launch(next);
    }

    /** Taps the list row that shows the text, as the user taps a row. */
    static void tapRow(Activity activity, String text) {
        // The text must be on screen inside a RecyclerView row. The loop climbs to the row's root,
        // the direct child of the RecyclerView, because that root is the view the click goes to.
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (android.view.View) view.getParent();
        view.performClick();
        AppHost.idle();
    }

    private static android.view.View find(android.view.View view, String text) {
        // A depth-first, pre-order search that returns the first TextView whose whole text equals
        // the string, or null if none matches.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View hit = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Waits until the screen shows the text; on a time-out, says what it shows instead. */
    static void waitFor(Activity activity, String text) {
        try {
            // waitUntil reports a time-out as an AssertionError. It is thrown again with the
            // screen's texts, so a failure shows what was there instead.
            AppHost.waitUntil(() -> AppHost.texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + AppHost.texts(activity));
        }
    }

    /** Payout and payment accounts as the server keeps them (the app reads payId). */
    static void payAccounts() {
        // Two accounts with payId 1 and 2, both with isAuth 1.
        AppHost.server().add("{\"pay_configuration\":[{\"payId\":1,\"isAuth\":1},{\"payId\":2,\"isAuth\":1}]}");
    }

    @Test
    public void walletShowsTheSweetBeanBalanceAndOpensThePointsHistory() throws Exception {
        String id = user("13800000180", 345);
        balance(id);
        // Adds one settling order worth 3.20 and one withdrawal of 5.00 for the user. The wallet
        // is expected to show them as 待入账：¥3.20 and 提现中：¥5.00.
        AppHost.server().add("{\"promotion_goods_order\":[{\"promotionGoodsOrderUserId\":\"" + id + "\",\"promotionGoodsOrderStatus\":3,"
                + "\"promotionGoodsOrderSettlingStatus\":2,\"promotionGoodsOrderRebates\":\"3.20\"}],\"promotion_withdrawal_record\":[{"
                + "\"promotionWithdrawalRecordUserId\":\"" + id + "\",\"promotionWithdrawalRecordStatus\":1,\"promotionWithdrawalRecordMoney\":\"5.00\"}]}");
        Activity wallet = AppHost.route("/common/myWallet");
        // 345 is the points value passed to user. 50.00 is the sum of the balance records.
        AppHost.waitUntil(() -> AppHost.texts(wallet).contains("345"));
        waitFor(wallet, "50.00");
        assertTrue(AppHost.texts(wallet).contains("待入账：¥3.20"));
        assertTrue(AppHost.texts(wallet).contains("提现中：¥5.00"));

        // A finger on the balance opens the points history, one on 签到 the sign-in page.
        AppHost.tap(wallet.getWindow().getDecorView(), "345");
        // Each tap must start a specific activity, read from the next intent the wallet started.
        assertEquals("com.zalreren.common.ui.activity.IntegralDetailActivity", AppHost.nextStarted(wallet).getComponent().getClassName());
        AppHost.tap(wallet.getWindow().getDecorView(), "签到");
        assertEquals("com.zalreren.common.ui.activity.SignActivity", AppHost.nextStarted(wallet).getComponent().getClassName());
    }

    @Test
    public void pointsHistoryListsTheUsersRecords() throws Exception {
        user("13800000181", 60);
        AppHost.server().add("{\"points_record\":[{\"pointsValueSource\":\"每日签到\",\"pointsRecordValue\":\"+5\"}]}");
        Activity history = AppHost.route("/common/IntegralDetail");
        AppHost.waitUntil(() -> AppHost.texts(history).contains("每日签到"));
        assertTrue(AppHost.texts(history).contains("+5"));
    }

    @Test
    public void pointsHistoryThatFailedToLoadListsTheRecordsOnRetry() throws Exception {
        user("13800000193", 60);
        AppHost.server().add("{\"points_record\":[{\"pointsValueSource\":\"发布笔记\",\"pointsRecordValue\":\"+8\"}]}");
        // A base URL on port 1 of localhost makes the first load fail to connect. The screen may
        // show either the error retry or the no-network retry, so the wait accepts either id.
        Url.baseUrl = "http://127.0.0.1:1/";
        Activity history = AppHost.route("/common/IntegralDetail");
        AppHost.waitUntil(() -> history.findViewById(R.id.errorRetry) != null || history.findViewById(R.id.noNetworkRetry) != null);
        // The base URL is restored before the retry, so the retried load is expected to reach the
        // test server and list the seeded record.
        Url.baseUrl = AppHost.server().baseUrl();
        android.view.View retry = history.findViewById(R.id.errorRetry);
        (retry != null ? retry : history.findViewById(R.id.noNetworkRetry)).performClick();
        waitFor(history, "发布笔记");
    }

    @Test
    public void withdrawalTakesOnlyAmountsFromOneYuanUpToTheBalance() throws Exception {
        String id = user("13800000182", 0);
        balance(id);
        // Adds an authentication record with result 2 for the user before the rebate screen opens.
        // Tapping toWithDrawTv is then expected to start the withdrawal screen.
        AppHost.server().add("{\"user_authentication\":[{\"userAuthenticationUserId\":\"" + id + "\",\"userAuthenticationIdResult\":\"2\"}]}");
        Activity rebate = AppHost.route("/common/unionRebate");
        waitFor(rebate, "50.00");
        rebate.findViewById(R.id.toWithDrawTv).performClick();
        // A one-element array lets the lambda store the intent. The wait keeps calling nextStarted
        // until the tap's intent shows up.
        Intent[] next = {null};
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(rebate)) != null);
        Activity withdraw = AppHost.launch(next[0]);
        EditText amount = withdraw.findViewById(R.id.payMoneyEt);
        AppHost.waitUntil(() -> AppHost.texts(withdraw).contains("支付宝支付"));

        // Checked against the 50.00 balance: 1 and 20 enable confirm, 0 is below the one-yuan
        // minimum, and 51 is above the balance.
        amount.setText("1");
        assertTrue(withdraw.findViewById(R.id.confirmBtn).isEnabled());
        amount.setText("20");
        assertTrue(withdraw.findViewById(R.id.confirmBtn).isEnabled());
        amount.setText("0");
        assertFalse("below the one-yuan minimum", withdraw.findViewById(R.id.confirmBtn).isEnabled());
        amount.setText("51");
        assertFalse("above the balance", withdraw.findViewById(R.id.confirmBtn).isEnabled());

        // The first authorisation of an Alipay account: the server's auth info goes to Alipay, which answers authorised here.
        androidx.recyclerview.widget.RecyclerView pays = withdraw.findViewById(R.id.payRv);
        android.view.View ali = null;
        // Looks for the payment row that shows both 支付宝支付 and 去授权. The loop has no bound of its
        // own, so it depends on such a row being among the laid-out children.
        for (int i = 0; ali == null; i++) {
            if (find(pays.getChildAt(i), "支付宝支付") != null && find(pays.getChildAt(i), "去授权") != null) ali = pays.getChildAt(i);
        }
        // Counts the 更换授权 labels before the tap. The wait needs one more, so a row that was
        // already authorised cannot satisfy it.
        long authorised = AppHost.texts(withdraw).stream().filter("更换授权"::equals).count();
        // Static fields on AuthTask set what the next auth call returns: status 9000 and a code
        // built from the user's id.
        com.alipay.sdk.app.AuthTask.nextResultStatus = "9000";
        com.alipay.sdk.app.AuthTask.nextAuthCode = "code" + id;
        ali.findViewById(R.id.authLl).performClick();
        AppHost.waitUntil(() -> AppHost.texts(withdraw).stream().filter("更换授权"::equals).count() > authorised);

        // Reopened, the screen reads the Alipay account authorised, as the server stored it
        Activity again = AppHost.launch(next[0]);
        AppHost.waitUntil(() -> AppHost.texts(again).contains("支付宝支付"));
        pays = again.findViewById(R.id.payRv);
        for (int i = 0; i < pays.getChildCount(); i++) {
            if (find(pays.getChildAt(i), "支付宝支付") != null) assertNull("去授权 again", find(pays.getChildAt(i), "去授权"));
        }
        // A withdrawal of 20 to it, confirmed with the SMS code: 处理中 in the records, 提现中 and off the balance in the wallet
        com.zalreren.pethelper.util.SPHelper.INSTANCE.putSp("userPhone", "13800000182");
        tapRow(again, "支付宝支付");
        ((EditText) again.findViewById(R.id.payMoneyEt)).setText("20");
        again.findViewById(R.id.confirmBtn).performClick();
        // The wait also requires verifyTv, so the dialog captured is the one with the code input
        // and not some other.
        AppHost.waitUntil(() -> AppHost.dialog() != null && AppHost.dialog().findViewById(R.id.verifyTv) != null);
        android.app.Dialog code = AppHost.dialog();
        android.widget.TextView send = code.findViewById(R.id.verifyTv);
        send.performClick();
        // The send label leaves 获取验证码 once a code has been requested, so the server holds a code
        // for lastSmsCode to return.
        AppHost.waitUntil(() -> !send.getText().toString().equals("获取验证码"));
        ((EditText) code.findViewById(R.id.verifyEt)).setText(AppHost.server().lastSmsCode("13800000182"));
        code.findViewById(R.id.confirmTv).performClick();
        AppHost.waitUntil(() -> (next[0] = AppHost.nextStarted(again)) != null);
        Activity records = AppHost.launch(next[0]);
        // After withdrawing 20, the records show 处理中, and the wallet shows 提现中：¥20.00 and 30.00,
        // which is 50.00 minus 20.
        waitFor(records, "处理中");
        Activity wallet = AppHost.route("/common/myWallet");
        waitFor(wallet, "提现中：¥20.00");
        waitFor(wallet, "30.00");
    }
}
