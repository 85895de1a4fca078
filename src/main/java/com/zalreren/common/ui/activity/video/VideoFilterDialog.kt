/*
 * Bottom sheet that lists filterList and reports the filterPath of the item the user picks.
 * onCreateDialog inflates the layout and stores the list and quit views. onCreateView relies on
 * those stored fields, and the fragment creates the dialog before it asks for the view.
 * oldPosition tracks the current pick: a tap on another item moves the selected flag in the
 * adapter and calls the listener.
 */
package com.zalreren.common.ui.activity.video

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.common.R
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

/**
 * description: 视频美颜滤镜
 */
class VideoFilterDialog(
    private val filterList: MutableList<VideoFilterEntity> = mutableListOf()
) : BottomSheetDialogFragment() {
    /**
     * Created on first use, when onCreateView binds it to the list.
     */
    private val adapterFilter by lazy {
        VideoFilterAdapter()
    }
    /**
     * Set in onCreateDialog; reading it before then throws.
     */
    private lateinit var filterRv: RecyclerView
    private lateinit var quit: TextView
    private var listener: OnFilterChooseListener? = null
    /**
     * Starts at 0, so the first item counts as chosen, and a first tap on item 0 reports nothing.
     */
    private var oldPosition: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View = View.inflate(context, R.layout.dialog_video_filter, null)
        dialog.setContentView(view)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        val window: Window? = dialog.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.apply {
            // Zero leaves the screen behind the sheet undimmed.
            dimAmount = 0f
            // Writing the attributes back is what applies the change to the window.
            window?.attributes = lp
        }
        filterRv = view.findViewById(R.id.videoFilterRv)
        quit = view.findViewById(R.id.videoFilterQuit)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet the system restores after a rotation or a process restore has lost its filters
        // and listener, so it closes instead of offering choices that do nothing.
        if (savedInstanceState != null) dismiss()
        // Lays items out in one horizontal row with 15f spacing between them.
        filterRv.linearLayoutHorizontal().bindItemDecoration(HorizontalSpaceItemDecoration(15f))
            .bindAdapter(adapterFilter).addOnItemClickListener { _, _, position ->
                if (oldPosition != position) {
                    adapterFilter.updateSelection(oldPosition, position)
                    // Passes null when the chosen item has no filterPath.
                    listener?.onFilterChoose(adapterFilter.data[position].filterPath)
                    oldPosition = position
                }
            }
        adapterFilter.setList(filterList)
        quit.invoke {
            dismiss()
        }
        return view
    }

    /**
     * Choices made before a listener is set are not reported later.
     */
    fun setOnFilterChooseListener(listener: OnFilterChooseListener) {
        this.listener = listener
    }

    interface OnFilterChooseListener {
        /**
         * 选择美颜滤镜
         *
         * @param filterPath 滤镜资源的路径
         */
        fun onFilterChoose(filterPath: String?)
    }
}
