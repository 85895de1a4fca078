/*
 * Builds a tab bar and pager with four child fragments, titled from UnionGroupTypeOp. On every
 * resume it registers an EasyFloat from the item_floating layout, with a block that navigates to
 * "/common/unionBindOrder". That float is tagged "SWEET_SHOP", the same tag passed in onPause.
 */
package com.zalreren.common.ui.fragment

import android.view.Gravity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentUnionBinding
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.op.UnionGroupTypeOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke

/**
 * Des 社团
 */
class UnionFragment : BaseNormalFragment<FragmentUnionBinding>() {

    /**
     * 创建 ViewPager
     */
    private fun initVp() {
        val fragmentList = arrayListOf<Fragment>()
        // Titles and pages are matched by index, so the enum's value order must match the order
        // the fragments are added below.
        val titleList = UnionGroupTypeOp.values().map { it.typeName }.toMutableList()

        // Index 0 gets the recommend page; indexes 1 and 2 get UnionGroupFragment with false.
        fragmentList.add(UnionGroupRecommendFragment.newInstance(UnionGroupTypeOp.values()[0].typeId))
        fragmentList.add(
            UnionGroupFragment.newInstance(
                UnionGroupTypeOp.values()[1].typeId,
                false
            )
        )
        fragmentList.add(
            UnionGroupFragment.newInstance(
                UnionGroupTypeOp.values()[2].typeId,
                false
            )
        )
        fragmentList.add(UnionLinkFragment())

        initClipTabAndVp2(fragmentList, titleList, binding.unionTab, binding.unionVp, true)
    }


    override fun initView() {
        initVp()
    }

    override fun initResume() {
        // Runs on each resume, so every return to this screen repeats the setup.
        EasyFloat.R(requireActivity()).x(R.layout.item_floating) {
            it.invoke {
                ARouter.getInstance().build("/common/unionBindOrder").navigation()
            }
        }.H(SidePattern.RESULT_HORIZONTAL).u(Gravity.END or Gravity.CENTER).C(Gravity.END)
            .I("SWEET_SHOP").J()
    }

    override fun onPause() {
        super.onPause()
        // Uses the same tag string as initResume.
        EasyFloat.g("SWEET_SHOP")
    }
}
