// Stand-in for viewpagerindicator (com.zhpan.indicator.base.BaseIndicatorView): a row of dots, one per page of
// the ViewPager / ViewPager2 it is set up with, the current page's dot in the checked colour.
package com.zhpan.indicator.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Dot colours and the 6 dp slider width are fixed here with no setters, whereas the library's
 * indicator lets them, the slide mode and the style be set.
 */
public class BaseIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mSliderWidth;
    private float mSliderGap;
    private int mNormalColor = 0x66000000;
    private int mCheckedColor = 0xFFFFFFFF;
    private ViewPager mViewPager;
    private ViewPager2 mViewPager2;
    private int mCurrentPosition;

    public BaseIndicatorView(Context context) {
        this(context, null);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSliderWidth = 6 * context.getResources().getDisplayMetrics().density;
        mSliderGap = mSliderWidth;
    }

    public void setSliderGap(float sliderGap) {
        mSliderGap = sliderGap;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager2 = null;
        mCurrentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        requestLayout();
    }

    public void setupWithViewPager(ViewPager2 viewPager2) {
        mViewPager2 = viewPager2;
        mViewPager = null;
        mCurrentPosition = viewPager2.getCurrentItem();
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        requestLayout();
    }

    private void select(int position) {
        mCurrentPosition = position;
        requestLayout();
        invalidate();
    }

    private int getPageSize() {
        if (mViewPager != null && mViewPager.getAdapter() != null) return mViewPager.getAdapter().getCount();
        if (mViewPager2 != null && mViewPager2.getAdapter() != null) return mViewPager2.getAdapter().getItemCount();
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageSize();
        int width = count <= 1 ? 0 : (int) (count * mSliderWidth + (count - 1) * mSliderGap);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) mSliderWidth + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageSize();
        if (count <= 1) return;
        float radius = mSliderWidth / 2f;
        float cy = getHeight() / 2f;
        float total = count * mSliderWidth + (count - 1) * mSliderGap;
        float start = (getWidth() - total) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrentPosition ? mCheckedColor : mNormalColor);
            canvas.drawCircle(start + i * (mSliderWidth + mSliderGap) + radius, cy, radius, mPaint);
        }
    }
}
