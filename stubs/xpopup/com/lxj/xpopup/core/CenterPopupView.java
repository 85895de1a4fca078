// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): a popup whose content sits in the screen centre.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        contentGravity = Gravity.CENTER;
    }

    /** A layout whose root is match_parent spans the popup's largest width, or four fifths of the screen if it sets none. */
    @Override
    protected int getImplMatchWidth() {
        return getMaxWidth() > 0 ? getMaxWidth() : getResources().getDisplayMetrics().widthPixels * 4 / 5;
    }
}
