/*
 * Shows a bottom sheet with share targets in one horizontal list and item actions in a second
 * list, and passes each tap to an IShareOperate callback before closing. The setters must be
 * called before the view is created, because initData reads showEditDel and currentRewordStatus
 * once in onCreateView to choose the second list's entries. The click handlers check the same
 * flags and SPHelper.isUserCanReword() again to map a position to an action, so the list built in
 * initData and the position branches must keep the same order.
 */
package com.zalreren.pethelper.view.popWindow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalreren.base.R
import com.zalreren.base.databinding.DialogShareBinding
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getDraw
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

class ShareQuesCommentDialog : BaseBottomSheetDialogFragment() {
    private val horizontalAdapter by lazy {
        ShareAdapter()
    }

    private val otherAdapter by lazy {
        ShareAdapter()
    }

    /**
     * Stays null until setShare is called; every call goes through ?. so a tap without a callback
     * only closes the sheet or shows the protocol dialog.
     */
    private var share : IShareOperate? = null
    /**
     * True selects the owner actions (copy link, optional reward toggle, delete); false selects
     * report and copy link.
     */
    private var showEditDel : Boolean = false
    /**
     * A value of 1 shows the close-reward entry and any other value shows the open-reward entry;
     * the value is passed unchanged to closeOrOpen.
     */
    private var currentRewordStatus : Int = 0

    companion object {
        const val TAG = "ShareQuesCommentDialog"
        fun newInstance(): ShareQuesCommentDialog {
            return ShareQuesCommentDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogShareBinding.inflate(inflater, container, false)

        binding.dismissTv.invoke {
            dismiss()
        }

        // Positions 0 to 4 follow the order of horizontalAdapter's list in initData, and every tap
        // dismisses the sheet, including taps on positions outside that range.
        binding.horizontalRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter).addOnItemClickListener { _, _, position ->

            when (position) {
                0 -> {
                    // 朋友圈
                    share?.shareFriendCircle()
                }
                1 -> {
                    // 微信
                    share?.shareWX()
                }
                2 -> {
                    // 微博
                    share?.shareWb()
                }
                3 -> {
                    // QQ
                    share?.shareQQ()
                }
                4 -> {
                    // Q空间
                    share?.shareQzone()
                }
            }

            dismiss()
        }

        binding.otherRcv.linearLayoutHorizontal().bindAdapter(otherAdapter).addOnItemClickListener { _, _, position ->

            // 按位置判断操作,与 initData 中的列表顺序一一对应
            if (showEditDel) {
                // Three entries: 0 copy link, 1 reward toggle, 2 delete. Each branch dismisses on
                // its own so that the reward branch can keep the sheet open while the protocol
                // dialog is showing.
                if (SPHelper.isUserCanReword()) {
                    when (position) {
                        0 -> {
                            share?.shareLink()
                            dismiss()
                        }
                        1 -> {
                            // On the first use a protocol dialog is shown. Its first callback
                            // stores the flag, toggles the reward and closes the sheet. Its second
                            // callback clears the flag and leaves the sheet open.
                            if (SPHelper.isFirstOpenReward()) {
                                context?.let {
                                    DialogUtil.showRewardProtocolDialog(it, {
                                        SPHelper.putSp("firstOpenReward", "firstOpenReward")
                                        share?.closeOrOpen(currentRewordStatus)
                                        dismiss()
                                    }, {
                                        SPHelper.putSp("firstOpenReward", "")
                                    })
                                }
                            } else {
                                share?.closeOrOpen(currentRewordStatus)
                                dismiss()
                            }
                        }
                        2 -> {
                            share?.del()
                            dismiss()
                        }
                    }
                } else {
                    // Two entries without the reward toggle: 0 copy link, 1 delete.
                    when (position) {
                        0 -> {
                            share?.shareLink()
                        }
                        1 -> {
                            share?.del()
                        }
                    }
                    dismiss()
                }
            } else {
                // Entries for a non-owner: 0 report, 1 copy link.
                when (position) {
                    0 -> {
                        share?.report()
                    }
                    1 -> {
                        share?.shareLink()
                    }
                }
                dismiss()
            }
        }

        initData()

        return binding.root
    }

    /**
     * Each setter returns this, so calls chain, e.g.
     * newInstance().setShare(op).showEditDel(true).setCurrentRewordStatus(1) before the dialog is
     * shown.
     */
    fun setShare(share : IShareOperate) : ShareQuesCommentDialog {
        this.share = share
        return this
    }
    fun showEditDel(showEditDel : Boolean) : ShareQuesCommentDialog {
        this.showEditDel = showEditDel
        return this
    }

    fun setCurrentRewordStatus(currentRewordStatus : Int) : ShareQuesCommentDialog {
        this.currentRewordStatus = currentRewordStatus
        return this
    }

    /**
     * Runs only from onCreateView, so setter calls made after the view exists do not change either
     * list. When context is null, each entry gets a null drawable.
     */
    private fun initData() {
        horizontalAdapter.setList(mutableListOf<ShareEntity>().apply {
            add(ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"))
            add(ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"))
            add(ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"))
            add(ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"))
            add(ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间"))
        })

        // Example: with showEditDel true, a user who can reward and currentRewordStatus 1, the
        // list is copy link, 关闭赞赏, 删除, so position 1 toggles the reward.
        otherAdapter.setList(if (showEditDel) {
            if (SPHelper.isUserCanReword()) {
                mutableListOf<ShareEntity>().apply {
                    add(ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)))
                    add(ShareEntity(context?.getDraw(if (currentRewordStatus == 1) R.mipmap.ic_close_reward else R.mipmap.ic_open_reward), if (currentRewordStatus == 1) "关闭赞赏" else "开启赞赏"))
                    add(ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"))
                }
            } else {
                mutableListOf<ShareEntity>().apply {
                    add(ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)))
                    add(ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"))
                }
            }
        } else {
            mutableListOf<ShareEntity>().apply {
                add(ShareEntity(context?.getDraw(R.mipmap.ic_share_report), "举报"))
                add(ShareEntity(context?.getDraw(R.mipmap.ic_share_link), getString(R.string.copy_link)))
            }
        })
    }
}
