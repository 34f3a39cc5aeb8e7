package com.midenix.theme.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.midenix.theme.black.R;

/**
 * A ViewPager that shows more than one page: its size is capped at android:maxWidth and
 * android:maxHeight, and when matchChildWidth names a view inside the pages, the page margin is
 * set so that each page takes that view's width and the next page shows beside it.
 */
public class MultiViewPager extends ViewPager {

    private int mMaxWidth;

    private int mMaxHeight;

    private int mMatchWidthChildResId;

    public MultiViewPager(Context context) {
        this(context, null);
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiViewPager);
        // -1 means no cap, and capped() then leaves the spec as it is.
        mMaxWidth = a.getDimensionPixelSize(R.styleable.MultiViewPager_android_maxWidth, -1);
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MultiViewPager_android_maxHeight, -1);
        mMatchWidthChildResId = a.getResourceId(R.styleable.MultiViewPager_matchChildWidth, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(capped(widthMeasureSpec, mMaxWidth), capped(heightMeasureSpec, mMaxHeight));
        // Only the first page is searched, so every page is expected to share its layout.
        View page = getChildCount() > 0 ? getChildAt(0) : null;
        View match = page != null && mMatchWidthChildResId != 0
                ? page.findViewById(mMatchWidthChildResId) : null;
        if (match != null) {
            // This is negative when the child is narrower than the pager. For example, a 600 px
            // child in an 800 px pager gives -200, so the next page starts 600 px on and shows its
            // first 200 px.
            int margin = match.getMeasuredWidth() - getMeasuredWidth();
            // setPageMargin requests a layout, so it is skipped when the margin is unchanged.
            if (margin != getPageMargin()) {
                setPageMargin(margin);
            }
        }
    }

    private static int capped(int measureSpec, int max) {
        // The cap only lowers the size and keeps the mode. For example, a 1200 px spec with max
        // 800 becomes 800 in the same mode.
        if (max < 0 || MeasureSpec.getSize(measureSpec) <= max) {
            return measureSpec;
        }
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(measureSpec));
    }
}
