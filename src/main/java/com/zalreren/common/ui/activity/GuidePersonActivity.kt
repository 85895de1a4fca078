package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGuidePersonBinding
import com.zalreren.common.ui.adapter.GuidePersonAdapter
import com.zalreren.common.ui.fragment.GuideInfoFragment
import com.zalreren.common.vm.GuideViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.EventConstants
import com.zalreren.pethelper.constant.ParameterConstants
import com.zalreren.pethelper.op.GuideOp
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast

/**
 * 新手引导：设置头像，关注所选群组里推荐的人。关注成功后结束整个引导（GuideGroupActivity 随之关闭）。
 */
@Route(path = "/common/guidePerson")
class GuidePersonActivity : BaseActivity<ActivityGuidePersonBinding, GuideViewModel>() {
    override fun providerVMClass(): Class<GuideViewModel> = GuideViewModel::class.java

    /**
     * Comma-separated group ids picked on the group screen; empty when it was skipped.
     */
    @Autowired(name = ParameterConstants.GUIDE_GROUP_IDS)
    @JvmField
    var guideGroupIds: String = ""

    private val personAdapter by lazy {
        GuidePersonAdapter()
    }

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.guidePersonInfo, GuideInfoFragment.newInstance().setType(GuideOp.ADD_AVATAR))
            .commit()
        binding.guidePersonRv.linearLayoutVertical()
            .bindAdapter(personAdapter)
            .addOnItemClickListener { _, _, position ->
                personAdapter.toggleSelected(position)
            }
    }

    override fun initData() {
        mViewModel.getPersonByGroup(guideGroupIds)
    }

    override fun onClick() {
        binding.guidePersonFollow.invoke {
            mViewModel.addGroupPerson(guideGroupIds, personAdapter.getSelectedText())
        }
    }

    override fun startObserve() {
        mViewModel.personList.observe(this) {
            personAdapter.setList(it)
        }
        mViewModel.personError.observe(this) {
            toast(it)
        }
        mViewModel.addSuccess.observe(this) {
            LiveEventBus.get(EventConstants.FINISH_GUIDE_GROUP, String::class.java).post("")
            finish()
        }
        mViewModel.addError.observe(this) {
            toast(it)
        }
    }
}
