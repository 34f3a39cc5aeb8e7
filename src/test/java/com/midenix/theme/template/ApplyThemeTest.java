/*
 * Drives MainActivity's apply button under Robolectric and checks the order of what follows:
 * starting the launcher, the apply broadcast and finishing, each pinned to a point on the main
 * looper's clock. When the launcher's process is already running, the launcher start moves after
 * the broadcast. With no launcher installed, a bottom download dialog appears instead. Tracker
 * calls are checked through the log lines they leave, and the market helpers through the intents
 * they start.
 */
package com.midenix.theme.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.theme.black.R;
import com.midenix.theme.utils.Config;
import com.midenix.theme.utils.DownloadDialog;
import com.midenix.theme.utils.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemeTest {

    /**
     * The package manager must hold this component for the activity to treat the launcher as
     * installed; tests that skip installLauncher take the download-dialog path.
     */
    private static final ComponentName LAUNCHER = new ComponentName(
            ThemeUtils.SOLO_LAUNCHER_PACKAGENAME, ThemeUtils.SOLO_LAUNCHER_CLASSNAME);

    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
    }

    private void installLauncher() {
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(LAUNCHER);
    }

    /**
     * Robolectric keeps every broadcast sent during the test in this list, so index 0 is the first
     * one sent.
     */
    private List<Intent> broadcasts() {
        return shadowOf(mApp).getBroadcastIntents();
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward by this much and runs the tasks that fall
        // due, so delayed steps are reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void applyStartsLauncherThenBroadcastsThenFinishes() {
        installLauncher();
        ThemeUtils.activeApplyThemeFlag(mApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.theme_apply_btn).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.applying_progress_layout).getVisibility());
        assertFalse(ThemeUtils.isApplyThemeActive(mApp));
        // getNextStartedActivity takes the intent off a queue, so the later null check shows that
        // nothing else was started after this.
        assertEquals(LAUNCHER, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(broadcasts().isEmpty());

        // At 500 ms the apply broadcast has gone out but the activity still runs; it finishes only
        // after the next 500 ms, 1000 ms in all.
        idle(500);
        Intent apply = broadcasts().get(0);
        assertEquals(ThemeUtils.ACTION_APPLY_SOLO_THEME, apply.getAction());
        assertEquals(activity.getPackageName(), apply.getStringExtra("EXTRA_PACKAGENAME"));
        assertEquals(activity.getString(R.string.app_name), apply.getStringExtra("EXTRA_THEMENAME"));
        assertFalse(activity.isFinishing());
        idle(500);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runningLauncherIsStartedOnlyAfterTheBroadcast() {
        installLauncher();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "launcher";
        // Marks the launcher's package as running, which should make the activity start the
        // launcher only after the broadcast.
        process.pkgList = new String[] {ThemeUtils.SOLO_LAUNCHER_PACKAGENAME};
        shadowOf((ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.theme_apply_btn).performClick();

        // The expected timeline is nothing at 0 ms, the single broadcast at 500 ms, then the
        // launcher start together with finishing at 1000 ms.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(500);
        assertEquals(1, broadcasts().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(500);
        assertEquals(LAUNCHER, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseHidesProgressAndReachesTrackers() {
        installLauncher();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.theme_apply_btn).performClick();
        controller.pause();

        assertEquals(View.GONE, controller.get().findViewById(R.id.applying_progress_layout).getVisibility());
        StringBuilder calls = new StringBuilder();
        // Joins all log lines as tag and message so one search finds each tracker call, and a
        // failure message shows the whole log.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            calls.append(item.tag).append(' ').append(item.msg).append('\n');
        }
        assertTrue(calls.toString(), calls.indexOf("Adjust onCreate appToken=" + Config.ADJUST_TOKEN) >= 0);
        assertTrue(calls.indexOf("Adjust onResume") >= 0 && calls.indexOf("Adjust onPause") >= 0);
        assertTrue(calls.indexOf("MobclickAgent onResume") >= 0 && calls.indexOf("MobclickAgent onPause") >= 0);
    }

    @Test
    public void withoutLauncherDownloadDialogOpensTracker() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.theme_apply_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog && dialog.isShowing());
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);

        dialog.findViewById(R.id.solo_download_txv).performClick();
        // The download tap must first broadcast that this theme's apply flag is inactive, naming
        // the package in the extra, and then open the tracking link in a viewer.
        Intent inactive = broadcasts().get(0);
        assertEquals(ThemeUtils.ACTION_INACTIVE_APPLY_THEME_FLAG, inactive.getAction());
        assertEquals(activity.getPackageName(),
                inactive.getStringExtra(ThemeUtils.EXTRA_INACTIVE_THEME_FLAG_PACKAGE));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse(Config.ADJUST_URL), open.getData());
        assertFalse(dialog.isShowing());
        // The first test shows the apply click clears this flag, and this test never sets it, so
        // the download tap is what leaves it set.
        assertTrue(ThemeUtils.isApplyThemeActive(mApp));
    }

    @Test
    public void marketHelpersToastWithoutHandlerAndAddReferrerOnRequest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(ThemeUtils.isApplyThemeActive(mApp));
        // With the referrer on, utm_source=<this package>&utm_medium=cpc is percent-encoded into
        // one referrer value after the id; with it off, only the id is sent.
        ThemeUtils.goToMarket(activity, "com.example.app", true);
        assertEquals("market://details?id=com.example.app&referrer=utm_source%3D"
                + activity.getPackageName() + "%26utm_medium%3Dcpc",
                shadowOf(activity).getNextStartedActivity().getDataString());
        ThemeUtils.goToMarket(activity, "com.example.app", false);
        assertEquals("market://details?id=com.example.app",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here, a startActivity that nothing resolves throws ActivityNotFoundException, so
        // downloadLauncher, with no market app installed, has to end in the market_not_found
        // toast.
        shadowOf(mApp).checkActivities(true);
        activity.downloadLauncher();
        assertEquals(activity.getString(R.string.market_not_found), ShadowToast.getTextOfLatestToast());
    }
}
