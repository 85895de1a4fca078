/*
 * Shows a bottom sheet of share targets and forwards the tapped target to a ShareOperate callback.
 * onCreateDialog inflates the sheet layout, stores its views in the lateinit fields and hides the
 * second list and its divider. onCreateView then wires the close text and both lists, so it
 * depends on the dialog having been created first. Each list tap calls the ShareOperate method for
 * that position and then dismisses the sheet.
 */
package com.zalreren.pethelper.view.popWindow

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getDraw
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal

/**
 * 快速底部弹窗
 */
class CardShareDialog() : BottomSheetDialogFragment() {
    private lateinit var shareFirstLl: LinearLayout
    private lateinit var dismissTv: TextView
    private lateinit var horizontalRcv: RecyclerView
    private lateinit var otherRcv: RecyclerView
    private lateinit var line: View

    private val horizontalAdapter: ShareAdapter by lazy {
        ShareAdapter()
    }

    private val otherAdapter: ShareAdapter by lazy {
        ShareAdapter()
    }

    /**
     * Null when the fragment is built through the no-argument constructor, in which case taps only
     * dismiss the sheet.
     */
    private var share: ShareOperate? = null

    constructor(share: ShareOperate) : this() {
        this.share = share
    }

    /**
     * Item order here fixes the position numbers used by the click handlers, so reordering this
     * list changes which share action runs.
     */
    private fun initData(){
        horizontalAdapter.setList(
            mutableListOf(
                ShareItem(context?.getDraw(R.mipmap.ic_share_friends),    "朋友圈"),
                ShareItem(context?.getDraw(R.mipmap.ic_share_weixin),     "微信好友"),
                ShareItem(context?.getDraw(R.mipmap.ic_share_weibo),      "微博"),
                ShareItem(context?.getDraw(R.mipmap.ic_share_qq),         "QQ好友"),
                ShareItem(context?.getDraw(R.mipmap.ic_share_qqkj),       "QQ空间"),
                ShareItem(context?.getDraw(R.mipmap.ic_share_save),       "保存到相册")
            )
        )
        // Filled even though otherRcv is hidden in onCreateDialog.
        otherAdapter.setList(
            mutableListOf(
                ShareItem(context?.getDraw(R.mipmap.ic_share_link), "链接")
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.fragment_share, null)

        // The content view must be set before reading view.parent, which is the sheet container;
        // making it transparent lets the layout's own background show.
        dialog.setContentView(view)
        (view.parent as View)
            .setBackgroundColor(resources.getColor(android.R.color.transparent))

        shareFirstLl = view.findViewById(R.id.shareFirstLl)
        shareFirstLl.visibility = View.VISIBLE
        dismissTv    = view.findViewById(R.id.dismissTv)
        horizontalRcv= view.findViewById(R.id.horizontalRcv)
        line         = view.findViewById(R.id.shareLine)
        // The divider and the second list start gone, so the link item is not visible unless they
        // are shown again.
        line.gone()
        otherRcv= view.findViewById(R.id.otherRcv)
        otherRcv.gone()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dismissTv.setOnClickListener {
            dismiss()
        }

        horizontalRcv.linearLayoutHorizontal()
            .bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when(position){
                    0 -> share?.shareFriendCircle()
                    1 -> share?.shareWX()
                    2 -> share?.shareWb()
                    3 -> share?.shareQQ()
                    4 -> share?.shareQzone()
                    5 -> share?.saveImage()
                }
                dismiss()
            }

        otherRcv.linearLayoutHorizontal()
            .bindAdapter(otherAdapter)
            .addOnItemClickListener { _, _, position ->
                when(position){
                    0 -> share?.shareLink()
                }
                dismiss()
            }

        // Called after the listeners are bound; setList then fills the lazily created adapters.
        initData()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        var cardShareDialogTAG = "CardShareDialog"
    }
}
