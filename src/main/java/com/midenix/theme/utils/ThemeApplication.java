/*
 * Application subclass that stores itself in a static field on creation and then starts Adjust
 * attribution tracking. Tracking runs in the production environment with verbose logging, using
 * the token from Config. getInstance returns null until onCreate has run.
 */
package com.midenix.theme.utils;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

public class ThemeApplication extends Application {
    private static ThemeApplication sInstance = null;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        initializeAdjustSDK();
    }

    public synchronized static ThemeApplication getInstance() {
        return sInstance;
    }

    private void initializeAdjustSDK() {
        String appToken = Config.ADJUST_TOKEN;
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        AdjustConfig config = new AdjustConfig(this, appToken, environment);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
    }
}
