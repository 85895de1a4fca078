package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityMessageCommentBinding
import com.zalreren.common.ui.fragment.ReceiveCommentFragment
import com.zalreren.common.ui.fragment.ReceiveInviteFragment
import com.zalreren.common.ui.fragment.ReceiveReplayFragment
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.requestNoReadMessage
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.onPageSelected
import com.zalreren.pethelper.view.tab.adapter.ClipBadgeAdapter
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 消息界面-> 收到的评论/回复/邀请
 */
@Route(path = "/common/messageComment")
class MessageCommentActivity : BaseActivity<ActivityMessageCommentBinding, CommonViewModel>() {

    /** 评论未读数量 */
    private var commentCount = 0

    /** 回复未读数量 */
    private var replyCount = 0

    /** 邀请未读数量 */
    private var inviteCount = 0
    private lateinit var clipBadgeAdapter: ClipBadgeAdapter

    private fun observeRedDots() {
        val binding = binding
        LiveEventBus.get("refreshMessageReceiveCommentRed", String::class.java)
            .observe(this) {
                // Clears the badge of whichever tab is shown; the event payload is ignored.
                clipBadgeAdapter.changeBadgeStatus(
                    binding.messageCommentVp.currentItem,
                    false
                )
            }
        LiveEventBus.get("refreshMessageReceiveCommentRedSingle", Int::class.java)
            .observe(this) {
                // The current tab picks the counter: 0 is comments, 1 is replies, and any other
                // index counts as invites. The badge stays only while that count is above zero.
                when (binding.messageCommentVp.currentItem) {
                    0 -> {
                        commentCount--
                        clipBadgeAdapter.changeBadgeStatus(
                            0,
                            commentCount > 0
                        )
                    }
                    1 -> {
                        replyCount--
                        clipBadgeAdapter.changeBadgeStatus(
                            1,
                            replyCount > 0
                        )
                    }
                    else -> {
                        inviteCount--
                        clipBadgeAdapter.changeBadgeStatus(
                            2,
                            inviteCount > 0
                        )
                    }
                }
            }
    }

    private fun initPager() {
        binding.run {
            val fragments = arrayListOf<Fragment>()
            // Title order fixes the page order and badge indices: 0 is comments, 1 is replies, 2
            // is invites.
            val fragmentTitles = mutableListOf(
                "收到的评论",
                "收到的回复",
                "收到的邀请"
            )
            fragments.add(ReceiveCommentFragment.newInstance(fragmentTitles[0]))
            fragments.add(ReceiveReplayFragment.newInstance(fragmentTitles[1]))
            fragments.add(ReceiveInviteFragment.newInstance(fragmentTitles[2]))
            val adapter = FragmentLazyStateAdapter(this@MessageCommentActivity, fragments)
            messageCommentVp.adapter = adapter
            //导航栏
            val commonNavigator = CommonNavigator(this@MessageCommentActivity)
            commonNavigator.isAdjustMode = true
            commonNavigator.isSkimOver = true
            clipBadgeAdapter = ClipBadgeAdapter(this@MessageCommentActivity, messageCommentVp, fragmentTitles)
            commonNavigator.adapter = clipBadgeAdapter
            messageCommentTab.navigator = commonNavigator
            ViewPager2Helper.bind(messageCommentTab, messageCommentVp)

            messageCommentVp.currentItem = 0
            // Keeps all three pages alive off screen; the fallback of 1 matters because ViewPager2
            // rejects an offscreen limit of 0.
            messageCommentVp.offscreenPageLimit = if (fragments.isNotEmpty()) fragments.size else 1

            messageCommentVp.onPageSelected {
                // The title bar follows the title of the selected tab.
                messageCommentTitleBar.title = fragmentTitles[it]
            }
        }
    }

    override fun initView() {
        val binding = binding

        // These observers use clipBadgeAdapter, which only initPager assigns, so it must be set
        // before any event reaches them.
        observeRedDots()

        initPager()

        // Asks the page on screen to refresh by posting the event that matches the current tab.
        binding.messageCommentTitleBar.rightView.invoke {
            when (binding.messageCommentVp.currentItem) {
                0 -> LiveEventBus.get("refreshMessageReceiveComment", String::class.java).post("")
                1 -> LiveEventBus.get("refreshMessageReceiveReply", String::class.java).post("")
                else -> LiveEventBus.get("refreshMessageReceiveInvite", String::class.java).post("")
            }
        }

    }

    override fun initData() {
        mViewModel.requestNoReadMessage()
    }


    override fun startObserve() {
        mViewModel.unreadMessageBean.observe(this) {
            commentCount = it.messageCommentCount.changeInt()
            replyCount = it.messageReplyCount.changeInt()
            inviteCount = it.messageInviteCount.changeInt()
            // Server counts replace any locally decremented values; for example, 3 comments and 0
            // replies show a badge on tab 0 and none on tab 1.
            clipBadgeAdapter.changeBadgeStatus(
                0,
                commentCount > 0
            )
            clipBadgeAdapter.changeBadgeStatus(
                1,
                replyCount > 0
            )
            clipBadgeAdapter.changeBadgeStatus(
                2,
                inviteCount > 0
            )
        }

        mViewModel.setMessageReadError.observe(this) {  }

    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
