/*
 * Stand-in for the pickimage library (com.vansuita.pickimage), which no registry serves: the
 * picked image as a file path and a bitmap, or the error that stopped the pick.
 */
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;

public class PickResult {

    private final String path;
    private final Bitmap bitmap;
    private final Exception error;

    public PickResult(String path, Bitmap bitmap, Exception error) {
        this.path = path;
        this.bitmap = bitmap;
        this.error = error;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Exception getError() {
        return error;
    }
}
