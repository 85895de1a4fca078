/*
 * Shows a paged list of received comment notices, fetched through CommonViewModel with
 * MessageTypeOp.COMMENT, with a skeleton placeholder on first load, pull-to-refresh and load-more.
 * The fields page and hasNext are shared between the request calls and the notices observer, which
 * decides whether another page exists and advances page after each successful response. Taps, long
 * presses and the read-all event only send ViewModel requests; the observers in startObserve apply
 * the results to the adapter, using selPosition to find the affected row. Changes to unread rows
 * are posted on LiveEventBus so other screens can update their unread counts.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.requestDeleteMessage
import com.zalreren.common.vm.setMessageRead
import com.zalreren.common.vm.updateMessageStatus
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentReceiveCommentBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.common.ui.adapter.MessageCommentAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getMessageList
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.CommentReplyOp
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.OperateMessageCommentDialog

/**
 * 类的功能、用途:收到的评论
 */
class ReceiveCommentFragment : BaseFragment<FragmentReceiveCommentBinding, CommonViewModel>(),
        OnRefreshListener, OnLoadMoreListener {
    /**
     * 页数
     */
    private var page = 1

    /**
     * 是否有下一页
     */
    private var hasNext = false

    /**
     * 选中的哪一项
     */
    private var selPosition = -1

    /**
     * 来源
     */
    private val tab by lazy {
        // Read once, on first use; it falls back to an empty string when there are no arguments or
        // no "tabName" key, and is reported through getExtraParameter.
        arguments?.getString("tabName",  "") ?: ""
    }

    /**
     * 收到的评论Adapter
     */
    private val messageCommentAdapter by lazy { MessageCommentAdapter() }

    /**
     *Skeleton
     */
    private val skeleton: SkeletonScreen by lazy {
        // Bound lazily, so the first access must come after binding exists; because the chain ends
        // in show(), that first access already displays the placeholder rows in place of
        // messageCommentAdapter.
        Skeleton.bind(binding.receiveCommentRv)
            .adapter(messageCommentAdapter)
            .duration(2000)
            .load(R.layout.item_message_common_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * The first request always asks for page 1, the initial value of page.
     */
    override fun initLazy() {
        skeleton.show()
        mViewModel.getMessageList(page, MessageTypeOp.COMMENT)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // This only issues the mark-all request; the list is updated when the getMessagesRead
        // observer fires.
        LiveEventBus.get("refreshMessageReceiveComment", String::class.java).observe(this, {
            mViewModel.launch { mViewModel.setMessageRead(MessageTypeOp.COMMENT) }
        })
        initRv()
    }

    /**
     * 初始化RV
     */
    private fun initRv() {
        binding.receiveCommentSml.setOnRefreshListener(this)
        binding.receiveCommentRv.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration(6f, 6f)
            .bindAdapter(messageCommentAdapter)
            .addOnItemClickListener { _, _, position ->
                selPosition = position
                    // The mark-read request is sent on every tap, before the delStatus check, so
                    // even a deleted comment is marked read; selPosition lets the
                    // messageStatusUpdated observer update this row.
                    mViewModel.launch { mViewModel.updateMessageStatus(messageCommentAdapter.data[position].messageId) }
                // A delStatus of "1" only shows the toast and skips navigation.
                if (messageCommentAdapter.data[position].delStatus == "1") {
                        toast("该评论已删除")
                        } else {
                        // The target type picks the route: the four post-like types all pass
                        // postId and the comment id as articleCommentId, GOODS passes only
                        // goodsCommentId, and any other value does nothing.
                        val op = CommentReplyOp.typeOf(messageCommentAdapter.data[position].messageRecordTargetType)
                        when (op) {
                            CommentReplyOp.TWEET,
                            CommentReplyOp.ARTICLE,
                            CommentReplyOp.NOTE,
                            CommentReplyOp.QUESTION ->
                                ARouter.getInstance()
                                    .build(op.commentPath)
                                    .withString(
                                        "postId",
                                        messageCommentAdapter.data[position].postId
                                    )
                                    .withString(
                                        "articleCommentId",
                                        messageCommentAdapter.data[position].messageContentId
                                    )
                                    .navigation()
                            CommentReplyOp.GOODS ->
                                ARouter.getInstance()
                                    .build(op.commentPath)
                                    .withString(
                                        "goodsCommentId",
                                        messageCommentAdapter.data[position].messageContentId
                                    )
                                    .navigation()
                            else -> {
                            }
                        }
                    }
            }
            .addOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.messageCommonCiv) {
                    // Only the avatar child view opens the profile, using the sender id and the
                    // nickname stored on the same row.
                    ARouterUtil.goToPerson(messageCommentAdapter.data[position].messageUserId, messageCommentAdapter.data[position].messageTargetUserNickname)
                }
            }
            .addOnItemLongClickListener { _, _, position ->
                selPosition = position
                // The dialog receives whether the row is already read, and its blocks capture this
                // position, so the mark-read or delete request targets the row that was
                // long-pressed.
                OperateMessageCommentDialog.newInstance()
                    .setRead(messageCommentAdapter.data[position].messageStatus == "1")
                    .setReadBlock {
                        mViewModel.launch { mViewModel.updateMessageStatus(messageCommentAdapter.data[position].messageId) }
                    }
                    .setDelBlock {
                        mViewModel.launch { mViewModel.requestDeleteMessage(messageCommentAdapter.data[position].messageId) }
                    }
                    .show(
                        parentFragmentManager,
                        "OperateMessageCommentDialog"
                    )
                // Returning true consumes the long press, so the item click handler does not also
                // run.
                true
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // A retry restarts from page 1 and shows the skeleton again; the response replaces
                // the list because page is 1.
                page = 1
                skeleton.show()
                mViewModel.getMessageList(page, MessageTypeOp.COMMENT)
            }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page makes setPostData replace the list with setList instead of appending.
        page = 1
        mViewModel.getMessageList(page, MessageTypeOp.COMMENT)
    }

    override fun onLoadMore() {
        // Refresh is switched off until the load-more request ends.
        binding.receiveCommentSml.setEnableRefresh(false)
        // hasNext comes from the last successful response; when it is false the footer shows the
        // end state and refresh is enabled again at once.
        if (hasNext) {
            mViewModel.getMessageList(page, MessageTypeOp.COMMENT)
        } else {
            messageCommentAdapter.loadMoreEnd()
            binding.receiveCommentSml.setEnableRefresh(true)
        }
    }

    override fun startObserve() {
        //根据类型获取消息列表
        mViewModel.notices.observe(this, {
            // This runs before setPostData increments page. Example: page 1 with pages 3 gives
            // hasNext true and page becomes 2; when page 3 loads, 3 < 3 is false and page stays 3.
            hasNext = page < it.pages
            setPostData(it.records)
        })
        //根据类型获取消息列表异常
        mViewModel.noticeMessage.observe(this, {
            // Refresh is finished and enabled again here as well, so a failed request never leaves
            // the layout spinning or locked.
            binding.receiveCommentSml.finishRefresh(200)
            binding.receiveCommentSml.setEnableRefresh(true)
            skeleton.hide()
            // hasNext still holds the last successful result. If it is true and page is past the
            // first, the failure came from a later page and only the footer shows the error.
            // Otherwise the whole list is replaced by the no-network or error view.
            if (hasNext && page > 1) {
                messageCommentAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) messageCommentAdapter.setNoNetworkView()
                else messageCommentAdapter.setErrorView()
            }
        })
        //单条消息标记已读
        mViewModel.messageStatusUpdated.observe(this, {
            // The bounds check guards against the list having changed, for example after a
            // refresh, between the request and its response.
            if (selPosition > -1 && selPosition < messageCommentAdapter.data.size) {
                if (messageCommentAdapter.data[selPosition].messageStatus == "0") {
                    // The event is posted only when the row was unread, so marking an already read
                    // row does not lower the count a second time.
                    LiveEventBus.get("refreshMessageReceiveCommentRedSingle", Int::class.java).post(1)
                }
                messageCommentAdapter.data[selPosition].messageStatus = "1"
                messageCommentAdapter.notifyDataSetChanged()
            }
        })
        //单条消息标记已读异常
        mViewModel.messageStatusError.observe(this, {
            toast(it)
        })
        //单条消息删除
        mViewModel.messageDeleted.observe(this, {
            if (selPosition > -1 && selPosition < messageCommentAdapter.data.size) {
                // The status is read before removeAt, because the item is gone afterwards. Only
                // an unread ("0") row lowers the tab's unread count.
                if (messageCommentAdapter.data[selPosition].messageStatus == "0") {
                    LiveEventBus.get("refreshMessageReceiveCommentRedSingle", Int::class.java)
                        .post(1)
                }
                // After removal, selPosition points at whatever row shifted into that index.
                messageCommentAdapter.data.removeAt(selPosition)
                messageCommentAdapter.notifyDataSetChanged()
            }
        })
        //单条消息删除异常
        mViewModel.deleteMessageError.observe(this, {
            toast(it)
        })
        //全部标记已读
        mViewModel.messagesRead.observe(this, {
            // Every loaded row is set to read locally, without refetching the list.
            LiveEventBus.get("refreshMessageReceiveCommentRed", String::class.java).post("")
            for (i in messageCommentAdapter.data) {
                i.messageStatus = "1"
            }
            messageCommentAdapter.notifyDataSetChanged()
        })
    }


    /**
     * 设置数据
     */
    private fun setPostData(list: List<NoticeBean>) {
        binding.receiveCommentSml.finishRefresh(200)
        binding.receiveCommentSml.setEnableRefresh(true)
        // An empty response always shows the no-data view; the skeleton is hidden only on page 1,
        // the only page that shows it.
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            messageCommentAdapter.setNoDataView(
                EmptyHintOp.MINE_GET_COMMENT.hintStr
            )
        } else {
            if (page == 1) {
                // A first page replaces all rows, which clears any earlier pages after a refresh
                // or retry.
                messageCommentAdapter.setList(list)
                skeleton.hide()
            } else {
                (messageCommentAdapter.addData(list))
            }
        }
        // page is advanced only when another page exists, so the next load-more asks for it;
        // otherwise onLoadMore ends loading without a request.
        if (hasNext) page++
        messageCommentAdapter.loadMoreComplete()
    }

    companion object {
        /**
         * The tab name is stored under "tabName", the key that tab reads back lazily.
         */
        fun newInstance(tab: String) = ReceiveCommentFragment().apply {
            arguments = bundleOf(
                "tabName" to tab
            )
        }
    }

    override fun getFlag() = "46"

    override fun getExtraParameter() = mutableMapOf<String, String>().apply {
        // Attaches the same tab name that was passed to newInstance, or an empty string when none
        // was given.
        put("tabName", tab)
    }

    /**
     * Tells BaseFragment which ViewModel class to create for mViewModel.
     */
    override fun providerVMClass() = CommonViewModel::class.java
}
