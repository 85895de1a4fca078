// Stand-in for XPopup (com.lxj.xpopup.animator.EmptyAnimator): shows and hides the content without animation.
package com.lxj.xpopup.animator;

import android.view.View;

public class EmptyAnimator extends PopupAnimator {

    public EmptyAnimator(View target) {
        super(target);
    }

    @Override
    public void animateShow() {
        if (targetView != null) targetView.setAlpha(1f);
    }

    @Override
    public void animateDismiss() {
    }
}
