/*
 * Hosts the staple ranking screen for one RankStapleOp. It makes the title bar as tall as the
 * status bar plus the toolbar and colors the header, tabs and pager from that op. It then fills a
 * tab strip and ViewPager2 with one RankStapleEvaluationFragment per kind, and each child gets the
 * op's typeId as its kind id.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentRankStapleBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.RankStapleKindOp
import com.zalreren.pethelper.op.RankStapleOp
import com.zalreren.pethelper.util.ext.initRankClipTabAndVp2

class RankStapleFragment : BaseFragment<FragmentRankStapleBinding , CommonViewModel>() {
    companion object RankStapleFactory {
        private const val TYPE_ID = "RankStapleFragment_Type"
        /**
         * Only the op's typeId is stored; initView turns it back into an op with
         * RankStapleOp.typeOf.
         */
        fun create(typeOp: RankStapleOp): RankStapleFragment {
            return RankStapleFragment().apply {
                arguments = bundleOf(TYPE_ID to typeOp.typeId)
            }
        }
    }

    private val typeId: String by lazy {
        arguments?.getString(TYPE_ID, "") ?: ""
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        binding.stapleFragmentTitle.layoutParams.height = ImmersionBar.getStatusBarHeight(requireActivity()) + resources.getDimension(R.dimen.toolbar_height).toInt()
        val op = RankStapleOp.typeOf(typeId)
        binding.stapleFragmentIv.setBackgroundResource(if (op == RankStapleOp.CAT) R.mipmap.ic_rank_cat_staple else R.mipmap.ic_rank_dog_staple)
        binding.stapleFragmentTitle.setBackgroundColor(op.bgColor)
        binding.stapleFragmentTab.setBackgroundColor(op.bgColor)
        binding.stapleFragmentVp.setBackgroundColor(op.vpColor)

        val fragments = mutableListOf<Fragment>()
        // Every kind except DEFAULT and SWEET_COMMENTS becomes a tab, and the same pass adds the
        // matching child fragment, so fragments and tabs keep the same order and length.
        val tabs = RankStapleKindOp.values().filter { it != RankStapleKindOp.DEFAULT && it != RankStapleKindOp.SWEET_COMMENTS }.map { op ->
            fragments.add(RankStapleEvaluationFragment.create(op.typeName , typeId))
            op.typeName
        }.toMutableList()
        initRankClipTabAndVp2(rootActivity, fragments, tabs, binding.stapleFragmentTab, binding.stapleFragmentVp)
    }
}
