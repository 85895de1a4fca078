/*
 * Collects Android view helpers: RecyclerView setup, BaseQuickAdapter listeners and placeholder
 * views, click throttling, input filtering, tinting, bitmap capture, unit conversion and
 * visibility toggles. Most setup functions return their receiver, so calls chain in one
 * expression, for example linearLayoutVertical() then bindAdapter(adapter) then
 * addOnItemClickListener. The placeholder setters inflate one of the get*View layouts and install
 * it as the adapter's empty view. addOnRetryListener attaches its click handler through the
 * throttled invoke operator defined near the end. Unit conversions read the system display
 * metrics, so they follow the device screen rather than any particular context.
 */
package com.zalreren.pethelper.util.ext

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jakewharton.rxbinding4.view.clicks
import com.zalreren.base.R
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.op.ExpOp
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.view.decoration.SpacesItemDecoration

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * <pre>
 * desc   : View 相关拓展函数
 * </pre>
 */

/**
 * View 创建后回调
 *
 * @param callback Function1<View, Unit>
 * @receiver T
 */
//由于不确定子类是什么， 所以这里声明所有子类都拥有该函数
inline fun View.afterMeasured(crossinline callback: (View) -> Unit) {
    // The listener stays registered across layout passes until the view reports a non-zero size,
    // so a view that is laid out at 0x0 first is simply waited on.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        override fun onGlobalLayout() {
            // Both sides must be positive. A GONE view measured at 0x0 never triggers the callback
            // and keeps its listener.
            if (measuredWidth > 0 && measuredHeight > 0) {
                // Removal happens before the callback, so the callback runs once even if it causes
                // another layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback(this@afterMeasured)
            }
        }
    })
}



/**
 * 添加adapter
 * @receiver T
 * @param adapter BaseQuickAdapter<T, *>
 * @return BaseQuickAdapter<T, BaseViewHolder>
 */
inline fun <T> RecyclerView.bindAdapter(adapter: BaseQuickAdapter<T, *>): BaseQuickAdapter<T, *> {
    // Hands back the same adapter so listener and placeholder calls can follow in the chain.
    this.adapter = adapter
    return adapter
}

/**
 * 设置流式布局布局管理器
 */
inline fun RecyclerView.flowLayoutManager(hasFixedSize: Boolean = true): RecyclerView {
    // Items are laid out in rows from the start edge and wrap onto a new line when a row is full,
    // giving a tag-cloud layout.
    layoutManager = FlexboxLayoutManager(context).apply {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
        alignItems = AlignItems.FLEX_START
        canScrollVertically()
    }
    // With true, RecyclerView assumes adapter changes do not alter its own size and skips a full
    // relayout on them.
    setHasFixedSize(hasFixedSize)
    // Keeps the list itself from taking focus.
    isFocusable = false
    return this
}

/**
 * 设置线性布局管理器
 */
inline fun RecyclerView.linearLayoutVertical(hasFixedSize: Boolean = true): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(hasFixedSize)
    isFocusable = false
    return this
}

/**
 * 设置线性布局管理器
 */
inline fun RecyclerView.linearLayoutHorizontal(hasFixedSize: Boolean = true): RecyclerView {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    setHasFixedSize(hasFixedSize)
    isFocusable = false
    return this
}

/**
 * 设置网格布局管理器
 */
inline fun RecyclerView.gridLayoutManager(
    span: Int,
    hasFixedSize: Boolean = true
): RecyclerView {
    layoutManager = GridLayoutManager(context, span)
    setHasFixedSize(hasFixedSize)
    isFocusable = false
    return this
}

/**
 * 错开网格布局管理器
 */
inline fun RecyclerView.staggeredGridLayoutManager(span: Int,
                                                   orientation: Int = StaggeredGridLayoutManager.VERTICAL,
                                                   hasFixedSize: Boolean = false): RecyclerView {

    // Both methods are private members looked up by name through reflection; getDeclaredMethod
    // throws NoSuchMethodException if the library lacks either one.
    val checkForGaps = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
    val markItemDecorInsetsDirty = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
    setHasFixedSize(hasFixedSize)
    isFocusable = false
    // Item change animations are switched off for this list.
    itemAnimator = null
    checkForGaps.isAccessible = true
    markItemDecorInsetsDirty.isAccessible = true
    val layoutManager = StaggeredGridLayoutManager(span, orientation)
    this.layoutManager = layoutManager
    // On every scroll the manager is asked whether it found gaps between spans; if it did,
    // decoration insets are flagged so they are recomputed on the next layout.
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // The reflective call returns a boxed Boolean, which is cast back before testing.
            if (checkForGaps.invoke(layoutManager) as Boolean) {
                markItemDecorInsetsDirty.invoke(this@staggeredGridLayoutManager)
            }
        }
    })
    return this
}

