/*
 * Lets the user pick one of their pets and manage that pet's stock records. On start up to 100 of
 * the user's pets are loaded. The petPage observer selects the pet whose id matches the "petId"
 * extra, or else the first pet, and selectPet then requests that pet's records, which arrive in
 * the record-page observer. selectedPet is the shared state: refresh, delete, the add button,
 * record taps and the "refreshPetStock" event all use it, either to reload or to pass the pet on
 * to /common/stackAdd.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityStockBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.PetToolsPetAdapter
import com.zalreren.common.ui.adapter.StockRecordAdapter
import com.zalreren.common.vm.StockViewModel
import com.zalreren.common.vm.loadPetList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast

/**
 * Description: 囤货：选宠物，看它的囤货记录，添加、编辑、删除（工具箱和链接打开，取 petId）
 */
@Route(path = "/common/stackUp")
class StockActivity : BaseActivity<ActivityStockBinding, StockViewModel>() {

    /**
     * Read once from the intent, and null becomes empty. An empty id matches no pet, so the first
     * pet gets chosen.
     */
    private val petId by lazy { intent.getStringExtra("petId") ?: "" }
    /**
     * Null until the pet list has loaded. While it is null, the add button and pull-to-refresh do
     * nothing.
     */
    private var selectedPet: PetBean? = null
    private val adapterPet by lazy { PetToolsPetAdapter() }
    private val adapterStock by lazy { StockRecordAdapter() }

    override fun providerVMClass(): Class<StockViewModel> = StockViewModel::class.java

    override fun initView() {
        initLoadSir(binding.stockRoot)
        binding.stockPetRv.linearLayoutHorizontal().bindAdapter(adapterPet).addOnItemClickListener { _, _, position ->
            val old = adapterPet.data.indexOf(selectedPet)
            if (old != position) {
                adapterPet.updateSelected(if (old == -1) position else old, position)
                selectPet(adapterPet.data[position])
            }
        }
        // A record tap passes both the pet and the tapped record, while the add button passes only
        // the pet.
        binding.stockRv.linearLayoutVertical().bindAdapter(adapterStock).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/common/stackAdd")
                .withSerializable("petEntity", selectedPet)
                .withSerializable("stockRecordEntity", adapterStock.data[position])
                .navigation()
        }
        // A click on any child view of a row deletes that record by its stockId. The loading
        // dialog stays up until getDeleteSuccess or getDeleteError arrives.
        adapterStock.setOnItemChildClickListener { _, _, position ->
            showLoadingDialog()
            mViewModel.deleteStockRecord(adapterStock.data[position].stockId)
        }
        binding.stockRefresh.setOnRefreshListener { selectedPet?.let { selectPet(it) } }
        // The event carries a pet id. Only a match with the shown pet reloads its records, so
        // posts for other pets are ignored.
        LiveEventBus.get("refreshPetStock", Any::class.java).observe(this) { id ->
            if (id == selectedPet?.petId) selectPet(selectedPet!!)
        }
    }

    override fun initData() {
        // Asks for page 1, size 100, for the logged-in user, so pets beyond the first 100 are
        // never listed.
        mViewModel.launch { mViewModel.loadPetList(1, 100, SPHelper.getUserId(), null) }
    }

    override fun loadErrorClick() {
        initData()
    }

    override fun onClick() {
        binding.stockBack.invoke { finish() }
        binding.stockAdd.invoke {
            selectedPet?.let {
                ARouter.getInstance().build("/common/stackAdd").withSerializable("petEntity", it).navigation()
            }
        }
    }

    private fun selectPet(pet: PetBean) {
        selectedPet = pet
        // Records are filtered by stockPetId and capped at 100 on page 1. The answer comes back
        // through getRecordPage.
        mViewModel.getStockRecord(getListMap(1, 100, "stockPetId" to pet.petId))
    }

    override fun startObserve() {
        mViewModel.petPage.observe(this) { page ->
            adapterPet.setList(page.records)
            // With zero or one pet there is nothing to choose, so the pet strip is hidden.
            binding.stockPetRv.setVisible(page.records.size > 1)
            // With no pets, no record request is made. The page is shown with the empty view in
            // the record list.
            if (page.records.isEmpty()) {
                showApiSuccess()
                adapterStock.setNoDataView()
                return@observe
            }
            // indexOfFirst yields -1 when no pet matches, and coerceAtLeast(0) turns that into the
            // first pet. For example, petId "" with three pets selects index 0.
            val index = page.records.indexOfFirst { it.petId == petId }.coerceAtLeast(0)
            // Passing the same index twice marks a single pet as selected.
            adapterPet.updateSelected(index, index)
            selectPet(page.records[index])
        }
        mViewModel.petListError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError() }
        mViewModel.getRecordPage().observe(this) {
            // Both the result and the error observer end pull-to-refresh, so the spinner stops
            // either way.
            binding.stockRefresh.finishRefresh()
            adapterStock.setList(it.records)
            if (it.records.isEmpty()) adapterStock.setNoDataView()
            showApiSuccess()
        }
        mViewModel.getRecordError().observe(this) {
            binding.stockRefresh.finishRefresh()
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
        mViewModel.getDeleteSuccess().observe(this) {
            dismissLoadingDialog()
            toast("删除成功")
            // Reloads the current pet's records so the deleted row disappears.
            selectedPet?.let { pet -> selectPet(pet) }
        }
        mViewModel.getDeleteError().observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }
}
