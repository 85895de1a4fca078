// Stand-in for XPopup (com.lxj.xpopup.core.AttachPopupView): a popup whose content sits below the builder's
// atView (above it for PopupPosition.Top), moved by offsetX / offsetY and kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
        contentGravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void doAfterShow() {
        View anchor = popupInfo.atView;
        View content = getPopupContentView();
        // Without an atView this stub centres the content on the screen, unlike XPopup, which
        // throws an IllegalArgumentException when such a popup is shown.
        if (anchor == null) {
            content.setTranslationX((getWidth() - content.getWidth()) / 2f);
            content.setTranslationY((getHeight() - content.getHeight()) / 2f);
            return;
        }
        int[] anchorPos = new int[2];
        int[] selfPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        getLocationOnScreen(selfPos);
        int x = anchorPos[0] - selfPos[0] + popupInfo.offsetX;
        int top = anchorPos[1] - selfPos[1];
        int y = popupInfo.popupPosition == PopupPosition.Top
                ? top - content.getHeight() - popupInfo.offsetY
                : top + anchor.getHeight() + popupInfo.offsetY;
        content.setTranslationX(Math.max(0, Math.min(x, getWidth() - content.getWidth())));
        content.setTranslationY(Math.max(0, Math.min(y, getHeight() - content.getHeight())));
    }
}
