/*
 * Hosts two tabs over a ViewPager2, one for the user's comments and one for their replies, set up
 * once in initView through initClipTabAndVp2.
 */
package com.zalreren.information.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.information.databinding.ActivityMineCommentBinding
import com.zalreren.information.mine.ui.fragment.MineCommentFragment
import com.zalreren.information.mine.ui.fragment.MineReplyFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

@Route(path = "/information/Comment")
class MineCommentActivity : BaseNormalActivity<ActivityMineCommentBinding>() {


    companion object {
        /**
         * These tab labels are in the same order as the fragment list passed in initTabs: comments
         * first, replies second.
         */
        private val titles = mutableListOf<String>(
                "我的评论",
                "我的回复",
        )
    }

    override fun initView() {
        initTabs()
    }

    private fun initTabs() {
        // Each call creates new fragment instances, and the activity keeps no reference to them.
        initClipTabAndVp2(
                fragmentActivity = this,
                fragmentList = mutableListOf(
                        MineCommentFragment(),
                        MineReplyFragment(),
                ),
                titleList = titles,
                tab = binding.mineCommentTab,
                vp2 = binding.mineCommentVp
        )
    }


}
