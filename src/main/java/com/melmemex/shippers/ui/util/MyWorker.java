/*
 * A WorkManager worker whose doWork only writes a debug log line and returns success at once, so
 * any scheduled run completes without retry.
 */
package com.melmemex.shippers.ui.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    private static final String TAG="MyWorker";

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Log.d(TAG,"Performing long running task in scheduled job");
        return Result.success();
    }
}
