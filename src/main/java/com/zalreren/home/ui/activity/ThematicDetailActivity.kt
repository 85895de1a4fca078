/*
 * Shows one feature's title above swipeable tabs, one for each ThematicDetailTypeOp value in
 * declaration order. initView builds a fragment per type: IMAGE and VIDEO get
 * ThematicDetailStaggerFragment, and the rest get ThematicDetailNormalFragment, each given
 * thematicId and the type's typeId. initData then requests the feature detail, and its featureName
 * becomes the bar title.
 */
package com.zalreren.home.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.home.databinding.ActivityThematicDetailBinding
import com.zalreren.home.ui.fragment.ThematicDetailNormalFragment
import com.zalreren.home.ui.fragment.ThematicDetailStaggerFragment
import com.zalreren.home.vm.ThematicViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.ThematicDetailTypeOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

/**
 * One feature: its name (v1/feature/get/{id}) over a tab of its posts for each ThematicDetailTypeOp;
 * the shared and included posts are listed, the image and video posts shown two to a row.
 */
@Route(path = "/home/thematicDetail")
class ThematicDetailActivity : BaseActivity<ActivityThematicDetailBinding, ThematicViewModel>() {

    /**
     * Handed to every tab fragment in initView and to getFeatureDetail in initData. Routes pass it
     * under the key thematicId.
     */
    @Autowired(name = "thematicId")
    @JvmField
    var thematicId: String = ""

    override fun providerVMClass() = ThematicViewModel::class.java

    override fun initView() {
        val types = ThematicDetailTypeOp.values()
        // The explicit type arguments let both fragment classes go into one List<Fragment>.
        val fragments = types.map<ThematicDetailTypeOp, Fragment> {
            if (it == ThematicDetailTypeOp.IMAGE || it == ThematicDetailTypeOp.VIDEO) {
                ThematicDetailStaggerFragment.newInstance(thematicId, it.typeId)
            } else {
                ThematicDetailNormalFragment.newInstance(thematicId, it.typeId)
            }
        }
        // Titles come from the same types array, so the title and fragment at each index belong to
        // the same type.
        initClipTabAndVp2(this, fragments, types.map { it.typeName }, binding.tab, binding.viewPager, true)
    }

    override fun initData() {
        mViewModel.getFeatureDetail(thematicId)
    }

    override fun startObserve() {
        mViewModel.featureDetail.observe(this) {
            binding.bar.title = it.featureName
        }
    }
}
