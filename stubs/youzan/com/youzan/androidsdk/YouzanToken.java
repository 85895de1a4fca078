// Stand-in for Youzan SDK's YouzanToken (com.youzanyun.open.mobile:basic, not served): the shop
// login cookie and the user's Youzan open id.
package com.youzan.androidsdk;

public class YouzanToken {

    private String cookieKey;
    private String cookieValue;
    private String yzOpenId;

    public String getCookieKey() {
        return cookieKey;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }

    public String getYzOpenId() {
        return yzOpenId;
    }

    public void setYzOpenId(String yzOpenId) {
        this.yzOpenId = yzOpenId;
    }
}
