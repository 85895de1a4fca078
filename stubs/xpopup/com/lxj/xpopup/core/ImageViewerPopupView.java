// Stand-in for XPopup (com.lxj.xpopup.core.ImageViewerPopupView): a full-screen popup on a bgColor background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;

public class ImageViewerPopupView extends BasePopupView {

    protected int bgColor = Color.BLACK;

    public ImageViewerPopupView(Context context) {
        super(context);
        matchWidth = true;
        matchHeight = true;
    }

    @Override
    protected void doAfterShow() {
        getPopupContentView().setBackgroundColor(bgColor);
    }
}
