package com.melmemex.shippers;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the replacement server, then the app from its launcher in Robolectric.
 * With -Dstart.email and -Dstart.password it logs that user in through the login screen. It
 * prints the screen shown and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class Start {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost();
        try {
            System.out.println("courier server: " + host.server.baseUrl());
            String email = System.getProperty("start.email", "");
            Activity shown = email.isEmpty() ? host.launch(null)
                    : host.login(email, System.getProperty("start.password", ""));
            AppHost.waitIdle();
            Fragment top = shown instanceof FragmentActivity ? AppHost.topFragment((FragmentActivity) shown) : null;
            System.out.println("screen: " + shown.getClass().getSimpleName()
                    + (top == null ? "" : " / " + top.getClass().getSimpleName()));
            System.out.println("shows: " + AppHost.texts(shown.getWindow().getDecorView()));
            System.out.println("screenshot: " + AppHost.screenshot(shown.getWindow().getDecorView(), "start"));
        } finally {
            host.stop();
        }
    }
}
