// Stand-in for the QQ OpenSDK's Tencent (com.tencent.tauth:qqopensdk, not served): the only call
// the app makes records that the user agreed to the QQ SDK's permission terms.
package com.tencent.tauth;

public class Tencent {

    private static volatile boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
