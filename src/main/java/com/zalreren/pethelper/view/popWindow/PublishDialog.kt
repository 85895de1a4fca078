/*
 * A bottom sheet offers four publish entries. Each entry is matched by its position to one of the
 * four constructor callbacks. onCreateDialog builds all of the content: it inflates the list
 * layout and makes the sheet container transparent. It then binds PopAdapter in a four-column
 * grid, so the four items fill one row, and wires the close text. The callbacks live only in this
 * instance.
 */
package com.zalreren.pethelper.view.popWindow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.R
import com.zalreren.pethelper.util.addOnItemClickListener
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.gridLayoutManager
import kotlinx.android.synthetic.main.popwindow_recycle_list.view.*

class PublishDialog(
    var dyBlock: () -> Unit = {},
    var questBlock: () -> Unit = {},
    var noteBlock: () -> Unit = {},
    var articleBlock: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // Lazy creation means the adapter is made the first time onCreateDialog runs and is then
    // reused by this fragment instance.
    private val popAdapter by lazy { PopAdapter() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(
            context,
            R.layout.popwindow_recycle_list,
            null
        )
        dialog.setContentView(view)
        // the sheet container only exists once the content is set
        (view.parent as View).setBackgroundColor(
            resources.getColor(android.R.color.transparent)
        )
        // The position maps to the order of the list passed to setNewData below. For example,
        // tapping the third item (position 2) runs noteBlock. If you reorder one, reorder the
        // other too.
        view.popRv.gridLayoutManager(4).bindAdapter(popAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> dyBlock.invoke()
                    1 -> questBlock.invoke()
                    2 -> noteBlock.invoke()
                    3 -> articleBlock.invoke()
                }
                // The sheet closes after every item tap, whether or not a callback matched the
                // position.
                dismiss()
            }.apply {
                // This order fixes the position mapping: dynamic is 0, question 1, note 2 and
                // course 3.
                this.setNewData(
                    arrayListOf(
                        PopBean(R.string.publish_dynamic, R.mipmap.ic_publish_dynamic),
                        PopBean(R.string.publish_question, R.mipmap.ic_publish_question),
                        PopBean(R.string.publish_note, R.mipmap.ic_publish_note),
                        PopBean(R.string.publish_course, R.mipmap.ic_publish_course)
                    )
                )
            }
        // Closing through this text runs none of the callbacks.
        view.popDismissTv.setOnClickListener {
            dismiss()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet the system restores after a rotation or a process restore has lost its
        // callbacks, so it closes instead of offering entries that do nothing.
        if (savedInstanceState != null) dismiss()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
