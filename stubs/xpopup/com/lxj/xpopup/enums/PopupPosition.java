// Stand-in for XPopup (com.lxj.xpopup.enums.PopupPosition): which side of the anchor view a popup shows on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top,
    Bottom
}
