/*
 * Animates a view between a source rectangle given by a TransitionParam and the full screen, by
 * scaling it from its top-left corner and translating it. enter stores the param, waits for a
 * layout pass, then grows the view from that rectangle to full size. exit shrinks it back, reusing
 * the param stored by an earlier enter. Both go through animateTransition, which keeps the running
 * ViewPropertyAnimator in a field that cancelAnimation can stop, and both report completion
 * through a listener that holds the caller's callback weakly.
 */
package com.zalreren.common.transition

import android.animation.Animator
import android.animation.TimeInterpolator
import android.os.Build
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.util.ext.screenHeight
import com.zalreren.pethelper.util.ext.screenWidth
import java.lang.ref.WeakReference

class ViewTransitionAnimator private constructor(
    private val view: View?,
    private val duration: Long,
    private var targetWidth: Int,
    private var targetHeight: Int,
    private val interpolator: TimeInterpolator?
) {

    /**
     * Source rectangle saved by enter and read again by exit.
     */
    private var param: TransitionParam? = null

    private var animator: ViewPropertyAnimator? = null

    fun enter(param: TransitionParam?, transitionCallback: TransitionCallback?) {
        this@ViewTransitionAnimator.param = param
        // Waiting for a global layout means the view has been laid out before its scale and
        // translation are set.
        view!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    // The listener removes itself on its first call, so each enter starts the
                    // transition only once; below API 16 the older method name is used.
                    view!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    view!!.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                // The screen size replaces any size given to the Builder, so the scale factors are
                // relative to the screen.
                targetWidth = screenWidth
                targetHeight = screenHeight
                animateTransition(true, WeakCallbackListener(transitionCallback))
            }
        })
    }

    fun exit(transitionCallback: TransitionCallback?) {
        animateTransition(false, WeakCallbackListener(transitionCallback))
    }

    /**
     * The listener is cleared before cancel so the end callback does not run for an animation that
     * was cut short.
     */
    fun cancelAnimation() {
        if (animator != null) {
            animator!!.setListener(null)
            animator!!.cancel()
            animator = null
        }
    }

    private fun animateTransition(enter: Boolean, listener: Animator.AnimatorListener?) {
        // Scale is source size over target size: a 270-pixel-wide source with a 1080-pixel target
        // gives scaleX 0.25.
        val originBottom: Int = param!!.bottom - param!!.top
        val targetScaleX: Float = param!!.width.toFloat() / targetWidth
        val targetScaleY: Float = param!!.height.toFloat() / targetHeight
        val targetTranslationX: Int = param!!.left
        val targetTranslationY: Int

        // When the origin view is partly clipped, anchor the animation to its bottom edge
        if (param!!.bottom == targetHeight) {
            targetTranslationY = param!!.top
        } else if (originBottom < param!!.height) {
            // Example: top 100, bottom 300 and height 400 give originBottom 200, which is below
            // 400, so translationY is 300 - 400 = -100 and the view's bottom edge lines up with
            // the source's bottom edge.
            targetTranslationY = param!!.bottom - param!!.height
        } else {
            targetTranslationY = param!!.top
        }

        // With a top-left pivot, scaling keeps that corner fixed, so the translation alone sets
        // where the corner sits.
        view!!.pivotX = 0f
        view!!.pivotY = 0f

        // Exit starts from whatever translation the view already has.
        if (enter) {
            view!!.translationX = targetTranslationX.toFloat()
            view!!.translationY = targetTranslationY.toFloat()
        }

        view!!.scaleX = if (enter) targetScaleX else 1f
        view!!.scaleY = if (enter) targetScaleY else 1f
        animator = view!!.animate()
        animator!!.interpolator = interpolator

        view!!.visibility = View.VISIBLE

        animator!!
            .setDuration(duration)
            .setListener(listener)
            .scaleX(if (enter) 1f else targetScaleX)
            .scaleY(if (enter) 1f else targetScaleY)
            .translationX((if (enter) 0 else targetTranslationX).toFloat())
            .translationY((if (enter) 0 else targetTranslationY).toFloat())
            .start()
    }


    class Builder {
        private var view: View? = null
        private var duration: Long = 0
        private var width = 0
        private var height = 0

        private var interpolator: TimeInterpolator? = null

        fun setView(view: View?): Builder {
            this.view = view
            return this
        }

        fun setDuration(duration: Long): Builder {
            this.duration = duration
            return this
        }

        fun setSize(width: Int, height: Int): Builder {
            this.width = width
            this.height = height
            return this
        }


        fun setInterpolator(interpolator: TimeInterpolator?): Builder {
            this.interpolator = interpolator
            return this
        }

        fun build(): ViewTransitionAnimator {
            return ViewTransitionAnimator(view, duration, width, height, interpolator)
        }
    }

    /**
     * Holds the callback weakly, so a running animation does not keep the callback's owner alive.
     * If the callback has been collected by the time the animation ends, an empty string is posted
     * on the "video_animal" LiveEventBus channel instead.
     */
    class WeakCallbackListener(callback: TransitionCallback?) : Animator.AnimatorListener {
        private val callbackRef: WeakReference<TransitionCallback?>

        init {
            this.callbackRef = WeakReference<TransitionCallback?>(callback)
        }

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            val callback: TransitionCallback? = callbackRef.get()
            if (callback != null) {
                callback.onTransitionEnd()
            } else {
                LiveEventBus
                    .get<String?>("video_animal")
                    .post("")
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }
}
