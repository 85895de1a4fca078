// Stand-in for Aliyun number auth's TokenResultListener (com.mobile.auth.gatewayauth, not
// served): both get a TokenRet as JSON (TokenRet.fromJson reads it).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
