// Stand-in for Transferee (com.hitomi.tilibrary): a "current/total" text following a ViewPager.
package com.hitomi.tilibrary.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

public class NumberIndicator extends AppCompatTextView {
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            update();
        }
    };

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(16);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(pageListener);
        this.viewPager = viewPager;
        if (viewPager != null) viewPager.addOnPageChangeListener(pageListener);
        update();
    }

    private void update() {
        if (viewPager == null || viewPager.getAdapter() == null) return;
        setText((viewPager.getCurrentItem() + 1) + "/" + viewPager.getAdapter().getCount());
    }
}