/**
 * 加载更多完成
 */
inline fun <T> BaseQuickAdapter<T, *>.loadMoreComplete() : BaseQuickAdapter<T, *> {
    // Each loadMore* helper forwards to the adapter's loadMoreModule and returns the adapter, so
    // it can be chained after setList or addData.
    loadMoreModule.loadMoreComplete()
    return this
}

/**
 * 加载更多结束
 * @receiver BaseQuickAdapter<T, BaseViewHolder>
 * @param isGone Boolean
 * @return BaseQuickAdapter<T, BaseViewHolder>
 */
inline fun <T> BaseQuickAdapter<T, *>.loadMoreEnd(isGone : Boolean = false) : BaseQuickAdapter<T, *> {
    // isGone is passed straight through to the library; the default is false.
    loadMoreModule.loadMoreEnd(isGone)
    return this
}

/**
 * 加载更多失败
 * @receiver BaseQuickAdapter<T, BaseViewHolder>
 * @return BaseQuickAdapter<T, BaseViewHolder>
 */
inline fun <T> BaseQuickAdapter<T, *>.loadMoreFail() : BaseQuickAdapter<T, *> {
    loadMoreModule.loadMoreFail()
    return this
}

/**
 * 添加单条目点击事件
 * @receiver T?
 * @param onItemClickListener Function3<BaseQuickAdapter<*, *>, View, Int, Unit>
 * @return T
 */
fun <T> BaseQuickAdapter<T, *>.addOnItemClickListener(onItemClickListener: (
    BaseQuickAdapter<*, *>,
    View,
    Int) -> Unit): BaseQuickAdapter<T, *> {
    // The caller's lambda is wrapped in the library listener with the same three arguments:
    // adapter, clicked view and adapter position.
    return this.apply {
        setOnItemClickListener { adapter, view, position -> onItemClickListener(adapter, view, position)}
    }
}

/**
 * 添加单条目长按事件
 * @receiver T?
 * @param onItemLongClickListener Function3<BaseQuickAdapter<*, *>, View, Int, Boolean>
 * @return T
 */
fun <T> BaseQuickAdapter<T, *>.addOnItemLongClickListener(onItemLongClickListener: (BaseQuickAdapter<*, *>, View, Int) -> Boolean) : BaseQuickAdapter<T, *> {
    return this.apply {
        setOnItemLongClickListener { adapter, view, position -> onItemLongClickListener(adapter, view, position)}
    }
}

/**
 * 添加多条目子view点击事件
 * @receiver T?
 * @param onItemChildClickListener Function3<BaseQuickAdapter<*, *>, View, Int, Unit>
 * @return T
 */
fun <T> BaseQuickAdapter<T, *>.addOnItemChildClickListener(onItemChildClickListener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) : BaseQuickAdapter<T, *> {
    return this.apply {
        setOnItemChildClickListener { adapter, view, position -> onItemChildClickListener(adapter, view, position)}
    }
}

/**
 * 添加单条目子view长按事件
 * @receiver T?
 * @param onItemChildLongClickListener Function3<BaseQuickAdapter<*, *>, View, Int, Boolean>
 * @return T
 */
fun <T> BaseQuickAdapter<T, *>.addOnItemChildLongClickListener(onItemChildLongClickListener: (BaseQuickAdapter<*, *>, View, Int) -> Boolean) : BaseQuickAdapter<T, *> {
    return this.apply {
        setOnItemChildLongClickListener { adapter, view, position -> onItemChildLongClickListener(adapter, view, position)}
    }
}

/**
 * 添加加载更多监听
 * @receiver T?
 * @param onOnLoadMoreListener OnLoadMoreListener
 * @return T
 */
inline fun <T> BaseQuickAdapter<T, *>.addOnLoadMoreListener(onOnLoadMoreListener: OnLoadMoreListener) : BaseQuickAdapter<T, *> {
    return this.apply {
        loadMoreModule.setOnLoadMoreListener(onOnLoadMoreListener)
    }
}

