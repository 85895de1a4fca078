// Stand-in for vivo unified push's register callback (not served).
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
