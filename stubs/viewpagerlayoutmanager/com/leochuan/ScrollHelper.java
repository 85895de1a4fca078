// Stand-in for ViewPagerLayoutManager (com.leochuan): scrolls a list so a given item is centred.
package com.leochuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void smoothScrollToTargetView(RecyclerView recyclerView, View targetView) {
        if (recyclerView == null || targetView == null) return;
        int targetCenter = (targetView.getLeft() + targetView.getRight()) / 2;
        recyclerView.smoothScrollBy(targetCenter - recyclerView.getWidth() / 2, 0);
    }
}
