/*
 * Shows the preview drawables in a swipeable pager, one full-size ImageView per page, and opens on
 * the page given by the launching intent. The adapter builds each page view on demand and returns
 * that view as its own key, so the pager matches keys to views by identity and removes that same
 * view when it drops a page.
 */
package com.midenix.theme.template;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.midenix.theme.black.R;

/**
 * Full-screen pages of the theme's previews, opened at the page that the "index" extra names.
 */
public class ThemePreviewActivity extends Activity {

    /**
     * Array order is page order, so an index extra of 1 shows the second drawable.
     */
    private static final int[] PREVIEWS = new int[] {
            R.drawable.theme_preview1, R.drawable.theme_preview2
    };

    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themepreview);
        mViewPager = (ViewPager) findViewById(R.id.theme_pager);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PREVIEWS.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated with attachToRoot false so the layout params come from the container
                // while the view is added just once, by the addView below.
                ImageView image = (ImageView) LayoutInflater.from(ThemePreviewActivity.this)
                        .inflate(R.layout.item_preview_page, container, false);
                image.setImageResource(PREVIEWS[position]);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Comes after setAdapter, since ViewPager ignores a page choice while it has no adapter;
        // with no extra, the first page shows.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
    }
}
