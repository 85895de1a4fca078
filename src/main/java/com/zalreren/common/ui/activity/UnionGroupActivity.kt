/*
 * Builds a tabbed page of group fragments plus a link fragment in one of two modes set by an
 * intent extra. In recommendation mode only the cat and dog groups are shown. Otherwise the first
 * three group types are shown, and the title bar gets a right title action that opens the
 * bind-order route. Titles and fragments are built as parallel lists and handed together with the
 * tab and pager views to initClipTabAndVp2.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityUnionGroupBinding
import com.zalreren.common.ui.fragment.UnionGroupFragment
import com.zalreren.common.ui.fragment.UnionLinkFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.UnionGroupTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke

/**
 * 购物返现和好物推荐的分组页
 */
@Route(path = "/common/unionGroup")
class UnionGroupActivity : BaseNormalActivity<ActivityUnionGroupBinding>() {

    // 表示是【好物推荐】跳转过来的
    private val isFromRecommendGoods by lazy { intent.getBooleanExtra("isFromRecommendGoods", false) }

    /**
     * Returns a different flag string for each mode.
     */
    override fun getFlag(): String = if (isFromRecommendGoods) "" else "37"

    override fun initView() {
        binding.unionGroupBar.setTitle(if (isFromRecommendGoods) "好物推荐" else "购物返现")

        if (!isFromRecommendGoods) {
            binding.unionGroupBar.setRightTitle("绑定订单")
            binding.unionGroupBar.setRightTitleColor(getCol(R.color.colorPrimary))
            // Attaches a handler that navigates to the bind-order route, set up only in the
            // cashback mode.
            binding.unionGroupBar.invoke {
                ARouter.getInstance().build("/common/unionBindOrder")
                    .navigation()
            }
        }

        setupTabs()


    }

    private fun setupTabs() {
        binding.apply {
            val fragments = ArrayList<Fragment>()
            // Titles must line up with fragments by position. In recommendation mode the last
            // type's name labels the trailing UnionLinkFragment, and in the other mode all type
            // names are used against four fragments, which match only if UnionGroupTypeOp has four
            // entries.
            val titles = if (isFromRecommendGoods) {
                mutableListOf(UnionGroupTypeOp.CAT.typeName, UnionGroupTypeOp.DOG.typeName, UnionGroupTypeOp.values().last().typeName)
            } else {
                UnionGroupTypeOp.values().map { it.typeName }.toMutableList()
            }

            // 如果是 【好物推荐】进来的，默认只显示猫和狗
            if (isFromRecommendGoods) {
                // Fragments are chosen by ordinal, so entries 1 and 2 must be CAT and DOG to match
                // the titles above.
                fragments.add(UnionGroupFragment.newInstance(UnionGroupTypeOp.values()[1].typeId, isFromRecommendGoods))
                fragments.add(UnionGroupFragment.newInstance(UnionGroupTypeOp.values()[2].typeId, isFromRecommendGoods))
            } else {
                // Only this first group is created without passing the mode flag.
                fragments.add(UnionGroupFragment.newInstance(UnionGroupTypeOp.values()[0].typeId))
                fragments.add(UnionGroupFragment.newInstance(UnionGroupTypeOp.values()[1].typeId, isFromRecommendGoods))
                fragments.add(UnionGroupFragment.newInstance(UnionGroupTypeOp.values()[2].typeId, isFromRecommendGoods))
            }

            fragments.add(UnionLinkFragment())


            initClipTabAndVp2(this@UnionGroupActivity, fragments, titles, unionGroupTab, unionGroupVp, true)
        }


    }

    override fun onBackPressed() {
        // Hides the soft keyboard, using the pager as the anchor view, before the default back
        // handling runs.
        KeyboardHelper.hideKeyboard(binding.unionGroupVp)
        super.onBackPressed()
    }

}
