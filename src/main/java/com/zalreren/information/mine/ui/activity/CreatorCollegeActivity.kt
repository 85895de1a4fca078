/*
 * Shows the creator college as tabbed pages, one CreatorCollegeFragment per feature listed for the
 * create-center position. The feature list is requested at start and on error retry. Its observer
 * builds the fragments and titles, wires them to the tab strip and ViewPager2, and clears the load
 * state. An error message shows the error view instead.
 */
package com.zalreren.information.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.entity.FeatureListBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getFeatureListByPosition
import com.zalreren.information.mine.ui.fragment.CreatorCollegeFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FeaturePositionOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.information.databinding.ActivityCretorCollegeBinding

/**
 * @description: 创作者学院
 */
@Route(path = "/information/creatorCollege")
class CreatorCollegeActivity : BaseActivity<ActivityCretorCollegeBinding, CommonViewModel>() {
    override fun initView() {
        binding.apply {
            initLoadSir(collegeLl)
        }
    }

    override fun initData() {
        mViewModel.getFeatureListByPosition(FeaturePositionOp.CREATE_CENTER)
    }

    override fun loadErrorClick() {
        mViewModel.getFeatureListByPosition(FeaturePositionOp.CREATE_CENTER)
    }

    override fun startObserve() {
        // Fragments and titles are mapped from the same list in the same order, so tab n's title
        // belongs to page n; each emission runs the setup again with fresh fragments.
        mViewModel.featureListByPositionBeans.observe(this) {
            val fragments =
                it.map { CreatorCollegeFragment.newInstance(it.featureId) }
            val titles = it.map { it.featureName }.toMutableList()
            binding.apply {
                initClipTabAndVp2(
                    this@CreatorCollegeActivity,
                    fragments,
                    titles,
                    collegeTab,
                    collegeVp
                )
                // Turns off swiping, so users cannot move between pages by dragging the pager.
                collegeVp.isUserInputEnabled = false
            }
            showApiSuccess()
        }
        mViewModel.errorMessage.observe(this) {
            showApiError()
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}
