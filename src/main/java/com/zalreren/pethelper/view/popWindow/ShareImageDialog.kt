/*
 * A bottom sheet that lists share targets in two horizontal rows and turns a tap into one call on
 * a share callback, after which the sheet closes. A caller builds it with newInstance, attaches
 * the callback through setIShareImageOperate, and then shows it. The click handlers pick the
 * action by list position, so the order of the entries in initData must match the order of the
 * branches in onCreateView. The callback field is the only state that is shared between setup and
 * the taps.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalreren.base.R
import com.zalreren.base.databinding.DialogShareBinding
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getDraw
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

class ShareImageDialog : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): ShareImageDialog {
            return ShareImageDialog()
        }

        const val ShareImageDialogTag = "ShareImageDialog"
    }

    /**
     * This stays null until setIShareImageOperate is called. Every use of it is a safe call.
     */
    private var share: IShareImageOperate? = null

    /**
     * Each row has its own adapter, so positions in each row count from zero on their own. Both
     * adapters are created on first access inside onCreateView.
     */
    private val horizontalAdapter: ShareAdapter by lazy {
        ShareAdapter()
    }

    private val otherAdapter: ShareAdapter by lazy {
        ShareAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mDataBinding = DialogShareBinding.inflate(inflater, container, false)

        mDataBinding.apply {
            shareFirstLl.visibility = View.VISIBLE

            // The dismissTv view uses the invoke extension with a block that closes the sheet.
            dismissTv {
                dismiss()
            }

            // The listener is read when an icon is tapped. It is not saved in a Bundle, so after
            // recreation it is null and a tap only closes the dialog.
            run {
                // The position follows the list order in initData. For example, the third icon is
                // position 2, which calls shareWb. A position outside 0 to 4 matches no branch and
                // only dismisses.
                horizontalRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter).addOnItemClickListener { _, _, position ->
                    when (position) {
                        0 -> {
                            share?.shareFriendCircle()
                        }
                        1 -> {
                            share?.shareWX()
                        }
                        2 -> {
                            share?.shareWb()
                        }
                        3 -> {
                            share?.shareQQ()
                        }
                        4 -> {
                            share?.shareQzone()
                        }
                    }
                    // The callback runs first, while the dialog is still attached, and only then
                    // does the sheet close.
                    dismiss()
                }

                // This row holds one entry, so position 0, save image, is its only action.
                otherRcv.linearLayoutHorizontal().bindAdapter(otherAdapter).addOnItemClickListener { _, _, position ->
                    when (position) {
                        0 -> {
                            share?.saveImage()
                        }
                    }
                    dismiss()
                }
            }

            // The lists are filled after the listeners are bound and before the root view is
            // returned.
            initData()
        }

        return mDataBinding.root
    }

    /**
     * If the fragment has no context, the safe call passes a null icon, but the label is still
     * set.
     */
    private fun initData() {
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间")
            )
        )

        otherAdapter.setList(
            mutableListOf(ShareEntity(context?.getDraw(R.mipmap.ic_share_save), "保存图片"))
        )
    }

    /**
     * This returns the dialog so it can be chained after newInstance. A second call replaces the
     * earlier callback.
     */
    fun setIShareImageOperate(share: IShareImageOperate): ShareImageDialog {
        this.share = share
        return this
    }

}
