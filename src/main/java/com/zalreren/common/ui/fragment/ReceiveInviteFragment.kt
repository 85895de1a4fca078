/*
 * Shows a paged list of invite messages in a pull-to-refresh list and lets the user open, mark
 * read or delete each one. The first lazy load shows a skeleton and asks CommonViewModel for page
 * 1. The notices observer works out hasNext and passes the records to setPostData, which replaces
 * or appends rows and moves page forward. Row actions store selPosition before launching a status
 * or delete request, and the matching observers then change the row at that index. An event-bus
 * signal marks every invite message read, and the result comes back through messagesRead.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.requestDeleteMessage
import com.zalreren.common.vm.setMessageRead
import com.zalreren.common.vm.updateMessageStatus
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentReceiveInviteBinding
import com.zalreren.common.entity.NoticeBean
import com.zalreren.common.ui.adapter.MessageInviteAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getMessageList
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.MessageTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.view.popWindow.OperateMessageCommentDialog

/**
 * Serves as both the refresh and the load-more listener. The fields page, hasNext and selPosition
 * are shared between the list callbacks and the view-model observers.
 */
class ReceiveInviteFragment: BaseFragment<FragmentReceiveInviteBinding, CommonViewModel>(), OnRefreshListener, OnLoadMoreListener  {
    companion object{
        /**
         * The tab is stored under "tabName", and the lazy tab property reads it back under that
         * same key.
         */
        fun newInstance(tab: String): ReceiveInviteFragment {
            val fragment = ReceiveInviteFragment()
            fragment.arguments = bundleOf(
                    "tabName" to tab
            )
            return fragment
        }
    }


    /**
     * Set by the notices observer to true while the server reports more pages than the one just
     * received.
     */
    private var hasNext = false
    /**
     * Becomes an empty string when there are no arguments or the key is missing.
     */
    private val tab: String by lazy { arguments?.getString("tabName", "")?:"" }
    /**
     * The 1-based page to request next. It only moves forward after a page arrives with hasNext
     * true, so once the last page is reached it stays there.
     */
    private var page = 1
    /**
     * -1 means no row has been chosen yet. The observers check it against the current data size
     * before using it, because a reload can shrink the list.
     */
    private var selPosition : Int = -1

    private val messageInviteAdapter: MessageInviteAdapter by lazy { MessageInviteAdapter() }
    /**
     * Binding is deferred until first use because it needs binding.receiveInviteRv. Touching the
     * property for the first time already shows the skeleton over messageInviteAdapter.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.receiveInviteRv)
        .adapter(messageInviteAdapter)
        .duration(2000)
        .load(R.layout.item_message_common_skeleton)
        .color(R.color.skeleton_bg)
        .show()
    }

    override fun getFlag(): String {
        return "46"
    }

    override fun providerVMClass() = CommonViewModel::class.java

    /**
     * Builds a new map on every call and carries only the tab name.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        val mutableMap =  mutableMapOf<String, String>()
        mutableMap["tabName"] = tab
        return mutableMap
    }

    /**
     * Runs the first request with whatever page currently holds, which is 1 on a fresh fragment.
     */
    override fun initLazy() {
        skeleton.show()
        mViewModel.getMessageList(page,MessageTypeOp.INVITE)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The observer is tied to this fragment's lifecycle. Each event asks for all invite
        // messages to be marked read, and the result arrives in the messagesRead observer.
        LiveEventBus.get("refreshMessageReceiveInvite",String::class.java).observe(this, {
            mViewModel.launch { mViewModel.setMessageRead(MessageTypeOp.INVITE) }
        })
        initRv()
    }

