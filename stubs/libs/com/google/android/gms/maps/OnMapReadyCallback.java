/*
 * Plain stand-in for Google's map renderer (com.google.android.gms.maps), which can't run here.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
