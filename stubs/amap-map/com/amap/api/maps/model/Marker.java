// Stand-in for the AMap 3D map SDK's Marker: holds its options, drag flag and screen position.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean draggable;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setPositionByPixels(int x, int y) {
    }
}
