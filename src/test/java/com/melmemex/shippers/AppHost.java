package com.melmemex.shippers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.ui.activity.LoginActivity;
import com.melmemex.shippers.ui.activity.SplashActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.util.LoginSession;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import courier.CourierServer;

/**
 * The host's part, shared by the tests and the start: the replacement server on this machine,
 * the app pointed at it, Retrofit's callbacks on the main looper, and the screens started as the
 * launcher would.
 */
public class AppHost {

    public final CourierServer server;
    /** The host of the running test or start. */
    static AppHost current;
    /** The activities started by next(), to end them as the system would. */
    static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    public AppHost() throws Exception {
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The app caches its preference files in statics; each test has fresh ones.
        LoginSession.loginFile = null;
        LoginSession.lastData = null;
        HomeDelegatorActivity.lattitude = null;
        server = new CourierServer(0);
        AuthNetworkOperation.BASE_URL = server.baseUrl();
        current = this;
        controllers.clear();
    }

    /** Lets the requests still under way answer in this test, then stops the server. */
    public void stop() {
        waitIdle();
        server.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** Starts the launcher activity, lets the splash delay pass, and starts what it opens. */
    public Activity launch(Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        return next(splash);
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            waitIdle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** A screen's arguments as the system gives them back after the process ended: through a parcel. */
    public static Bundle restored(Fragment screen) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(screen.getArguments());
        parcel.setDataPosition(0);
        Bundle arguments = parcel.readBundle(AppHost.class.getClassLoader());
        parcel.recycle();
        return arguments;
    }

    /** Pulls a list down to refresh it: runs the layout's refresh listener. */
    public static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitIdle();
    }

    /** Recreates an activity as the system does on a rotation, and returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity).recreate();
        controllers.put(controller.get(), controller);
        waitIdle();
        return controller.get();
    }

    /** Ends an activity that has finished, as the system does: paused, stopped, destroyed. */
    public static void destroy(Activity activity) {
        controllers.remove(activity).pause().stop().destroy();
        waitIdle();
    }

    /** Logs in through the real login screen and returns the home it opens (or, refused, itself). */
    public Activity login(String email, String password) {
        Activity activity = launch(null);
        if (!(activity instanceof LoginActivity)) {
            throw new IllegalStateException("expected the login screen, got " + activity);
        }
        ((TextView) activity.findViewById(R.id.ed_email)).setText(email);
        ((TextView) activity.findViewById(R.id.ed_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Activity home = next(activity);
        return home == null ? activity : home;
    }

    /**
     * Lets pending requests answer: runs the main looper until the server has been quiet for a
     * while (10 s at most).
     */
    public static void waitIdle() {
        long deadline = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idle();
            CourierServer server = current == null ? null : current.server;
            boolean busy = server != null && (server.inFlight.get() > 0
                    || System.nanoTime() - server.lastActivity < 150_000_000L);
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 300) {
                return;
            }
        }
    }

    /** Lays the list out tall enough to hold every row, then returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Touches the view at its centre, a press then a release, as a finger does. */
    public static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitIdle();
    }

    /** The texts of every row of the list. */
    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            out.add(String.join(" | ", texts(row(list, i))));
        }
        return out;
    }

    /** Chooses a drawer item, as a tap on it would. */
    public static void nav(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        waitIdle();
    }

    public static Fragment topFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** The texts that a person sees on the screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Draws the view on a bitmap and writes it as target/NAME.png (needs native graphics). */
    public static File screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
