// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics has no served version),
// written for this project: log and setString go to android.util.Log; nothing is reported.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public Crashlytics() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void setString(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }
}
