/*
 * Bottom sheet that lists pet tools in a four-column grid the user can reorder by dragging.
 * Tapping a tool routes to it through PetToolsOp. On dismiss, the adapter's current order is saved
 * through SPHelper, then the callback given to setOkBlock runs. Build instances with newInstance
 * so the pet id and name arguments are present. onStart opens the sheet fully expanded at 95% of
 * screen height.
 */
package com.zalreren.pethelper.view.popWindow

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogPetToolsBinding
import com.zalreren.pethelper.op.PetToolsOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getPetToolsList
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.screenHeight
import com.zalreren.pethelper.view.popWindow.adapter.PetToolsDragAdapter

class PetToolsDialog :BottomSheetDialogFragment() {

    /**
     * A missing arguments bundle or key yields an empty string, so the click handler's blank check
     * passes false to goRoute.
     */
    private val petId by lazy { arguments?.getString("petId","")?:"" }
    private val petName by lazy { arguments?.getString("petName","")?:"" }

    private val adapterTools by lazy { PetToolsDragAdapter() }

    /**
     * Defaults to a no-op, so dismissing without setOkBlock only saves the order.
     */
    private var okBlock = {}

    private fun initRv(binding: DialogPetToolsBinding) = binding.run {
        // The position indexes adapterTools.data, which already holds any order changed by
        // dragging.
        petToolsRv.gridLayoutManager(4, false).bindAdapter(adapterTools).addOnItemClickListener { _, _, position ->
            PetToolsOp.goRoute(adapterTools.data[position].petToolsId, petId, petId.isNotBlank())
        }
        //拖动功能
        adapterTools.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder,
                from: Int,
                target: RecyclerView.ViewHolder,
                to: Int
            ) {
            }

            // Fades the dragged item's background from white to light grey over 300 ms;
            // onItemDragEnd runs the reverse so the item ends white again.
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val holder = viewHolder as BaseViewHolder
                val animator =
                    ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245))
                animator.addUpdateListener {
                    holder.itemView.setBackgroundColor(it.animatedValue as Int)
                }
                animator.duration = 300
                animator.start()
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val holder = viewHolder as BaseViewHolder
                val animator =
                    ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE)
                animator.addUpdateListener {
                    holder.itemView.setBackgroundColor(it.animatedValue as Int)
                }
                animator.duration = 300
                animator.start()
            }
        })
        adapterTools.draggableModule.isDragEnabled = true
        adapterTools.draggableModule.isSwipeEnabled = false
        adapterTools.setList(getPetToolsList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  = DialogPetToolsBinding.inflate(inflater, container, false).run {
        initRv(this)
        petToolsClose.invoke {
            dismiss()
        }
        root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, whether by the close button, a swipe or a tap outside, and
        // saves the order before okBlock runs.
        SPHelper.savePetToolsIds(adapterTools.data)
        okBlock.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        //这部分是为了让弹窗默认展开显示，不然就需要用手动上划才会展开
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from<View>(bottomSheet)
        // Height and peek height are both 95% of the screen; a 2000 px screen gives 1900 px. With
        // skipCollapsed, dragging the sheet down goes straight from expanded to hidden.
        bottomSheet.layoutParams.height = (screenHeight*0.95).toInt()
        behavior.peekHeight = (screenHeight*0.95).toInt()
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOkBlock(okBlock:()->Unit):PetToolsDialog{
        this.okBlock = okBlock
        return this
    }

    companion object{
        fun newInstance(petId:String,petName:String):PetToolsDialog{
            return PetToolsDialog().apply {
                arguments = bundleOf("petId" to petId, "petName" to petName)
            }
        }

    }

}
