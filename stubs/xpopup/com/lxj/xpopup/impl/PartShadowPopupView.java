// Stand-in for XPopup (com.lxj.xpopup.impl.PartShadowPopupView): a full-width popup dropping down from the
// bottom of the builder's atView, with the shadow only below that edge.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    private View shadowView;

    public PartShadowPopupView(Context context) {
        super(context);
        contentGravity = Gravity.TOP;
        matchWidth = true;
    }

    @Override
    protected void doAfterShow() {
        int top = 0;
        if (popupInfo.atView != null) {
            int[] anchorPos = new int[2];
            int[] selfPos = new int[2];
            popupInfo.atView.getLocationOnScreen(anchorPos);
            getLocationOnScreen(selfPos);
            top = anchorPos[1] - selfPos[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        setBackgroundColor(Color.TRANSPARENT);
        if (popupInfo.hasShadowBg) {
            if (shadowView == null || shadowView.getParent() != this) {
                shadowView = new View(getContext());
                shadowView.setBackgroundColor(0x7F000000);
                addView(shadowView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            shadowView.setTranslationY(top);
        }
        // The content starts below the atView and is measured within the screen left below it.
        LayoutParams params = (LayoutParams) getPopupContentView().getLayoutParams();
        params.topMargin = top;
        getPopupContentView().setLayoutParams(params);
    }
}
