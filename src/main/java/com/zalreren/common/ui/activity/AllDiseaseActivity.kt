/*
 * Lists all diseases in tabs under a fixed title, with one AllDiseaseFragment per DefaultKindOp
 * value, and logs a Umeng event once the view is set up.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.databinding.ActivityCommonTabsBinding
import com.zalreren.common.ui.fragment.AllDiseaseFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

@Route(path = "/common/disease")
class AllDiseaseActivity : BaseNormalActivity<ActivityCommonTabsBinding>() {

    override fun getFlag(): String {
        return "13"
    }

    private fun initTabs() {
        initClipTabAndVp2(
            this,
            DefaultKindOp.values().map {
                AllDiseaseFragment.newInstance(it.kindType)
            }.toMutableList() as ArrayList<Fragment>,
            DefaultKindOp.values().map {
                it.kindName
            }.toMutableList(),
            binding.commonMoreTab,
            binding.commonMoreVp,
            true
        )
    }

    override fun initView() {
        binding.commonMoreBar.setTitle("全部疾病")
        initTabs()
        MobclickAgent.onEvent(this, "pet_tools_disease_list")
    }
}
