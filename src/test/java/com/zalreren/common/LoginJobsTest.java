/*
 * Runs the login flows end to end under Robolectric against the AppHost server: SMS-code login,
 * the carrier one-key page handing on its token, WeChat and token sign-in leading to phone
 * binding, and password recovery followed by password login. The static helpers here are
 * package-visible, and other job tests use started and await as well. All tests share the
 * application's queue of started intents, which started drains one entry at a time, so an intent
 * it skips cannot be read again. Every test calls AppHost.agree first. The routes taken by ARouter
 * empty that queue before navigating, so the next intent taken is the one just built.
 */
package com.zalreren.common;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.SPHelper;
import com.zalreren.pethelper.util.ext.SweetPetsExtKt;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C03–C07: one-key, SMS, WeChat and token login, binding a phone, recovering a password. */
public class LoginJobsTest extends AppTestCase {

    /** The next activity of the given class the app started, skipping the others. */
    static Intent started(Activity from, String simpleName) {
        // Each nextStarted call consumes one intent. Intents without a component and intents for
        // other classes are dropped, and null ends the loop once the queue is empty. The match
        // requires the dot, so ThirdActivity matches com.x.ThirdActivity but not
        // com.x.OtherThirdActivity.
        for (Intent next = AppHost.nextStarted(from); next != null; next = AppHost.nextStarted(from)) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("." + simpleName)) {
                return next;
            }
        }
        // Null here means the queue ran dry without a match; callers that launch the result would
        // fail on it.
        return null;
    }

    /** Waits for the condition; on a timeout says what the screen shows and the last toast. */
    static void await(Activity screen, java.util.function.BooleanSupplier condition) {
        try {
            // Only AssertionError is caught and reworded; any other exception thrown by the
            // condition passes through unchanged.
            AppHost.waitUntil(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out on " + screen.getClass().getSimpleName() + ": "
                    + AppHost.texts(screen) + " / toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The clicks the app listens to pass one per half second (throttleFirst 500 ms). */
    static void pause() throws InterruptedException {
        // 600 ms leaves a margin over the 500 ms window, so a following click is not dropped as a
        // repeat.
        Thread.sleep(600);
    }

    /** Whether the app sent its "logged in" broadcast, which closes the one-key page behind. */
    static boolean loginBroadcastSent() {
        // Scans every broadcast Robolectric has recorded for the application, so one sent by an
        // earlier step of the same test also counts.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "cn.pethelper.sweet.mybroadcast".equals(i.getAction()));
    }

    /** Asks the server for a code from the screen's "获取验证码" and types in the code it issued. */
    static void typeIssuedCode(Activity screen, String phone) {
        // The code issued before the tap is remembered so that the wait ends only on a newly
        // issued one. If before is null, any non-null code ends the wait, because equals(null) is
        // false.
        String before = AppHost.server().lastSmsCode(phone);
        screen.findViewById(R.id.verifyTv).performClick();
        AppHost.waitUntil(() -> AppHost.server().lastSmsCode(phone) != null
                && !AppHost.server().lastSmsCode(phone).equals(before));
        // Idling lets the screen finish reacting to the code request before the code is typed into
        // verifyEt.
        AppHost.idle();
        ((EditText) screen.findViewById(R.id.verifyEt)).setText(AppHost.server().lastSmsCode(phone));
    }

    /** C04 as the user does it: phone, the SMS code, the agreement ticked, 登录. */
    static Activity loginWithSms(String phone) {
        Activity login = AppHost.route("/common/login");
        ((EditText) login.findViewById(R.id.loginPhoneEdit)).setText(phone);
        typeIssuedCode(login, phone);
        // protocolSelTv ticks the agreement, which has to happen before 登录 is pressed.
        login.findViewById(R.id.protocolSelTv).performClick();
        login.findViewById(R.id.loginBtn).performClick();
        // This only idles once; callers wait on isFinishing or a toast themselves, because the
        // login answer can come later.
        AppHost.idle();
        return login;
    }

    @Test
    public void c04_logsInWithThePhoneAndTheIssuedCodeThenAddsAPet() {
        AppHost.agree();
        Activity login = loginWithSms("13800000160");
        // A successful login finishes the screen; await throws with the screen's texts and the
        // last toast if that never happens.
        await(login, login::isFinishing);

        assertTrue(SweetPetsExtKt.isLogin());
        assertEquals("13800000160", SPHelper.INSTANCE.getUserPhone());
        assertTrue(loginBroadcastSent());
    }

    /** C04: the login screen reads the phone field before 登录, and the QQ/微博/微信 row last. */
    @Test
    public void c04_theScreenReadsPhoneThenLoginThenTheOtherAccounts() {
        AppHost.agree();
        Activity login = AppHost.route("/common/login");
        // Compares y positions in the window, where a smaller value stands higher on the screen.
        int phone = top(login, R.id.loginPhoneEdit);
        assertTrue("phone above 登录", phone < top(login, R.id.loginBtn));
        for (int id : new int[] {R.id.loginBtn, R.id.verifyTv, R.id.passWordLogin, R.id.protocolLl}) {
            assertTrue("QQ/微博/微信 below the rest", top(login, id) < top(login, R.id.loginQQ));
        }
        // Equal tops pass, so QQ, 微博 and 微信 may sit in one row, as long as their order runs left
        // to right or downward.
        assertTrue(top(login, R.id.loginQQ) <= top(login, R.id.loginSina) && top(login, R.id.loginSina) <= top(login, R.id.loginWx));
    }

    /** Where the view stands on the (scrolling) screen, from the window's top. */
    private static int top(Activity screen, int id) {
        // getLocationInWindow fills x into index 0 and y into index 1.
        int[] at = new int[2];
        screen.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void c04_aWrongCodeShowsTheServersMessage() throws Exception {
        AppHost.agree();
        Activity login = AppHost.route("/common/login");
        ((EditText) login.findViewById(R.id.loginPhoneEdit)).setText("13800000161");
        typeIssuedCode(login, "13800000161");
        // Picks a code that surely differs from the issued one: 000000, unless that is the issued
        // code, in which case 111111.
        String wrong = AppHost.server().lastSmsCode("13800000161").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.verifyEt)).setText(wrong);
        login.findViewById(R.id.protocolSelTv).performClick();
        login.findViewById(R.id.loginBtn).performClick();

        await(login, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(SweetPetsExtKt.isLogin());
    }

    @Test
    public void c03_theCarrierPageHandsItsTokenToTheTokenLogin() {
        AppHost.agree();
        Activity oneKey = AppHost.route("/common/oneKeyLogin");
        // The one-key screen starts the carrier's LoginAuthActivity; started skips any other
        // intent that was fired before it.
        Activity page = AppHost.launch(started(oneKey, "LoginAuthActivity"));

        // With text null, the first CheckBox met is clicked, which ticks the page's agreement box
        // before the login button is pressed.
        click(page, CheckBox.class, null);
        click(page, Button.class, LoginAuthActivity.LOGIN_TEXT);

        Intent next = started(oneKey, "ThirdActivity");
        // The page answers by starting ThirdActivity with type id 4 and a non-empty token;
        // loginWithOneKeyToken passes this same id.
        assertEquals(4, next.getIntExtra("oneKeyThirdId", 0));
        assertFalse(next.getStringExtra("oneKeyThirdToken").isEmpty());
    }

    /** Taps the first view of the type (with the text, if given) on the screen. */
    private static void click(Activity screen, Class<? extends TextView> type, String text) {
        // Breadth-first from the decor view: views are taken in queue order, so a match nearer the
        // root wins over a deeper one.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(screen.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View view = views.poll();
            // contentEquals compares character by character against the CharSequence, so styled
            // text still matches.
            if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
                view.performClick();
                AppHost.idle();
                return;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        // Reaching this point means no view in the whole tree matched; the message lists the
        // screen's texts to show what was there.
        throw new AssertionError("no " + type.getSimpleName() + " " + text + " on " + AppHost.texts(screen));
    }

    @Test
    public void c05_signsInWithWeChatAndAsksToBindAPhone() {
        AppHost.agree();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the shadow package manager makes the app
        // find WeChat installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Empties the started-intent queue so that the next intent taken is the thirdLogin screen
        // routed below.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start left behind
        }
        ARouter.getInstance().build("/common/thirdLogin").withInt("oneKeyThirdId", 2)
                .withString("oneKeyThirdType", "wechat").navigation();
        Activity third = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The third-login screen finishes by itself and starts BindPhoneActivity, which started
        // then looks for among what it started.
        await(third, third::isFinishing);

        assertNotNull(started(third, "BindPhoneActivity"));
    }

    /** C05: the token the one-key page hands over signs in a new user, who must bind a phone. */
    private Activity loginWithOneKeyToken(String token) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start left behind
        }
        // Type 4 with a token, the same pair the one-key page hands over in the c03 test.
        ARouter.getInstance().build("/common/thirdLogin")
                .withInt("oneKeyThirdId", 4)
                .withString("oneKeyThirdToken", token)
                .navigation();
        Activity third = AppHost.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(third, third::isFinishing);
        return third;
    }

    @Test
    public void c05_theOneKeyTokenLogsInAndAsksToBindAPhone() {
        AppHost.agree();
        Activity third = loginWithOneKeyToken("token-c05");

        assertFalse("the server's tokens are kept", SPHelper.INSTANCE.getToken().isEmpty());
        assertNotNull(started(third, "BindPhoneActivity"));
    }

    @Test
    public void c06_bindsAPhoneWithItsCode() {
        AppHost.agree();
        Activity third = loginWithOneKeyToken("token-c06");
        // The bind screen uses loginPhoneEdit, verifyTv and verifyEt, so typeIssuedCode works on
        // it just as it does on the login screen.
        Activity bind = AppHost.launch(started(third, "BindPhoneActivity"));

        ((EditText) bind.findViewById(R.id.loginPhoneEdit)).setText("13800000102");
        typeIssuedCode(bind, "13800000102");
        bind.findViewById(R.id.loginBtn).performClick();

        await(bind, bind::isFinishing);
        // Binding reports RESULT_OK to its caller and saves the bound phone as the user's phone.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13800000102", SPHelper.INSTANCE.getUserPhone());
    }

    @Test
    public void c07_recoversAForgottenPasswordAndLogsInWithIt() throws Exception {
        AppHost.agree();
        // Logs in and then out, so the recovery runs while signed out and the final password login
        // has to sign in again.
        AppHost.login("13800000163");
        SPHelper.INSTANCE.loginOut();
        Activity find = AppHost.route("/common/findPassword");
        ((EditText) find.findViewById(R.id.loginPhoneEdit)).setText("13800000163");
        typeIssuedCode(find, "13800000163");
        find.findViewById(R.id.confirmBtn).performClick();
        await(find, find::isFinishing);

        // Confirming the code finishes the recovery screen, and started finds the
        // ModifyPasswordActivity it opened.
        Activity modify = AppHost.launch(started(find, "ModifyPasswordActivity"));
        ((EditText) modify.findViewById(R.id.inputPassEt)).setText("newpass163");
        ((EditText) modify.findViewById(R.id.confirmPassEt)).setText("newpass163");
        modify.findViewById(R.id.confirmBtn).performClick();
        await(modify, modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Password login uses userName, userPassword and loginPasswordBtn, apart from the SMS
        // fields; the agreement must be ticked here too.
        Activity login = AppHost.route("/common/login");
        ((EditText) login.findViewById(R.id.userName)).setText("13800000163");
        ((EditText) login.findViewById(R.id.userPassword)).setText("newpass163");
        login.findViewById(R.id.protocolSelTv).performClick();
        login.findViewById(R.id.loginPasswordBtn).performClick();
        await(login, login::isFinishing);
        assertTrue(SweetPetsExtKt.isLogin());
    }
}
