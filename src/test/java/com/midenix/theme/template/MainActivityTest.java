/*
 * Checks what MainActivity shows and writes on start: the share picture, the two preview pages and
 * their layout, the page dots, and the jump to the full-screen preview at the tapped page. It also
 * pins the results of the static helpers for version codes and running processes, including the
 * results for a package that is absent.
 */
package com.midenix.theme.template;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.midenix.theme.black.R;
import com.midenix.theme.utils.ThemeApplication;
import com.midenix.theme.utils.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric records the resource each drawable was loaded from, which lets the tests tell
     * which image an ImageView holds; the cast fails for any other view.
     */
    private static int imageRes(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Start and browse: the picture is written, both pages show, the selected dot follows the page. */
    @Test
    public void startsWritesSharePictureAndDotFollowsPage() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThemeApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        File share = new File(ThemeUtils.PATH_SD_THEME + activity.getPackageName() + "_share.jpg");
        // The picture must equal the first preview's PNG byte for byte, so it is a copy of that
        // file, not a re-encoded image.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/res/drawable/theme_preview1.png")),
                Files.readAllBytes(share.toPath()));

        ViewPager pager = (ViewPager) activity.findViewById(R.id.preview_pager);
        View firstPage = pager.getChildAt(0).findViewById(R.id.page_layout);
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The page height is 75% of the screen height truncated to an int; for example, a 1001 px
        // screen gives 750.
        assertEquals((int) (height * 0.75), firstPage.getHeight());
        assertEquals(2, pager.getChildCount());
        // matchChildWidth: the second page starts one page width on, beside the first.
        assertEquals(firstPage.getWidth(), pager.getChildAt(1).getLeft() - pager.getChildAt(0).getLeft());
        assertEquals(R.drawable.theme_indicator_selected, imageRes(activity.findViewById(R.id.indicator_first)));

        // Changing the page must swap the two dot images, and going back to page 0 checks the swap
        // in both directions.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.theme_indicator_unselected, imageRes(activity.findViewById(R.id.indicator_first)));
        assertEquals(R.drawable.theme_indicator_selected, imageRes(activity.findViewById(R.id.indicator_second)));
        pager.setCurrentItem(0);
        assertEquals(R.drawable.theme_indicator_selected, imageRes(activity.findViewById(R.id.indicator_first)));
        assertEquals(R.drawable.theme_indicator_unselected, imageRes(activity.findViewById(R.id.indicator_second)));
    }

    @Test
    public void tappingPreviewOpensFullPreviewAtThatPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.preview_pager);
        pager.getChildAt(1).findViewById(R.id.page_item_img).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), intent.getComponent().getClassName());
        // A non-null result shows that the intent resolves against the app's manifest, not just
        // that it was sent.
        assertNotNull(activity.getPackageManager().resolveActivity(intent, 0));
        // Built with the captured intent so its index extra reaches the preview's onCreate.
        ThemePreviewActivity preview = Robolectric.buildActivity(ThemePreviewActivity.class, intent)
                .setup().get();
        ViewPager previewPager = (ViewPager) preview.findViewById(R.id.theme_pager);
        assertEquals(1, previewPager.getCurrentItem());
        View shown = null;
        for (int i = 0; i < previewPager.getChildCount(); i++) {
            // The pager lays pages side by side and scrolls to the current one, so the page in
            // view has its left edge at scrollX; for example, with pages W wide and no margin,
            // page 1 sits at W and the pager scrolls to W.
            if (previewPager.getChildAt(i).getLeft() == previewPager.getScrollX()) {
                shown = previewPager.getChildAt(i);
            }
        }
        assertEquals(R.drawable.theme_preview2, imageRes(shown));
    }

    @Test
    public void versionCodeAndProcessHelpers() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        info.versionCode = 7;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(7, MainActivity.getVersionCode(app, "com.example.installed"));
        // An uninstalled package gives -1 rather than an exception.
        assertEquals(-1, MainActivity.getVersionCode(app, "com.example.missing"));

        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = "com.example.installed";
        shadowOf((ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        // Whether a process counts as running depends on its process name; the one listed name
        // matches one package and not the other.
        assertTrue(MainActivity.isAppProcessRunning(app, "com.example.installed"));
        assertFalse(MainActivity.isAppProcessRunning(app, "com.example.missing"));
    }
}
