/*
 * Starts MainActivity through its whole create-to-visible lifecycle, draws the window's decor view
 * into an ARGB bitmap and writes it as a PNG. It then prints every captured log line and the size
 * of the share picture that start-up is expected to write.
 */
package com.midenix.theme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.midenix.theme.template.MainActivity;
import com.midenix.theme.utils.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: the manifest's application starts, then
 * MainActivity opens, and its screen is saved as target/main-screen.png.
 * Run it with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Uses the size Robolectric laid the window out at; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.tag + ": " + item.msg);
        }
        File share = new File(ThemeUtils.PATH_SD_THEME + activity.getPackageName() + "_share.jpg");
        // File.length gives 0 for a missing file, so a 0 here means the picture was not written.
        System.out.println("Share picture: " + share + " (" + share.length() + " bytes)");
        System.out.println("Main screen: " + png.getAbsolutePath());
    }
}
