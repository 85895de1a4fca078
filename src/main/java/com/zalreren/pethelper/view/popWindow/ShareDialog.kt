/*
 * Shows a bottom sheet with two horizontal rows of tappable items: a fixed row of six share
 * targets and a second row whose items depend on showEditDel, isQues and
 * SPHelper.isUserCanReword(). onCreateDialog inflates the layout and looks up the views.
 * onCreateView then binds the adapters, wires the taps and fills both lists through initData. Each
 * tap is mapped by list position to an IShareOperate callback, so the order of items in initData
 * and the position cases in the click handlers must match.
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

//分享的二级弹窗
class ShareDialog(private val showEditDel: Boolean = false, private val share: IShareOperate? = null, private val currentRewordStatus: Int = 0, private val isQues: Boolean = false) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog and read in onCreateView, so the code relies on the fragment
     * creating its dialog before it creates its view.
     */
    private lateinit var dismissTv: TextView
    private lateinit var horizontalRcv: RecyclerView
    private lateinit var otherRcv: RecyclerView
    private lateinit var shareFirstLl: LinearLayout

    /**
     * One adapter per row, created on first use in onCreateView.
     */
    private val horizontalAdapter by lazy { ShareAdapter() }
    private val otherAdapter by lazy { ShareAdapter() }

    /**
     * The items added here are in the same order as the position cases in the click handlers;
     * reordering one without the other sends taps to the wrong callback.
     */
    private fun initData() {
        horizontalAdapter.setList(mutableListOf(
            ShareItem(context?.getDraw(R.mipmap.ic_share_haibao),"生成海报"),
            ShareItem(context?.getDraw(R.mipmap.ic_share_friends),"朋友圈"),
            ShareItem(context?.getDraw(R.mipmap.ic_share_weixin),"微信好友"),
            ShareItem(context?.getDraw(R.mipmap.ic_share_weibo),"微博"),
            ShareItem(context?.getDraw(R.mipmap.ic_share_qq),"QQ好友"),
            ShareItem(context?.getDraw(R.mipmap.ic_share_qqkj),"QQ空间")
        ))
        // Picks one of five layouts for the second row; for example, showEditDel true, isQues
        // false, reword allowed and currentRewordStatus 1 gives link, close-reward, edit and
        // delete at positions 0 to 3.
        otherAdapter.setList(if (showEditDel) {
            if (isQues) {
                mutableListOf(
                    ShareItem(context?.getDraw(R.mipmap.ic_share_person),"查看主页"),
                    ShareItem(context?.getDraw(R.mipmap.ic_share_link),"链接"),
                    ShareItem(context?.getDraw(R.mipmap.ic_share_edit),"编辑"),
                    ShareItem(context?.getDraw(R.mipmap.ic_share_del),"删除")
                )
            } else {
                // The click handler reads this flag again, and both reads must agree for positions
                // to match the shown items.
                if (SPHelper.isUserCanReword()) {
                    mutableListOf(
                        ShareItem(context?.getDraw(R.mipmap.ic_share_link),"链接"),
                        ShareItem(context?.getDraw(if (currentRewordStatus == 1) R.mipmap.ic_close_reward else R.mipmap.ic_open_reward),if (currentRewordStatus == 1) "关闭赞赏" else "开启赞赏"),
                        ShareItem(context?.getDraw(R.mipmap.ic_share_edit),"编辑"),
                        ShareItem(context?.getDraw(R.mipmap.ic_share_del),"删除")
                    )
                } else {
                    mutableListOf(
                        ShareItem(context?.getDraw(R.mipmap.ic_share_link),"链接"),
                        ShareItem(context?.getDraw(R.mipmap.ic_share_edit),"编辑"),
                        ShareItem(context?.getDraw(R.mipmap.ic_share_del),"删除")
                    )
                }
            }
        } else {
            if (isQues) {
                mutableListOf(
                    ShareItem(context?.getDraw(R.mipmap.ic_share_person),"查看主页"),
                    ShareItem(context?.getDraw(R.mipmap.ic_share_report),"举报"),
                    ShareItem(context?.getDraw(R.mipmap.ic_share_link),"链接")
                )
            } else {
                mutableListOf(
                    ShareItem(context?.getDraw(R.mipmap.ic_share_report),"举报"),
                    ShareItem(context?.getDraw(R.mipmap.ic_share_link),"链接")
                )
            }
        })
    }

    /**
     * Uses the content view set here as the sheet's body, which is why onCreateView can return no
     * view of its own.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.fragment_share, null)
        d.setContentView(view)
        (view.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        shareFirstLl = view.findViewById(R.id.shareFirstLl)
        // Makes shareFirstLl visible.
        shareFirstLl.visibility = View.VISIBLE
        dismissTv = view.findViewById(R.id.dismissTv)
        horizontalRcv = view.findViewById(R.id.horizontalRcv)
        otherRcv = view.findViewById(R.id.otherRcv)
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet the system restores after a rotation or a process restore has lost its
        // callbacks, so it closes and wires no taps.
        if (savedInstanceState != null) dismiss()
        // Fragment.view is still null during onCreateView, so this returns null and the sheet
        // shows the content from onCreateDialog. Without a share callback no taps are wired and
        // initData is never called, so both rows stay empty.
        val share = this.share ?: return view
        dismissTv.setOnClickListener { dismiss() }
        // Positions 0 to 5 follow the six share targets in initData.
        horizontalRcv.linearLayoutHorizontal()
            .bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> share.createPoster()
                    1 -> share.shareFriendCircle()
                    2 -> share.shareWX()
                    3 -> share.shareWb()
                    4 -> share.shareQQ()
                    5 -> share.shareQzone()
                }
                // Closes the sheet after any tap in this row, including positions with no matching
                // case.
                dismiss()
            }
        // Branches on the same flags as initData so each position reaches the action shown there.
        otherRcv.linearLayoutHorizontal()
            .bindAdapter(otherAdapter)
            .addOnItemClickListener { _, _, position ->
                if (showEditDel) {
                    if (isQues) {
                        when (position) {
                            0 -> share.gotoPerson()
                            1 -> share.shareLink()
                            2 -> share.edit()
                            3 -> share.del()
                        }
                        dismiss()
                    } else {
                        if (SPHelper.isUserCanReword()) {
                            when (position) {
                                0 -> {
                                    share.shareLink()
                                    dismiss()
                                }
                                // The reward toggle is the only action that can leave the sheet
                                // open.
                                1 -> {
                                    // On first use, a protocol dialog must be accepted before the
                                    // toggle runs. Accepting stores a marker and then toggles and
                                    // closes the sheet. The other callback clears the marker, so
                                    // the protocol dialog shows again next time. If context is
                                    // null, nothing happens.
                                    if (SPHelper.isFirstOpenReward()) {
                                        context?.let {
                                            DialogUtil.showRewardProtocolDialog(it,{SPHelper.putSp("firstOpenReward", "firstOpenReward")
                                                share.closeOrOpen(currentRewordStatus)
                                                dismiss()
                                            },{SPHelper.putSp("firstOpenReward", "")})
                                        }
                                    } else {
                                        share.closeOrOpen(currentRewordStatus)
                                        dismiss()
                                    }
                                }
                                2 -> {
                                    share.edit()
                                    dismiss()
                                }
                                3 -> {
                                    share.del()
                                    dismiss()
                                }
                            }
                        } else {
                            // Three items without the reward toggle, so edit and delete sit one
                            // position lower than in the reward layout.
                            when (position) {
                                0 -> share.shareLink()
                                1 -> share.edit()
                                2 -> share.del()
                            }
                            dismiss()
                        }
                    }
                } else {
                    if (isQues) {
                        when (position) {
                            0 -> share.gotoPerson()
                            1 -> share.report()
                            2 -> share.shareLink()
                        }
                    } else {
                        when (position) {
                            0 -> share.report()
                            1 -> share.shareLink()
                        }
                    }
                    // Dismisses after every tap in the non-owner row, whatever the position.
                    dismiss()
                }
            }
        // Fills both lists after the adapters are bound to their RecyclerViews.
        initData()
        return view
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
