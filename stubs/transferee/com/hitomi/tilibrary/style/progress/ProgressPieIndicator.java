// Stand-in for Transferee (com.hitomi.tilibrary): a progress bar over an image while it loads.
package com.hitomi.tilibrary.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hitomi.tilibrary.style.IProgressIndicator;

public class ProgressPieIndicator implements IProgressIndicator {
    private final SparseArray<ProgressBar> bars = new SparseArray<>();

    @Override
    public void attach(int position, FrameLayout parent) {
        // A default ProgressBar spins indeterminately, so onProgress values don't show, unlike the
        // library's pie, which fills as loading advances.
        ProgressBar bar = new ProgressBar(parent.getContext());
        bar.setVisibility(View.GONE);
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bars.put(position, bar);
    }

    @Override
    public void onStart(int position) {
        ProgressBar bar = bars.get(position);
        if (bar != null) bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int position, int progress) {
        ProgressBar bar = bars.get(position);
        if (bar != null) bar.setProgress(progress);
    }

    @Override
    public void onFinish(int position) {
        ProgressBar bar = bars.get(position);
        if (bar != null) bar.setVisibility(View.GONE);
    }
}
