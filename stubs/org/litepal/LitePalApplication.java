/*
 * Stands in for LitePal (org.litepal), which no registry here serves: a small replacement written
 * from this app's calls, storing for real in SQLite.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * The application class named by the manifest; it keeps the context that the database and the
 * app's preferences use.
 */
public class LitePalApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        // Null before onCreate here; LitePal throws instead.
        return sContext;
    }
}
