/*
 * Shows a paged list of reply messages that the view model loads with type REPLY. Each response
 * arrives on `notices`, which sets `hasNext` and then passes the records to `setPostData`, and
 * `setPostData` advances `page`. Tapping a row marks it read and opens the reply page through
 * ARouter. A long press opens a dialog that can mark the row read or delete it. `selPosition`
 * records which row was acted on, because the results come back later on `messageStatusUpdated`
 * and `messageDeleted`. Pull-to-refresh is turned off while a next page loads and turned back on
 * whenever a response or error arrives.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.requestDeleteMessage
import com.zalreren.common.vm.setMessageRead
import com.zalreren.common.vm.updateMessageStatus
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentReceiveReplayBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.common.ui.adapter.MessageCommentAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getMessageList
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.CommentReplyOp
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.OperateMessageCommentDialog

/**
 * 回复我的
 */
class ReceiveReplayFragment : BaseFragment<FragmentReceiveReplayBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    companion object {
        /**
         * Stores the tab under "tabName", which the lazy `tab` reads back and `getExtraParameter`
         * returns.
         */
        fun newInstance(tab: String): ReceiveReplayFragment {
            return ReceiveReplayFragment().apply {
                arguments = bundleOf(
                    "tabName" to tab
                )
            }
        }
    }

    private val tab by lazy {
        // Gives an empty string when there are no arguments or the key is absent.
        arguments?.getString("tabName", "") ?: ""
    }

    /**
     * `page` is the next page to request, and `hasNext` says whether the server reported more
     * pages. For example, with pages=3 and page=1, hasNext is true and page becomes 2 after
     * display; at page=3, hasNext is false and page stays 3.
     */
    private var hasNext = false
    private var page = 1
    /**
     * Index of the last tapped or long-pressed row, or -1 before any; the status and delete
     * observers act on this row.
     */
    private var selPosition = -1

    internal val messageCommentAdapter by lazy {
        MessageCommentAdapter(false)
    }

    private val skeleton by lazy {
        // The first access binds the skeleton and shows it at once. So the first `skeleton.show()`
        // in `initLazy` both creates and displays it, and it must not be read before `binding`
        // exists.
        Skeleton.bind(binding.receiveReplayList)
            .adapter(messageCommentAdapter)
            .duration(2000)
            .load(R.layout.item_message_common_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    private fun initRv() {
        binding.receiveReplayRefresh.setOnRefreshListener(this)
        binding.receiveReplayList
            .linearLayoutVertical()
            .bindVerticalSpaceItemDecoration(6f, 6f)
            .bindAdapter(messageCommentAdapter)
            .addOnItemClickListener { _, _, position ->
                selPosition = position
                // The read-status request is sent for every tapped row, even one that is deleted
                // or already read; `messageStatusUpdated` handles the reply through `selPosition`.
                mViewModel.launch { mViewModel.updateMessageStatus(messageCommentAdapter.data[position].messageId) }
                // A row with delStatus "1" stops here after the status request, with a toast and
                // no navigation.
                if (messageCommentAdapter.data[position].delStatus == "1") {
                    toast("该回复已删除")
                    return@addOnItemClickListener
                }
                // Goods-type targets open the goods reply page, passing only the content id.
                if (messageCommentAdapter.data[position].messageRecordTargetType == MessageTypeOp.GOODS.typeId) {
                    ARouter.getInstance().build(CommentReplyOp.GOODS.replyPath)
                        .withString(
                            "goodsCommentId",
                            messageCommentAdapter.data[position].messageContentId
                        )
                        .navigation()
                    return@addOnItemClickListener
                }
                // Only the four listed post types navigate; any other value returned by `typeOf`
                // does nothing. The reply type passed on is the `typeId` of the constant that
                // `MessageTypeOp.typeOf` resolves from the raw target type.
                val postType = CommentReplyOp.typeOf(messageCommentAdapter.data[position].postType)
                when (postType) {
                    CommentReplyOp.TWEET, CommentReplyOp.ARTICLE, CommentReplyOp.NOTE, CommentReplyOp.QUESTION -> {
                        ARouter.getInstance().build(postType.replyPath)
                            .withString(
                                "postId",
                                messageCommentAdapter.data[position].postId
                            )
                            .withString(
                                "articleCommentId",
                                messageCommentAdapter.data[position].messageRecordTargetId
                            )
                            .withString(
                                "replyType",
                                MessageTypeOp.typeOf(messageCommentAdapter.data[position].messageRecordTargetType).typeId
                            )
                            .withString(
                                "replyID",
                                messageCommentAdapter.data[position].messageContentId
                            )
                            .navigation()
                    }
                    else -> {}
                }
            }
            .addOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    // Tapping the avatar child view opens the person page with the message user id
                    // and nickname.
                    R.id.messageCommonCiv -> {
                        ARouterUtil.goToPerson(
                            messageCommentAdapter.data[position].messageUserId,
                            messageCommentAdapter.data[position].messageTargetUserNickname)
                    }
                }
            }
            .addOnItemLongClickListener { _, _, position ->
                selPosition = position
                // The dialog is told whether the row is already read (status "1"). Its read and
                // delete blocks capture `position`, and their outcomes update the list through the
                // observers keyed on `selPosition`.
                OperateMessageCommentDialog.newInstance()
                    .setRead(messageCommentAdapter.data[position].messageStatus == "1")
                    .setReadBlock {
                        mViewModel.launch { mViewModel.updateMessageStatus(messageCommentAdapter.data[position].messageId) }
                    }
                    .setDelBlock {
                        mViewModel.launch { mViewModel.requestDeleteMessage(messageCommentAdapter.data[position].messageId) }
                    }.show(parentFragmentManager, "OperateMessageCommentDialog")
                // Returning true consumes the long press.
                return@addOnItemLongClickListener true
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 and shows the skeleton again while the first page
                // reloads.
                page = 1
                skeleton.show()
                mViewModel.getMessageList(page = page, type = MessageTypeOp.REPLY)
            }
    }

    /**
     * First load when the fragment becomes visible, with `page` still at its initial value of 1.
     */
    override fun initLazy() {
        skeleton.show()
        mViewModel.getMessageList(page, MessageTypeOp.REPLY)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The observer is tied to this fragment's lifecycle, so signals posted while it is not
        // active are not handled then.
        LiveEventBus.get("refreshMessageReceiveReply", String::class.java)
            .observe(this) {
                // An external refresh signal marks every reply as read. The local list is updated
                // when `messagesRead` emits.
                mViewModel.launch { mViewModel.setMessageRead(messageType = MessageTypeOp.REPLY) }
            }
        initRv()
    }

    /**
     * Ends the refresh animation after 200 ms and turns refresh back on after `onLoadMore` turned
     * it off. Page 1 replaces the list and later pages append to it.
     */
    private fun setPostData(list: List<NoticeBean>) {
        binding.receiveReplayRefresh.finishRefresh(200)
        binding.receiveReplayRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            // An empty response sets the no-data view whatever the current page.
            messageCommentAdapter.setNoDataView(EmptyHintOp.MINE_GET_COMMENT.hintStr)
        } else {
            if (page == 1) {
                messageCommentAdapter.setList(list)
                skeleton.hide()
            } else {
                messageCommentAdapter.addData(list)
            }
        }
        // `page` is advanced only here, after data is shown and only while more pages exist.
        if (hasNext) {
            page++
        }
        // Load-more is marked complete even on the last page; the next scroll to the end reaches
        // `onLoadMore`, which then calls `loadMoreEnd`.
        messageCommentAdapter.loadMoreComplete()
    }

    /**
     * Pull-to-refresh resets to page 1 without the skeleton. `hasNext` is computed again from the
     * response.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getMessageList(page = page, type = MessageTypeOp.REPLY)
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off while a next page loads, so the two loads never overlap. It is
        // turned back on in `setPostData`, in the error observer, or right away below when no
        // pages remain.
        binding.receiveReplayRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getMessageList(page = page, type = MessageTypeOp.REPLY)
        } else {
            messageCommentAdapter.loadMoreEnd()
            binding.receiveReplayRefresh.setEnableRefresh(true)
        }
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf(
            Pair("tabName", tab)
        )
    }

    override fun providerVMClass() = CommonViewModel::class.java
    override fun getFlag() = "46"
    override fun startObserve() {
        mViewModel.notices.observe(this) {
            // `hasNext` must be set before `setPostData` runs, because `setPostData` reads it to
            // decide whether to advance `page`.
            hasNext = page < it.pages
            setPostData(it.records)
        }
        mViewModel.noticeMessage.observe(this) {
            // Errors end the refresh and hide the skeleton in the same way as a successful
            // response does.
            binding.receiveReplayRefresh.finishRefresh(200)
            binding.receiveReplayRefresh.setEnableRefresh(true)
            skeleton.hide()
            // When more pages exist and a later page failed, the list is kept and only the
            // load-more footer fails. Otherwise the whole list shows an error or no-network view.
            if (hasNext && page > 1) {
                messageCommentAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    messageCommentAdapter.setNoNetworkView()
                } else {
                    messageCommentAdapter.setErrorView()
                }
            }
        }
        mViewModel.messageStatusUpdated.observe(this) {
            // The bounds check skips the update if the stored index no longer fits the current
            // list.
            if (selPosition > -1 && selPosition < messageCommentAdapter.data.size) {
                // The red-count signal is posted only on a change from unread "0" to read; a row
                // already at "1" just stays "1".
                if (messageCommentAdapter.data[selPosition].messageStatus == "0") {
                    LiveEventBus.get("refreshMessageReceiveCommentRedSingle", Int::class.java).post(1)
                }
                messageCommentAdapter.data[selPosition].messageStatus = "1"
                messageCommentAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.messageStatusError.observe(this) {
            toast(it)
        }
        mViewModel.messageDeleted.observe(this) {
            if (selPosition > -1 && selPosition < messageCommentAdapter.data.size) {
                // The red-count refresh is posted only when the removed row was unread ("0").
                if (messageCommentAdapter.data[selPosition].messageStatus == "0") {
                    LiveEventBus.get("refreshMessageReceiveCommentRedSingle", Int::class.java).post(1)
                }
                // The row is removed locally only after the server confirms the delete.
                messageCommentAdapter.data.removeAt(selPosition)
                messageCommentAdapter.notifyDataSetChanged()
            }
        }
        mViewModel.deleteMessageError.observe(this) {
            toast(it)
        }
        // Posts the overall red-count refresh, then marks every row currently loaded as read.
        // Pages not yet loaded get their status from the server when they arrive.
        mViewModel.messagesRead.observe(this) {
            LiveEventBus.get("refreshMessageReceiveCommentRed", String::class.java).post("")
            messageCommentAdapter.data.forEach {
                it.messageStatus = "1"
            }
            messageCommentAdapter.notifyDataSetChanged()
        }
        mViewModel.setMessageReadError.observe(this) {
        }
    }
}
