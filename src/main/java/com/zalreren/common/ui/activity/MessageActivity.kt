package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityMessageBinding
import com.zalreren.common.entity.MessageEntity
import com.zalreren.common.ui.adapter.MessageAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.requestNoReadMessage
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.linearLayoutVertical

/**
 * 消息: the hub that Home and Discover open. Each entry opens its message screen and shows its unread count.
 */
@Route(path = "/common/message")
class MessageActivity : BaseActivity<ActivityMessageBinding, CommonViewModel>(), OnRefreshListener {

    private val messageAdapter by lazy { MessageAdapter() }

    private val entries = listOf(
        MessageEntity(R.mipmap.ic_rank_kind_comment, "评论和回复", path = "/common/messageComment"),
        MessageEntity(R.mipmap.ic_praise, "赞", path = "/common/messagePraise"),
        MessageEntity(R.mipmap.ic_collect, "收藏", path = "/common/messageCollect"),
        MessageEntity(R.mipmap.ic_default_user_avatar, "私信", path = "/common/messageLetter"),
        MessageEntity(R.mipmap.ic_logo_circle, "公告", path = "/common/messageNotice"),
        MessageEntity(R.mipmap.ic_logo, "官方消息", path = "/common/officialUser"),
        MessageEntity(R.mipmap.ic_custom_plan_logo, "宠物计划提醒", path = "/common/messagePetPlanNotice")
    )

    override fun initView() {
        binding.officialUserRefresh.setOnRefreshListener(this)
        binding.officialUserRv.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration()
            .bindAdapter(messageAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouterUtil.startActivity(messageAdapter.data[position].path)
            }
        messageAdapter.setList(entries)
    }

    override fun onResume() {
        super.onResume()
        mViewModel.requestNoReadMessage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.requestNoReadMessage()
    }

    override fun startObserve() {
        mViewModel.unreadMessageBean.observe(this) {
            binding.officialUserRefresh.finishRefresh(200)
            entries[0].redPointCount = (it.messageCommentCount.changeInt() + it.messageReplyCount.changeInt()
                    + it.messageInviteCount.changeInt()).toString()
            entries[1].redPointCount = it.messageUpvoteCount.changeInt().toString()
            entries[2].redPointCount = it.messageFavoriteCount.changeInt().toString()
            entries[5].redPointCount = it.messageOfficialCount.changeInt().toString()
            messageAdapter.notifyDataSetChanged()
        }
    }

    override fun providerVMClass() = CommonViewModel::class.java
}