/**
 * 添加重试监听
 * @receiver T?
 * @param retryBlock Function0<Unit>
 * @return T?
 */
inline fun <T> BaseQuickAdapter<T, *>.addOnRetryListener(crossinline retryBlock: () -> Unit) : BaseQuickAdapter<T, *> {
    return this.apply {
        // Replaces the empty view with the transparent layout first, then routes throttled clicks
        // on the empty layout to retryBlock. The returned Disposable is dropped, and calling again
        // replaces the click listener.
        setTransView().emptyLayout.invoke {
            retryBlock()
        }
    }
}

/**
 * 设置加载中的view
 * @receiver BaseQuickAdapter<T, *>
 * @return BaseQuickAdapter<T, *>
 */
inline fun <T> BaseQuickAdapter<T, *>.setLoadingView() : BaseQuickAdapter<T, *> {
    return this.apply {
        // The loading layout becomes the empty view, so it shows only while the adapter holds no
        // items.
        setEmptyView(getLoadingView(recyclerView))
    }
}

/**
 * 设置无网络的view
 * @receiver BaseQuickAdapter<T, *>
 * @return BaseQuickAdapter<T, *>
 */
inline fun <T> BaseQuickAdapter<T, *>.setNoNetworkView() : BaseQuickAdapter<T, *> {
    return this.apply {
        // The empty layout is enabled so clicks, such as a retry handler, reach it; setNoDataView
        // disables it instead.
        setEmptyView(getNoNetworkView(recyclerView))
        emptyLayout?.run {
            isEnabled = true
        }
    }
}

/**
 * 设置空数据视图
 * @receiver BaseQuickAdapter<T, *>
 * @param emptyTip String
 * @return BaseQuickAdapter<T, *>
 */
inline fun <T> BaseQuickAdapter<T, *>.setNoDataView(emptyTip: String = PetApplication.mContext.getString(R.string.empty_empty)) : BaseQuickAdapter<T, *> {
    return this.apply {
        // The data is cleared first, because the empty view only appears when the list has no
        // items.
        setList(emptyList())
        setEmptyView(getNoDataView(recyclerView, emptyTip))
        emptyLayout?.run {
            //空数据视图不能点击
            isEnabled = false
        }
    }
}

/**
 * 设置透明布局
 * @receiver BaseQuickAdapter<T, *>
 * @return BaseQuickAdapter<T, *>
 */
inline fun <T> BaseQuickAdapter<T, *>.setTransView() : BaseQuickAdapter<T, *> {
    return this.apply {
        setEmptyView(getTransView(recyclerView))
    }
}

/**
 * 设置删除布局
 * @receiver BaseQuickAdapter<T, *>
 * @return BaseQuickAdapter<T, *>
 */
inline fun <T> BaseQuickAdapter<T,*>.setDeleteView() : BaseQuickAdapter<T,*> {
    return this.apply {
        setEmptyView(getDeleteView(recyclerView))
    }
}

/**
 * 设置错误view
 * @receiver BaseQuickAdapter<T, *>
 * @return BaseQuickAdapter<T, *>
 */
inline fun <T> BaseQuickAdapter<T, *>.setErrorView(errorTip:String = PetApplication.mContext.getString(
    R.string.network_error)): BaseQuickAdapter<T, *> {
    return this.apply {
        // errorTip defaults to the network error string and is written into the layout's errorTv.
        setEmptyView(getErrorView(recyclerView, errorTip))
        emptyLayout?.run {
            isEnabled = true
        }
    }
}

/**
 * 获取删除的view
 * @param rv RecyclerView
 * @return View
 */
inline fun getDeleteView(rv: RecyclerView) : View{
    // Every get*View inflater casts rv.parent to ViewGroup only to get layout params. This throws
    // if the RecyclerView is not yet attached to a ViewGroup parent.
    return LayoutInflater.from(rv.context).inflate(R.layout.view_del, rv.parent as ViewGroup, false)
}

/**
 * 获取错误的view
 * @param rv RecyclerView
 * @param errorTip String
 * @return View
 */
inline fun getErrorView(rv: RecyclerView,errorTip:String):View{
    //注意attachToRoot 一定要为false 否则会出现多布局的情况
    return LayoutInflater.from(rv.context).inflate(R.layout.view_error, rv.parent as ViewGroup,false).apply {
        // errorTv must exist in view_error, or findViewById returns null and the assignment
        // throws.
        findViewById<TextView>(R.id.errorTv).text = errorTip
    }
}

