/*
 * Builds the sweet comments rank page. It hides the tab strip and sizes the title bar to the
 * status bar height plus the toolbar height. It sets the page colours and hosts one
 * RankSweetCommentsFragment, filtered by the kind type passed to newInstance.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentRankStapleBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.util.ext.*

/**
 *  描述：甜评榜
 */

class RankCommentsFragment:BaseFragment<FragmentRankStapleBinding,CommonViewModel>() {

    companion object {

        private const val TYPE_ID  = "RankCommentsFragment_Type" //按照类型加载

        /**
         * Only the kindType of the given op is stored, as a string argument.
         */
        fun newInstance(typeOp: DefaultKindOp): RankCommentsFragment = RankCommentsFragment().apply {
            arguments = bundleOf(TYPE_ID to typeOp.kindType)
        }
    }

    // A missing argument becomes an empty type.
    private val typeId:String by lazy { arguments?.getString(TYPE_ID, "")?:"" } //获取类型

    override fun initView() {
        binding.stapleFragmentTab.gone()
        // Example: a 63 px status bar and a 144.0 px toolbar give a height of 207 px. toInt drops
        // any fractional pixels from the dimension.
        binding.stapleFragmentTitle.layoutParams.height =  ImmersionBar.getStatusBarHeight(
            requireActivity()) + resources.getDimension(R.dimen.toolbar_height).toInt() //状态栏
        binding.stapleFragmentIv.setBackgroundResource(R.mipmap.ic_rank_kind_comment)//设置背景图
        binding.stapleFragmentTitle.setBackgroundColor(getColor("#FB8D1F"))//设置标题背景色
        binding.stapleFragmentTab.setBackgroundColor(getColor("#FB8D1F"))//设置头部背景颜色
        binding.stapleFragmentVp.setBackgroundColor(getColor("#FFE6CE"))//设置内容背景色
        val fragments = ArrayList<Fragment>()
        // One title is paired with the single fragment, which is why the tab strip is hidden.
        val titles = arrayListOf("")
        fragments.add(RankSweetCommentsFragment.newInstance(typeId))
        initRankClipTabAndVp2(rootActivity,fragments,titles,binding.stapleFragmentTab,binding.stapleFragmentVp,)
    }
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}
