// Stand-in for the AMap 3D map SDK's MapsInitializer (com.amap.api.maps). The served 3dmap 8.0.0
// lacks the privacy calls the app makes and its renderer needs native code; the map is a plain
// stand-in here. It records the consent the app reports before a map view is created.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
