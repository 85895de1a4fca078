// Stand-in for YImagePicker (com.ypx.yimagepicker): drawing helpers for picker cells.
package com.ypx.imagepicker.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.CheckBox;

public final class PCornerUtils {
    private PCornerUtils() {
    }

    /** Gives the check box one drawable when checked and another when not. */
    public static void setCheckBoxDrawable(CheckBox checkBox, int checkedDrawableId, int unCheckedDrawableId) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable checked = checkBox.getContext().getDrawable(checkedDrawableId);
        Drawable unchecked = checkBox.getContext().getDrawable(unCheckedDrawableId);
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        drawable.addState(new int[]{}, unchecked);
        checkBox.setButtonDrawable(drawable);
    }
}
