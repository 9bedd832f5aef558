/*
 * Stand-in for Firebase Crash Reporting (com.google.firebase.crash), a crash-reporting SDK that
 * can't be had here: report only writes the error to the log.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void report(Throwable throwable) {
        Log.w("FirebaseCrash", "report", throwable);
    }
}