/**
 * 获取加载时的view
 * @param rv RecyclerView
 * @return View
 */
inline fun getLoadingView(rv: RecyclerView): View {
    //注意attachToRoot 一定要为false 否则会出现多布局的情况
    return LayoutInflater.from(rv.context)
        .inflate(R.layout.view_loading, rv.parent as ViewGroup, false)
}

/**
 * 获取无网络的view
 * @param rv RecyclerView
 * @return View
 */
inline fun getNoNetworkView(rv: RecyclerView): View {
    return LayoutInflater.from(rv.context)
        .inflate(R.layout.view_no_network, rv.parent as ViewGroup, false)
}

/**
 * 空数据的view
 * @receiver BaseQuickAdapter<T, BaseViewHolder>
 * @param emptyTip String
 * @return View
 */
inline fun getNoDataView(rv: RecyclerView,emptyTip: String): View {
    // Same inflate rule as the other placeholders; the tip text goes into emptyTv.
    val emptyDataView = LayoutInflater.from(rv.context)
        .inflate(R.layout.view_empty, rv.parent as ViewGroup, false)
    val emptyTipTv = emptyDataView.findViewById<TextView>(R.id.emptyTv)
    emptyTipTv.text = emptyTip
    return emptyDataView
}

/**
 * 透明布局
 * @param rv RecyclerView
 * @return View
 */
inline fun getTransView(rv: RecyclerView):View{
    return LayoutInflater.from(rv.context).inflate(R.layout.view_transparent, rv.parent as ViewGroup, false)
}

/**
 * 扩展函数
 * 添加连续点击事件
 * @receiver T
 * @param count Int
 * @param action Function0<Unit>
 */
inline fun <T : View> T.clickN(
    count: Int = 1,
    interval: Long = 1000,
    crossinline action: () -> Unit
) {
    // Both counters are captured by the listener and live as long as it does, one pair per view.
    var clickCount = 0
    var lastClickTime = 0L
    setOnClickListener {
        val nowTime = System.currentTimeMillis()
        // A zero lastClickTime means no sequence is in progress, so the first click always starts
        // counting.
        if (lastClickTime != 0L) {
            // A pause longer than interval restarts the sequence with this click as number one.
            // Example: count 3, interval 1000, taps at 0, 400 and 1600 ms; the third tap resets
            // clickCount to 1, so two more quick taps are needed.
            if (nowTime - lastClickTime > interval) {
                lastClickTime = nowTime
                clickCount = 0
                clickCount++
                return@setOnClickListener
            }
        }
        // Reached for the first click and for any click within interval of the previous one.
        clickCount++
        lastClickTime = nowTime
        // On a match both counters reset, so the next tap starts a new sequence. With count 1,
        // every tap fires action.
        if (clickCount == count) {
            clickCount = 0
            lastClickTime = 0
            action()
        }
    }
}

/**
 * 输入过滤
 * @return Array<InputFilter?>
 */
inline fun getSpecialInputFilter(maxLength: Int,
                                 minLength: Int = 0
): Array<InputFilter?> {
    // Each inserted chunk must consist of 1 to 8 characters from the CJK range given or ASCII
    // letters and digits. Otherwise the whole chunk is dropped, so pasting "ab!" inserts nothing.
    var emojiFilter = InputFilter { source, _, _, _, _, _ ->
        val pat =
            Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9]{1,8}")
        val matcher = pat.matcher(source.toString())
        // Returning null keeps the input unchanged; returning an empty string discards it.
        // Deletions have an empty source, which fails the match, but replacing nothing with
        // nothing leaves them intact.
        return@InputFilter if (!matcher.matches()) {
            ""
        } else {
            null
        }
    }
    // The length filter runs first and caps the total text at maxLength.
    return arrayOf(InputFilter.LengthFilter(maxLength), emojiFilter)
}

/**
 * 给ImageView的图片着色
 */
