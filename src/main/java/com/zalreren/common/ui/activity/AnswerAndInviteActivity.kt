/*
 * Hosts two AnswerAndInviteFragment pages in a tab bar and pager, and keeps the toolbar title in
 * step with the selected page.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityAnswerAndInviteBinding
import com.zalreren.common.ui.fragment.AnswerAndInviteFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

@Route(path = "/common/answerAndInvite")
class AnswerAndInviteActivity : BaseNormalActivity<ActivityAnswerAndInviteBinding>() {

    override fun initView() {
        initViewPager()
    }

    private fun initViewPager() {
        initClipTabAndVp2(
            this,
            fragmentList = ArrayList<Fragment>().apply {
                // The instance made with true is page 0 and pairs with the first title; the
                // instance made with false pairs with the second.
                add(AnswerAndInviteFragment.newInstance(true))
                add(AnswerAndInviteFragment.newInstance(false))
            },
            titleList = mutableListOf("邀请回答", "我的提问"),
            tab = binding.answerInviteTab,
            vp2 = binding.answerInviteVp,
            pageChangeBlock = {
                if (it == 0) {
                    // Page 0 gets the first title and any other index gets the second, which
                    // covers every case because there are only two pages.
                    binding.answerInviteBar.setTitle("邀请回答")
                } else {
                    binding.answerInviteBar.setTitle("我的提问")
                }
            }
        )
    }
}
