// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): called with the inflated custom view.
package me.toptas.fancyshowcase.listener;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
