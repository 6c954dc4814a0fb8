/*
 * Plain stand-in for Google's map renderer (com.google.android.gms.maps), which can't run here:
 * a marker placed on the map.
 */
package com.google.android.gms.maps.model;

public class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return options.title + " " + options.position;
    }
}
