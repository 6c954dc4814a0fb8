/*
 * Hosts the delivery agent's main screen: a navigation drawer, a toolbar and a container whose
 * screens are swapped by the static pushDeleFragment through a static FragmentManager captured in
 * onCreate, so onCreate must run before any pushDeleFragment call. onCreate also fills the drawer
 * header from LoginSession, shows home and, when the launching intent asks for it, notifications.
 * It then starts a five-minute timer that reads the last known location into static fields and
 * posts it to the server, and registers the Firebase instance token. Drawer and action-bar items
 * map to screen ids, and logout sends a request and clears the session.
 */
package com.melmemex.shippers.ui.delegator.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.fragment.HomeDelegateorPickupAcceptedFragment;
import com.melmemex.shippers.ui.delegator.fragment.HomeDelegateorPickupFragment;
import com.melmemex.shippers.ui.delegator.fragment.HomeDelegatorAcceptedFragment;
import com.melmemex.shippers.ui.delegator.fragment.HomeDelegatorFragment;
import com.melmemex.shippers.ui.delegator.fragment.InvoiceDeleDetailsFragment;
import com.melmemex.shippers.ui.delegator.fragment.PickupDelegateorDetailsFragment;
import com.melmemex.shippers.ui.fragment.AboutFragment;
import com.melmemex.shippers.ui.fragment.BillsFragment;
import com.melmemex.shippers.ui.fragment.ChangePasswordFragment;
import com.melmemex.shippers.ui.fragment.ContactUsFragment;
import com.melmemex.shippers.ui.fragment.SettingsFragment;
import com.melmemex.shippers.ui.util.Constants;
import com.melmemex.shippers.ui.util.LoginSession;
import com.melmemex.shippers.ui.util.NotificationFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import java.util.concurrent.TimeUnit;

public class HomeDelegatorActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener ,View.OnClickListener
{
    /**
     * Log tag used by the Firebase token callback in onCreate.
     */
    public  static String TAG="HomeDelegatorActivity";
    /**
     * Reassigned in onBackPressed from the same view id, so it always refers to this activity's
     * drawer layout.
     */
    DrawerLayout drawer;
    AuthNetworkOperation authNetworkOperation;
    TextView textView;
    /**
     * Static so the static pushDeleFragment can reach it; each onCreate overwrites it with the
     * newest activity's manager, and it stays null until the first onCreate.
     */
    public static FragmentManager fragmentManagerDele;
    /**
     * Callback for the logout request; it only shows a toast, because the session is already
     * cleared when the request is sent.
     */
    AuthOnRequestFinishedListener logout=new AuthOnRequestFinishedListener()
    {
        @Override
        public void onResponse(Object o)
        {
            super.onResponse(o);
            // The toast uses this activity as context, so it appears only if the response arrives
            // while the activity still exists.
            Toast.makeText(HomeDelegatorActivity.this,"Log out Successfully",Toast.LENGTH_LONG).show();

        }

        @Override
        public void onFailure(String errorMsg)
        {
            super.onFailure(errorMsg);
            Toast.makeText(HomeDelegatorActivity.this,""+errorMsg+" ",Toast.LENGTH_LONG).show();

        }
    };
    /**
     * Receives the result of sending the Firebase token; both outcomes are left to the base
     * listener's behaviour.
     */
    AuthOnRequestFinishedListener firebase=new AuthOnRequestFinishedListener()
    {
        @Override
        public void onResponse(Object o) {
            super.onResponse(o);
        }

        @Override
        public void onFailure(String errorMsg) {
            super.onFailure(errorMsg);
        }
    };
    /**
     * Static callback for location uploads, shared by every instance; it only logs the outcome.
     */
    public static AuthOnRequestFinishedListener locationCallback = new AuthOnRequestFinishedListener() {

        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            Log.e("locationCallback","locationCallback");
            ContactModel contactModel;
            // The response must be a ContactModel; any other type makes this cast throw
            // ClassCastException.
            contactModel = (ContactModel) response;
            Log.e("locationCallback"," onResponse    "+contactModel.getmSucces().toString());
            Log.e("locationCallback","onResponse      " + contactModel.getmMessage());
        }

