/*
 * Shows a bottom-sheet menu with six share targets in one horizontal list; the other list and the
 * share line are hidden. The owner creates the sheet with newInstance(), then chains
 * setIShareImageOperate() to supply the object that carries out each share action. A tap on an
 * item maps its adapter position to one method of that object and then closes the sheet.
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
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

class ShareHealthDialog : BaseBottomSheetDialogFragment() {

    /**
     * Lazy, so the same adapter instance is bound in onCreateView and filled in initData.
     */
    private val horizontalAdapter: ShareAdapter by lazy { ShareAdapter() }
    /**
     * Stays null until setIShareImageOperate is called. While it is null, item taps only dismiss
     * the sheet.
     */
    private var share: IShareImageOperate? = null

    /**
     * 初始化item
     */
    private fun initData() {
        // The order of this list defines the positions that the click handler in onCreateView maps
        // to share actions. Reordering the entries here requires changing that mapping too. If the
        // fragment has no context, each icon is null.
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(context?.getDraw(R.mipmap.ic_share_haibao), "生成海报"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间")
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mBinding = DialogShareBinding.inflate(inflater, container, false).apply {
            shareLine.root.gone()
            otherRcv.gone()
            dismissTv.invoke {
                dismiss()
            }

            // 点击事件
            run {
                // The adapter is always bound; the share actions run only if share was set by now.
                horizontalRcv.linearLayoutHorizontal()
                    .bindAdapter(horizontalAdapter)
                    .addOnItemClickListener { _, _, i ->
                        when (i) {
                            // Positions 0 to 5 match the entry order in initData. Any other
                            // position falls through to dismiss() alone.
                            0 -> {
                                share?.createPoster()
                            }
                            1 -> {
                                share?.shareFriendCircle()
                            }
                            2 -> {
                                share?.shareWX()
                            }
                            3 -> {
                                share?.shareWb()
                            }
                            4 -> {
                                share?.shareQQ()
                            }
                            5 -> {
                                share?.shareQzone()
                            }
                        }
                        // Runs for every tap, whether or not a share action ran.
                        dismiss()
                    }
            }
        }

        // Called after the adapter is bound, so setList fills the already attached list.
        initData()

        return mBinding.root
    }

    /**
     * 设置分享监听
     */
    fun setIShareImageOperate(share: IShareImageOperate): ShareHealthDialog {
        // Returns this so the call can be chained after newInstance().
        this.share = share
        return this
    }

    companion object {
        fun newInstance() = ShareHealthDialog()
        /**
         * Tag string for callers that show or look up this fragment by tag.
         */
        const val ShareHealthDialogTag = "ShareHealthDialog"
    }
}
