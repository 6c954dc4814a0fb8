/*
 * Plain stand-in for Google's map renderer (com.google.android.gms.maps), which can't run here:
 * what a marker is to show.
 */
package com.google.android.gms.maps.model;

public class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
