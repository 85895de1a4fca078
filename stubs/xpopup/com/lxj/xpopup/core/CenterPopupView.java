// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): a popup whose content sits in the screen centre.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        contentGravity = Gravity.CENTER;
    }
}
