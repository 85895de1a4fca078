/*
 * Shows a bottom sheet with two four-column grids, a liked list and a more list, filled from the
 * lists passed to the chained setters. Taps move entries between the two adapters, and in normal
 * mode a tap on a liked entry records its position and closes the sheet. The edit button toggles
 * isEdit, which changes the click rules, the button text and color, the tip's visibility and
 * whether the liked grid can be dragged. On every dismissal the current contents of both adapters
 * and the chosen position go to the callback.
 */
package com.zalreren.pethelper.view.popWindow

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.databinding.DialogMainMenuBinding
import com.zalreren.pethelper.entity.MainMenuBean
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.screenHeight
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.adapter.MainMenuAdapter

/**
 * 主页底部菜单
 */
class MainMenuDialog : BottomSheetDialogFragment() {
    companion object {
        const val MainMenuDialogTAG = "MainMenuDialog"
        fun newInstance(): MainMenuDialog {
            return MainMenuDialog()
        }
    }

    /**
     * Both adapters are lazy, so this fragment instance builds each one once and keeps it; every
     * onCreateView refills them from likeList and moreList.
     */
    private val adapterLike by lazy { MainMenuAdapter(false) }
    private val adapterMore by lazy { MainMenuAdapter(true) }
    /**
     * Index in the liked grid of the entry tapped outside edit mode; -1 means nothing was chosen,
     * and onDismiss reports this value and then resets it to -1.
     */
    private var selPosition = -1
    private var likeList: List<MainMenuBean> = ArrayList()
    private var moreList: List<MainMenuBean> = ArrayList()
    private var lastMoreList: List<MainMenuBean> = ArrayList()
    /**
     * Receives, in order, the liked entries, the more entries and selPosition from onDismiss; the
     * default does nothing.
     */
    private var okBlock: (List<MainMenuBean>, List<MainMenuBean>, Int) -> Unit = { _, _, _ -> }
    /**
     * Read by the click handlers, so the same tap on a liked entry either moves it (true) or
     * selects it and closes the sheet (false).
     */
    private var isEdit = false
    /**
     * 初始化已喜欢的recyclerView
     */
    private fun initLikeRv(binding: DialogMainMenuBinding) {
        binding.mainMenuLikeRv
            .gridLayoutManager(4, false)
            .bindItemDecoration(GridSpaceItemDecoration(3.dp2pxToInt))
            .bindAdapter(adapterLike)
            .addOnItemClickListener { _, _, position ->
                if (isEdit) {
                    // The entry is read before removeAt, because removal shifts later items down
                    // and position would then point at a different entry.
                    adapterMore.addData(adapterLike.data[position])
                    adapterLike.removeAt(position)
                } else {
                    selPosition = position
                    dismiss()
                }
            }.addOnItemChildClickListener { _, _, position ->
                adapterMore.addData(adapterLike.data[position])
                adapterLike.removeAt(position)
            }
        // setList replaces whatever the adapter held from an earlier view with the list given to
        // setLikeList.
        adapterLike.setList(likeList)

        adapterLike.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {

            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            }

        })
        // Dragging stays off until the edit button turns edit mode on.
        adapterLike.draggableModule.isDragEnabled = false

    }

    /**
     * 初始化更多的recyclerView
     */
    private fun initMoreRv(binding: DialogMainMenuBinding) {
        binding.mainMenuMoreRv
            .gridLayoutManager(4, false)
            .bindItemDecoration(GridSpaceItemDecoration(3.dp2pxToInt))
            .bindAdapter(adapterMore)
            .addOnItemClickListener { _, _, position ->
                val bean = if (isEdit) {
                    MainMenuBean(
                        menuId = adapterMore.data[position].menuId,
                        menuName = adapterMore.data[position].menuName,
                        menuConfigId = adapterMore.data[position].menuConfigId,
                        isEdit = isEdit
                    )
                } else {
                    adapterMore.data[position].apply {
                        this.isEdit = this@MainMenuDialog.isEdit
                    }
                }
                // The entry is appended to the end of the liked grid, then removed from the more
                // grid at the same position.
                adapterLike.addData(bean)
                adapterMore.removeAt(position)
            }.addOnItemChildClickListener { _, _, position ->
                val bean = if (isEdit) {
                    MainMenuBean(
                        menuId = adapterMore.data[position].menuId,
                        menuName = adapterMore.data[position].menuName,
                        menuConfigId = adapterMore.data[position].menuConfigId,
                        isEdit = isEdit
                    )
                } else {
                    adapterMore.data[position].apply {
                        this.isEdit = this@MainMenuDialog.isEdit
                    }
                }
                adapterLike.addData(bean)
                adapterMore.removeAt(position)
            }
        adapterMore.setList(moreList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogMainMenuBinding.inflate(inflater, container, false)
        initLikeRv(binding)
        initMoreRv(binding)
        binding.mainMenuClose.invoke {
            dismiss()
        }
        // Each press flips the mode; leaving edit mode also turns liked-grid dragging off again.
        binding.mainMenuOk.invoke {
            if (isEdit) {
                isEdit = false
                binding.mainMenuTip.gone()
                binding.mainMenuOk.text = "编辑"
                binding.mainMenuOk.setTextColor(binding.mainMenuOk.context.getCol(com.zalreren.base.R.color.primary_text))
                adapterLike.changeEdit(false)
                adapterMore.changeEdit(false)
                adapterLike.draggableModule.isDragEnabled = false
            } else {
                isEdit = true
                binding.mainMenuTip.visible()
                binding.mainMenuOk.text = "完成"
                binding.mainMenuOk.setTextColor(binding.mainMenuOk.context.getCol(com.zalreren.base.R.color.colorPrimary))
                adapterLike.changeEdit(true)
                // The more adapter gets false in both branches, so only the liked adapter switches
                // its edit state.
                adapterMore.changeEdit(false)
                adapterLike.draggableModule.isDragEnabled = true
            }
        }
        return binding.root
    }

    /**
     * Runs however the sheet closes, whether through the close button, the selection of a liked
     * entry, or a back press or outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        isEdit = false
        // Copies of the adapter data are passed, so the callback gets lists that later adapter
        // changes do not alter.
        okBlock(
            adapterLike.data.toMutableList(),
            adapterMore.data.toMutableList(),
            selPosition
        )
        selPosition = -1
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val bottomSheet: FrameLayout =
            dialog?.findViewById(com.zalreren.base.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        //设置FrameLayout高度
        bottomSheet.layoutParams.height = (screenHeight * 0.95).toInt()
        behavior.peekHeight = (screenHeight * 0.95).toInt()
        // Together with STATE_EXPANDED this opens the sheet fully, and a swipe down hides it
        // without stopping at a collapsed height.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Call this before the view is created, because the list is only read in initLikeRv during
     * onCreateView.
     */
    fun setLikeList(likeList: List<MainMenuBean>): MainMenuDialog {
        this.likeList = likeList
        return this
    }

    /**
     * Like setLikeList, this must come before view creation, because initMoreRv is the only place
     * that reads moreList.
     */
    fun setMoreList(moreList: List<MainMenuBean>): MainMenuDialog {
        this.moreList = moreList
        return this
    }

    /**
     * 设置关闭时的回调
     */
    fun setOkBlock(
        okBlock: (
            likeList: List<MainMenuBean>,
            moreList: List<MainMenuBean>,
            position: Int
        ) -> Unit
    ): MainMenuDialog {
        this.okBlock = okBlock
        this.lastMoreList = lastMoreList
        return this
    }
}
