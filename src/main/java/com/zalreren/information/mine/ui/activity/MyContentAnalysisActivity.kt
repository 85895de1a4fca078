/*
 * Builds a tabbed pager with one MyContentAnalysisFragment for each ContentAnalysisOp value,
 * labelled by that value's contentName. The postType intent extra is mapped to a tab index, and
 * that index is passed to initClipTabAndVp2 as its last argument.
 */
package com.zalreren.information.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.information.databinding.ActivityMyContentAnalysisBinding
import com.zalreren.information.mine.ui.fragment.MyContentAnalysisFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.ContentAnalysisOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

/**
 * 发布的内容分析
 */
@Route(path = "/information/myAnalysis")
class MyContentAnalysisActivity : BaseNormalActivity<ActivityMyContentAnalysisBinding>() {

    /**
     * Read once, on first use. A missing extra falls back to "2", which then goes through the same
     * typeOf mapping as any other value.
     */
    private val postTypeLazy by lazy { intent.getStringExtra("postType") ?: "2" }

    private val postType: String get() = postTypeLazy

    private fun initTabs() {
        binding.apply {
            viewPager.apply {
                // Fragments and tab names both come from values() in declaration order, so index i
                // of each list belongs to the same enum entry.
                val fragments = ContentAnalysisOp.values().map { item -> MyContentAnalysisFragment.newInstance(item) }
                val tabNames = ContentAnalysisOp.values().map { it.contentName }.toMutableList()

                // The type-to-index mapping is written by hand, so reordering the
                // ContentAnalysisOp entries would point at a different tab. Any other result from
                // typeOf gives 0.
                val initPosition = ContentAnalysisOp.typeOf(postType).let { type ->
                    when (type) {
                        ContentAnalysisOp.QUESTION -> 2
                        ContentAnalysisOp.ARTICLE -> 3
                        ContentAnalysisOp.NOTE -> 1
                        else -> 0
                    }
                }

                initClipTabAndVp2(this@MyContentAnalysisActivity, fragments, tabNames, binding.magicIndicator, viewPager, true, initPosition)
            }
        }
    }


    override fun initView() {
        initTabs()
    }


}
