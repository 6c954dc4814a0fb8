/*
 * Plain stand-in for Google's map renderer (com.google.android.gms.maps), which can't run here:
 * a move of the camera to a point.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
