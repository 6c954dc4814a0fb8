package com.melmemex.shippers;

import org.junit.After;
import org.junit.Before;

/** Tests that run the app against a fresh replacement server each. */
public abstract class HostedScreens {

    protected AppHost host;

    @Before
    public void startHost() throws Exception {
        host = new AppHost();
    }

    @After
    public void stopHost() {
        host.stop();
    }
}