        @Override
        public void onFailure(String errorMsg) {
            super.onFailure(errorMsg);
            Log.e("locationCallback",  "locationCallback     "+errorMsg);
        }
    };
    TextView userName;

    CircleImageView userImage;
    /**
     * Set in onCreate and disposed in onDestroy, so the location ticks stop when the activity goes
     * away.
     */
    Disposable locationTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this dispose the interval would keep firing and keep using this activity as
        // context after it is destroyed.
        locationTimer.dispose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_delegator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Right-to-left layout puts the drawer on the right, which is why the drawer is opened and
        // closed with Gravity.RIGHT elsewhere.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // Must come before any pushDeleFragment call below, since that method reads this static
        // field.
        fragmentManagerDele=getSupportFragmentManager();
        // Called before the network helper is created; what it does with the token lives in
        // HomeActivity.
        HomeActivity.checkToken(HomeDelegatorActivity.this);
        authNetworkOperation=new AuthNetworkOperation(HomeDelegatorActivity.this);
        drawer = findViewById(R.id.drawer_layout);
        // The title view is stored in a static field of HomeActivity, so screens can change the
        // title without a reference to this activity.
        HomeActivity.toolbarTitle=(TextView) findViewById(R.id.toolbar_text);
        HomeActivity.toolbarTitle.setText("الصفحه الريئيسه");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Both views come from the first header view of the navigation drawer.
        userName=(TextView)navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        userImage=(CircleImageView)navigationView.getHeaderView(0).findViewById(R.id.userImage);
        // Any exception while reading the session or loading the image is swallowed, leaving the
        // header with its layout defaults.
        try
        {
            userName.setText(LoginSession.getUserName(this));
            if(!LoginSession.getUserImage(this).equals("")|| !LoginSession.getUserImage(this).isEmpty()
            )
                Picasso.get().load(LoginSession.getUserImage(this)).into(userImage);
        }
        catch (Exception e)
        {

        }
        // Home is pushed first, so a notification screen opened from the intent sits above it, and
        // Back returns to home. A recreated activity keeps the screens the system restored.
        if (savedInstanceState == null)
        {
            // Pushing home also pops every back-stack entry, so the stack is empty before the
            // notification screen may be added.
            pushDeleFragment(Constants.INVOICE_DELE_FRAGMENT,null);
            try {
                // Only an int extra equal to 1 opens notifications; a missing extra defaults to 0
                // and is ignored.
                if (getIntent().getIntExtra("notification", 0) == 1)
                    pushDeleFragment(Constants.Notifications,null);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // send the current location every five minutes, until this activity is destroyed
        locationTimer = Observable.interval(5, TimeUnit.MINUTES)
                .timeInterval()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Timed<Long>>()
                {
                    @Override
                    public void accept(Timed<Long> longTimed) {
                        // The request is only made when both fine and coarse permission are
                        // missing; holding either one is enough to read the location.
                        if (ActivityCompat.checkSelfPermission(HomeDelegatorActivity.this,
                                android.Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(HomeDelegatorActivity.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED)
                        {
                            Log.e("setCurrentLocation",lattitude+"    "+longitude+"");

                            // Only fine location is requested; the result comes back with request
                            // code REQUEST_LOCATION, and this tick sends nothing.
                            ActivityCompat.requestPermissions(HomeDelegatorActivity.this,
                                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_LOCATION);
                        }
                        else
                        {
                            // setlocation may leave latti and longi unchanged when no fix is
                            // found. In that case the values from the last successful read are
                            // sent again; before any fix nothing is sent.
                            setlocation();
                            // lattitude is only set by a successful read, so it stays null until
                            // the first fix and marks whether latti and longi hold real values.
                            if (lattitude != null)
                                setCurrentLocation(latti,longi);
                            Log.e("setCurrentLocation",lattitude+"    "+longitude+"");
                        }
                    }
                });
        // Fetches the Firebase instance token asynchronously; the listener runs once the task
        // completes.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task)
                    {
                        // On failure the token is only logged and never sent, and no retry is
                        // scheduled.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // Registers the token with the server under the platform name "Android";
                        // the result goes to the firebase listener.
                        authNetworkOperation.sendNotfication(firebase,"Android",token);
                        Log.d(TAG, token);
                    }
                });
    }
    /**
     * Builds or reuses the screen for FragmentId and replaces the content container with it,
     * tagging it with the id as text, so a constant of value N is found again under the tag
     * String.valueOf(N). A reused screen keeps its state, and most cases that take a bundle pass
     * it to setArguments, replacing earlier arguments.
     */
    public static void pushDeleFragment(int FragmentId,Bundle bundle){
        FragmentTransaction ft =fragmentManagerDele.beginTransaction();
        // Starts as "-1", but every case that reaches the commit assigns its own tag first.
        String TAG_FRAGMENT="-1";
        Fragment fragment= null;
        switch (FragmentId)
        {
            case Constants.SETTINGS_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.SETTINGS_FRAGMENT);
                // Looks the screen up by tag first, so a screen already in the manager, including
                // one on the back stack, is reused instead of created again.
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new SettingsFragment();
                break;
            case Constants.CHANGE_PASSWORD_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.CHANGE_PASSWORD_FRAGMENT);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new ChangePasswordFragment();
                break;
            case Constants.ABOUT_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.ABOUT_FRAGMENT);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new AboutFragment();
                break;
            case Constants.INVOICE_DELE_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.INVOICE_DELE_FRAGMENT);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new HomeDelegatorFragment();
                // clear the back stack
                int flag=fragmentManagerDele.getBackStackEntryCount();
                while (flag>0)
                {
                    fragmentManagerDele.popBackStack();
                    flag--;
                }
                break;
            case Constants.PICKUP_DELE_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.PICKUP_DELE_FRAGMENT);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new HomeDelegateorPickupFragment();
                break;
            case Constants.PICKUP_DELE_DETAILS_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.PICKUP_DELE_DETAILS_FRAGMENT);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new PickupDelegateorDetailsFragment();
                // The bundle may be null here; setArguments then replaces any earlier arguments
                // with null.
                fragment.setArguments(bundle);
                break;
            case Constants.INVOICE_DELE_DETAILS_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.INVOICE_DELE_DETAILS_FRAGMENT);
                // A new instance each time: one reused from the back stack would restore the
                // spinners, and so the problem picked, of the invoice it was first opened with.
                fragment=new InvoiceDeleDetailsFragment();
                fragment.setArguments(bundle);
                break;
            case Constants.CONTACTUS_FRAGMENT:
                TAG_FRAGMENT=String.valueOf(Constants.CONTACTUS_FRAGMENT);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new ContactUsFragment();
                break;
            case 2:
                TAG_FRAGMENT=String.valueOf(2);
                if(fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT)==null)
                {
                    HomeActivity.toolbarTitle.setText("البواليص المرفوضه");
                    fragment=new ContactUsFragment();
                    break;
                }
                else
                    TAG_FRAGMENT=String.valueOf(Constants.INVOICE_DELE_DETAILS_FRAGMENT);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new InvoiceDeleDetailsFragment();
                fragment.setArguments(bundle);
                break;
            case Constants.Accepted_Invoices:
                TAG_FRAGMENT=String.valueOf(Constants.Accepted_Invoices);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new HomeDelegatorAcceptedFragment();
                break;
            case Constants.Accepted_PickUp:
                TAG_FRAGMENT=String.valueOf(Constants.Accepted_PickUp);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new HomeDelegateorPickupAcceptedFragment();
                break;

            case Constants.Bills:
                TAG_FRAGMENT=String.valueOf(Constants.Bills);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new BillsFragment();
                fragment.setArguments(bundle);
                break;
            case Constants.Notifications:
                TAG_FRAGMENT=String.valueOf(Constants.Notifications);
                fragment=fragmentManagerDele.findFragmentByTag(TAG_FRAGMENT);
                if(fragment==null)
                    fragment=new NotificationFragment();
                fragment.setArguments(bundle);
                break;
            // An unknown id is logged with its stack trace and the method returns before anything
            // is committed, so the current screen stays.
            default:
                try
                {
                    throw new Exception("Invalid Fragment ID :: " + FragmentId);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }
        }
        // Home is never put on the back stack, so Back from home leaves the activity. Every
        // other screen is stacked, so Back returns to the screen before it.
        if(!TAG_FRAGMENT.equals(String.valueOf(Constants.INVOICE_DELE_FRAGMENT)))
            ft.addToBackStack(TAG_FRAGMENT);
        // replace removes whatever screen is in the container; the transaction is committed
        // asynchronously.
        ft.replace(R.id.content_delegator, fragment,TAG_FRAGMENT).commit();
    }
    @Override
    public void onBackPressed()
    {
        // Closes the drawer first if it is open; only with it closed does Back pop the fragment
        // stack or finish the activity.
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.RIGHT))
        {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_delegator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returning true marks the item as handled; other items go to the base class.
        int id = item.getItemId();
        // The action-bar item opens the same pickups screen as the drawer entry.
        if (id == R.id.nav_delegator_pickups)
        {
            pushDeleFragment(Constants.PICKUP_DELE_FRAGMENT,null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each drawer item maps to one screen id; the drawer is closed afterwards whatever the
        // item was.
        if (id == R.id.nav_del_pickup)
        {
            pushDeleFragment(Constants.PICKUP_DELE_FRAGMENT,null);
        }
        else if (id == R.id.nav_del_invoices)
        {
            // Home gets an empty bundle, but the home case never reads the bundle.
            pushDeleFragment(Constants.INVOICE_DELE_FRAGMENT,new Bundle());
        }
        else if (id == R.id.nav_contact_us)
        {
            pushDeleFragment(Constants.CONTACTUS_FRAGMENT,null);

        } else if (id == R.id.nav_settings)
        {
            pushDeleFragment(Constants.SETTINGS_FRAGMENT,null);

        }else if (id == R.id.nav_about)
        {
            pushDeleFragment(Constants.ABOUT_FRAGMENT,null);

        }
        else if (id == R.id.nav_del_invoices_accepted)
        {
            pushDeleFragment(Constants.Accepted_Invoices,null);

        }
        else if (id == R.id.nav_del_pickup_accepted)
        {
            pushDeleFragment(Constants.Accepted_PickUp,null);

        }
        else if (id == R.id.nav_bills)
        {
            pushDeleFragment(Constants.Bills,null);
        }
        else if (id == R.id.nav_notification)
        {
            pushDeleFragment(Constants.Notifications,null);
        }
        else if (id == R.id.nav_logout)
        {
            // The logout request is asynchronous, so the session is cleared at once, before the
            // server answers.
            authNetworkOperation.logout(logout);
            LoginSession.clearData(HomeDelegatorActivity.this,true);
        }
        // Found again here as a local that shadows the field; both come from the same view id.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.RIGHT);
        // Returning true shows the clicked item as selected in the drawer.
        return true;
    }
    /**
     * Assigned in onClick and setlocation just before getLocation, which reads it without fetching
     * it again.
     */
    LocationManager locationManager;
    /**
     * Counts the device as online whenever the system reports an active network record, without
     * checking whether it is connected.
     */
    public static boolean isNetworkConnected(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
    @Override
    public void onClick(View v)
    {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            buildAlertMessageNoGps();
        }
        else
        {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            {
                getLocation();
            }

        }
    }
    /**
     * Request code passed with the location permission request.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * Static and shared by every instance, so the last fix survives the activity being recreated;
     * the text forms are kept alongside the numbers.
     */
    public static String lattitude;
    public static String longitude;
    public static double latti;
    public static double longi;
    /**
     * Reads only cached fixes and never asks for a new one, in the order network, GPS, passive;
     * the first non-null one sets all four static fields. If all three are null, the fields keep
     * their old values and the GPS dialog is shown.
     */
    private void getLocation()
    {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
        {
            // Without permission nothing is read, so the static fields keep their previous values.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
        else
        {
            Location locationNetwork = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            Location locationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location locationPassive = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (locationNetwork != null)
            {
                latti = locationNetwork.getLatitude();
                longi = locationNetwork.getLongitude();
                lattitude = String.valueOf(latti);
                longitude = String.valueOf(longi);
            }
            else if (locationGPS != null)
            {
                latti = locationGPS.getLatitude();
                longi = locationGPS.getLongitude();
                lattitude = String.valueOf(latti);
                longitude = String.valueOf(longi);
            }
            else if (locationPassive != null)
            {
                latti = locationPassive.getLatitude();
                longi = locationPassive.getLongitude();
                lattitude = String.valueOf(latti);
                longitude = String.valueOf(longi);
            }
            else
            {
                buildAlertMessageNoGps();
            }
        }

    }
    /**
     * A dialog that cannot be dismissed by tapping outside it, whose only button opens the system
     * location settings.
     */
    protected void buildAlertMessageNoGps()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn ON your GPS Connection")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id)
                    {
                        // Opening the settings page does not itself turn on GPS; the next timer
                        // tick or click checks again.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The doubles are boxed on the way in; the request result goes to the static locationCallback,
     * which only logs it.
     */
    public void setCurrentLocation(Double lat,Double lan)
    {
        authNetworkOperation.sendCurrentLocation(locationCallback,lat,lan);
    }
    /**
     * Used by the timer tick; each call fetches the LocationManager again before checking the GPS
     * provider.
     */
    public void setlocation()
    {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // When GPS is off a new dialog is built on every call, so each timer tick can show another
        // one while GPS stays off.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            buildAlertMessageNoGps();
        }
        else
        {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            {
                getLocation();
            }

        }
    }

}
