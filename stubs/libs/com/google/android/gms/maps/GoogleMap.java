/*
 * Plain stand-in for Google's map renderer (com.google.android.gms.maps), which can't run here:
 * keeps its markers and camera target and writes them, as text, into the map's view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder("camera: " + cameraTarget);
        for (Marker marker : markers) {
            text.append("\nmarker: ").append(marker);
        }
        view.setText(text);
    }
}
