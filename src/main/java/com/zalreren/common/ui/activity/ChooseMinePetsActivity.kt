/*
 * Shows the user's own pets so several can be ticked, and hands the ticked ones back to the
 * caller. loadMyPets fills either petPage or petListError on the view model, and both are observed
 * in startObserve. When a page arrives, pets whose ids appear in publishChoosePets are pre-ticked.
 * Each row tap toggles one pet through the adapter. Pressing 完成 returns the ticked PetBean list
 * under "petList" and closes the screen.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityChooseMinePetsBinding
import com.zalreren.common.ui.adapter.ChooseMinePetsAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadMyPets
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 * 发布时同步宠物：我的宠物，可多选；publishChoosePets 为已选宠物 id（逗号相连）。
 * 点"完成"以 "petList"（选中的 PetBean）返回。
 */
@Route(path = "/common/chooseMinePets")
class ChooseMinePetsActivity : BaseActivity<ActivityChooseMinePetsBinding, CommonViewModel>() {

    /**
     * Filled by route injection from the extra of the same name. It is read only when a page of
     * pets arrives.
     */
    @JvmField
    @Autowired(name = "publishChoosePets")
    var publishChoosePets: String = ""

    private val petsAdapter by lazy { ChooseMinePetsAdapter() }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        binding.chooseMinePetsBar.title = "选择宠物"
        binding.chooseMinePetsBar.rightTitle = "完成"
        // A tap toggles only the tapped row. Retry repeats the same request that initData makes.
        binding.chooseMinePetsRv.linearLayoutVertical().bindAdapter(petsAdapter).addOnItemClickListener { _, _, position ->
            petsAdapter.change(position)
        }.addOnRetryListener {
            mViewModel.loadMyPets()
        }
    }

    override fun initData() {
        mViewModel.loadMyPets()
    }

    override fun onClick() {
        binding.chooseMinePetsBar.rightView.invoke {
            // The filtered list is copied into an ArrayList so the Intent can carry it, in adapter
            // order. With nothing ticked, an empty list still returns RESULT_OK.
            setResult(Activity.RESULT_OK, Intent().putExtra("petList", ArrayList(petsAdapter.data.filter { it.isSelected })))
            finish()
        }
    }

    override fun startObserve() {
        mViewModel.petPage.observe(this) { page ->
            if (page.records.isEmpty()) {
                // An empty page shows the no-data view instead of an empty list.
                petsAdapter.setNoDataView()
            } else {
                // The composer's pets come back ticked.
                val chosen = publishChoosePets.split(",")
                // Every record's flag is overwritten, so a reload resets any taps to the
                // preselection. Matching is exact string equality against the comma-split pieces.
                // For example, "3,7" ticks pet 7 but not pet 37.
                page.records.forEach { it.isSelected = it.petId in chosen }
                petsAdapter.setList(page.records)
            }
        }
        mViewModel.petListError.observe(this) {
            // A network failure shows the no-network view. Any other failure shows the generic
            // error view.
            if (isNoNetwork(it)) petsAdapter.setNoNetworkView() else petsAdapter.setErrorView()
        }
    }
}