    private fun initRv() {
        binding.receiveInviteSml.setOnRefreshListener(this)
        binding.receiveInviteRv.apply {
            linearLayoutVertical()
                    .bindVerticalSpaceItemDecoration(6f, 6f)
                    .bindAdapter(messageInviteAdapter)
                    .addOnItemClickListener { _, _, position ->
                        selPosition = position
                        // The read result comes back through messageStatusUpdated, which updates the row at
                        // selPosition.
                        mViewModel.launch { mViewModel.updateMessageStatus(messageInviteAdapter.data[position].messageId) }
                        // The record's target type chooses the detail route, and the target id is
                        // passed as "postId".
                        ARouter.getInstance()
                            .build(PublishOp.typeOf(messageInviteAdapter.data[position].messageRecordTargetType).detailPath)
                            .withString("postId",messageInviteAdapter.data[position].messageRecordTargetId)
                                .navigation()

                    }
                    .addOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            // Tapping the avatar view opens the sender's person page, using the
                            // message's user id and nickname.
                            R.id.messageCommonCiv -> ARouterUtil.goToPerson(messageInviteAdapter.data[position].messageUserId,messageInviteAdapter.data[position].messageTargetUserNickname)
                        }
                    }
                    .addOnItemLongClickListener { _, _, position ->
                        selPosition = position
                        // A messageStatus of "1" counts as read, which tells the dialog which
                        // state to offer.
                        OperateMessageCommentDialog.newInstance()
                                .setRead(messageInviteAdapter.data[position].messageStatus == "1")
                            .setReadBlock {
                                mViewModel.launch { mViewModel.updateMessageStatus(messageInviteAdapter.data[position].messageId) }
                            }
                            .setDelBlock {
                                mViewModel.launch { mViewModel.requestDeleteMessage(messageInviteAdapter.data[position].messageId) }
                            }
                            .show(parentFragmentManager, "OperateMessageCommentDialog")
                        // Returning true consumes the long press, so the item click listener does
                        // not also fire.
                        return@addOnItemLongClickListener true
                    }
                    .addOnLoadMoreListener(this@ReceiveInviteFragment)
                    .addOnRetryListener {
                        // A retry restarts from the first page with the skeleton shown, just like
                        // a fresh load.
                        page = 1
                        skeleton.show()
                        mViewModel.getMessageList(page,MessageTypeOp.INVITE)
                    }
        }

    }


    override fun startObserve() {
        mViewModel.notices.observe(this, { pageModel ->
            hasNext = !(page >= pageModel.pages)
            setPostData(pageModel.records)
        })
        mViewModel.noticeMessage.observe(this, {
            binding.receiveInviteSml.finishRefresh(200)
            binding.receiveInviteSml.setEnableRefresh(true)
            skeleton.hide()
            // When more pages exist and a later page failed, only the load-more footer fails and
            // the loaded rows stay. Otherwise the whole list is replaced by a no-network or error
            // view.
            if (hasNext && page > 1) {
                messageInviteAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    messageInviteAdapter.setNoNetworkView()
                } else {
                    messageInviteAdapter.setErrorView()
                }
            }
        })

        // The decrement event is posted only if the row was still "0" (unread). Marking an
        // already-read row again therefore posts nothing.
        mViewModel.messageStatusUpdated.observe(this,{

            if (selPosition > -1 && selPosition < messageInviteAdapter.data.size) {
                if (messageInviteAdapter.data[selPosition].messageStatus == "0") {
                    LiveEventBus.get("refreshMessageReceiveCommentRedSingle",Int::class.java).post(1)
                }
                messageInviteAdapter.data[selPosition].messageStatus = "1"
                messageInviteAdapter.notifyDataSetChanged()
            }
        })
        mViewModel.messageStatusError.observe(this, {
            toast(it)
        })
        // An unread row also posts the single decrement before it is removed, so the count stays
        // in step with the list.
        mViewModel.messageDeleted.observe(this,{
            if (selPosition > -1 && selPosition < messageInviteAdapter.data.size) {
                if (messageInviteAdapter.data[selPosition].messageStatus == "0") {
                    LiveEventBus.get("refreshMessageReceiveCommentRedSingle",Int::class.java).post(1)
                 }
                messageInviteAdapter.data.removeAt(selPosition)
                messageInviteAdapter.notifyDataSetChanged()
            }
         })
        mViewModel.deleteMessageError.observe(this, {
            toast(it)
        })
        // All loaded rows are flipped to "1" locally rather than reloaded, after the aggregate
        // refresh event has been posted.
        mViewModel.messagesRead.observe(this,{
            LiveEventBus.get("refreshMessageReceiveCommentRed",String::class.java).post("")
                 for (item in messageInviteAdapter.data) {
                    item.messageStatus = "1"
                }
                messageInviteAdapter.notifyDataSetChanged()
        })
        mViewModel.setMessageReadError.observe(this,{
        })
    }

    /**
     * Ends the refresh animation and re-enables refresh, which onLoadMore turned off, whether or
     * not the page brought any rows.
     */
    private fun setPostData(list: MutableList<NoticeBean>) {
        binding.receiveInviteSml.finishRefresh(200)
        binding.receiveInviteSml.setEnableRefresh(true)
        // The skeleton is hidden only for page 1, because later pages load without it.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            messageInviteAdapter.setNoDataView(EmptyHintOp.MINE_GET_COMMENT.hintStr)
        } else {
            // Page 1 replaces the list, which is how a pull-to-refresh clears the old rows. Later
            // pages are appended.
            if (page == 1) {
                messageInviteAdapter.setList(list)
                skeleton.hide()
            } else {
                messageInviteAdapter.addData(list)
            }
        }
        // page moves forward only when more pages remain, so the next onLoadMore asks for the next
        // page, not the same one.
        if (hasNext) {
            page++
        }
        // Always clears the load-more footer's loading state. When no pages remain, onLoadMore
        // later switches it to the end state.
        messageInviteAdapter.loadMoreComplete()
    }
    override fun onLoadMore() {
        // Pull-to-refresh is turned off until the load-more request ends.
        binding.receiveInviteSml.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getMessageList(page,MessageTypeOp.INVITE)
        } else {
            messageInviteAdapter.loadMoreEnd()
            binding.receiveInviteSml.setEnableRefresh(true)
        }
    }

    /**
     * Resets to page 1. The reply recomputes hasNext and replaces the rows through setPostData.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getMessageList(page,MessageTypeOp.INVITE)
    }
}
