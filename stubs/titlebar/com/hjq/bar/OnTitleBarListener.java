// Stand-in for TitleBar (com.hjq.bar.OnTitleBarListener): clicks on a TitleBar's left view, title and right view.
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {}

    default void onTitleClick(TitleBar titleBar) {}

    default void onRightClick(TitleBar titleBar) {}
}
