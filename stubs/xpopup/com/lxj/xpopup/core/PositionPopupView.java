// Stand-in for XPopup (com.lxj.xpopup.core.PositionPopupView): a popup whose content sits at the builder's
// offsetX / offsetY from the screen's top left.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(Context context) {
        super(context);
        contentGravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void doAfterShow() {
        getPopupContentView().setTranslationX(popupInfo.offsetX);
        getPopupContentView().setTranslationY(popupInfo.offsetY);
    }
}
