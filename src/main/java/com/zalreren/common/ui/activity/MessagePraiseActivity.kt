/*
 * Shows a paged list of like-type notifications that the user can refresh, extend, open, mark as
 * read or delete. The listeners in initView and the overridden refresh and load-more callbacks
 * only send requests through CommonViewModel. The observers registered in startObserve apply the
 * results to the adapter. The listeners and observers share the page, hasNextPage and
 * selectedPosition fields: load callbacks read page, handleMessages advances it, and row actions
 * record selectedPosition for the status and delete observers to use later.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.requestDeleteMessage
import com.zalreren.common.vm.setMessageRead
import com.zalreren.common.vm.updateMessageStatus
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityMessagePraiseBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.common.ui.adapter.MessagePraiseAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getMessageList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.OperateMessageCommentDialog

/**
 * 点赞消息列表页面
 */
@Route(path = "/common/messagePraise")
class MessagePraiseActivity: BaseActivity<ActivityMessagePraiseBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener
{
    /**
     * 当前页
     */
    private var page = 1

    /**
     * 是否有下一页
     */
    private var hasNextPage = false

    /**
     * 当前选择的消息位置
     */
    private var selectedPosition = -1

    /**
     * adapter
     */
    private val adapter by lazy { MessagePraiseAdapter() }

