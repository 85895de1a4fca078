/*
 * Shows a paged list of collect-type messages and lets the user open, mark read or delete each
 * one. Page requests go out through CommonViewModel's getMessageList, and the results come back
 * through LiveData that startObserve routes to the handler methods. currentPage and hasMorePages
 * hold the paging state, and the refresh, load-more and retry paths all share it. clickedPosition
 * records the row that was last tapped or long-pressed, so the later status-update and delete
 * results know which row to change.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.requestDeleteMessage
import com.zalreren.common.vm.setMessageRead
import com.zalreren.common.vm.updateMessageStatus
import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityMessageCollectBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.ui.adapter.MessageCollectAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getMessageList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.view.popWindow.OperateMessageCommentDialog

@Route(path = "/common/messageCollect")
class MessageCollectActivity : BaseActivity<ActivityMessageCollectBinding, CommonViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * 是否还有更多页
     */
    private var hasMorePages = false

    /**
     * 当前页数
     */
    private var currentPage = 1

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun getFlag() = "44"

    /**
     * Lazy so that the same instance is handed to both the RecyclerView and the skeleton screen,
     * which wraps it while loading.
     */
    private val adapter by lazy { MessageCollectAdapter() }

    /**
     * Set by a tap or a long press and read later by onMessageMarkedRead and onMessageDeleted. -1
     * means no row has been chosen yet.
     */
    private var clickedPosition = -1

    /**
     * The first access binds the skeleton to the RecyclerView and shows it at once. Each handler
     * that finishes a first-page load or a failure hides it again.
     */
    private val skeletonScreen: SkeletonScreen by lazy {
        Skeleton.bind(binding.messageCollectRv)
                .adapter(adapter)
                .duration(2000)
                .load(R.layout.item_message_common_skeleton)
                .color(R.color.skeleton_bg)
                .show()
    }

    override fun initData() {
        // The skeleton is shown before the request goes out, so the placeholder rows are visible
        // until onPageLoaded or onPageLoadFailed runs.
        skeletonScreen.show()
        mViewModel.getMessageList(currentPage, MessageTypeOp.COLLECT)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.messageCollectTitleBar.rightView.invoke {
            // Asks the view model to mark every collect-type message as read. The rows are updated
            // only when messagesRead emits, in onAllMessagesRead.
            mViewModel.launch { mViewModel.setMessageRead(MessageTypeOp.COLLECT) }
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.messageCollectRefresh.setOnRefreshListener(this)
        binding.messageCollectRv.linearLayoutVertical().bindVerticalSpaceItemDecoration(6f, 6f).bindAdapter(adapter).addOnItemClickListener { _, _, position ->
            clickedPosition = position
            // The status update is launched before navigation. Its result reaches
            // onMessageMarkedRead through clickedPosition, which was saved on the line above.
            mViewModel.launch { mViewModel.updateMessageStatus(adapter.data[position].messageId) }
            // The detail route depends on the message's target type, and the target id is passed
            // as "postId" whatever that type is.
            ARouter.getInstance().build(PublishOp.typeOf(adapter.data[position].messageRecordTargetType).detailPath)
                    .withString("postId", adapter.data[position].messageRecordTargetId)
                    .navigation()
        }.addOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.messageCommonCiv) {
                // Only a tap on the messageCommonCiv child view opens the sender's profile. Other
                // child views are ignored.
                ARouterUtil.goToPerson(adapter.data[position].messageUserId, adapter.data[position].messageTargetUserNickname)
            }
        }.addOnItemLongClickListener { _, _, position ->
            clickedPosition = position
            // The dialog is told whether the row is already read, using the same "1" value that
            // onMessageMarkedRead writes.
            OperateMessageCommentDialog.newInstance()
                    .setRead(adapter.data[position].messageStatus == "1")
                    .setReadBlock {
                        mViewModel.launch { mViewModel.updateMessageStatus(adapter.data[position].messageId) }
                    }
                    .setDelBlock {
                        mViewModel.launch { mViewModel.requestDeleteMessage(adapter.data[position].messageId) }
                    }.show(supportFragmentManager, "OperateMessageCommentDialog")
            // Returning true consumes the long press, so the normal click listener does not also
            // fire.
            true
        }.addOnLoadMoreListener(this).addOnRetryListener {
            // A retry starts over from the first page, so handleNoticeList replaces the list
            // instead of appending to it.
            currentPage = 1
            skeletonScreen.show()
            mViewModel.getMessageList(currentPage, MessageTypeOp.COLLECT)
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            notices.observe(this@MessageCollectActivity) {
                onPageLoaded(it)
            }
            noticeMessage.observe(this@MessageCollectActivity) {
                onPageLoadFailed(it)
            }
            messageStatusUpdated.observe(this@MessageCollectActivity) {
                onMessageMarkedRead(it)
            }
            messageStatusError.observe(this@MessageCollectActivity) {
                showToastMessage(it)
            }
            messageDeleted.observe(this@MessageCollectActivity) {
                onMessageDeleted(it)
            }
            deleteMessageError.observe(this@MessageCollectActivity) {
                showErrorToast(it)
            }
            messagesRead.observe(this@MessageCollectActivity) {
                onAllMessagesRead(it)
            }
            setMessageReadError.observe(this@MessageCollectActivity) {
            }
        }
    }

    private fun onPageLoaded(bean: PageBean<NoticeBean>) {
        // This is computed before currentPage is advanced. With pages = 3, page 1 and page 2 give
        // true, and page 3 gives false.
        hasMorePages = currentPage < bean.pages
        handleNoticeList(bean.records)
    }

    private fun handleNoticeList(list: List<NoticeBean>) {
        // Refresh is turned back on here because onLoadMore turns it off while a later page is
        // loading.
        binding.messageCollectRefresh.finishRefresh(200)
        binding.messageCollectRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (currentPage == 1) {
                skeletonScreen.hide()
            }
            // An empty result shows the no-data view on the adapter on any page. The skeleton is
            // hidden only when the first page is empty.
            adapter.setNoDataView()
        } else {
            if (currentPage == 1) {
                adapter.setList(list)
                skeletonScreen.hide()
            } else {
                adapter.addData(list)
            }
        }
        // currentPage then names the next page to fetch. With pages = 3, page 1 loads and
        // currentPage becomes 2. On the last page it stays where it is.
        if (hasMorePages) currentPage++
        adapter.loadMoreComplete()
    }

    override fun onLoadMore() {
        // Pull-to-refresh is turned off during a load-more so the two requests cannot race on
        // currentPage. It is turned on again in the success handler, the failure handler or the
        // no-more-pages branch.
        binding.messageCollectRefresh.setEnableRefresh(false)
        if (hasMorePages) {
            mViewModel.getMessageList(currentPage, MessageTypeOp.COLLECT)
        } else {
            adapter.loadMoreEnd()
            binding.messageCollectRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Because the page is reset to 1, the next result goes through setList and replaces every
        // loaded row.
        currentPage = 1
        mViewModel.getMessageList(currentPage, MessageTypeOp.COLLECT)
    }

    private fun onPageLoadFailed(message: String) {
        // Refresh is re-enabled here for the same reason as on success, so a failed load-more does
        // not leave pull-to-refresh turned off.
        binding.messageCollectRefresh.finishRefresh(200)
        binding.messageCollectRefresh.setEnableRefresh(true)
        skeletonScreen.hide()
        // When a later page was requested and more were expected, a failure counts as a failed
        // load-more and keeps the loaded rows. Otherwise the whole list is replaced by a
        // no-network or error view.
        if (hasMorePages && currentPage > 1) {
            adapter.loadMoreFail()
        } else {
            if (isNoNetwork(message)) {
                adapter.setNoNetworkView()
            } else {
                adapter.setErrorView()
            }
        }
    }

    private fun onMessageMarkedRead(success: Boolean) {
        // The bounds check covers a list that may have been refreshed or shortened since the row
        // was tapped.
        if (clickedPosition > -1 && clickedPosition < adapter.data.size) {
            adapter.data[clickedPosition].messageStatus = "1"
            adapter.notifyItemChanged(clickedPosition)
        }
    }

    private fun onAllMessagesRead(success: Boolean) {
        // Every loaded row is marked read locally, and then the whole list is redrawn because any
        // row may have changed.
        adapter.data.forEach {
            it.messageStatus = "1"
        }
        adapter.notifyDataSetChanged()
    }

    private fun showToastMessage(message: String) {
        toast(message)
    }

    private fun showErrorToast(message: String) {
        toast(message)
    }

    private fun onMessageDeleted(success: Boolean) {
        // The stored position can be out of range after a refresh. The check stops removeAt from
        // being called with an index that no longer exists.
        if (clickedPosition > -1 && clickedPosition < adapter.data.size) {
            adapter.removeAt(clickedPosition)
        }
    }
}
