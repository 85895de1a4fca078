/*
 * Index indicator for an image-viewer overlay that shows the current page as a number at the
 * bottom centre of a container. attach must run first, since it creates the NumberIndicator and
 * adds it to the given FrameLayout. onShow binds it to the ViewPager and makes it visible. onHide
 * hides it, and onRemove detaches it from its parent.
 */
package com.zalreren.pethelper.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.view.indicator.NumberIndicator;

/**
 * desc   : pics indicator number
 */

public class NumIndexIndicator implements IIndexIndicator {

    /**
     * Stays null until attach is called; every other callback returns early while it is null.
     */
    private NumberIndicator numberIndicator;

    @Override
    public void attach(FrameLayout frameLayout) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Set in raw pixels. With bottom gravity, a top margin has no visible effect unless the
        // view is pushed up against the top.
        layoutParams.topMargin = 30;
        numberIndicator = new NumberIndicator(frameLayout.getContext());
        numberIndicator.setLayoutParams(layoutParams);
        frameLayout.addView(numberIndicator);
    }

    @Override
    public void onShow(ViewPager viewPager) {
        if (numberIndicator == null) {
            return;
        }
        numberIndicator.setVisibility(View.VISIBLE);
        // Binding happens on every show, so the indicator follows whichever pager is currently
        // shown.
        numberIndicator.setViewPager(viewPager);
    }

    @Override
    public void onHide() {
        if (numberIndicator == null) {
            return;
        }
        numberIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onRemove() {
        if (numberIndicator == null) {
            return;
        }
        // The parent is read at call time instead of reusing the attach container. The field keeps
        // its reference after removal.
        ViewGroup parent = (ViewGroup) numberIndicator.getParent();
        if (parent != null) {
            parent.removeView(numberIndicator);
        }
    }
}
