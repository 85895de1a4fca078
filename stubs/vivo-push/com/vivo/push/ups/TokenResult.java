// Stand-in for vivo unified push's TokenResult (not served).
package com.vivo.push.ups;

public class TokenResult extends CodeResult {

    private final String token;

    public TokenResult(int returnCode, String token) {
        super(returnCode);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