    /**
     * 骨架屏
     */
    private val skeleton: SkeletonScreen by lazy {
        // Built on first access, which also shows it over the list with placeholder rows from
        // item_message_common_skeleton. Later show() and hide() calls toggle the same instance.
        Skeleton.bind(binding.receivePraiseRv)
            .adapter(adapter)
            .duration(2000)
            .load(R.layout.item_message_common_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * 初始化view
     */
    @SuppressLint("CheckResult")
    override fun initView() {
        // The title bar's right view marks every LIKE message as read in one request. On success,
        // the messagesRead observer flips each loaded row to status "1".
        binding.messagePraiseBar.rightView.invoke {
            mViewModel.launch { mViewModel.setMessageRead(MessageTypeOp.LIKE) }
        }
        binding.receivePraiseRefresh.setOnRefreshListener(this)
        binding.receivePraiseRv
            .linearLayoutVertical()
            .bindVerticalSpaceItemDecoration(6f, 6f)
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                selectedPosition = position
                // Sends the read request before opening the target. The read state of the row is
                // updated by the messageStatusUpdated observer.
                mViewModel.launch { mViewModel.updateMessageStatus(adapter.data[position].messageId) }

                // COMMENT and REPLY targets open the comment and reply detail screens. Any other
                // target type resolves its detail route through PublishOp.typeOf and passes the
                // target id as postId.
                val op = MessageTypeOp.typeOf(adapter.data[position].messageRecordTargetType)
                when(op) {
                    MessageTypeOp.COMMENT -> {
                        ARouter.getInstance()
                            .build("/discover/commentDetail")
                            .withString("articleCommentId", adapter.data[position].messageRecordTargetId)
                            .navigation()
                    }
                    MessageTypeOp.REPLY -> {
                        ARouter.getInstance()
                            .build("/discover/replyDetail")
                            .withString("articleCommentId", adapter.data[position].messageRecordTargetId)
                            .withString("replyType", MessageTypeOp.typeOf(adapter.data[position].messageRecordTargetType).typeId)
                            .withString("replyID", null)
                            .navigation()
                    }
                    else -> {
                        ARouter.getInstance()
                            .build(PublishOp.typeOf(adapter.data[position].messageRecordTargetType).detailPath)
                            .withString("postId", adapter.data[position].messageRecordTargetId)
                            .navigation()
                    }
                }
            }
            .addOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.messageCommonCiv)
                    // Only a tap on the avatar view opens the person page, using the message's
                    // user id and nickname.
                    ARouterUtil.goToPerson(adapter.data[position].messageUserId, adapter.data[position].messageTargetUserNickname)
            }
            .addOnItemLongClickListener { _, _, position ->
                selectedPosition = position
                // Status "1" counts as read, which is the value the status observers write. The
                // read and delete blocks only send requests; the observers then apply the result
                // to the row at selectedPosition.
                OperateMessageCommentDialog.newInstance().setRead(adapter.data[position].messageStatus == "1").setReadBlock {
                    mViewModel.launch { mViewModel.updateMessageStatus(adapter.data[position].messageId) }
                }.setDelBlock {
                    mViewModel.launch { mViewModel.requestDeleteMessage(adapter.data[position].messageId) }
                }.show(supportFragmentManager, "OperateMessageCommentDialog")

                // Returning true reports the long press as handled.
                true
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from the first page, so handleMessages replaces the list instead
                // of appending to it.
                page = 1
                skeleton.show()
                mViewModel.getMessageList(page, MessageTypeOp.LIKE)
            }
    }

    /**
     * 加载数据
     */
    override fun initData() {
        // First load of page 1, shown under the skeleton until the notices or noticeMessage
        // observer hides it.
        skeleton.show()
        mViewModel.getMessageList(page, MessageTypeOp.LIKE)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // Refresh is disabled until the next-page request ends.
        binding.receivePraiseRefresh.setEnableRefresh(false)
        // page already points at the next page, because handleMessages incremented it after the
        // last successful load. Without a next page, the footer shows its end state and refresh is
        // turned back on at once.
        if (hasNextPage)
            mViewModel.getMessageList(page, MessageTypeOp.LIKE)
        else {
            adapter.loadMoreEnd()
            binding.receivePraiseRefresh.setEnableRefresh(true)
        }
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes the response replace the whole list through setList.
        page = 1
        mViewModel.getMessageList(page, MessageTypeOp.LIKE)
    }

    /**
     * 观察者列表
     */
    override fun startObserve() {
        mViewModel.notices.observe(this) {
            // Example: with 3 pages in total, a response for page 1 gives true and page becomes 2.
            // A response for page 3 gives false, and page stays 3, so the next onLoadMore ends
            // loading.
            hasNextPage = page < it.pages
            handleMessages(it.records)
        }
        mViewModel.noticeMessage.observe(this) {
            binding.receivePraiseRefresh.finishRefresh(200)
            binding.receivePraiseRefresh.setEnableRefresh(true)
            skeleton.hide()
            // A failed first load or page-1 refresh shows the no-network or error view. A failed
            // later page only marks load-more as failed and keeps the rows already shown.
            if (hasNextPage && page > 1) adapter.loadMoreFail()
            else if (isNoNetwork(it)) adapter.setNoNetworkView()
            else adapter.setErrorView()
        }
        mViewModel.messageStatusUpdated.observe(this) {
            // The range check skips the update when no row has been chosen (-1) or the index is
            // past the current list size.
            if (selectedPosition > -1 && selectedPosition < adapter.data.size) {
                adapter.data[selectedPosition].messageStatus = "1"
                adapter.notifyItemChanged(selectedPosition)
            }
        }
        mViewModel.messageStatusError.observe(this) {
            toast(it)
        }
        mViewModel.messageDeleted.observe(this) {
            // Same range check as the status observer. The row at selectedPosition is removed from
            // the adapter only after the server confirms the deletion.
            if (selectedPosition > -1 && selectedPosition < adapter.data.size) {
                adapter.removeAt(selectedPosition)
            }
        }
        mViewModel.deleteMessageError.observe(this) {
            toast(it)
        }
        // Mark-all-read updates only the rows loaded so far, then redraws the whole list.
        mViewModel.messagesRead.observe(this) {
            adapter.data.forEach { item ->
                item.messageStatus = "1"
            }
            adapter.notifyDataSetChanged()
        }
        mViewModel.setMessageReadError.observe(this) {

        }
    }

    /**
     * 提供 ViewModel 的必须
     */
    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    /**
     * 处理消息
     */
    private fun handleMessages(list: MutableList<NoticeBean>) {
        // Both this method and the error observer end the refresh animation and re-enable refresh,
        // undoing the disable set in onLoadMore.
        binding.receivePraiseRefresh.finishRefresh(200)
        binding.receivePraiseRefresh.setEnableRefresh(true)
        // An empty result sets the no-data hint. The skeleton is hidden here only when page is 1.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            adapter.setNoDataView(EmptyHintOp.MINE_GET_LIKE.hintStr)
        } else if (page == 1)
        {
            // A page-1 result replaces all rows, which covers both the first load and a
            // pull-to-refresh.
            adapter.setList(list)
            skeleton.hide()
        }
        else {
            // Later pages are appended after the rows already shown.
            adapter.addData(list)
        }
        // page advances only while more pages exist, so the next onLoadMore requests the following
        // page.
        if (hasNextPage)
            page++
        adapter.loadMoreComplete()
    }

    /**
     * 页面标识
     */
    override fun getFlag(): String {
        return "45"
    }
}
