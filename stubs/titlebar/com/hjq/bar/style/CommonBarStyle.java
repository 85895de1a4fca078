// Stand-in for TitleBar (com.hjq.bar.style.CommonBarStyle): the look of a TitleBar and the views it is made of.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CommonBarStyle {

    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.WHITE);
    }

    public Drawable getLeftTitleBackground(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public Drawable getRightTitleBackground(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public Drawable getLineDrawable(Context context) {
        return new ColorDrawable(0xFFECECEC);
    }

    /** The left view's icon; none here. */
    public Drawable getBackButtonDrawable(Context context) {
        // The library's bar styles give a back arrow here, so in this stub the left view has no
        // icon unless leftIcon or setDrawable supplies one.
        return null;
    }

    public int getTitleTitleColor(Context context) {
        return 0xFF222222;
    }

    public int getLeftTitleColor(Context context) {
        return 0xFF666666;
    }

    public int getRightTitleColor(Context context) {
        return 0xFF666666;
    }

    public TextView createTitleView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return view;
    }

    public TextView createLeftView(Context context) {
        return createSideView(context);
    }

    public TextView createRightView(Context context) {
        return createSideView(context);
    }

    public View createLineView(Context context) {
        return new View(context);
    }

    private TextView createSideView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = dp(context, 12);
        view.setPadding(padding, 0, padding, 0);
        view.setCompoundDrawablePadding(dp(context, 4));
        return view;
    }

    static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
