/*
 * Static helpers that connect the theme app to the Solo launcher package and to outside apps. They
 * send broadcasts asking the launcher to apply a theme or clear its flag, and keep a persisted
 * flag in the private "theme" preferences. They also check whether packages are installed or the
 * launcher is running, start the launcher, and open store or web links. ShareDialog reads the
 * share package constants defined here. The two flag setters write the same key, so
 * isApplyThemeActive reports whichever ran last and defaults to false.
 */
package com.midenix.theme.utils;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.midenix.theme.black.R;

import java.util.Iterator;
import java.util.List;

public class ThemeUtils {
    private static final String TAG = "ThemeUtil";
    private static final boolean DEBUG = false;
    private static final String GOOGLE_REFERRER_DEFAULT = "DEFAULT_PACKAGE_NAME";

    /**
     * Evaluated once when the class loads, from the external storage root at that moment.
     */
    public static final String PATH_SD_THEME = Environment.getExternalStorageDirectory().getPath() + "/SoloLauncher/theme/";

    public static final String SOLO_PLAY_CLASS_NAME = "home.solo.launcher.free.soloplay.SoloPersonalizationActivity";
    public static final String SOLO_LAUNCHER_CLASSNAME = "home.solo.launcher.free.Launcher";
    public static final String SOLO_LAUNCHER_PACKAGENAME = "home.solo.launcher.free";

    public static final String ACTION_APPLY_SOLO_THEME = "home.solo.launcher.free.APPLY_THEME";
    public static final String ACTION_INACTIVE_APPLY_THEME_FLAG = "home.solo.launcher.free.action.INACTIVE_APPLY_THEME_FLAG";
    public static final String ACTION_LAUNCHER_START = "home.solo.launcher.free.action.LAUNCHER_START";
    public static final String EXTRA_INACTIVE_THEME_FLAG_PACKAGE = "EXTRA_ACTIVE_PACKAGENAME";
    private static final String EXTRA_APPLY_THEME_PACKAGE = "EXTRA_PACKAGENAME";
    private static final String EXTRA_APPLY_THEME_NAME = "EXTRA_THEMENAME";

    //facebook
    public static final String PKGNAME_FACEBOOK = "com.facebook.katana";
    public static final String FACEBOOK_URL = "https://www.facebook.com/example.page";
    //wechat
    public static final String PKGNAME_WECHAT = "com.tencent.mm";
    public static final String WECHAT_FRIENDS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    //LINE
    public static final String PKGNAME_LINE = "jp.naver.line.android";
    //WhatsApp
    public static final String PKGNAME_WHATSAPP = "com.whatsapp";


    /**
     * 发送应用主题广播
     * @param context
     * @param pkgName
     * @param themeName
     */
    public static void sendApplyThemeBroadcast(Context context, String pkgName, String themeName) {
        // The broadcast names no target package, so every receiver registered for the action gets
        // the package and theme name.
        final Intent intent = new Intent(ACTION_APPLY_SOLO_THEME);
        intent.putExtra(EXTRA_APPLY_THEME_PACKAGE, pkgName);
        intent.putExtra(EXTRA_APPLY_THEME_NAME, themeName);
        context.sendBroadcast(intent);
    }


    public static void inactiveApplyThemeFlag(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        // commit writes synchronously, so a read or broadcast right after this call sees the new
        // value.
        sharedPreferences.edit().putBoolean("apply_current_theme", false).commit();
    }

    public static void activeApplyThemeFlag(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("apply_current_theme", true).commit();
    }

    public static boolean isApplyThemeActive(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        // Returns false when neither setter has ever run.
        return sharedPreferences.getBoolean("apply_current_theme", false);
    }

    /**
     * Walks every reported process and each package loaded into it, returning true at the first
     * entry equal to the launcher package and false if none match.
     */
    public static boolean isSoloLauncherRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator(); iterator.hasNext();) {
            for (String pkg : iterator.next().pkgList) {
                if (pkg.equals(SOLO_LAUNCHER_PACKAGENAME)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 启动桌面
     * @param context
     * @return
     */
    public static boolean startSoloLauncher(Context context) {
        // First tries the package manager's launch intent for the launcher. If any Throwable
        // escapes that step, it falls back to an explicit MAIN/LAUNCHER intent aimed at the
        // launcher's known activity class. The method returns true only when one of the two
        // attempts starts without throwing.
        boolean success = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(SOLO_LAUNCHER_PACKAGENAME);
            context.startActivity(launchIntent);
            success = true;
        } catch (Throwable e) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(new ComponentName(SOLO_LAUNCHER_PACKAGENAME, SOLO_LAUNCHER_CLASSNAME));
                context.startActivity(intent);
                success = true;
            } catch (Throwable e1) {
            }
        }
        return success;
    }

    /**
     * 发送非活动应用主题的消息给桌面
     * @param context
     */
    public static void sendInactiveThemeFlagBroadcast(Context context) {
        final Intent intent = new Intent(ACTION_INACTIVE_APPLY_THEME_FLAG);
        // Carries this app's own package name so the receiver knows which theme package cleared
        // its flag.
        intent.putExtra(EXTRA_INACTIVE_THEME_FLAG_PACKAGE, context.getPackageName());
        context.sendBroadcast(intent);

    }

    /**
     *
     * @param context
     *            必传参数
     * @param pkgName
     *            包名
     * @param addReferrer
     *            是否添加Referer参数，true，添加。false，不添加
     */
    public static void goToMarket(Context context, String pkgName, boolean addReferrer) {
        // Builds a store details URI for pkgName and, when asked, a percent-encoded referrer.
        // Config.GOOGLE_REFERRER_ID equals GOOGLE_REFERRER_DEFAULT, so the source is this app's
        // package name. For a package a.b the suffix is
        // &referrer=utm_source%3Da.b%26utm_medium%3Dcpc, which decodes to
        // utm_source=a.b&utm_medium=cpc.
        try {
            StringBuilder referer = new StringBuilder();
            referer.append("&referrer=")
                    .append("utm_source%3D")
                    .append(GOOGLE_REFERRER_DEFAULT.equals(Config.GOOGLE_REFERRER_ID)
                            ? context.getPackageName() : Config.GOOGLE_REFERRER_ID)
                    .append("%26utm_medium%3Dcpc");

            // The referrer is appended only when addReferrer is true.
            Uri u = Uri.parse("market://details?id=" + pkgName + (addReferrer ? referer.toString() : ""));
            Intent market = new Intent(Intent.ACTION_VIEW, u);
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market scheme; a short toast replaces the
            // crash.
            Toast.makeText(context, R.string.market_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens any URL with ACTION_VIEW and shows the same market-not-found toast when nothing can
     * handle it.
     */
    public static void goToMarket(Context context, String url) {
        try {
            Uri u = Uri.parse(url);
            Intent market = new Intent(Intent.ACTION_VIEW, u);
            context.startActivity(market);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.market_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Treats a package as installed when getApplicationInfo finds it. GET_UNINSTALLED_PACKAGES
     * also matches apps that were removed while keeping their data. A null or empty name returns
     * false without querying.
     */
    public static boolean isApkInstalled(Context context, String packageName) {
        boolean installed = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                context.getPackageManager().getApplicationInfo(
                        packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
        }
        return installed;
    }
}
