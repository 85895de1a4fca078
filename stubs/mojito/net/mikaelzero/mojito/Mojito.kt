// Stand-in for mojito (net.mikaelzero.mojito): opens a full-screen image preview over the current
// activity, configured with a MojitoBuilder block.
package net.mikaelzero.mojito

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import net.mikaelzero.mojito.interfaces.ActivityCoverLoader
import net.mikaelzero.mojito.interfaces.IIndicator
import net.mikaelzero.mojito.interfaces.IMojitoActivity
import net.mikaelzero.mojito.interfaces.IMojitoConfig
import net.mikaelzero.mojito.interfaces.IMojitoFragment
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.interfaces.OnMojitoListener
import net.mikaelzero.mojito.loader.InstanceLoader

class Mojito {
    companion object {
        internal var config: IMojitoConfig? = null

        @JvmStatic
        fun initialize(config: IMojitoConfig? = null) {
            this.config = config
        }

        /** Opens the preview described by [builder]; needs an activity context. */
        @JvmStatic
        fun start(context: Context?, builder: MojitoBuilder.() -> Unit) {
            val activity = findActivity(context) ?: return
            val options = MojitoBuilder().apply(builder)
            if (options.urls.isEmpty()) return
            MojitoFragment.pending = options
            // This stub shows the preview as a dialog fragment over the calling activity. The
            // mojito library starts its own preview activity instead.
            MojitoFragment().show(activity.supportFragmentManager, "mojito")
            activity.supportFragmentManager.executePendingTransactions()
        }

        private fun findActivity(context: Context?): FragmentActivity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is FragmentActivity) return c
                if (c is Activity) return null
                c = c.baseContext
            }
            return null
        }
    }
}

/** What a preview shows and who hears about it. */
class MojitoBuilder {
    internal var urls: List<String> = emptyList()
    internal var position = 0
    internal var autoLoadTarget = true
    internal var progressLoader: InstanceLoader<IProgress>? = null
    internal var listener: OnMojitoListener? = null
    internal var indicator: IIndicator? = null
    internal var coverLoader: ActivityCoverLoader? = null
    /**
     * The source views are stored but never read. The preview therefore opens without the zoom out
     * of the thumbnail that the library animates from these views.
     */
    internal var views: List<View?> = emptyList()

    fun urls(imageUrl: String) = apply { urls = listOf(imageUrl) }
    fun urls(imageUrls: List<String>) = apply { urls = imageUrls.toList() }
    fun position(position: Int) = apply { this.position = position }
    fun autoLoadTarget(autoLoadTarget: Boolean) = apply { this.autoLoadTarget = autoLoadTarget }
    fun setProgressLoader(loader: InstanceLoader<IProgress>) = apply { progressLoader = loader }
    fun setOnMojitoListener(listener: OnMojitoListener) = apply { this.listener = listener }
    fun setIndicator(indicator: IIndicator?) = apply { this.indicator = indicator }
    fun setActivityCoverLoader(loader: ActivityCoverLoader) = apply { coverLoader = loader }
    fun views(view: View?) = apply { views = listOf(view) }
    fun views(views: Array<View?>) = apply { this.views = views.toList() }
}

/** One page of the preview: the image and its loading state. */
class MojitoView(context: Context) : FrameLayout(context) {
    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    init {
        addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Closes the preview this page belongs to. */
    fun backToMin() {
        var p = parent
        while (p != null && p !is ViewPager) p = p.parent
        (p as? ViewPager)?.let { (it.tag as? MojitoFragment)?.backToMin() }
    }
}

/** The preview screen, shown as a full-screen dialog fragment. */
class MojitoFragment : DialogFragment(), IMojitoFragment {
    private var options: MojitoBuilder? = null
    private var pager: ViewPager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        options = pending
        pending = null
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        if (options == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val opts = options ?: return null
        val root = FrameLayout(requireContext()).apply { setBackgroundColor(Color.BLACK) }
        val viewPager = ViewPager(requireContext()).apply { id = View.generateViewId(); tag = this@MojitoFragment }
        pager = viewPager
        root.addView(viewPager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewPager.adapter = PageAdapter(opts)
        val start = opts.position.coerceIn(0, opts.urls.size - 1)
        viewPager.currentItem = start
        opts.indicator?.attach(root)
        opts.indicator?.onShow(opts.urls.size, start)
        val host = object : IMojitoActivity {
            override val context: Context get() = requireContext()
            override fun getCurrentFragment(): IMojitoFragment = this@MojitoFragment
        }
        opts.coverLoader?.let {
            it.attach(host)
            root.addView(it.providerView(), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.pageChange(opts.urls.size, start)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                opts.indicator?.onShow(opts.urls.size, position)
                opts.coverLoader?.pageChange(opts.urls.size, position)
                opts.listener?.onViewPageSelected(position)
            }
        })
        // This is called at once when the view is built, and no opening animation runs here. The
        // library calls it as its enter animation starts.
        opts.listener?.onStartAnim(start)
        return root
    }

    override fun backToMin() {
        dismissAllowingStateLoss()
    }

    override fun providerContext(): Fragment = this

    override fun onDestroyView() {
        options?.listener?.onMojitoViewFinish(pager?.currentItem ?: 0)
        super.onDestroyView()
    }

    private inner class PageAdapter(private val opts: MojitoBuilder) : PagerAdapter() {
        override fun getCount() = opts.urls.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = MojitoView(container.context)
            val progress = opts.progressLoader?.providerInstance()
            progress?.attach(position, page)
            progress?.onStart(position)
            page.imageView.setOnClickListener {
                // Coordinates are passed as 0 here, where the library passes the tap position. The
                // tap then dismisses the dialog at once, with no exit animation back to the
                // thumbnail.
                opts.listener?.onClick(page, 0f, 0f, position)
                backToMin()
            }
            page.imageView.setOnLongClickListener {
                opts.listener?.onLongClick(activity, page, 0f, 0f, position)
                true
            }
            Glide.with(page.imageView).load(opts.urls[position]).into(page.imageView)
            // Progress is reported as complete as soon as Glide's load is started, before the
            // image has arrived. The library reports progress while the image downloads.
            progress?.onProgress(position, 100)
            opts.listener?.onShowFinish(page, true)
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        internal var pending: MojitoBuilder? = null
    }
}
