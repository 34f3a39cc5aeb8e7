/*
 * Shows the theme's two preview images in a paged carousel, with a share action and an apply
 * action. initData runs before initView, so the share file path and screen height are set before
 * the adapter and click handlers that use them exist. Apply first checks that the launcher
 * activity named in ThemeUtils resolves. If it does, a progress overlay is shown and two delayed
 * main-thread tasks send the apply broadcast and then finish the screen; if not, a download dialog
 * is shown. Tapping a page opens ThemePreviewActivity at that page's index.
 */
package com.midenix.theme.template;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adjust.sdk.Adjust;
import com.midenix.theme.black.R;
import com.midenix.theme.utils.Config;
import com.midenix.theme.utils.DownloadDialog;
import com.midenix.theme.utils.ShareDialog;
import com.midenix.theme.utils.ThemeUtils;
import com.midenix.theme.view.MultiViewPager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {

    private LinearLayout mShareLayout;

    private MultiViewPager mViewPager;

    private PreviewAdapter mPreviewAdapter;

    private Button mApplyButton;

    private LinearLayout mApplyingLayout;

    /**
     * Screen height in pixels, set in initData; instantiateItem sizes every page from it.
     */
    private int mHeight;

    /**
     * Holds the frame of whichever page was instantiated last, because each instantiateItem call
     * overwrites it.
     */
    private FrameLayout mFrameLayout;

    private ImageView mIndicatorFirst;

    private ImageView mIndicatorSecond;


    /**
     * Location of the share copy of the first preview; the same path is handed to ShareDialog.
     */
    private String mPath;

    /**
     * Theme name sent with the apply broadcast, read from the app_name string.
     */
    private String mThemeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Adjust.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        Adjust.onPause();
        // Hides the overlay that applyTheme shows, so it is not still visible if the user returns
        // before the delayed finish runs.
        if (mApplyingLayout != null && mApplyingLayout.getVisibility() == View.VISIBLE) {
            mApplyingLayout.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mShareLayout = (LinearLayout) findViewById(R.id.theme_share_layout);
        mViewPager = (MultiViewPager) findViewById(R.id.preview_pager);
        mApplyButton = (Button) findViewById(R.id.theme_apply_btn);
        mApplyingLayout = (LinearLayout) findViewById(R.id.applying_progress_layout);
        mIndicatorFirst = (ImageView) findViewById(R.id.indicator_first);
        mIndicatorSecond = (ImageView) findViewById(R.id.indicator_second);

        mPreviewAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mPreviewAdapter);

        mShareLayout.setOnClickListener(this);
        mApplyButton.setOnClickListener(this);

        // There are exactly two indicators for two pages: both are reset, then position 0 marks
        // the first and any other position marks the second.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicatorFirst.setImageResource(R.drawable.theme_indicator_unselected);
                mIndicatorSecond.setImageResource(R.drawable.theme_indicator_unselected);
                if (position == 0) {
                    mIndicatorFirst.setImageResource(R.drawable.theme_indicator_selected);
                } else {
                    mIndicatorSecond.setImageResource(R.drawable.theme_indicator_selected);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        mThemeName = getResources().getString(R.string.app_name);
        // For package com.midenix.theme.black this gives PATH_SD_THEME followed by
        // "com.midenix.theme.black_share.jpg".
        mPath = ThemeUtils.PATH_SD_THEME + getPackageName() + "_share.jpg";
        saveImageToSDCard();
        mHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.theme_share_layout:
                ShareDialog shareDialog = new ShareDialog(this, mPath);
                shareDialog.show();
                break;
            case R.id.theme_apply_btn:
                if (installedSoloLauncher()) {
                    applyTheme();
                } else {
                    DownloadDialog downloadDialog = new DownloadDialog(this);
                    downloadDialog.show();
                }
                break;
            default:
                break;
        }
    }


    // Copies the first preview image to the theme folder so it can be shared.
    private void saveImageToSDCard() {
        // If mkdirs fails, createNewFile below throws an IOException, which the catch handles.
        File themeDir = new File(ThemeUtils.PATH_SD_THEME);
        if (!themeDir.exists()) {
            themeDir.mkdirs();
        }
        File shareFile = new File(mPath);
        // The copy happens only once; on later starts the existing file is reused as it is.
        if (!shareFile.exists()) {
            InputStream content = null;
            FileOutputStream fos = null;
            try {
                shareFile.createNewFile();
                // Streams the drawable's packaged file bytes unchanged, not a decoded bitmap.
                content = getResources().openRawResource(R.drawable.theme_preview1);
                if (content != null) {
                    fos = new FileOutputStream(shareFile);
                    // Copies in 1024-byte chunks until read() returns -1, writing only the count
                    // bytes actually read on each pass.
                    byte[] buf = new byte[1024];
                    int count;
                    while ((count = content.read(buf)) != -1) {
                        fos.write(buf, 0, count);
                    }
                    fos.flush();
                    if(fos != null){
                        fos.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy would be skipped as existing on later starts and shared broken.
                shareFile.delete();
            } finally {
                // Closes both streams on every path, including after an exception in the copy.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (content != null) {
                        content.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class PreviewAdapter extends PagerAdapter {

        /**
         * Page views are appended in creation order, and destroyItem looks them up by position.
         */
        private List<View> mViews = new ArrayList<View>();

        /**
         * Its length sets getCount, so the carousel always has two pages, matching the two
         * indicators.
         */
        private final int[] PREVIEWS = new int[] {
                R.drawable.theme_preview1, R.drawable.theme_preview2
        };

        public PreviewAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return PREVIEWS.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent, then attached through container.addView below.
            View rootView = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_page, null);
            ImageView image = (ImageView) rootView.findViewById(R.id.page_item_img);
            mFrameLayout = (FrameLayout) rootView.findViewById(R.id.page_layout);
            image.setImageResource(PREVIEWS[position]);
            ViewGroup.LayoutParams layoutParams = mFrameLayout.getLayoutParams();
            // The frame is three quarters of the screen height with a 0.6 width ratio; for
            // example, a height of 1920 gives 1440 by 864 pixels.
            layoutParams.height = (int) (mHeight * 0.75);
            layoutParams.width = (int) (mHeight * 0.75 * 0.6);
            mFrameLayout.setLayoutParams(layoutParams);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, ThemePreviewActivity.class);
                    // The tapped page's position is passed on, so the preview screen can open on
                    // the same image.
                    intent.putExtra("index", position);
                    startActivity(intent);
                }
            });
            mViews.add(rootView);
            container.addView(rootView);
            return rootView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the root view itself, so identity
            // comparison is enough.
            return view == object;
        }

    }


    private void applyTheme() {
        mApplyingLayout.setVisibility(View.VISIBLE);
        // Reverses the activeApplyThemeFlag call that downloadLauncher makes.
        ThemeUtils.inactiveApplyThemeFlag(this);
        boolean isSoloRunning = ThemeUtils.isSoloLauncherRunning(this);
        if (!isSoloRunning) {
            ThemeUtils.startSoloLauncher(this);
        }
        // Send the apply broadcast first, then bring the launcher up and close this screen.
        Handler handler = new Handler();
        // Runs 500 ms later, with this package name and the theme name, after startSoloLauncher
        // has already been called for a launcher that was not running.
        handler.postDelayed(new Runnable() {
            public void run() {
                ThemeUtils
                        .sendApplyThemeBroadcast(MainActivity.this, getPackageName(), mThemeName);
            }
        }, 500);
        // Runs at 1000 ms. A launcher that was already running was not started above, so it is
        // started here to bring it forward, and then this activity finishes.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isSoloRunning) {
                    ThemeUtils.startSoloLauncher(MainActivity.this);
                }
                finish();
            }
        }, 1000);
    }

    public void downloadLauncher() {
        // The order is: send the inactive-flag broadcast, open the store at Config.ADJUST_URL,
        // then set the apply flag.
        ThemeUtils.sendInactiveThemeFlagBroadcast(this);
        ThemeUtils.goToMarket(this, Config.ADJUST_URL);
        ThemeUtils.activeApplyThemeFlag(this);
    }


    public static int getVersionCode(final Context context, final String packageName) {
        // Stays -1 when the package is not found.
        int versionCode = -1;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static boolean isAppProcessRunning(final Context context, final String packageName) {
        final ActivityManager am = (ActivityManager) context
                .getSystemService(Activity.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();

        // Exact match on the process name, so a package's named secondary processes such as
        // "pkg:remote" do not count.
        for (ActivityManager.RunningAppProcessInfo process : processList) {
            if (process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }


    private boolean installedSoloLauncher() {
        final Intent intent = new Intent();
        final PackageManager pm = getPackageManager();
        intent.setClassName(ThemeUtils.SOLO_LAUNCHER_PACKAGENAME, ThemeUtils.SOLO_LAUNCHER_CLASSNAME);
        // The launcher counts as installed when at least one activity resolves this explicit
        // package and class.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }



}
