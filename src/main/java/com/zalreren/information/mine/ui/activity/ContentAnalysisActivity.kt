/*
 * Builds a tabbed screen titled "我的内容" with one ContentAnalysisFragment per ContentAnalysisOp
 * constant, in declaration order. Each tab title comes from that constant's contentName.
 */
package com.zalreren.information.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityCommonTabsBinding
import com.zalreren.information.mine.ui.fragment.ContentAnalysisFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.ContentAnalysisOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

@Route(path = "/information/analysis")
class ContentAnalysisActivity : BaseNormalActivity<ActivityCommonTabsBinding>() {

    override fun initView() {
        binding.commonMoreBar.setTitle("我的内容")
        setupTabs()
    }

    private fun setupTabs() {
        val fragments = arrayListOf<ContentAnalysisFragment>()
        val tabs = mutableListOf<String>().apply {
            // Fragments and titles are added in the same loop, so index i in each list refers to
            // the same constant, which the tab and pager pairing relies on.
            ContentAnalysisOp.values().forEach {
                fragments.add(ContentAnalysisFragment.newInstance(it))
                add(it.contentName)
            }
        }

        initClipTabAndVp2(this, fragments, tabs, binding.commonMoreTab, binding.commonMoreVp, true)
    }
}
