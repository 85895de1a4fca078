// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a ViewPager2 of banner pages that turns
// to the next page every 3 s while its lifecycle is resumed, and reports page taps.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * When the last page is reached, the pager scrolls back to the first and no indicator is added.
 * The library's banner, when looping, keeps scrolling forward over an endless page count and shows
 * a built-in indicator by default.
 */
public class BannerViewPager<T> extends RelativeLayout {

    private static final long INTERVAL = 3000;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T, ?> mAdapter;
    private OnPageClickListener mPageClickListener;
    private boolean mLooping;
    private int mIndicatorSlideMode;
    private int mPageStyle;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T, ?> adapter) {
        mAdapter = adapter;
        adapter.mPageClickListener = mPageClickListener;
        return this;
    }

    public void create(List<T> data) {
        if (mAdapter == null) throw new NullPointerException("You must set adapter for BannerViewPager");
        mAdapter.setData(data);
        mViewPager.setAdapter(mAdapter);
        startLoop();
    }

    public void refreshData(List<? extends T> data) {
        if (mAdapter == null) return;
        mAdapter.setData(data);
        if (mViewPager.getAdapter() == null) mViewPager.setAdapter(mAdapter);
        startLoop();
    }

    public List<T> getData() {
        return mAdapter == null ? null : mAdapter.getData();
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) mAdapter.mPageClickListener = listener;
        return this;
    }

    /** Stops turning pages while the lifecycle is paused, and for good once it is destroyed. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mViewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        mViewPager.setCurrentItem(item, smoothScroll);
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mViewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    /** Shows this much of the neighbouring pages at each side. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        recyclerView.setPadding(revealWidth, 0, revealWidth, 0);
        recyclerView.setClipToPadding(false);
        return this;
    }

    /**
     * The style is only stored and never applied here, whereas the library lays pages out by it.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    /**
     * The mode is only stored and nothing here draws an indicator, so it has no effect, unlike in
     * the library.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    private void startLoop() {
        stopLoop();
        if (mAdapter != null && mAdapter.getItemCount() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopRunnable, INTERVAL);
        }
    }

    private void stopLoop() {
        if (mLooping) mHandler.removeCallbacks(mLoopRunnable);
        mLooping = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
