// Stand-in for Aliyun number auth's TokenRet (not served): code "600000" = token got,
// "700000" = user left the auth page, "600017" = SDK info missing.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {

    /**
     * Only code, msg and token are kept, while the SDK's TokenRet carries more fields.
     */
    private final String code;
    private final String msg;
    private final String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new TokenRet(o.optString("code"), o.optString("msg"), o.optString("token", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a TokenRet: " + json, e);
        }
    }

    public String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("code", code).put("msg", msg).putOpt("token", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
