/*
 * Shows a user's invite-friend progress and up to four goods, and links out to the invite rules,
 * the share page and goods pages. initData asks the ViewModel for invite data. The LiveData
 * watched in startObserve then hands each result to updateInviteInfo, which fills the counters and
 * the goods grid. The grid's adapter is shared with its click handler, which reads goods IDs from
 * the adapter's current list.
 */
package com.zalreren.common.ui.activity

import android.graphics.Paint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.brarelia.spannablex.spannable
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityInviteFriendBinding
import com.zalreren.common.entity.ShareInviteEntity
import com.zalreren.common.ui.adapter.InviteGoodsAdapter
import com.zalreren.common.vm.InviteViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.goodsMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.transformInvite
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.brarelia.spannablex.color

@Route(path = "/common/inviteFriend")
class InviteFriendActivity: BaseActivity<ActivityInviteFriendBinding, InviteViewModel>() {

    // goods adapter
    private val goodsAdapter by lazy { InviteGoodsAdapter() }

    override fun startObserve() {
        mViewModel.apply {
            getShareInviteData().observe(this@InviteFriendActivity) {
                updateInviteInfo( it)
            }
        }
    }

    /**
     * Writes the friend count and sweet-bean total with their units, and swaps the goods grid's
     * list or hides the whole bottom section.
     */
    private fun InviteFriendActivity.updateInviteInfo(entity: ShareInviteEntity) {
        binding.apply {
            friendNumText.text = transformInvite(entity.userNumber.dealNum(), "人")
            friendScoreText.text = transformInvite(entity.pointsNumber.dealNum(), "甜豆")
            // An empty list hides botLayout, so no empty grid or more-goods link is shown.
            if (entity.goodsList.isNotEmpty()) {
                botLayout.visible()
                // show at most the first four goods
                goodsAdapter.setList(entity.goodsList.safeSubList(0, 4))
            } else {
                botLayout.gone()
            }
        }
        // Runs on both branches, so a response with no goods still leaves the loading state.
        showApiSuccess()
    }

    override fun initView() {
        // 失败局部重载
        initLoadSir(binding.scrollView)
        binding.tipText.apply {
            // Assigning flags replaces every existing paint flag with the underline alone, which
            // clears anti-aliasing; the next line turns it back on.
            this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            this.paint.isAntiAlias = true
        }
        binding.canTipText.text = "获得的甜豆可在 我的-甜豆 里兑换商品".spannable {
            // Only the " 我的-甜豆 " part of the sentence takes the primary colour.
            color(getCol(R.color.colorPrimary), " 我的-甜豆 ")
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Two columns with 16dp spacing; the click position indexes goodsAdapter.data, so it
        // matches whatever list updateInviteInfo last set.
        binding.goodsRecyclerView.gridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(16.dp2pxToInt))
            .bindAdapter(goodsAdapter)
            .addOnItemClickListener { _, _, position ->
                val goodsId = goodsAdapter.data[position].goodsId
                ARouter.getInstance().build("/common/goodsDetail").withString("goodsId", goodsId).navigation()
            }
    }

    override fun onClick() {
        binding.apply {
            tipText.invoke {
                // The rules page gets its URL from the tip stored under INVITE_FRIEND.
                ARouter.getInstance().build("/common/web").withString("title", "邀请好友规则").withString(
                    "protocolUrl", SPHelper.getTip(TipsConstants.INVITE_FRIEND)).navigation()
            }
            topInviteText.invoke {
                // Both invite buttons run the same block inside loginOperate: they log the
                // invite_share event, then open the share page.
                loginOperate {
                    MobclickAgent.onEvent(this@InviteFriendActivity, "invite_share")
                    ARouterUtil.startActivity("/common/inviteShare")
                }
            }
            botInviteText.invoke {
                loginOperate {
                    MobclickAgent.onEvent(this@InviteFriendActivity, "invite_share")
                    ARouterUtil.startActivity("/common/inviteShare")
                }
            }
            goodsMoreText.invoke {
                ARouter.getInstance().build("/common/goodsList").navigation()
            }
        }
    }

    override fun initData() {
        // Asks for the first page of goods with goodsRecommended set to "1".
        mViewModel.getInviteShare(goodsMap(goodsRecommended = "1", page = 1))
    }

    override fun providerVMClass(): Class<InviteViewModel> = InviteViewModel::class.java
}
