package com.melmemex.shippers;

import com.melmemex.shippers.ui.activity.HomeActivity;

import org.junit.Before;

/** Tests that start on the seeded client's home. */
public abstract class ClientScreens extends HostedScreens {

    protected HomeActivity home;

    @Before
    public void logIn() {
        home = (HomeActivity) host.login("client@courier.example", "123456");
    }
}
