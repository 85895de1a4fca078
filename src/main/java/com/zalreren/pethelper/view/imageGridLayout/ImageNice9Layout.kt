/*
 * Shows a list of picture strings in an embedded RecyclerView, laid out by a VirtualLayoutManager
 * with one six-span GridLayoutHelper. Attributes read at construction set the drag flag, spacing
 * and drag-tip styling. Each bindData call sizes the RecyclerView from the display width and
 * picture count, sets span sizes, hands the list to ImageMultiVAdapter, and installs one of two
 * touch listeners. With dragging on, a long press starts an ItemTouchHelper drag, and onFinishDrag
 * refreshes the adapter. getAfterPicList reads the reordered list back.
 */
package com.zalreren.pethelper.view.imageGridLayout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.OnePlusNLayoutHelper
import com.zalreren.base.R
import com.zalreren.base.databinding.ViewImageMultiLayoutBinding
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getColor
import com.zalreren.pethelper.util.ext.getDisplayWidth
import java.util.LinkedList

class ImageNice9Layout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MyItemTouchCallback.OnDragListener {

    /**
     * Set in initView, which must run before the lazy layoutManager or adapter is first touched,
     * because both read this field.
     */
    private lateinit var mContext: Context

    private val binding: ViewImageMultiLayoutBinding

    private var listener: ((RecyclerView, Int) -> Unit)? = null

    /**
     * item itemMargin
     */
    private var itemMargin = 4.dp2pxToInt

    /**
     * layout leftRightSpace
     */
    private var leftRightSpace = 24.dp2pxToInt

    /**
     * image could drag or not
     */
    private var canDrag = false

    /**
     * if show tip once
     */
    private var isShowTip = false

    /**
     * Its first access comes in initView, right after mContext is assigned.
     */
    private val layoutManager: VirtualLayoutManager by lazy { VirtualLayoutManager(mContext) }

    private val helpers: MutableList<LayoutHelper> = LinkedList()
    /**
     * Six spans, so span sizes of 6, 3 and 2 give one, two and three columns.
     */
    private val gridLayoutHelper: GridLayoutHelper by lazy { GridLayoutHelper(6) }
    private val onePlusHelper: OnePlusNLayoutHelper by lazy { OnePlusNLayoutHelper(3) }

    /**
     * Created on first use, usually in bindData, with canDrag, itemMargin and leftRightSpace as
     * they are at that moment. Later changes to those fields do not reach this adapter.
     */
    private val mMultiVAdapter: ImageMultiVAdapter by lazy { ImageMultiVAdapter(layoutManager, mContext, canDrag, itemMargin, leftRightSpace) }

