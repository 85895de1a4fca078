/*
 * Shows a bottom-sheet share panel for a post with two horizontal rows of actions, and forwards
 * each tapped action to an IShareOperate handler. The caller sets the flags through the chained
 * setters before the dialog's view is created. onCreateView binds both rows and then calls
 * initData, which reads the flags once to build the lists. The second row's click handler walks
 * the same flag tree again at tap time and maps each position to a handler call, so its positions
 * must match the order initData produced. Most taps close the sheet, but cancelling the first-time
 * reward dialog leaves it open.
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

class SharePostDetailDialog : BaseBottomSheetDialogFragment() {

    companion object {
        /**
         * Returns a new dialog with every flag at its default (false, status 0) and no handler;
         * the chained setters below must then be called before the dialog is shown.
         */
        fun newInstance(): SharePostDetailDialog {
            return SharePostDetailDialog()
        }

        /**
         * Tag string offered to callers; nothing in this class reads it.
         */
        const val SharePostDetailDialogTag = "SharePostDetailDialogTag"
    }


    /**
     * 是否是问答类型，问答的显示的数据不一样
     */
    private var isQues = false


    /**
     * 是否显示编辑和删除按钮，判断是否是自己的主贴
     */
    private var showEditDel = false


    /**
     * 是否是转发帖子，转发帖子显示的数据不一样
     */
    private var isRepost = false


    /**
     * 当前帖子的打赏状态
     */
    private var currentRewordStatus = 0


    /**
     * Receiver of every action. It stays null until setIShareOperate is called, and every call
     * goes through ?., so a tap without a handler does nothing except the dismiss that follows it.
     */
    private var share: IShareOperate? = null


    /**
     * Adapter for the fixed row of seven share targets, created lazily on first use in
     * onCreateView.
     */
    private val horizontalAdapter by lazy {
        ShareAdapter()
    }
    /**
     * Adapter for the second row, whose entries depend on the flags; filled by initData after it
     * is bound in onCreateView.
     */
    private val otherAdapter by lazy {
        ShareAdapter()
    }


    /**
     * Builds both lists from the current flag values, so the flags must already be set when
     * onCreateView runs. Icons come through context?.getDraw, so with no attached context an entry
     * gets a null drawable and keeps its label.
     */
    private fun initData() {
        // The order here is the contract for the first row's click handler: index 0 repost through
        // index 6 QQ Zone.
        horizontalAdapter.setList(
            mutableListOf(
                ShareEntity(context?.getDraw(R.mipmap.ic_share_repost), "转发"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_haibao), "生成海报"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_friends), "朋友圈"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weixin), "微信好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_weibo), "微博"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qq), "QQ好友"),
                ShareEntity(context?.getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
            )
        )
        // Chooses the second row from showEditDel, isQues, the reward permission and isRepost. For
        // example, an own, non-question, non-repost post by a user who may reward gets 5 entries:
        // copy link, reward toggle, edit, delete, not interested.
        val list = if (showEditDel) {
            // An own question gets 5 entries with the homepage entry first and never a reward
            // toggle, whatever the reward permission.
            if (isQues) {
                mutableListOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_person), "查看主页"),
                    ShareEntity(
                        context?.getDraw(R.mipmap.ic_share_link),
                        getString(R.string.copy_link)
                    ),
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_edit), "编辑"),
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                    ShareEntity(
                        context?.getDraw(R.mipmap.ic_share_no_interesting),
                        "不感兴趣"
                    ),
                )
            } else {
                // The reward toggle entry is added only when the user has reward permission at the
                // moment the list is built.
                if (SPHelper.isUserCanReword()) {
                    // Reposts leave out edit, so delete sits at index 2 here instead of index 3 in
                    // the non-repost list.
                    if (isRepost) {
                        mutableListOf(
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_link),
                                getString(R.string.copy_link)
                            ),
                            ShareEntity(
                                context?.getDraw(
                                    if (currentRewordStatus == 1) R.mipmap.ic_close_reward else R.mipmap.ic_open_reward
                                ),
                                if (currentRewordStatus == 1) "关闭赞赏" else "开启赞赏"
                            ),
                            ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_no_interesting),
                                "不感兴趣"
                            ),
                        )
                    } else {
                        // In both reward lists, a status of exactly 1 shows the close icon and
                        // label. Any other value, including the default 0, shows the open variant.
                        mutableListOf(
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_link),
                                getString(R.string.copy_link)
                            ),
                            ShareEntity(
                                context?.getDraw(
                                    if (currentRewordStatus == 1) R.mipmap.ic_close_reward else R.mipmap.ic_open_reward
                                ),
                                if (currentRewordStatus == 1) "关闭赞赏" else "开启赞赏"
                            ),
                            ShareEntity(context?.getDraw(R.mipmap.ic_share_edit), "编辑"),
                            ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_no_interesting),
                                "不感兴趣"
                            ),
                        )
                    }
                } else {
                    // Without reward permission there is no toggle: a repost gets 3 entries (copy
                    // link, delete, not interested), otherwise edit is added for 4.
                    if (isRepost) {
                        mutableListOf(
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_link),
                                getString(R.string.copy_link)
                            ),
                            ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_no_interesting),
                                "不感兴趣"
                            ),
                        )
                    } else {
                        mutableListOf(
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_link),
                                getString(R.string.copy_link)
                            ),
                            ShareEntity(context?.getDraw(R.mipmap.ic_share_edit), "编辑"),
                            ShareEntity(context?.getDraw(R.mipmap.ic_share_del), "删除"),
                            ShareEntity(
                                context?.getDraw(R.mipmap.ic_share_no_interesting),
                                "不感兴趣"
                            ),
                        )
                    }
                }
            }
        } else {
            // For someone else's post, report replaces edit and delete. A question adds the
            // homepage entry at index 0 and pushes report to index 1, giving 4 entries against 3.
            if (isQues) {
                mutableListOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_person), "查看主页"),
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_report), "举报"),
                    ShareEntity(
                        context?.getDraw(R.mipmap.ic_share_link),
                        getString(R.string.copy_link)
                    ),
                    ShareEntity(
                        context?.getDraw(R.mipmap.ic_share_no_interesting),
                        "不感兴趣"
                    ),
                )
            } else {
                mutableListOf(
                    ShareEntity(context?.getDraw(R.mipmap.ic_share_report), "举报"),
                    ShareEntity(
                        context?.getDraw(R.mipmap.ic_share_link),
                        getString(R.string.copy_link)
                    ),
                    ShareEntity(
                        context?.getDraw(R.mipmap.ic_share_no_interesting),
                        "不感兴趣"
                    ),
                )
            }
        }
        // Only this call puts the chosen list on screen; the click handler relies on the same
        // branch having been taken.
        otherAdapter.setList(list)
    }

    /**
     * Inflates the layout, wires both rows' click handlers, and only then fills the adapters
     * through initData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        val binding = DialogShareBinding.inflate(inflater, container, false)
        binding.apply {
            // The block passed to the invoke extension on the dismiss text closes the sheet
            // without calling the handler.
            dismissTv.invoke {
                dismiss()
            }

            // Positions 0 to 6 follow the fixed order set in initData; any other position falls to
            // the empty else branch.
            horizontalRcv.linearLayoutHorizontal()
                .bindAdapter(horizontalAdapter)
                .addOnItemClickListener { adapter, view, position ->
                    when (position) {
                        0 -> share?.repost()
                        1 -> share?.createPoster()
                        2 -> share?.shareFriendCircle()
                        3 -> share?.shareWX()
                        4 -> share?.shareWb()
                        5 -> share?.shareQQ()
                        6 -> share?.shareQzone()
                        else -> {
                        }
                    }
                    // Dismisses after every tap in this row, even when no handler is set.
                    dismiss()
                }

            // This handler repeats initData's branch order (own post, then question, then reward
            // permission, then repost) so that each position reaches the action whose label was
            // shown at that index.
            otherRcv.linearLayoutHorizontal()
                .bindAdapter(otherAdapter)
                .addOnItemClickListener { adapter, view, position ->
                    when {
                        //是自己的贴子
                        showEditDel -> {
                            //问答类型的显示
                            if (isQues) {
                                // Own question: 0 homepage, 1 copy link, 2 edit, 3 delete, 4 not
                                // interested; any tap then dismisses.
                                when (position) {
                                    0 -> {
                                        share?.gotoPerson()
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
                                    4 -> {
                                        share?.noInteresting()
                                    }
                                }
                                dismiss()
                            } else {
                                // The permission is read again at tap time, while the list was
                                // built from the value read in initData. Both reads must agree for
                                // the positions to line up.
                                if (SPHelper.isUserCanReword()) {
                                    // Reward-allowed repost: 0 copy link, 1 reward toggle, 2
                                    // delete, 3 not interested; each case dismisses on its own.
                                    if (isRepost) {
                                        when (position) {
                                            0 -> {
                                                share?.shareLink()
                                                dismiss()
                                            }
                                            1 -> {
                                                // The first time a user uses the reward toggle, a
                                                // protocol dialog is shown. Agreeing stores the
                                                // marker, calls closeOrOpen and dismisses;
                                                // cancelling clears the marker and leaves this sheet
                                                // open. With no context the tap does nothing.
                                                if (SPHelper.isFirstOpenReward()) {
                                                    context?.let { context ->
                                                        DialogUtil.showRewardProtocolDialog(
                                                            context,
                                                            {
                                                                //同意
                                                                SPHelper.putSp(
                                                                    "firstOpenReward",
                                                                    "firstOpenReward"
                                                                )

                                                                // Passes the status as it was set on this dialog;
                                                                // the dialog never changes currentRewordStatus
                                                                // itself, so the handler decides what the toggle
                                                                // does.
                                                                share?.closeOrOpen(
                                                                    currentRewordStatus,
                                                                )

                                                                dismiss()
                                                            },
                                                            {
                                                                //取消
                                                                SPHelper.putSp(
                                                                    "firstOpenReward",
                                                                    ""
                                                                )

                                                            }
                                                        )
                                                    }
                                                } else {
                                                    // When the first-use check is false, the toggle goes
                                                    // straight to the handler with no protocol dialog.
                                                    share?.closeOrOpen(
                                                        currentRewordStatus
                                                    )
                                                    dismiss()
                                                }
                                            }
                                            // Delete is at index 2 here because reposts have no
                                            // edit entry.
                                            2 -> {
                                                share?.del()
                                                dismiss()
                                            }
                                            // Position 3 is the last entry in the repost list;
                                            // higher positions match no case and do not dismiss.
                                            3 -> {
                                                share?.noInteresting()
                                                dismiss()
                                            }
                                        }
                                    } else {
                                        // Reward-allowed original post: same as the repost case,
                                        // but with edit at 2, which shifts delete to 3 and not
                                        // interested to 4.
                                        when (position) {
                                            0 -> {
                                                share?.shareLink()
                                                dismiss()
                                            }
                                            1 -> {
                                                // Same first-use protocol flow as the repost branch:
                                                // agreeing stores the marker, toggles and dismisses,
                                                // and cancelling keeps the sheet open.
                                                if (SPHelper.isFirstOpenReward()) {
                                                    context?.let { context ->
                                                        DialogUtil.showRewardProtocolDialog(
                                                            context,
                                                            {
                                                                //同意
                                                                SPHelper.putSp(
                                                                    "firstOpenReward",
                                                                    "firstOpenReward"
                                                                )

                                                                share?.closeOrOpen(
                                                                    currentRewordStatus,
                                                                )

                                                                dismiss()
                                                            },
                                                            {
                                                                //取消
                                                                SPHelper.putSp(
                                                                    "firstOpenReward",
                                                                    ""
                                                                )

                                                            }
                                                        )
                                                    }
                                                } else {
                                                    share?.closeOrOpen(
                                                        currentRewordStatus
                                                    )
                                                    dismiss()
                                                }
                                            }
                                            // Edit exists only in the non-repost list, so index 2
                                            // means edit here but delete in the repost branch.
                                            2 -> {
                                                share?.edit()
                                                dismiss()
                                            }
                                            3 -> {
                                                share?.del()
                                                dismiss()
                                            }
                                            4 -> {
                                                share?.noInteresting()
                                                dismiss()
                                            }
                                        }
                                    }
                                } else {
                                    // Without reward permission, the cases do not dismiss one by
                                    // one; the single dismiss after the when covers them all.
                                    if (isRepost) {
                                        when (position) {
                                            0 -> {
                                                share?.shareLink()
                                            }
                                            1 -> {
                                                share?.del()
                                            }
                                            2 -> {
                                                share?.noInteresting()
                                            }
                                        }
                                    } else {
                                        // Non-repost without permission: 0 copy link, 1 edit, 2
                                        // delete, 3 not interested.
                                        when (position) {
                                            0 -> {
                                                share?.shareLink()
                                            }
                                            1 -> {
                                                share?.edit()
                                            }
                                            2 -> {
                                                share?.del()
                                            }
                                            3 -> {
                                                share?.noInteresting()
                                            }
                                        }
                                    }
                                    // Runs after any tap in the no-permission branch, including a
                                    // position that matches no case.
                                    dismiss()
                                }
                            }
                        }
                        //不是自己的贴子
                        else -> {
                            // Someone else's question: 0 homepage, 1 report, 2 copy link, 3 not
                            // interested. Other posts drop the homepage entry, so report moves to
                            // 0.
                            if (isQues) {
                                when (position) {
                                    0 -> {
                                        share?.gotoPerson()
                                    }
                                    1 -> {
                                        share?.report()
                                    }
                                    2 -> {
                                        share?.shareLink()
                                    }
                                    3 -> {
                                        share?.noInteresting()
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
                                        share?.noInteresting()
                                    }
                                }
                            }
                            // Closes the sheet after any tap on someone else's post.
                            dismiss()
                        }
                    }
                }
        }
        initData()

        return binding.root
    }

    /**
     * Marks the post as a question, which changes both the entries and their positions. Call it
     * before the view is created, because the list is built only once.
     */
    fun ques(isQues: Boolean): SharePostDetailDialog {
        this.isQues = isQues
        return this
    }

    /**
     * Marks the post as the user's own, switching from report to edit and delete. The click
     * handler reads it again at tap time, so it must not change after the view exists.
     */
    fun showEditDel(showEditDel: Boolean): SharePostDetailDialog {
        this.showEditDel = showEditDel
        return this
    }

    /**
     * Marks a repost, which removes the edit entry and shifts the later indices down by one.
     */
    fun repost(isRepost: Boolean): SharePostDetailDialog {
        this.isRepost = isRepost
        return this
    }

    /**
     * A value of 1 makes the toggle show its close variant; the value is passed to closeOrOpen
     * unchanged.
     */
    fun setCurrentRewordStatus(currentRewordStatus: Int): SharePostDetailDialog {
        this.currentRewordStatus = currentRewordStatus
        return this
    }

    /**
     * Sets the receiver for every action; without it, taps only dismiss. Returns this so it can be
     * chained with the other setters.
     */
    fun setIShareOperate(share: IShareOperate): SharePostDetailDialog {
        this.share = share
        return this
    }

}
