/*
 * Base screen for publishing a post with an image grid: subclasses hand over their text field and
 * list through setView, then call initRecyclerView to wire a three-column grid to a
 * PublishImageAdapter. Taps on the add cell open the image picker, taps on an image open a
 * preview, and the child delete and modify buttons remove or re-edit one image. A long press
 * starts an ItemTouchHelper drag that reorders the adapter's data in place, dims and enlarges the
 * dragged cell, then restores it when released. The two flags canAnimateDraw and canAnimateClear
 * pass control back and forth so each enlarge is paired with at most one shrink.
 */
package com.zalreren.common.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.view.animation.LinearInterpolator
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalreren.common.R
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.vm.PublishViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import java.util.Collections

abstract class BasePublishActivity<VB : ViewBinding> : BaseActivity<VB, PublishViewModel>() {

    companion object {
        /**
         * Number of grid columns used by initRecyclerView.
         */
        const val SPAN_COUNT = 3
        const val REQUEST_CODE_101 = 101
        const val REQUEST_CODE_102 = 102
        const val REQUEST_CODE_103 = 103
        const val REQUEST_CODE_104 = 104
        const val REQUEST_CODE_105 = 105
    }

    private lateinit var editText: EditText
    private lateinit var rv: RecyclerView
    /**
     * Set only when the enlarge animation ends; clearView reads it to decide whether a shrink
     * animation should run.
     */
    private var canAnimateClear = false

    /**
     * Read once, when adapterImg is first built, so setView must run before anything touches
     * adapterImg for a custom limit to apply.
     */
    private var maxImageCount: Int = 9

    /**
     * Lazy, so the adapter's cap is whatever maxImageCount holds at first access; later changes to
     * maxImageCount still affect openImagePicker's count but not this adapter.
     */
    open val adapterImg: PublishImageAdapter by lazy { PublishImageAdapter().setMaxImgCount(maxImageCount) }

    /**
     * Asks whether to save a draft and forwards the user's choice to the matching callback;
     * nothing is saved here.
     */
    open fun goToDraftBox(postBlock: () -> Unit, negBlock: () -> Unit) {
        DialogUtil.showMessageDialog(
            this, "是否保存至草稿箱？", "是", "不保存", this,
            posBlock = { postBlock() }, negBlock = { negBlock() })
    }

    /**
     * Requires setView to have run first, since editText and rv are lateinit and would throw if
     * unset. Optional noteImages seed the grid, for example when reopening saved content.
     */
    open fun initRecyclerView(noteImages: List<ImageEntity>? = null) {
        rv.run {
            isNestedScrollingEnabled = false
            // Wires the layout manager, 12dp spacing, the adapter and click listeners in one chain
            // on the same RecyclerView.
            gridLayoutManager(SPAN_COUNT, false)
                .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                .bindAdapter(adapterImg)
                .addOnItemClickListener { _, _, position ->
                    KeyboardHelper.hideKeyboard(editText)
                    if (adapterImg.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                        // Asks only for the remaining room: with a limit of 9 and 4 images already
                        // present, the picker is opened for 5.
                        openImagePicker(maxImageCount - adapterImg.data.size)
                    } else {
                        if (adapterImg.data.isNotEmpty())
                            // Every image path is decoded and passed along, with the tapped
                            // position as the starting index of the preview.
                            PreviewUtil.publishPreview(rv, adapterImg.data.map { it.imagePath.decodeImgUrl() }.toMutableList(), position)
                    }
                }
                .addOnItemChildClickListener { _, view, position ->
                    KeyboardHelper.hideKeyboard(editText)
                    // Child buttons are handled only on image cells, never on the add cell.
                    if (adapterImg.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                        val vId = view.id
                        when (vId) {
                            R.id.itemPublishDel ->
                                if (position != -1) {
                                    // With only one image left, the list is rebuilt from a copy
                                    // and set again instead of calling removeAt.
                                    if (adapterImg.data.size == 1) {
                                        val list = adapterImg.data.toMutableList()
                                        list.removeAt(position)
                                        adapterImg.setList(list)
                                    } else {
                                        adapterImg.removeAt(position)
                                    }
                                }
                            // Position is passed along so the edit result can be written back to
                            // the same entry.
                            R.id.itemPublishModify -> openImageEdit(adapterImg.data[position].imagePath, position)
                        }
                    }
                }
                .addOnItemLongClickListener { adapter, view, position ->
                    KeyboardHelper.hideKeyboard(editText)
                    // Returns false so the long press is not reported as consumed by this
                    // listener.
                    false
                }

            if (noteImages != null) adapterImg.setList(noteImages)
            // Attaches drag support after the adapter and data are in place.
            mItemTouchHelper.attachToRecyclerView(this)
        }
    }

