// Stand-in for Crashlytics, the crash-reporting service, which is not served here: it reports
// nothing and only logs the exception locally. Its kit object (from Builder) is what Fabric.with
// takes.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", throwable);
    }

    public static class Builder {

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
