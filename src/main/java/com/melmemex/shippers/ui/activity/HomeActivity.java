/*
 * Hosts the app's main screen: a toolbar, a navigation drawer on the right and one content
 * container whose screen is swapped by the static pushFragment using numbers from Constants.
 * onCreate forces a right-to-left layout, restores the auth token from the session, fills the
 * drawer header with the user's name and picture, and shows Home (plus notifications when asked)
 * on a fresh start. It also fetches the Firebase instance token and sends it to the server. Drawer
 * clicks and other code go through pushFragment, which depends on the static fragmentManager set
 * in onCreate, so it can only be used after an instance has been created.
 */
package com.melmemex.shippers.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.fragment.AboutFragment;
import com.melmemex.shippers.ui.fragment.AccountStatementFragment;
import com.melmemex.shippers.ui.fragment.BillsFragment;
import com.melmemex.shippers.ui.fragment.ChangePasswordFragment;
import com.melmemex.shippers.ui.fragment.ComplainDetailsFragment;
import com.melmemex.shippers.ui.fragment.ComplainFragment;
import com.melmemex.shippers.ui.fragment.ContactUsFragment;
import com.melmemex.shippers.ui.fragment.CreatePoliceFragment;
import com.melmemex.shippers.ui.fragment.HomeFragment;
import com.melmemex.shippers.ui.fragment.InquireFragment;
import com.melmemex.shippers.ui.fragment.InquiryDetailsForAllFragment;
import com.melmemex.shippers.ui.fragment.InquiryDetailsFragment;
import com.melmemex.shippers.ui.fragment.PickupIndexFragment;
import com.melmemex.shippers.ui.fragment.PickupUpdateFragment;
import com.melmemex.shippers.ui.fragment.ProblemDetailsFragment;
import com.melmemex.shippers.ui.fragment.ProblemFragment;
import com.melmemex.shippers.ui.fragment.SearchFragment;
import com.melmemex.shippers.ui.fragment.SearchInvoiceDetailsFragment;
import com.melmemex.shippers.ui.fragment.SettingsFragment;
import com.melmemex.shippers.ui.fragment.ShippingCalculationFragment;
import com.melmemex.shippers.ui.util.Constants;
import com.melmemex.shippers.ui.util.LoginSession;
import com.melmemex.shippers.ui.util.NotificationFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Log tag used by this class's static and instance methods alike.
     */
    public static String TAG = "HomeActivity";
    /**
     * Static so that pushFragment can be called without an activity reference; it holds the
     * manager of the most recently created instance and stays null until onCreate runs.
     */
    public static FragmentManager fragmentManager;
    /**
     * Static handle to the toolbar's title view, set in onCreate and started at "Home".
     */
    public static TextView toolbarTitle;
    AuthNetworkOperation authNetworkOperation;
    TextView userName;
    CircleImageView userImage;
    Bitmap bitmap;
    DrawerLayout drawer;
    /**
     * Reports the logout request's outcome as a long toast, after the base listener has handled it
     * first; on failure it shows the server message.
     */
    AuthOnRequestFinishedListener logout = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            Toast.makeText(HomeActivity.this, "Log out Successfully", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
            Toast.makeText(HomeActivity.this, msg + " ", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Receives the result of sending the Firebase token; both callbacks only defer to the base
     * listener, so the outcome is not shown to the user.
     */
    AuthOnRequestFinishedListener firebase = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
        }

        @Override
        public void onFailure(String msg) {
            super.onFailure(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Lays the whole window out right to left whatever the device locale, which puts the
        // drawer on the right and is why it is opened and closed with Gravity.RIGHT.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        // Must be set before any pushFragment call below, since that method reads this static
        // field.
        fragmentManager = getSupportFragmentManager();

        // The network helper is created before checkToken so that both it and the later token
        // upload and logout requests use the token restored from the session.
        authNetworkOperation = new AuthNetworkOperation(this);
        checkToken(this);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        toolbarTitle = findViewById(R.id.toolbar_text);
        toolbarTitle.setText("Home");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // The drawer has a single header view at index 0, which holds the name and picture views.
        userName = navigationView.getHeaderView(0).findViewById(R.id.tv_user_name);
        userImage = navigationView.getHeaderView(0).findViewById(R.id.userImage);

        // Any exception while reading the session or starting the image load is swallowed, leaving
        // the header as inflated.
        try {
            userName.setText(LoginSession.getUserName(this));

            // The picture is only loaded when the stored image value is non-empty; Picasso fills
            // the view asynchronously.
            if (!LoginSession.getUserImage(this).equals("") || !LoginSession.getUserImage(this).isEmpty()) {
                Picasso.get().load(LoginSession.getUserImage(this)).into(userImage);
            }
        } catch (Exception e) {

        }


        // Home goes in first on a fresh start; HOME_FRAGMENT also empties the back stack. A recreated
        // activity keeps the screens the system restored.
        if (savedInstanceState == null) {
            pushFragment(Constants.HOME_FRAGMENT, null);

            try {
                // An intent carrying notification=1 opens the notification list on top of
                // home. A missing extra reads as 0.
                if (getIntent().getIntExtra("notification", 0) == 1) {
                    pushFragment(Constants.Notifications, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on every onCreate, including recreation, so the server receives the current
        // instance token each time the activity starts; the request is asynchronous and its result
        // arrives on the listener below.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure the token is only logged and nothing is sent.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        // Registers the token with the server under the platform name "Android";
                        // the outcome goes to the firebase listener field.
                        authNetworkOperation.sendNotfication(firebase, "Android", token);
                        Log.d(TAG, token);
                    }
                });
    }

    /**
     * Back first closes an open drawer; only when it is closed does the default handling pop the
     * back stack or finish the activity.
     */
    @Override
    public void onBackPressed() {
        // The field is looked up again here because onCreate stored the drawer in a local variable
        // only.
        drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps each drawer item to a screen number and always closes the drawer afterwards; returning
     * true marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // These screen ids must match the cases in pushFragment; any other id is logged and
        // ignored.
        if (id == R.id.nav_Home) {
            pushFragment(Constants.HOME_FRAGMENT, null);
        } else if (id == R.id.nav_create_police) {
            pushFragment(Constants.Create_Police, null);
        } else if (id == R.id.nav_search) {
            pushFragment(Constants.SEARCH_FRAGMENT, null);
        } else if (id == R.id.nav_bill_statement) {
            pushFragment(Constants.STATEMENT_FRAGMENT, null);
        } else if (id == R.id.nav_contact_us) {
            pushFragment(Constants.CONTACTUS_FRAGMENT, null);
        } else if (id == R.id.nav_all_pickups) {
            pushFragment(Constants.ALL_PICKUP_FRAGMENT, null);
        } else if (id == R.id.nav_calc_shpping) {
            pushFragment(Constants.SHIPPING_CALCULATION_FRAGMENT, null);
        } else if (id == R.id.nav_settings) {
            pushFragment(Constants.SETTINGS_FRAGMENT, null);
        } else if (id == R.id.nav_about) {
            pushFragment(Constants.ABOUT_FRAGMENT, null);

        } else if (id == R.id.nav_all_problem) {
            pushFragment(Constants.PROBLEM_FRAGMENT, null);
        } else if (id == R.id.nav_notification) {
            pushFragment(Constants.Notifications, null);
        } else if (id == R.id.nav_bills) {
            pushFragment(Constants.Bills, null);
        } else if (id == R.id.nav_complain) {
            pushFragment(Constants.COMPLAIN_FRAGMENT, null);
        } else if (id == R.id.nav_inquire) {
            pushFragment(Constants.ALL_INQUIRY_FRAGMENT, null);

        } else if (id == R.id.nav_logout) {
            // The logout request is sent and the session is cleared right away, without waiting
            // for the response; the toast from the logout listener appears later.
            authNetworkOperation.logout(logout);
            LoginSession.clearData(this, true);
        }

        // Closing runs for every item, including logout and ids that match no branch.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.RIGHT);
        return true;
    }

    /**
     * Replaces the content container with the fragment for the given number, tagged with that
     * number as a string. An existing fragment found by the tag is reused, except for the pickup
     * edit. args may be null. Every screen except home adds a back-stack entry. An unknown
     * number changes nothing.
     */
    public static void pushFragment(int fragmentNumber, Bundle args) {
        // The transaction is started before the switch so that individual cases can add their own
        // back-stack entries to it.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = null;
        // Each case sets the tag to its own number as text; the default case returns before the
        // empty value is used.
        String tag = "";

        switch (fragmentNumber) {

            case Constants.HOME_FRAGMENT:
                tag = String.valueOf(Constants.HOME_FRAGMENT);
                // Finds a fragment already known to the manager under this tag, whether it is
                // shown or kept on the back stack, so the same instance can be shown again.
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new HomeFragment();
                }
                // going home clears the whole back stack
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < backStackEntryCount; i++) {
                    fragmentManager.popBackStack();
                }
                break;

            case Constants.Bills:
                tag = String.valueOf(Constants.Bills);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new BillsFragment();
                }
                // Arguments are set on both a reused and a new instance, so a reused Bills screen
                // gets the latest args, or null.
                fragment.setArguments(args);
                break;

            case Constants.STATEMENT_FRAGMENT:
                tag = String.valueOf(Constants.STATEMENT_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new AccountStatementFragment();
                }
                fragment.setArguments(args);

                break;
            // Contact, all pickups, settings and about ignore args entirely; a reused instance
            // keeps whatever arguments it already had.
            case Constants.CONTACTUS_FRAGMENT:
                tag = String.valueOf(Constants.CONTACTUS_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ContactUsFragment();
                }

                break;
            case Constants.ALL_PICKUP_FRAGMENT:
                tag = String.valueOf(Constants.ALL_PICKUP_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new PickupIndexFragment();
                }

                break;

            case Constants.PICKUP_UPDATE_FRAGMENT:
                tag = String.valueOf(Constants.PICKUP_UPDATE_FRAGMENT);
                // A new instance each time: one reused from the back stack would restore the form
                // of the pickup it was first opened with, whatever its arguments.
                fragment = new PickupUpdateFragment();

                fragment.setArguments(args);
                // This screen always gets a back-stack entry here as well as the one added for
                // every non-home tag below.
                ft.addToBackStack(tag);
                break;

            case Constants.ALL_INQUIRY_FRAGMENT:
                tag = String.valueOf(Constants.ALL_INQUIRY_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new InquireFragment();
                }
                fragment.setArguments(args);

                break;

            case Constants.INQURY_DETAILS_FRAGMENT:

                tag = String.valueOf(Constants.INQURY_DETAILS_FRAGMENT);
                // A back-stack entry is added here only when the details fragment is new; the
                // shared step below adds one in every case.
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new InquiryDetailsFragment();

                    ft.addToBackStack(tag);
                }
                // The details screen reads its item from these args, so a reused instance is given
                // the latest ones.
                fragment.setArguments(args);
                break;

            case Constants.SEARCH_DETAILS_FRAGMENT:

                tag = String.valueOf(Constants.SEARCH_DETAILS_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new SearchInvoiceDetailsFragment();
                    ft.addToBackStack(tag);
                }
                fragment.setArguments(args);
                break;

            case Constants.SEARCH_FRAGMENT:

                tag = String.valueOf(Constants.SEARCH_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new SearchFragment();
                }
                fragment.setArguments(args);

                break;

            case Constants.SETTINGS_FRAGMENT:
                tag = String.valueOf(Constants.SETTINGS_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new SettingsFragment();
                }

                break;

            case Constants.CHANGE_PASSWORD_FRAGMENT:
                tag = String.valueOf(Constants.CHANGE_PASSWORD_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    // Arguments reach only a newly created change-password screen; a reused one
                    // keeps the ones it was first created with.
                    fragment = new ChangePasswordFragment();
                    fragment.setArguments(args);
                }
                break;

            case Constants.ABOUT_FRAGMENT:
                tag = String.valueOf(Constants.ABOUT_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new AboutFragment();
                }

                break;

            case Constants.INQURY_DETAILS_FRAGMENT_FOR_ALL_INVOICES:
                tag = String.valueOf(Constants.INQURY_DETAILS_FRAGMENT_FOR_ALL_INVOICES);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new InquiryDetailsForAllFragment();

                    ft.addToBackStack(tag);
                }
                fragment.setArguments(args);
                break;
            case Constants.PROBLEM_FRAGMENT:
                tag = String.valueOf(Constants.PROBLEM_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ProblemFragment();

                }
                fragment.setArguments(args);
                break;
            case Constants.PROBLEM_DETAILS_FRAGMENT:
                tag = String.valueOf(Constants.PROBLEM_DETAILS_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    // A new problem-details instance receives args both here and again just below;
                    // a reused one gets them only from the line below.
                    fragment = new ProblemDetailsFragment();

                    fragment.setArguments(args);
                    ft.addToBackStack(tag);
                }
                fragment.setArguments(args);

                break;

            // The scanner screen has no drawer item, so it is only reached by calling pushFragment
            // directly with this number.
            case Constants.SCANNER_FRAGMENT:
                tag = String.valueOf(Constants.SCANNER_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ScanFragment();
                }
                fragment.setArguments(args);

                break;

            case Constants.SHIPPING_CALCULATION_FRAGMENT:
                tag = String.valueOf(Constants.SHIPPING_CALCULATION_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ShippingCalculationFragment();
                }
                fragment.setArguments(args);

                break;
            case Constants.COMPLAIN_FRAGMENT:
                tag = String.valueOf(Constants.COMPLAIN_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ComplainFragment();
                }
                fragment.setArguments(args);

                break;
            // Complaint details, like the other details screens, is opened from code with args
            // naming the item, not from the drawer.
            case Constants.COMPLAIN_Details_FRAGMENT:
                tag = String.valueOf(Constants.COMPLAIN_Details_FRAGMENT);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new ComplainDetailsFragment();
                }
                fragment.setArguments(args);
                break;
            case Constants.Create_Police:
                tag = String.valueOf(Constants.Create_Police);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new CreatePoliceFragment();
                }
                fragment.setArguments(args);
                break;
            case Constants.Notifications:
                tag = String.valueOf(Constants.Notifications);
                fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment == null) {
                    fragment = new NotificationFragment();
                }
                fragment.setArguments(args);
                break;

            // An unknown number only prints a stack trace naming it and returns, so the started
            // transaction is never committed and the screen stays as it was.
            default:
                try {
                    throw new Exception("Invalid Fragment ID :: " + fragmentNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
        // Every screen except home adds an entry named by its tag, so back returns to the previous
        // screen; home is left off so that back on home leaves the activity. For example, home,
        // then Bills, then back pops the Bills entry and restores home.
        if (!tag.equals(String.valueOf(Constants.HOME_FRAGMENT))) {
            ft.addToBackStack(tag);
        }
        // Replace removes whatever is in the content container and adds this fragment under its
        // tag, which lets later findFragmentByTag calls reuse it; commit only schedules the
        // change, so it does not happen before this method returns.
        ft.replace(R.id.content, fragment, tag).commit();
    }

    /**
     * Refills the shared static token from the stored session when it is empty, so network
     * requests made after a process restart still carry the user's token; a non-empty token is
     * left as is.
     */
    public static void checkToken(Context context) {
        if (AuthNetworkOperation.token.equals("") || AuthNetworkOperation.token.isEmpty()) {
            AuthNetworkOperation.token = LoginSession.getUserToken(context);
            Log.e(TAG, "Token restored from session");
        }
    }
}
