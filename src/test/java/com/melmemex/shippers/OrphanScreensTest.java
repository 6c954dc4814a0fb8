/*
 * Builds screens and a worker directly with Robolectric, without host or a login. The map test
 * reads the map fragment's view as a TextView whose text records the camera position and the
 * marker. The other tests check that a layout shows its expected text and that the worker's doWork
 * returns success.
 */
package com.melmemex.shippers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.work.ListenableWorker;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.melmemex.shippers.ui.MapsActivity;
import com.melmemex.shippers.ui.activity.FreagmentActivity;
import com.melmemex.shippers.ui.fragment.LocationFragment;
import com.melmemex.shippers.ui.util.MyWorker;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens and the worker that no other screen opens. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    @Test
    public void mapShowsTheMarkerAndCameraOfOnMapReady() {
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        AppHost.waitIdle();
        TextView map = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The camera and the marker both sit at (-34.0, 151.0).
        assertEquals("camera: (-34.0, 151.0)\nmarker: Marker in Sydney (-34.0, 151.0)", map.getText().toString());
    }

    @Test
    public void fragmentActivityAndLocationSheetShowTheirLayouts() {
        Activity activity = Robolectric.buildActivity(FreagmentActivity.class).setup().get();
        assertTrue(AppHost.texts(activity.getWindow().getDecorView()).contains("Shippers"));
        LocationFragment sheet = new LocationFragment();
        // The sheet is shown on the activity's support fragment manager, and its dialog and text
        // are checked after idle.
        sheet.show(((FragmentActivity) activity).getSupportFragmentManager(), "location");
        AppHost.waitIdle();
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(AppHost.texts(sheet.getView()).contains("الموقع"));
    }

    @Test
    public void workerSucceeds() {
        // Empty input data, no tags, run attempt 0 and a single-thread executor; the remaining
        // collaborators are null.
        MyWorker worker = new MyWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0,
                Executors.newSingleThreadExecutor(), null, null, null, null));
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }
}
