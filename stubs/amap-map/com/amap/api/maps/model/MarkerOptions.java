// Stand-in for the AMap 3D map SDK's MarkerOptions: a marker's title and position.
package com.amap.api.maps.model;

public final class MarkerOptions {
    String title;
    LatLng position;

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }
}
