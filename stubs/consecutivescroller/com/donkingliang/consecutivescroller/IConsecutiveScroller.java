// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller): a child that tells the
// layout which of its views scroll.
package com.donkingliang.consecutivescroller;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {
    View getCurrentScrollerView();

    List<View> getScrolledViews();
}