    /**
     * A property initializer, so it is built when the activity is constructed; its callbacks read
     * canAnimateDraw, which is declared later but set before any drag can happen.
     */
    private val mItemTouchHelper: ItemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {

            /**
             * 拖动时改变item的状态
             */
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // The add cell is ignored entirely, including the call to super.
                if (viewHolder != null && viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                    // Dims the picked cell once its drag starts; clearView restores it.
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) viewHolder.itemView.alpha = 0.7f
                    super.onSelectedChanged(viewHolder, actionState)
                }
            }

            // Drags start from a long press anywhere on a cell, with no separate handle.
            override fun isLongPressDragEnabled() = true

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // View type 1 is the cell that opens the picker, so it cannot be dragged.
                if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) return makeMovementFlags(0, 0)
                // Image cells may move in all four directions; the zero second argument disables
                // swiping, which is why onSwiped is empty.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                // Dropping onto the add cell leaves data unchanged, yet true is still returned.
                if (target.itemViewType != PublishImageAdapter.ADD_TYPE) {
                    //更新数据源
                    if (fromPosition < toPosition) {
                        for (i in fromPosition until toPosition) {
                            Collections.swap(adapterImg.data, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(adapterImg.data, i, i - 1)
                        }
                    }
                    // Tells the adapter about the move without a full rebind, so the drag keeps
                    // running.
                    adapterImg.notifyItemMoved(fromPosition, toPosition)
                }
                return true
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                    // Runs the enlarge animation once per drag rather than on every draw frame;
                    // the flag is cleared at once and only set again when a shrink animation ends.
                    if (canAnimateDraw) {
                        canAnimateDraw = false
                        AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                                ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                            )
                            // Scales the cell from 1 to 1.1 over 50 ms.
                            duration = 50L
                            interpolator = LinearInterpolator()
                            start()
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // 放大动画结束后才允许缩回动画
                                    canAnimateClear = true
                                }
                            })
                        }
                    }
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }
            }

            // Left empty because getMovementFlags grants no swipe directions.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                    // Undoes the 0.7 alpha set in onSelectedChanged when the drag started.
                    viewHolder.itemView.alpha = 1.0f
                    // The shrink runs only if the enlarge finished; a drag released before the 50
                    // ms enlarge ends skips it.
                    if (canAnimateClear) {
                        canAnimateClear = false
                        AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                                ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f)
                            )
                            interpolator = LinearInterpolator()
                            duration = 50L
                            start()
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // 缩回动画结束后才允许再次放大
                                    canAnimateDraw = true
                                }
                            })
                        }
                    }
                    super.clearView(recyclerView, viewHolder)
                    // Rebinds the released cell at its final position after the reorder.
                    adapterImg.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                }
            }
        })

    /**
     * The callback writes path, height and width into the entry at the position captured when
     * editing began, then refreshes that one cell.
     */
    private fun openImageEdit(image: String, position: Int) {
        ImagePickerUtil.editImage(this, image) {
            adapterImg.data[position].imagePath = it.imagePath
            adapterImg.data[position].imageHeight = it.imageHeight
            adapterImg.data[position].imageWidth = it.imageWidth
            adapterImg.notifyItemChanged(position)
        }
    }

    /**
     * Starts true so the first drag can enlarge; reset to true only when a shrink animation
     * finishes.
     */
    private var canAnimateDraw = true
    private fun openImagePicker(imageCount: Int) {
        ImagePickerUtil.openImagePicker(this, imageCount) {
            // Picked images are appended after the current ones in a new list, then set on the
            // adapter.
            val list = adapterImg.data.toMutableList()
            list.addAll(it)
            adapterImg.setList(list)
        }
    }

    /**
     * Must be called before initRecyclerView and before adapterImg is first used; maxCount
     * defaults to the same 9 as the field.
     */
    open fun setView(editText: EditText, rv: RecyclerView, maxCount: Int = 9) {
        this.editText = editText
        this.rv = rv
        this.maxImageCount = maxCount
    }

    /**
     * Confirming finishes the activity; cancelling does nothing.
     */
    open fun showQuitDialog() {
        DialogUtil.showMessageDialog(
            this, "是否退出编辑?", owner = this,
            posBlock = { finish() }, negBlock = {})
    }

    /**
     * Confirming runs the caller's block, which is expected to save and leave; declining finishes
     * at once without saving.
     */
    open fun showQuitDialog(postBlock: () -> Unit) {
        DialogUtil.showMessageDialog(
            this, "是否保存至草稿箱并退出？", "是", "不保存", this,
            posBlock = { postBlock() }, negBlock = { finish() })
    }

    /**
     * Tells BaseActivity which ViewModel class to create for this screen.
     */
    override fun providerVMClass(): Class<PublishViewModel> = PublishViewModel::class.java

}
