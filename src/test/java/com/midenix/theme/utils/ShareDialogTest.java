/*
 * Opens the share dialog from MainActivity and checks which targets it offers and what tapping one
 * sends. The rows for WeChat, Line and WhatsApp each show only when an app with that package
 * answers an image ACTION_SEND. With none installed, the Facebook row still opens a web page. A
 * chosen app gets the share picture with subject and text; without the picture, the intent falls
 * back to plain text.
 */
package com.midenix.theme.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.midenix.theme.black.R;
import com.midenix.theme.template.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    private static Dialog openShare(MainActivity activity) {
        activity.findViewById(R.id.theme_share_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the click showed no share dialog, rather than later at a findViewById
        // on the wrong dialog.
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        return dialog;
    }

    /** Makes an app installed with an activity that takes ACTION_SEND of image/*. */
    private static ComponentName install(MainActivity activity, String pkg) throws Exception {
        // The class name only has to be unique within the package; the dialog is expected to
        // target whatever component matched, as the WhatsApp check shows.
        ComponentName share = new ComponentName(pkg, pkg + ".Share");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        // Without this filter the activity exists, but a query for an image ACTION_SEND finds
        // nothing, so the row would stay hidden.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(share, filter);
        return share;
    }

    @Test
    public void withoutAppsOnlyFacebookShowsAndOpensThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openShare(activity);
        assertEquals(View.GONE, dialog.findViewById(R.id.share_wechat_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.share_line_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.share_whatsapp_layout).getVisibility());

        dialog.findViewById(R.id.share_facebook_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(ThemeUtils.FACEBOOK_URL), intent.getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installedAppShowsAndReceivesThePicture() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComponentName whatsapp = install(activity, ThemeUtils.PKGNAME_WHATSAPP);
        // Installing WeChat while Line stays absent shows that each row follows its own package,
        // not just whether any app is present.
        install(activity, ThemeUtils.PKGNAME_WECHAT);
        Dialog dialog = openShare(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.share_whatsapp_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.share_line_layout).getVisibility());

        dialog.findViewById(R.id.share_whatsapp_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(whatsapp, intent.getComponent());
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/*", intent.getType());
        File share = new File(ThemeUtils.PATH_SD_THEME + activity.getPackageName() + "_share.jpg");
        // The stream is a file Uri for the same path that start-up writes the picture to.
        assertEquals(Uri.fromFile(share), intent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.share_title), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_content), intent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());

        // The earlier tap dismissed the dialog, so a new one is opened; WeChat is sent to the
        // ThemeUtils.WECHAT_FRIENDS class of its package.
        openShare(activity).findViewById(R.id.share_wechat_layout).performClick();
        assertEquals(new ComponentName(ThemeUtils.PKGNAME_WECHAT, ThemeUtils.WECHAT_FRIENDS),
                shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void missingPictureSharesText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A path with no file behind it takes the text-only branch.
        Intent intent = ShareDialog.makeShareIntent(activity, ThemeUtils.PATH_SD_THEME + "missing.jpg");
        assertEquals("text/plain", intent.getType());
        assertFalse(intent.hasExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.share_content), intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
