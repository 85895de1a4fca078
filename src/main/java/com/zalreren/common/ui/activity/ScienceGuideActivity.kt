/*
 * Builds a tabbed pager with one ScienceGuideFragment per growth cycle that fits the pet passed
 * in, and opens the search page from the toolbar's right view. The tabs come from a slice of
 * PetCycleOp chosen by kind type, and each fragment gets the pet's breed kind, breed and that
 * cycle. The tab for the pet's current cycle is preselected.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityScienceGuideBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.fragment.ScienceGuideFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.PetCycleOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

@Route(path = "/common/scienceGuide")
class ScienceGuideActivity : BaseNormalActivity<ActivityScienceGuideBinding>(){

    /**
     * Read on first use from the petEntity extra; the cast throws if the extra is missing or is
     * not a PetBean.
     */
    private val petBean : PetBean by lazy { intent.getSerializableExtra("petEntity") as PetBean }

    override fun initView() {
        setupTabs()
    }

    private fun setupTabs(){
        val fragmentList = arrayListOf<Fragment>()

        //猫和其他宠物的成长阶段不同 这里分开处理
        val list = if (petBean.kindType == DefaultKindOp.CAT.kindType){
            // The end index is exclusive, so cats get indices 0 to 4 and other kinds get indices 5
            // to 10.
            PetCycleOp.values().toList().safeSubList(0,5)
        }else{
            PetCycleOp.values().toList().safeSubList(5,11)
        }

        // Fragments are built from the same list as the tab titles, so tab i and page i refer to
        // the same cycle.
        list.forEach {
            fragmentList.add(
                ScienceGuideFragment.newInstance(
                    petBean.breedKindId,
                    petBean.breedId,
                    it.cycleType)
            )
        }

        // This is -1 when the pet's cycle is not in the chosen slice, and the first tab is then
        // selected.
        val firstTab = list.indexOfFirst { petBean.cycleType == it.cycleType }
        val tabList = list.map { it.cycleName }.toMutableList()

        binding.apply {
            initClipTabAndVp2(
                this@ScienceGuideActivity,
                fragmentList,
                tabList,
                scienceGuideTab,
                scienceGuideVp,
                true,
                if (firstTab == -1) 0 else firstTab
            )
        }
    }

    override fun onClick() {
        binding.scienceGuideBar.rightView.invoke {
            ARouterUtil.startActivity("/common/scienceSearch")
        }
    }
}