inline fun ImageView.fillColor(@ColorRes colorRes: Int) {
    // Needs an image set on the view, otherwise this throws. mutate() gives the view its own
    // drawable state, so the tint does not spread to other views sharing the same resource.
    val srcDrawable: Drawable = this.drawable.mutate()
    var dstDrawable: Drawable =
        DrawableCompat.wrap(srcDrawable);    //把srcDrawable包裹成DrawableWrap形式
    DrawableCompat.setTintList(
        dstDrawable,
        ColorStateList.valueOf(this.context.getCol(colorRes))
    );     //调用DrawableCompat.setTintList（）设置Drawable的颜色
    this.setImageDrawable(dstDrawable)
}

/**
 * 获取进度条背景
 * @param context Context
 * @param index Int
 * @return Drawable
 */
inline fun getProgressBg(
    context: Context,
    index: Int
): Drawable {
    // Both layers get the same radius so the fill follows the track's rounded ends; at density 3.0
    // this is 8 × 3 + 0.5 = 24.5 px.
    val roundCrossing = 8.dp2px
    //底层背景层
    val progressGrayShape = GradientDrawable()
    progressGrayShape.cornerRadius = roundCrossing
    progressGrayShape.setColor(
        context.getCol(
            ExpOp.typeOf(
                index
            ).colorAlpha
        )
    )

    //顶层进度颜色层
    val progressColorShape = GradientDrawable()
    progressColorShape.cornerRadius = roundCrossing
    progressColorShape.setColor(
        context.getCol(
            ExpOp.typeOf(
                index
            ).color
        )
    )

    //裁剪exp具体长度
    val cur =
        arrayOf(progressGrayShape, ClipDrawable(progressColorShape, Gravity.START, ClipDrawable.HORIZONTAL))
    // Layer 0 is the track colour and layer 1 is the clipped fill. ClipDrawable shows a share of
    // the fill from the start edge in proportion to its level, from 0 to 10000.
    val drawable = LayerDrawable(cur)
    //设置背景层和进度层的id
    drawable.setId(0, android.R.id.background)
    // ProgressBar finds its layers through these two ids, so the clip layer's level follows the
    // bar's progress.
    drawable.setId(1, android.R.id.progress)

    return drawable
}

/**
 * 布局转化成bitmap
 * @receiver View
 * @return Bitmap
 */
inline fun View.getBitmap() : Bitmap {
    // The view must already be laid out; a zero width or height makes createBitmap throw. RGB_565
    // has no alpha channel, so transparent areas are not preserved.
    val bitmap: Bitmap = Bitmap.createBitmap(
        width,
        height, Bitmap.Config.RGB_565
    )
    draw(Canvas(bitmap))
    return bitmap
}

/**
 *  static Bitmap createBitmap (int width, int高度，Bitmap.Config config)创建指定宽度高度的bitmap
 *  再创建Canvas，与之前创建的bitmap关联。
 *  调用view自己的draw方法可以将view自己绘制到当前的canvas上
 */
@Deprecated("use View.drawToBitmap()")
inline fun View.toBitmap(scale: Float = 1f, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
    // An ImageView holding a BitmapDrawable returns that drawable's own bitmap directly; scale,
    // config and the white fill are all ignored on this path.
    if (this is ImageView && this.drawable is BitmapDrawable) {
        return (this.drawable as BitmapDrawable).bitmap
    }

    // Focus is cleared so focus highlights are not drawn into the capture.
    clearFocus()

    // The size is scaled before allocation: a 200x100 view at scale 0.5 gives a 100x50 bitmap. A
    // retry count of 1 allows at most two allocation attempts.
    return createBitmapSafely((width * scale).toInt(), (height * scale).toInt(), config, 1)?.also { bitmap ->
        with(Canvas()) {
            setBitmap(bitmap)
            save()
            // The white fill sits under the view, so transparent areas come out white.
            drawColor(Color.WHITE)
            // The canvas is scaled too, so the full view fits the smaller bitmap.
            scale(scale, scale)
            this@toBitmap.draw(this)
            restore()
            // The canvas is detached from the bitmap once drawing ends.
            setBitmap(null)
        }
    }

}

