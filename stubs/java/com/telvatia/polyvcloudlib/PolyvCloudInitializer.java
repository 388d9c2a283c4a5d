// Stand-in for the start-up of the Polyv live watch module (not served): keeps the application; there is no live host to register with.
package com.telvatia.polyvcloudlib;

import android.app.Application;

public class PolyvCloudInitializer {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
