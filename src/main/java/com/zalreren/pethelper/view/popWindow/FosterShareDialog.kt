/*
 * Shows a bottom-sheet dialog with two horizontal rows of actions for a foster listing: a fixed
 * row of six sharing targets, and a second row whose entries depend on ownership, audit result and
 * place status. Callers configure it through the chained setters before it is shown, because
 * initData reads those fields once, when the view is created. Each row's click listener maps the
 * tapped position to a call on IShareOperate, then dismisses the dialog. The position mapping in
 * onCreateView and the list order in initData must stay aligned, or a tap calls the wrong
 * operation.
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

class FosterShareDialog : BaseBottomSheetDialogFragment() {
    /**
     * Stays null unless setShare is called; then every tap only dismisses the dialog.
     */
    private var share: IShareOperate? = null
    private var isSelf: Boolean = false
    /**
     * Only the value 2, and only together with isSelf, adds the open/close entry to the second
     * row.
     */
    private var auditResult: Int = 0

    /**
     * 1 shows the "营业" option, any other value shows "暂停营业".
     */
    var placeStatus: Int = 0
        /**
         * Renaming the getter avoids a JVM signature clash with the explicit getPlaceStatus()
         * function below.
         */
        @JvmName("placeStatusValue") get
        private set
    private val horizontalAdapter by lazy {
        ShareAdapter()
    }
    private val otherAdapter by lazy {
        ShareAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogShareBinding.inflate(inflater, container, false)
        // Closes the dialog without calling any share operation.
        binding.dismissTv() {
            dismiss()
        }

        // Positions 0 to 5 follow the order of the six entries in initData. Any other position
        // calls nothing, but the dialog is still dismissed.
        binding.horizontalRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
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
                // Runs after every tap, even when share is null or the position is unmapped.
                dismiss()
            }

        binding.otherRcv.linearLayoutHorizontal().bindAdapter(otherAdapter)
            .addOnItemClickListener { _, _, position ->
                if (isSelf) {
                    if (auditResult == 2) {
                        when (position) {
                            0 -> {
                                share?.report()
                            }
                            1 -> {
                                share?.shareLink()
                            }
                            2 -> {
                                share?.edit()
                            }
                            3 -> {
                                // Passes the status as the caller set it. The dialog never updates
                                // placeStatus after the toggle.
                                share?.closeOrOpen(placeStatus)
                            }
                            4 -> {
                                share?.del()
                            }
                        }

                    } else {
                        when (position) {
                            0 -> {
                                share?.report()
                            }
                            1 -> {
                                share?.shareLink()
                            }
                            2 -> {
                                share?.edit()
                            }
                            3 -> {
                                share?.del()
                            }
                        }
                    }
                } else {
                    when (position) {
                        0 -> {
                            share?.report()
                        }
                        1 -> {
                            share?.shareLink()
                        }
                    }
                }
                dismiss()
            }

        // Fills both adapters after they are bound. Setter calls made after the view is created do
        // not refresh these lists.
        initData()

        return binding.root
    }

    private fun initData() {
        // getDraw is reached through context?, so a fragment with no context passes a null
        // drawable instead of failing.
        horizontalAdapter.setList(mutableListOf(
            ShareEntity(context?.getDraw(R.mipmap.ic_share_haibao), "生成海报"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"),
            ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
        ))

        // These branches must mirror the position mapping in the second click listener, item for
        // item.
        if (isSelf) {
            if (auditResult == 2) {
                otherAdapter.setList(
                    mutableListOf(
                        ShareEntity(context?.getDraw(R.mipmap.ic_share_report), "举报"),
                        ShareEntity(
                            context?.getDraw(R.mipmap.ic_share_link),
                            getString(R.string.copy_link)
                        ),
                        ShareEntity(context?.getDraw(R.mipmap.ic_share_edit), "编辑"),
                        ShareEntity(
                            context?.getDraw(
                                if (placeStatus == 1) {
                                    // placeStatus 1 selects the open icon and "营业". Any other
                                    // value, such as 0, selects the close icon and "暂停营业".
                                    R.mipmap.ic_foster_open
                                } else {
                                    R.mipmap.ic_foster_close
                                }
                            ),
                            if (placeStatus == 1) {
                                "营业"
                            } else {
                                "暂停营业"
                            }
                        ),
                        ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                    )
                )
            } else {
                otherAdapter.setList(
                    mutableListOf(
                        ShareEntity(context?.getDraw(R.mipmap.ic_share_report), "举报"),
                        ShareEntity(
                            context?.getDraw(R.mipmap.ic_share_link),
                            getString(R.string.copy_link)
                        ),
                        ShareEntity(context?.getDraw(R.mipmap.ic_share_edit), "编辑"),
                        ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                    )
                )
            }
        } else {
            otherAdapter.setList(
                mutableListOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_report), "举报"),
                    ShareEntity(
                        context?.getDraw(R.mipmap.ic_share_link),
                        getString(R.string.copy_link)
                    )
                )
            )
        }
    }

    fun getPlaceStatus(): Int {
        return placeStatus
    }

    /**
     * Each setter returns this so the calls can be chained, e.g.
     * newInstance().setShare(op).setSelf(true).setAuditResult(2).setPlaceStatus(1).
     */
    fun setPlaceStatus(placeStatus: Int): FosterShareDialog {
        this.placeStatus = placeStatus
        return this
    }

    fun setSelf(isSelf: Boolean): FosterShareDialog {
        this.isSelf = isSelf
        return this
    }

    fun setShare(share: IShareOperate): FosterShareDialog {
        this.share = share
        return this
    }

    fun setAuditResult(auditResult: Int): FosterShareDialog {
        this.auditResult = auditResult
        return this
    }

    companion object {
        /**
         * No arguments bundle is attached. All configuration lives only in the fields set by the
         * chained setters.
         */
        fun newInstance(): FosterShareDialog {
            return FosterShareDialog()
        }

        const val FosterShareDialogTag = "FosterShareDialog"
    }
}
