/*
 * Shows a bottom sheet with two horizontal rows of share actions and forwards each tap to the
 * optional IShareOperate callback before closing. onCreateDialog inflates the layout and stores
 * its views in lateinit fields. onCreateView then binds the two lazy adapters, wires the click
 * handlers and fills both lists through initData. The second row's items and its click handler
 * branch on the same inputs: showEditDel, SPHelper.isUserCanReword() and currentRewordStatus. This
 * keeps each position pointing at the action its item shows.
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
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getDraw
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal

class ShareCommentDialog(
    val showEditDel: Boolean = false, val currentRewordStatus: Int = 0, val share: IShareOperate? = null
) :
    BottomSheetDialogFragment() {

    /**
     * Created on first access, which happens when onCreateView binds it to its RecyclerView.
     * initData fills it only after that binding.
     */
    private val horizontalAdapter: ShareAdapter by lazy { ShareAdapter() }
    private val otherAdapter: ShareAdapter by lazy { ShareAdapter() }

    /**
     * Assigned in onCreateDialog; reading any of these four fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var horizontalRcv: RecyclerView
    private lateinit var otherRcv: RecyclerView
    private lateinit var shareFirstLl: LinearLayout
    private lateinit var dismissTv: TextView

    /**
     * Rebuilds both lists from scratch on each call. When context is null, getDraw is skipped and
     * each item gets a null drawable.
     */
    private fun initData() {
        // The order of these five items defines positions 0 to 4 in the horizontal click handler,
        // so reordering here means reordering there too.
        horizontalAdapter.setList(
            mutableListOf(
                ShareItem(
                    context?.getDraw(R.mipmap.ic_share_friends),
                    "朋友圈"
                ),
                ShareItem(
                    context?.getDraw(R.mipmap.ic_share_weixin),
                    "微信好友"
                ),
                ShareItem(
                    context?.getDraw(R.mipmap.ic_share_weibo),
                    "微博"
                ),
                ShareItem(
                    context?.getDraw(R.mipmap.ic_share_qq),
                    "QQ好友"
                ),
                ShareItem(
                    context?.getDraw(R.mipmap.ic_share_qqkj),
                    "QQ空间"
                )
            )
        )
        // Picks one of three lists. Example: with showEditDel true, rewarding allowed and
        // currentRewordStatus 1, the list is link, the close-reward item, then delete (positions
        // 0, 1, 2). With status 0, the middle item shows the open icon and label instead.
        otherAdapter.setList(
            when {
                showEditDel -> {
                    if (SPHelper.isUserCanReword())
                        mutableListOf(
                            ShareItem(
                                context?.getDraw(R.mipmap.ic_share_link),
                                "链接"
                            ),
                            ShareItem(
                                context?.getDraw(
                                    if (currentRewordStatus == 1) R.mipmap.ic_close_reward else R.mipmap.ic_open_reward
                                ),
                                if (currentRewordStatus == 1) "关闭赞赏" else "开启赞赏"
                            ),
                            ShareItem(
                                context?.getDraw(R.mipmap.ic_share_del),
                                "删除"
                            )
                        )
                    else
                        mutableListOf(
                            ShareItem(
                                context?.getDraw(R.mipmap.ic_share_link),
                                "链接"
                            ),
                            ShareItem(
                                context?.getDraw(R.mipmap.ic_share_del),
                                "删除"
                            )
                        )
                }
                else -> {
                    mutableListOf(
                        ShareItem(
                            context?.getDraw(R.mipmap.ic_share_report),
                            "举报"
                        ),
                        ShareItem(
                            context?.getDraw(R.mipmap.ic_share_link),
                            "链接"
                        )
                    )
                }
            }
        )
    }


    companion object {
        /**
         * A string holding the class name, exposed on the companion for callers.
         */
        var shareCommentDialog = "ShareCommentDialog"
    }


    /**
     * Builds the sheet and caches its child views here. The DialogFragment lifecycle creates the
     * dialog before onCreateView runs, so the fields are set before onCreateView reads them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.fragment_share, null)
        dialog.setContentView(contentView)
        val parent = contentView.parent as View
        // Clears the background of the sheet's container so only the inflated layout's own
        // background shows.
        parent.setBackgroundColor(resources.getColor(android.R.color.transparent))
        shareFirstLl = contentView.findViewById(R.id.shareFirstLl)
        // Forced visible no matter what the layout declares.
        shareFirstLl.visibility = View.VISIBLE
        dismissTv = contentView.findViewById(R.id.dismissTv)
        horizontalRcv = contentView.findViewById(R.id.horizontalRcv)
        otherRcv = contentView.findViewById(R.id.otherRcv)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet the system restores after a rotation or a process restore has lost its
        // callbacks, so it closes and wires no taps.
        if (savedInstanceState != null) dismiss()
        // Without a callback, no listeners are attached and initData never runs, so both rows stay
        // empty.
        val share = this.share ?: return view
        dismissTv.setOnClickListener { dismiss() }
        // Each tap in this row calls the matching callback method, then dismisses. The else case
        // dismisses without calling anything.
        horizontalRcv.linearLayoutHorizontal().bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> share.shareFriendCircle()
                    1 -> share.shareWX()
                    2 -> share.shareWb()
                    3 -> share.shareQQ()
                    4 -> share.shareQzone()
                    else -> {}
                }
                dismiss()
            }
        otherRcv.linearLayoutHorizontal().bindAdapter(otherAdapter)
            .addOnItemClickListener { _, _, position ->
                when {
                    // Mirrors the branches in initData, so a position here refers to the same item
                    // shown there.
                    showEditDel -> {
                        if (SPHelper.isUserCanReword()) {
                            when (position) {
                                0 -> {
                                    share.shareLink()
                                    dismiss()
                                }
                                1 -> {
                                    // 首次开启赞赏需先同意赞赏协议
                                    if (SPHelper.isFirstOpenReward()) {
                                        context?.let {
                                            DialogUtil.showRewardProtocolDialog(
                                                it,
                                                {
                                                    // On confirm, the flag is stored under the key
                                                    // "firstOpenReward", the status is toggled and the
                                                    // sheet closes.
                                                    SPHelper.putSp("firstOpenReward", "firstOpenReward")
                                                    share.closeOrOpen(currentRewordStatus)
                                                    dismiss()
                                                },
                                                {
                                                    // On cancel, a different value is stored under the
                                                    // same key. The status is not toggled and the sheet
                                                    // stays open.
                                                    SPHelper.putSp("firstOpenReward", "")
                                                }
                                            )
                                        }
                                    } else {
                                        // closeOrOpen receives the current status, not the target
                                        // one, so the callback decides which way to switch.
                                        share.closeOrOpen(currentRewordStatus)
                                        dismiss()
                                    }
                                }
                                2 -> {
                                    share.del()
                                    dismiss()
                                }
                                else -> {}
                            }
                        } else {
                            when (position) {
                                0 -> share.shareLink()
                                1 -> share.del()
                                else -> {}
                            }
                            // Dismisses after any tap, including positions that match no action.
                            dismiss()
                        }
                    }
                    else -> {
                        when (position) {
                            0 -> share.report()
                            1 -> share.shareLink()
                            else -> {}
                        }
                        dismiss()
                    }
                }

            }
        initData()
        return view
    }

    /**
     * Only delegates to the superclass; the cached views and adapters are left in place.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
