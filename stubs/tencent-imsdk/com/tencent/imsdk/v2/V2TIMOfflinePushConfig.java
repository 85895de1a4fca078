// Stand-in for the Tencent IM SDK's V2TIMOfflinePushConfig (com.tencent.imsdk:imsdk): a vendor
// push token (the IM console's certificate id for the vendor goes to no service here).
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {

    private final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
