/*
 * Holds constants for attribution tracking and the store referrer: the token feeds SDK setup, the
 * referrer ID feeds market links.
 */
package com.midenix.theme.utils;

public class Config {
    public static final String ADJUST_URL = "https://app.adjust.com/YOUR_ADJUST_TRACKER";
    public static final String ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"; // adjust token for application
    public static final String GOOGLE_REFERRER_ID = "DEFAULT_PACKAGE_NAME";
}
