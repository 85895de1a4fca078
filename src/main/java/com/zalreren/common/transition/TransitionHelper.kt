package com.zalreren.common.transition

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Builds the TransitionParam that a screen opened from a list item (e.g. VideoPlayActivity's
 * "videoAnimal" extra) animates from and back to.
 */
object TransitionHelper {

    fun getSourceViewParam(view: View?): TransitionParam {
        // A view that is not laid out (e.g. scrolled out of a list) has no rectangle to start from.
        if (view == null) return TransitionParam()
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return TransitionParam(rect.left, rect.top, rect.right, rect.bottom, view.width, view.height)
    }

    /**
     * The screen animates its own view, so the window's default enter/exit animation is turned off.
     */
    fun clearTransition(activity: Activity) {
        activity.overridePendingTransition(0, 0)
    }
}
