/*
 * Shows three followed sections as clip tabs over a ViewPager2, for groups, topics and tags. The
 * activity builds parallel lists of fragments and titles and passes them, the tab and pager views,
 * and an int from the intent to initClipTabAndVp2.
 */
package com.zalreren.information.mine.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.information.databinding.ActivityMineAttBinding
import com.zalreren.information.mine.ui.fragment.MineAttFragment
import com.zalreren.information.mine.ui.fragment.MineGroupFragment
import com.zalreren.information.mine.ui.fragment.MineTopicFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

@Route(path = "/information/att")
class MineAttActivity : BaseNormalActivity<ActivityMineAttBinding>() {

    /**
     * Read lazily from the intent and passed as the last argument to initClipTabAndVp2, and it is
     * 0 when the extra is absent.
     */
    private val attType by lazy { intent.getIntExtra("mineAttType", 0) }

    private fun initTabs() {
        val fragments = ArrayList<Fragment>()
        // Titles pair with the fragments below by position, so both lists must keep the same order
        // and length.
        val titles = mutableListOf("小组", "话题", "标签")

        fragments.add(MineGroupFragment())
        fragments.add(MineTopicFragment())
        fragments.add(MineAttFragment.newInstance(2))

        initClipTabAndVp2(
            this,
            fragments,
            titles,
            binding.mineAttTab,
            binding.mineAttVp,
            true,
            attType
        )
    }

    override fun initView() {
        initTabs()
    }
}
