// Stand-in for Aliyun number auth's PhoneNumberAuthHelper (not served). There is no carrier
// gateway here: getLoginToken opens the stand-in auth page (LoginAuthActivity, with the app's
// layout over it); its login button, once the privacy box is ticked, hands back a fresh token
// with code "600000"; leaving the page gives "700000". Without setAuthSDKInfo it fails with
// "600017" as the real SDK does with no key.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

public class PhoneNumberAuthHelper {

    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_CANCEL = "700000";
    public static final String CODE_NO_SDK_INFO = "600017";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener listener;
    private String sdkInfo;
    AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    AuthRegisterXmlConfig xmlConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    static synchronized PhoneNumberAuthHelper current() {
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    /** The gateway can't be asked here; the page itself is the check. */
    public void checkEnvAvailable(int type) {
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            failed(new TokenRet(CODE_NO_SDK_INFO, "SDK info is not set", null));
            return;
        }
        context.startActivity(new Intent(context, LoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        LoginAuthActivity.finishShown();
    }

    void loginConfirmed() {
        TokenResultListener l = listener;
        if (l != null) {
            l.onTokenSuccess(new TokenRet(CODE_SUCCESS, "获取token成功", UUID.randomUUID().toString().replace("-", "")).toJson());
        }
    }

    void failed(TokenRet ret) {
        TokenResultListener l = listener;
        if (l != null) {
            l.onTokenFailed(ret.toJson());
        }
    }
}