    /**
     * touch helper use to drag
     */
    internal val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(MyItemTouchCallback(mMultiVAdapter).setOnDragListener(this)) }

    /**
     * Kotlin runs init blocks in source order, so the binding exists before initView, attribute
     * parsing and the listener block below.
     */
    init {
        // the binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean)
        binding = ViewImageMultiLayoutBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(context), this, true) as ViewImageMultiLayoutBinding
        initView(context)
        // Parsed after initView, so the tip setters can write straight into the inflated tip view.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageNice9Layout)
        val indexCount = typedArray.indexCount
        if (indexCount > 0) {
            // getIndex yields only the attributes actually present, so each branch in initAttr
            // runs only for attributes that were set.
            for (i in 0 until indexCount) {
                val attr = typedArray.getIndex(i)
                initAttr(attr, typedArray)
            }
        }
        typedArray.recycle()
    }

    private fun initAttr(attr: Int, typedArray: TypedArray) {
        if (attr == R.styleable.ImageNice9Layout_nice9_candrag) {
            canDrag = typedArray.getBoolean(attr, false)
        }
        if (attr == R.styleable.ImageNice9Layout_nice9_itemMargin) {
            itemMargin = typedArray.getDimension(attr, 4F).toInt()
        }
        if (attr == R.styleable.ImageNice9Layout_nice9_left_right_space) {
            leftRightSpace = typedArray.getDimension(attr, 24F).toInt()
        }
        if (attr == R.styleable.ImageNice9Layout_nice9_tipText) {
            setTipText(typedArray.getString(attr))
        }
        if (attr == R.styleable.ImageNice9Layout_nice9_tipColor) {
            setTipColor(typedArray.getColor(attr, getColor("#ffffff")))
        }
        if (attr == R.styleable.ImageNice9Layout_nice9_tipBgColor) {
            setTipBgColor(typedArray.getColor(attr, getColor("#40000000")))
        }
        if (attr == R.styleable.ImageNice9Layout_nice9_tipBgDrawable) {
            setTipBgDrawable(typedArray.getDrawable(attr))
        }
    }

    private fun initView(context: Context) {
        mContext = context
        binding.dragRv.setHasFixedSize(true)
        binding.dragRv.layoutManager = layoutManager
        binding.dragRv.isNestedScrollingEnabled = false
    }

    /**
     * bindData swaps between this drag-aware listener and the plain one below.
     */
    private val dragItemClickListener: OnRecyclerItemClickListener

    private val itemClickListener: OnRecyclerItemClickListener

    init {
        // on drag item click listener
        dragItemClickListener = object : OnRecyclerItemClickListener(binding.dragRv) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                // The listener receives the holder's absolute adapter position, which may be
                // RecyclerView.NO_POSITION if the holder is no longer bound.
                listener?.invoke(binding.dragRv, vh.absoluteAdapterPosition)
            }

            override fun onLongClick(vh: RecyclerView.ViewHolder?) {
                // Dragging starts only from a long press that landed on a child view.
                vh?.also { itemTouchHelper.startDrag(vh) }
            }
        }

        // single click listener
        itemClickListener = object : OnRecyclerItemClickListener(binding.dragRv) {
            override fun onItemClick(vh: RecyclerView.ViewHolder) {
                listener?.invoke(binding.dragRv, vh.absoluteAdapterPosition)
            }
        }
    }

    /**
     * 数据
     */
    fun bindData(pictures: List<String>?) {
        pictures?.also {
            val size = pictures.size
            // 设置GridLayoutHelper的间距
            gridLayoutHelper.vGap = itemMargin
            gridLayoutHelper.hGap = itemMargin
            // show drag view
            binding.dragTip.visibility = if (canDrag && !isShowTip) View.VISIBLE else View.INVISIBLE

            // set dynamic RecyclerView width & height
            val layoutParams = binding.dragRv.layoutParams
            // Example: a 1080 px display with leftRightSpace 72 gives width 1008. Four pictures
            // give height 1008/3*2 + itemMargin = 672 + 12 = 684 and width 672. Seven or more give
            // 1008 by 1008. Integer division truncates.
            var width = context.getDisplayWidth() - leftRightSpace
            val height = when (size) {
                1 -> width / 3
                2 -> width / 3
                3 -> width / 3
                4 -> (width / 3 * 2) + itemMargin
                5 -> (width / 3 * 2) + itemMargin
                6 -> (width / 3 * 2) + itemMargin
                else -> width
            }
            width = when (size) {
                1 -> width / 3
                2 -> width / 3 * 2
                3 -> width
                4 -> width / 3 * 2
                5 -> width
                6 -> width
                else -> width
            }
            layoutParams.width = width
            layoutParams.height = height
            binding.dragRv.layoutParams = layoutParams

            // SpanSizeLookup
            gridLayoutHelper.setSpanSizeLookup(object : GridLayoutHelper.SpanSizeLookup() {
                // The span size depends only on the count, not the position. Six spans divided by
                // the span size gives the columns: one picture fills the row, two or four use two
                // columns, and three or more use three.
                override fun getSpanSize(position: Int) = when (size) {
                    1 -> 6
                    2 -> 3
                    3 -> 2
                    4 -> 3
                    5 -> 2
                    6 -> 2
                    else -> 2
                }

            })

            // helper register
            helpers.clear()
            // The item count must match the list given to the adapter, or the helper covers a
            // different range.
            gridLayoutHelper.setItemCount(size)
            helpers.add(gridLayoutHelper)
            layoutManager.setLayoutHelpers(helpers)

            // adapter register
            mMultiVAdapter.bindData(pictures)
            binding.dragRv.adapter = mMultiVAdapter

            // if drag or not
            if (canDrag) {
                // hide tip view after 500ms
                if (!isShowTip && pictures.size > 1) {
                    binding.dragRv.postDelayed({ binding.dragTip.visibility = View.INVISIBLE }, 500)
                    isShowTip = true
                }
                // set drag listener
                itemTouchHelper.attachToRecyclerView(binding.dragRv)
                // Both listeners are removed before one is added, so repeated bindData calls never
                // stack duplicate touch listeners.
                binding.dragRv.removeOnItemTouchListener(itemClickListener)
                binding.dragRv.removeOnItemTouchListener(dragItemClickListener)
                binding.dragRv.addOnItemTouchListener(dragItemClickListener)
            } else {
                binding.dragRv.removeOnItemTouchListener(dragItemClickListener)
                // Attaching to null detaches the helper, so long presses no longer start drags.
                itemTouchHelper.attachToRecyclerView(null)
                binding.dragRv.removeOnItemTouchListener(itemClickListener)
                binding.dragRv.addOnItemTouchListener(itemClickListener)
            }
        }
    }

    /**
     * drag complete & get pics which after drag
     *
     * @return pics
     */
    fun getAfterPicList() = mMultiVAdapter.getPictures()

    fun getRv() = binding.dragRv

    override fun onFinishDrag() {
        // After a move, everything is rebound so every item is refreshed for its new position.
        mMultiVAdapter.notifyDataSetChanged()
    }

    fun setCanDrag(canDrag: Boolean) {
        // Read only in bindData's listener choice until the adapter is created. After that, the
        // adapter's own flag stays as it was.
        this.canDrag = canDrag
    }

    fun setItemDelegate(itemDelegate: ItemDelegate) {
        mMultiVAdapter.setItemDelegate(itemDelegate)
    }

    interface ItemDelegate {
        fun onItemClick(position: Int)
    }

    fun setOnImageClickListener(listener: (RecyclerView, Int) -> Unit) {
        this.listener = listener
    }

    /**
     * 设置提示文本
     *
     * @param string 文字资源
     */
    fun setTipText(@StringRes string: Int) {
        // Resolves the resource and delegates to the String overload.
        setTipText(resources.getString(string))
    }

    /**
     * 设置提示文本
     *
     * @param string 文字资源
     */
    fun setTipText(string: String?) {
        binding.dragTip.text = string
    }

    /**
     * 设置提示文本颜色
     *
     * @param tipColor 色值
     */
    fun setTipColor(tipColor: Int) {
        binding.dragTip.setTextColor(tipColor)
    }

    /**
     * 设置提示框背景颜色
     *
     * @param tipBgColor 色值
     */
    fun setTipBgColor(tipBgColor: Int) {
        binding.dragTip.setBackgroundColor(tipBgColor)
    }

    /**
     * 设置提示背景图
     *
     * @param tipBgDrawable 背景图
     */
    fun setTipBgDrawable(tipBgDrawable: Drawable?) {
        binding.dragTip.background = tipBgDrawable
    }
}
