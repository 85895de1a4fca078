// Stand-in for the AMap 3D map SDK's MyLocationStyle: the my-location dot's type.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int type;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
