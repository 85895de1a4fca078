/*
 * Full-screen image viewer on a black background that, for non-person images, offers a button to
 * replace the avatar or background picture. Pressing the button dismisses the viewer and then runs
 * the callback registered through setOnImageChangeListener.
 */
package com.zalreren.pethelper.view.popWindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class ImagePreviewPop(context: Context, private val isPerson: Boolean, private val isAvatar: Boolean = false) : ImageViewerPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_image_preview
    }

    /**
     * Stays null until setOnImageChangeListener runs, so a click before then only dismisses the
     * viewer.
     */
    private var listener: (() -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()
        bgColor = Color.parseColor("#000000")
        // Person images hide the button and never subscribe to its clicks.
        if (isPerson) {
            findViewById<TextView>(R.id.previewChange).gone()
        } else {
            findViewById<TextView>(R.id.previewChange).visible()
            // isAvatar only picks the label text; the click action is the same either way.
            if (isAvatar) {
                findViewById<TextView>(R.id.previewChange).text = "更换头像"
            } else {
                findViewById<TextView>(R.id.previewChange).text = "更换背景图"
            }
            findViewById<TextView>(R.id.previewChange)
                .clicksThrottleFirst()
                .subscribe {
                    smartDismiss()
                    listener?.invoke()
                }
        }
    }

    fun setOnImageChangeListener(listener: () -> Unit) {
        this.listener = listener
    }
}
