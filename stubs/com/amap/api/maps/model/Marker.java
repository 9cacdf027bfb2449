// Stand-in for the AMap SDK's Marker: a position plus an attached object.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private Object object;

    public Marker(LatLng position) {
        this.position = position;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public LatLng getPosition() {
        return position;
    }
}
