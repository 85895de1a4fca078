// Stand-in for XPopup (com.lxj.xpopup.animator.PopupAnimator): animates a popup's content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {

    public View targetView;

    public PopupAnimator(View target) {
        targetView = target;
    }

    public abstract void animateShow();

    public abstract void animateDismiss();
}
