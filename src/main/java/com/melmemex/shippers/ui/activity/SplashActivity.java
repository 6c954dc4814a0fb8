/*
 * Sends the user to the right first screen after a fixed delay. It picks the login screen when no
 * session exists, the delegator home for role "4", and HomeActivity for any other role. It passes
 * a notification flag along, then starts the chosen screen and finishes itself.
 */
package com.melmemex.shippers.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.melmemex.shippers.R;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.util.LoginSession;

public class SplashActivity extends AppCompatActivity {

    Intent mainIntent;
    /**
     * Delay in milliseconds before the next screen opens, 4 seconds here.
     */
    int SPLASH_DISPLAY_LENGTH = 4000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        if (LoginSession.isLoggedIn(this)) {
            // The role is compared as the string "4"; any other logged-in role goes to
            // HomeActivity.
            if (LoginSession.getUserRole(this).equals("4")) {
                mainIntent = new Intent(this, HomeDelegatorActivity.class);
            } else {
                mainIntent = new Intent(this, HomeActivity.class);
            }
        } else {
            mainIntent = new Intent(this, LoginActivity.class);

        }

        try {
            // A missing extra reads as 0, so the flag is forwarded only when the launch intent set
            // it to 1.
            if (getIntent().getIntExtra("notification", 0) == 1) {
                mainIntent.putExtra("notification", 1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* New Handler to start the next activity
         * and close this SplashScreen-Activity after some seconds.*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // doesn't return here.
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
