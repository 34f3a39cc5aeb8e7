package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust tracking SDK, which no registry here serves: each call is written to the
 * log with what it was given, and nothing is sent anywhere.
 */
public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate appToken=" + config.appToken + " environment=" + config.environment
                + " logLevel=" + config.logLevel);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }
}
