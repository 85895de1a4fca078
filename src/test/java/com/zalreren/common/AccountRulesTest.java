/*
 * Drives the login and change-password screens through AppHost and reads the enabled state of
 * their buttons and the latest toast. Each test agrees to the terms, then routes to a screen,
 * types into its EditTexts with the type helper and checks the outcome. The agreement and
 * countdown tests get a code through LoginJobsTest.typeIssuedCode and advance Robolectric's main
 * looper instead of waiting in real time.
 */
package com.zalreren.common;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zalreren.pethelper.host.AppHost;
import com.zalreren.pethelper.host.AppTestCase;
import com.zalreren.pethelper.util.ext.SweetPetsExtKt;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the login and account screens rest on: phone and code checks, password form, agreement, countdown. */
public class AccountRulesTest extends AppTestCase {

    /**
     * Setting the text fires the screen's text watchers, so button states can be read straight
     * after this call.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theCodeAndLoginButtonsWaitForAValidPhoneAndASixDigitCode() {
        AppHost.agree();
        Activity login = AppHost.route("/common/login");

        // Ten digits keep the code button off; so do eleven digits that start with 2; only the
        // eleven-digit number starting 138 turns it on.
        type(login, R.id.loginPhoneEdit, "1380000016");
        assertFalse("ten digits", login.findViewById(R.id.verifyTv).isEnabled());
        type(login, R.id.loginPhoneEdit, "23800000160");
        assertFalse("no mobile prefix", login.findViewById(R.id.verifyTv).isEnabled());
        type(login, R.id.loginPhoneEdit, "13800000160");
        assertTrue(login.findViewById(R.id.verifyTv).isEnabled());

        // Five code digits keep login off and the sixth turns it on, with the valid phone from
        // above still in place.
        type(login, R.id.verifyEt, "12345");
        assertFalse(login.findViewById(R.id.loginBtn).isEnabled());
        type(login, R.id.verifyEt, "123456");
        assertTrue(login.findViewById(R.id.loginBtn).isEnabled());
    }

    @Test
    public void passwordLoginNeedsAUserNameOfSixToFifteenCharactersAndAPassword() {
        AppHost.agree();
        Activity login = AppHost.route("/common/login");

        // The password is set first, so only the user name's length decides the button: 5
        // characters (abc12) off, 6 on, 16 off; then an empty password turns it off again.
        type(login, R.id.userPassword, "secret");
        type(login, R.id.userName, "abc12");
        assertFalse(login.findViewById(R.id.loginPasswordBtn).isEnabled());
        type(login, R.id.userName, "abc123");
        assertTrue(login.findViewById(R.id.loginPasswordBtn).isEnabled());
        type(login, R.id.userName, "abcdefghijklmnop");
        assertFalse(login.findViewById(R.id.loginPasswordBtn).isEnabled());
        type(login, R.id.userName, "abc123");
        type(login, R.id.userPassword, "");
        assertFalse(login.findViewById(R.id.loginPasswordBtn).isEnabled());
    }

    @Test
    public void noLoginUntilTheAgreementIsTicked() throws Exception {
        AppHost.agree();
        Activity login = AppHost.route("/common/login");
        type(login, R.id.loginPhoneEdit, "13800000161");
        LoginJobsTest.typeIssuedCode(login, "13800000161");

        // The first tap comes before the agreement is ticked, so it must show login_tip and leave
        // the user logged out.
        login.findViewById(R.id.loginBtn).performClick();
        AppHost.idle();
        assertEquals(login.getString(R.string.login_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(SweetPetsExtKt.isLogin());

        // Ticking the agreement selects protocolSelTv, and only then does the same tap finish the
        // login screen with the user logged in.
        login.findViewById(R.id.protocolSelTv).performClick();
        assertTrue(login.findViewById(R.id.protocolSelTv).isSelected());
        LoginJobsTest.pause();
        login.findViewById(R.id.loginBtn).performClick();
        LoginJobsTest.await(login, login::isFinishing);
        assertTrue(SweetPetsExtKt.isLogin());
    }

    @Test
    public void theCodeButtonCountsDownTheSecondsTheServerGaveThenOffersAgain() {
        AppHost.agree();
        Activity login = AppHost.route("/common/login");
        type(login, R.id.loginPhoneEdit, "13800000160");
        TextView verify = login.findViewById(R.id.verifyTv);

        LoginJobsTest.typeIssuedCode(login, "13800000160");
        // The button text takes the form N秒后重新获取; stripping the suffix leaves N, which must be at
        // most 60.
        AppHost.waitUntil(() -> verify.getText().toString().endsWith("秒后重新获取"));
        assertFalse(verify.isEnabled());
        assertTrue(Integer.parseInt(verify.getText().toString().replace("秒后重新获取", "")) <= 60);

        // Moving the looper 61 seconds ahead runs the whole countdown, after which the button
        // reads 获取验证码 and is enabled again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("获取验证码", verify.getText().toString());
        assertTrue(verify.isEnabled());
    }

    @Test
    public void aNewPasswordMustBeTypedTwiceTheSame() throws Exception {
        AppHost.agree();
        AppHost.login("13800000166");
        Activity modify = AppHost.route("/common/modifyPassword");

        // With both fields empty the confirm button toasts 请输入密码 first.
        modify.findViewById(R.id.confirmBtn).performClick();
        AppHost.idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // The two entries differ in their last digit, so the screen toasts 两次输入的密码不一致 and stays
        // open.
        type(modify, R.id.inputPassEt, "pass166");
        type(modify, R.id.confirmPassEt, "pass167");
        LoginJobsTest.pause();
        modify.findViewById(R.id.confirmBtn).performClick();
        AppHost.idle();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
    }
}
