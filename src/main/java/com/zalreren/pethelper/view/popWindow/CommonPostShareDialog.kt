/*
 * Two horizontal rows: five platform entries and, unless the post is from the system, one repost
 * entry. Clicks go by list position to the IShareOperate set through setShare, and every click in
 * either row closes the sheet, even when no share operation is set.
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

/**
 * 帖子分享：第一行五个分享平台，第二行转发（系统帖子不可转发）。setShare、setFromSystem 须在显示前调用。
 */
class CommonPostShareDialog : BaseBottomSheetDialogFragment() {

    private val horizontalAdapter by lazy { ShareAdapter() }
    private val otherAdapter by lazy { ShareAdapter() }

    private var share: IShareOperate? = null
    private var isFromSystem = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogShareBinding.inflate(inflater, container, false)
        binding.shareFirstLl.visibility = View.VISIBLE
        binding.dismissTv.invoke {
            dismiss()
        }
        binding.horizontalRcv
            .linearLayoutHorizontal()
            .bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> share?.shareFriendCircle()
                    1 -> share?.shareWX()
                    2 -> share?.shareWb()
                    3 -> share?.shareQQ()
                    4 -> share?.shareQzone()
                }
                dismiss()
            }
        binding.otherRcv
            .linearLayoutHorizontal()
            .bindAdapter(otherAdapter)
            .addOnItemClickListener { _, _, position ->
                if (position == 0) share?.repost()
                dismiss()
            }
        // With no context the icon passed in is null, since getDraw is only reached through a
        // nullable context.
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
            )
        )
        otherAdapter.setList(
            if (isFromSystem) mutableListOf() else mutableListOf(ShareEntity(context?.getDraw(R.mipmap.ic_share_repost), "转发"))
        )
        return binding.root
    }

    fun setShare(share: IShareOperate) = apply {
        this.share = share
    }

    fun setFromSystem(isFromSystem: Boolean) = apply {
        this.isFromSystem = isFromSystem
    }

    companion object {
        fun newInstance() = CommonPostShareDialog()
    }
}