fun createBitmapSafely(width: Int, height: Int, config: Bitmap.Config, retryCount: Int): Bitmap? {
    return try {
        // Recursion is bounded by retryCount, which drops by one on each OutOfMemoryError until it
        // reaches 0 and null is returned.
        Bitmap.createBitmap(width, height, config)
    } catch (e:OutOfMemoryError) {
        e.printStackTrace()
        // Before each retry a garbage collection is requested to free memory.
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}

inline fun NestedScrollView.toBitMap(): Bitmap {
    // Children's heights are summed so the bitmap covers the full scrolled content, not just the
    // visible viewport. Each child also has its background set, which stays on the live views.
    var heights = 0
    for (i in 0 until childCount) {
        heights += getChildAt(i).height
        getChildAt(i).setBackgroundColor("#FFF4F1".getColor())
    }
    // 创建对应大小的bitmap
    val bitmap = Bitmap.createBitmap(
        width, heights, Bitmap.Config.ARGB_8888
    )

    // Drawing the scroll view paints its children onto the bitmap, which has the combined height.
    draw(Canvas(bitmap))
    return bitmap
}

/**
 * 给TextView设置必填样式
 * @receiver TextView
 * @param str String
 */
inline fun TextView.appendAsterisk(str : String) {
    // The text becomes str followed by "*", written into this TextView; the accent_red foreground
    // colour is set once the asterisk is appended.
    TextUtil.getBuilder("").append(str).append("*")
        .setForegroundColor(context.getCol(R.color.accent_red))
        .into(this)
}

/**
 * 增加单条目间隔分割线
 * @receiver RecyclerView
 * @param leftSpace Float
 * @param rightSpace Float
 * @param headerNoShowSize Int
 * @return RecyclerView
 */
inline fun RecyclerView.bindVerticalSpaceItemDecoration(
    leftSpace: Float = 12f,
    rightSpace: Float = 12f,
    headerNoShowSize : Int = 0
): RecyclerView {
    // Only added when the list has no decoration yet, so repeated binds do not stack spacing. Any
    // existing decoration, of any kind, blocks this one.
    if (itemDecorationCount == 0) {
        this.addItemDecoration(SpacesItemDecoration(context,headerNoShowSize = headerNoShowSize).setParam(leftSpace = leftSpace, rightSpace = rightSpace))
    }
    return this
}

/**
 * 增加ItemDecoration
 * @receiver RecyclerView
 * @return RecyclerView
 */
inline fun RecyclerView.bindItemDecoration(itemDecoration: RecyclerView.ItemDecoration): RecyclerView {
    // Same guard: the given decoration is skipped if any decoration is already present.
    if (itemDecorationCount == 0) {
        this.addItemDecoration(itemDecoration)
    }
    return this
}


/**
 * 一般item分隔线
 * @receiver RecyclerView
 * @return RecyclerView
 */
inline fun RecyclerView.bindVerticalItemNormalDecoration(): RecyclerView {
    if (itemDecorationCount == 0) {
        this.addItemDecoration(SpacesItemDecoration(context))
    }
    return this
}


/**
 * 获取整个布局的宽
 */
inline fun getScreenWidth(): Int {
    // Uses system display metrics, independent of any Context or Activity configuration.
    return Resources.getSystem().displayMetrics.widthPixels
}

/**
 * 获取整个布局的高
 */
inline fun getScreenHeight(): Int {
    return Resources.getSystem().displayMetrics.heightPixels
}

/**
 * Adding 0.5 rounds to nearest once truncated by the *ToInt variants: 10 dp at density 2.75 is
 * 27.5 + 0.5 = 28.
 */
val Float.dp2px
    inline get() = (this * Resources.getSystem().displayMetrics.density + 0.5f)

/**
 * toInt truncates toward zero, so the added 0.5 turns truncation into rounding for positive
 * values.
 */
val Float.dp2pxToInt
    inline get() = dp2px.toInt()

val Int.dp2px
    inline get() = (this * Resources.getSystem().displayMetrics.density + 0.5f)

val Int.dp2pxToInt
    inline get() = dp2px.toInt()

val Int.px2dp
    /**
     * Divides by density: 20 at density 2.0 gives 10.
     * Unlike dp2px, no 0.5 is added.
     */
    inline get() = this.toFloat() / Resources.getSystem().displayMetrics.density

val Int.px2dpToInt
    inline get() = px2dp.toInt()

/**
 * No 0.5 is added here, so px2dpToInt truncates: 25 px at density 2 gives 12.5, then 12.
 */
val Float.px2dp
    inline get() = this / Resources.getSystem().displayMetrics.density

val Float.px2dpToInt
    inline get() = px2dp.toInt()

/**
 * Uses scaledDensity, so the result grows with the user's font size setting as well as screen
 * density.
 */
val Float.sp2px
    inline get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f)

