/*
 * Builds a tabbed wiki screen with one page per DefaultKindOp value. Each value's kind goes to its
 * page and its name goes to its tab, and an analytics event is sent once the view is set up.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.databinding.ActivityWikiBinding
import com.zalreren.common.ui.fragment.WikiFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

/**
 * Wiki页面
 */
@Route(path = "/common/wiki")
class WikiActivity : BaseNormalActivity<ActivityWikiBinding>() {
    override fun getFlag(): String = "9"

    override fun initView() {
        initTab(DefaultKindOp.values().toList())

        MobclickAgent.onEvent(this, "pet_tools_wiki_list")
    }

    private fun initTab(list : List<DefaultKindOp>) = binding.apply {
        val popListFragments = mutableListOf<Fragment>()
        val popListTitle = mutableListOf<String>()
        // Each value adds one fragment and one title in the same pass, so index i of both lists
        // always refers to the same kind.
        list.forEach {
            popListFragments.add(
                WikiFragment.newInstance(it.kindType)
            )
            popListTitle.add(
                it.kindName
            )
        }
        initClipTabAndVp2(
            this@WikiActivity,
            popListFragments,
            popListTitle,
            wikiTab,
            wikiVp,
            true
        )
    }
}
