// Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView): a popup whose content spans the screen bottom.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
        contentGravity = Gravity.BOTTOM;
        matchWidth = true;
    }
}
