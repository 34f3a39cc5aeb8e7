package com.adjust.sdk;

import android.content.Context;

/**
 * Stand-in for the Adjust SDK's configuration: it only holds what it is given, for Adjust.onCreate
 * to log.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    LogLevel logLevel;

    /**
     * The context is ignored in this stub, unlike the Adjust SDK, which keeps it.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
