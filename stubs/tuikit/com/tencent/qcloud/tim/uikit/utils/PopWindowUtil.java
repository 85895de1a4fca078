// Stand-in for TUIKit's PopWindowUtil (not served): shows a view in a pop-up at a point.
package com.tencent.qcloud.tim.uikit.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class PopWindowUtil {

    private PopWindowUtil() {
    }

    public static PopupWindow popupWindow(View contentView, View parent, int x, int y) {
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        return window;
    }
}
