// Stand-in for the AMap 3D map SDK's UiSettings: the gesture and zoom-control switches.
package com.amap.api.maps;

public class UiSettings {
    private boolean gesturesEnabled = true;
    private boolean zoomControlsEnabled = true;

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
