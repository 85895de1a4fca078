/*
 * Builds a bottom-sheet share panel with two horizontal rows of icon-and-label entries. A tap is
 * mapped by its row and list position to one IShareOperate call, and the panel then closes. The
 * operate is supplied through setShareOperate, which returns the dialog so it can be chained after
 * newInstance(). It must be set before the user taps for any action to run.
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

class ShareVideoDialog : BaseBottomSheetDialogFragment(){

    companion object {
        const val ShareVideoDialogTag = "ShareVideoDialog"
        fun newInstance() = ShareVideoDialog()
    }

    /**
     * Set only by setShareOperate and never cleared here. Every handler reaches it through a safe
     * call, so a tap before it is set only dismisses.
     */
    private var shareOperate:IShareOperate?= null

    /**
     * Lazy, so each adapter is first created in onCreateView, where it is bound to its
     * RecyclerView before initData fills it. Each row keeps its own adapter and list.
     */
    private val horizontalAdapter by lazy { ShareAdapter() }
    private val otherAdapter by lazy { ShareAdapter() }

    /**
     * The order of entries in each list is what the position switches in onCreateView dispatch on.
     * For example, index 3 in the first row must stay the entry routed to shareWb, so reordering
     * here without changing those branches sends taps to the wrong action.
     */
    private fun initData() {
        // When the fragment has no context, context?. yields null, and ShareEntity receives that
        // null icon as it is.
        val icHuaBao = context?.getDraw(R.mipmap.ic_share_haibao)
        val icFriends = context?.getDraw(R.mipmap.ic_share_friends)
        val icWx = context?.getDraw(R.mipmap.ic_share_weixin)
        val icWb = context?.getDraw(R.mipmap.ic_share_weibo)
        val icQQ = context?.getDraw(R.mipmap.ic_share_qq)
        val icQzone = context?.getDraw(R.mipmap.ic_share_qqkj)
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(icHuaBao,"生成海报"),
                ShareEntity(icFriends,"朋友圈"),
                ShareEntity(icWx,"微信好友"),
                ShareEntity(icWb,"微博"),
                ShareEntity(icQQ,"QQ好友"),
                ShareEntity(icQzone,"QQ空间")
            )
        )

        val icJubao = context?.getDraw(R.mipmap.ic_share_report)
        val icLink = context?.getDraw(R.mipmap.ic_share_link)
        otherAdapter.setList(
            mutableListOf(
                ShareEntity(icJubao,"举报"),
                ShareEntity(icLink,getString(R.string.copy_link))
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment hands the root view back itself.
        val bind = DialogShareBinding.inflate(inflater, container, false)
        bind.apply {
            shareFirstLl.visibility = View.VISIBLE

            dismissTv.invoke {
                dismiss()
            }

            // The lists are always set up; a tap runs its action only if an operate was supplied
            // by then.
            run {
                horizontalRcv.run {
                    linearLayoutHorizontal()
                        .bindAdapter(horizontalAdapter).addOnItemClickListener { adapter, view, position ->
                            when(position) {
                                0 -> shareOperate?.createPoster()
                                1 -> shareOperate?.shareFriendCircle()
                                2 -> shareOperate?.shareWX()
                                3 -> shareOperate?.shareWb()
                                4 -> shareOperate?.shareQQ()
                                5 -> shareOperate?.shareQzone()
                            }
                            dismiss()
                        }
                }

                otherRcv.run {
                    linearLayoutHorizontal()
                        .bindAdapter(otherAdapter).addOnItemClickListener { adapter, view, position ->
                            when(position) {
                                0 -> shareOperate?.report()
                                1 -> shareOperate?.shareLink()
                            }
                            dismiss()
                        }
                }
            }
        }
        // Runs after both adapters are bound, so the lists fill recyclers that are already
        // attached. The data is rebuilt on every onCreateView.
        initData()
        return bind.root
    }

    fun setShareOperate(shareOperate:IShareOperate):ShareVideoDialog{
        this.shareOperate = shareOperate
        return this
    }
}
