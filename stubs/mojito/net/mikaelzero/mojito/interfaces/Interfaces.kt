// Stand-in for mojito (net.mikaelzero.mojito): the interfaces a preview's parts implement.
package net.mikaelzero.mojito.interfaces

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import net.mikaelzero.mojito.MojitoView

/** Loading progress shown over one page. */
interface IProgress {
    fun attach(position: Int, parent: FrameLayout)
    fun onStart(position: Int)
    fun onProgress(position: Int, progress: Int)
    fun onFailed(position: Int)
    fun getProgressView(position: Int): View?
}

/** Page index shown over the preview. */
interface IIndicator {
    fun attach(parent: FrameLayout)
    fun onShow(total: Int, position: Int)
    fun move(moveX: Float, moveY: Float)
    fun fingerRelease(isToMax: Boolean, isToMin: Boolean)
}

/** The page on screen. */
interface IMojitoFragment {
    fun backToMin()
    fun providerContext(): Fragment?
}

/** The preview as a whole, handed to a cover. */
interface IMojitoActivity {
    val context: Context
    fun getCurrentFragment(): IMojitoFragment?
}

/** A view laid over the whole preview. */
interface ActivityCoverLoader {
    fun attach(context: IMojitoActivity)
    fun providerView(): View
    fun pageChange(totalSize: Int, position: Int)
    fun move(moveX: Float, moveY: Float)
    fun fingerRelease(isToMax: Boolean, isToMin: Boolean)
}

interface OnMojitoListener {
    fun onStartAnim(position: Int) {}
    fun onClick(view: View, x: Float, y: Float, position: Int) {}
    fun onLongClick(fragmentActivity: FragmentActivity?, view: View, x: Float, y: Float, position: Int) {}
    fun onShowFinish(mojitoView: MojitoView, showImmediately: Boolean) {}
    fun onMojitoViewFinish(pagePosition: Int) {}
    fun onDrag(view: MojitoView, moveX: Float, moveY: Float) {}
    fun onLongImageMove(ratio: Float) {}
    fun onViewPageSelected(position: Int) {}
}

interface IMojitoConfig {
    fun duration(): Long
}
