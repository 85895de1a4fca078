// Stand-in for XPopup (com.lxj.xpopup.impl.FullScreenPopupView): a popup whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
        matchWidth = true;
        matchHeight = true;
    }
}
