// Stand-in for Transferee (com.hitomi.tilibrary): the "current/total" index shown under the gallery.
package com.hitomi.tilibrary.style.index;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.view.indicator.NumberIndicator;

public class NumberIndexIndicator implements IIndexIndicator {
    private NumberIndicator indicator;

    @Override
    public void attach(FrameLayout parent) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        lp.bottomMargin = (int) (24 * parent.getResources().getDisplayMetrics().density);
        indicator = new NumberIndicator(parent.getContext());
        parent.addView(indicator, lp);
    }

    @Override
    public void onShow(ViewPager viewPager) {
        if (indicator == null) return;
        indicator.setVisibility(View.VISIBLE);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onHide() {
        if (indicator != null) indicator.setVisibility(View.GONE);
    }

    @Override
    public void onRemove() {
        if (indicator != null && indicator.getParent() != null) {
            ((ViewGroup) indicator.getParent()).removeView(indicator);
        }
    }
}
