// Stand-in for mojito (net.mikaelzero.mojito): the default progress, index indicator and config.
package net.mikaelzero.mojito.impl

import android.graphics.Color
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import net.mikaelzero.mojito.interfaces.IIndicator
import net.mikaelzero.mojito.interfaces.IMojitoConfig
import net.mikaelzero.mojito.interfaces.IProgress

/** Shows the loading percentage in the middle of the page. */
class DefaultPercentProgress : IProgress {
    private val views = SparseArray<TextView>()

    override fun attach(position: Int, parent: FrameLayout) {
        val text = TextView(parent.context).apply {
            setTextColor(Color.WHITE)
            visibility = View.GONE
        }
        parent.addView(text, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        views.put(position, text)
    }

    override fun onStart(position: Int) {
        views[position]?.apply { text = "0%"; visibility = View.VISIBLE }
    }

    override fun onProgress(position: Int, progress: Int) {
        views[position]?.apply {
            text = "$progress%"
            visibility = if (progress >= 100) View.GONE else View.VISIBLE
        }
    }

    override fun onFailed(position: Int) {
        views[position]?.visibility = View.GONE
    }

    override fun getProgressView(position: Int): View? = views[position]
}

/** Shows "current/total" at the bottom of the preview. */
class NumIndicator : IIndicator {
    private var text: TextView? = null

    override fun attach(parent: FrameLayout) {
        val view = TextView(parent.context).apply { setTextColor(Color.WHITE) }
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
        lp.bottomMargin = (24 * parent.resources.displayMetrics.density).toInt()
        parent.addView(view, lp)
        text = view
    }

    override fun onShow(total: Int, position: Int) {
        text?.text = "${position + 1}/$total"
        text?.visibility = if (total > 1) View.VISIBLE else View.GONE
    }

    override fun move(moveX: Float, moveY: Float) {}

    override fun fingerRelease(isToMax: Boolean, isToMin: Boolean) {}
}

open class DefaultMojitoConfig : IMojitoConfig {
    override fun duration(): Long = 300
}
