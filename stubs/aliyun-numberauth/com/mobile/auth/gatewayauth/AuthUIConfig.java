// Stand-in for Aliyun number auth's AuthUIConfig (not served): how the auth page looks. The
// stand-in page uses the number style and the privacy line (text, checkbox shown, its state);
// the other looks are taken and not drawn.
package com.mobile.auth.gatewayauth;

import android.graphics.Color;

public class AuthUIConfig {

    int numberColor = Color.BLACK;
    int numberSizeDp = 24;
    String privacyBefore = "";
    String privacyOne = "";
    String privacyTwo = "";
    boolean privacyState;
    boolean checkboxHidden;

    public static class Builder {
        private final AuthUIConfig c = new AuthUIConfig();

        public Builder setPrivacyBefore(String text) { c.privacyBefore = text; return this; }

        /**
         * The url is dropped here, so the privacy names show as plain text, unlike the SDK, which
         * makes each name a link to its page.
         */
        public Builder setAppPrivacyOne(String name, String url) { c.privacyOne = name; return this; }

        public Builder setAppPrivacyTwo(String name, String url) { c.privacyTwo = name; return this; }

        public Builder setPrivacyState(boolean checked) { c.privacyState = checked; return this; }

        public Builder setCheckboxHidden(boolean hidden) { c.checkboxHidden = hidden; return this; }

        public Builder setNumberColor(int color) { c.numberColor = color; return this; }

        public Builder setNumberSizeDp(int size) { c.numberSizeDp = size; return this; }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }

        public Builder setNavHidden(boolean hidden) { return this; }

        public Builder setWebNavColor(int color) { return this; }

        public Builder setWebNavTextColor(int color) { return this; }

        public Builder setWebNavTextSizeDp(int size) { return this; }

        public Builder setLogoHidden(boolean hidden) { return this; }

        public Builder setSloganHidden(boolean hidden) { return this; }

        public Builder setSwitchAccHidden(boolean hidden) { return this; }

        public Builder setCheckBoxWidth(int dp) { return this; }

        public Builder setCheckBoxHeight(int dp) { return this; }

        public Builder setCheckedImgPath(String drawableName) { return this; }

        public Builder setUncheckedImgPath(String drawableName) { return this; }

        public Builder setLightColor(boolean light) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setLogBtnBackgroundPath(String drawableName) { return this; }

        public AuthUIConfig create() {
            return c;
        }
    }
}
