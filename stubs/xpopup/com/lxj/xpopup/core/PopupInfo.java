// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo): the options an XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Fewer fields than XPopup's PopupInfo, which also has maxWidth and more.
 */
public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public View atView;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
