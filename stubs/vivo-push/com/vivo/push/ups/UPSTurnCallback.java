// Stand-in for vivo unified push's turn-on callback (not served).
package com.vivo.push.ups;

public interface UPSTurnCallback {
    void onResult(CodeResult result);
}