val Float.sp2pxToInt
    inline get() = sp2px.toInt()


val Int.sp2px
    inline get() = (this * Resources.getSystem().displayMetrics.scaledDensity + 0.5f)

val Int.sp2pxToInt
    inline get() = sp2px.toInt()


val Int.px2sp
    /**
     * Divides by scaledDensity, so the result also follows the user's font
     * scale.
     */
    inline get() = this.toFloat() / Resources.getSystem().displayMetrics.scaledDensity

val Int.px2spToInt
    inline get() = px2sp.toInt()



/**
 * Float counterpart of Int.px2sp; px2spToInt truncates the quotient.
 */
val Float.px2sp
    inline get() = this / Resources.getSystem().displayMetrics.scaledDensity

val Float.px2spToInt
    inline get() = px2sp.toInt()

inline fun View.isVisible(): Boolean = this.visibility == View.VISIBLE

/**
 * Click throttling: a null view yields null. The first click in each 500 ms window runs block and
 * later clicks in that window are dropped; with isDelay false the window is 0. The caller owns the
 * returned Disposable and must dispose it to release the subscription.
 */
inline operator fun View?.invoke(isDelay: Boolean = true, crossinline block: (View) -> Unit): Disposable? {
    return this?.clicks()?.throttleFirst(if (isDelay) 500 else 0, TimeUnit.MILLISECONDS)?.subscribe {
        block(this)
    }
}

inline fun View.visible() {
    this.visibility = View.VISIBLE
}

inline fun View.isGone(): Boolean = this.visibility == View.GONE

inline fun View.gone() {
    this.visibility = View.GONE
}

/**
 * The wrapping Runnable is returned so the caller can cancel it with removeCallbacks.
 */
inline fun View.postDelayed(delayInMillis: Long, crossinline action: () -> Unit): Runnable {
    val runnableAction = Runnable { action() }
    this.postDelayed(runnableAction, delayInMillis)
    return runnableAction
}

inline fun View.isInvisible(): Boolean = this.visibility == View.INVISIBLE

inline fun View.invisible() {
    this.visibility = View.INVISIBLE
}

inline fun EditText.clear(): EditText {
    this.setText("")
    return this
}

/**
 * true hides the view with GONE, freeing its layout space; false shows it.
 */
inline fun View.setGone(value: Boolean) {
    if (value) {
        gone()
    } else {
        visible()
    }
}

/**
 * false maps to GONE, not INVISIBLE, so the view gives up its space.
 */
inline fun View.setVisible(value: Boolean) {
    if (value) {
        visible()
    } else {
        gone()
    }
}

/**
 * true maps to INVISIBLE, so the view keeps its layout space while hidden.
 */
inline fun View.setInvisible(value: Boolean) {
    if (value) {
        invisible()
    } else {
        visible()
    }
}

/**
 * Surrounding whitespace is trimmed, so input of only spaces yields an empty string.
 */
inline fun EditText.obtainText(): String {
    return this.text.toString().trim();
}

inline fun TextView.obtainText(): String {
    return this.text.toString().trim();
}

/**
 * 给TextView添加文本变化监听
 * @receiver TextView
 * @param watcher KtxTextWatcher 的配置
 */
fun TextView.textWatcher(watcher: KtxTextWatcher.() -> Unit) {
    // The configuration block runs on a fresh watcher before it is registered; each call adds one
    // more watcher.
    val ktxTextWatcher = KtxTextWatcher()
    ktxTextWatcher.watcher()
    addTextChangedListener(ktxTextWatcher)
}

/**
 * View 布局时回调
 *
 * @param callback Function0<Unit>
 * @receiver T
 */
inline fun View.onGlobalLayout(crossinline callback: () -> Unit) {
    // The listener is removed through the view's current observer, as the first may be dead. The
    // callback fires on the first global layout whatever the view's size.
    val view = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

/**
 * Only selection events reach block; scroll events are ignored. Each call adds a new listener and
 * none is removed here.
 */
inline fun ViewPager.onPageSelected(crossinline block: (position: Int) -> Unit) {
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}

/**
 * ViewPager2 counterpart; each call registers another callback that stays until it is unregistered
 * elsewhere.
 */
inline fun ViewPager2.onPageSelected(crossinline block: (position: Int) -> Unit) {
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            block(position)
        }
    })
}
