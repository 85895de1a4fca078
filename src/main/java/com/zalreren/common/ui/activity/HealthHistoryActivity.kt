package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityHealthHistoryBinding
import com.zalreren.common.entity.HealthRecordEntity
import com.zalreren.common.entity.HealthRecordSampItemEntity
import com.zalreren.common.entity.HealthTestRecord
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.HealthRecordAdapter
import com.zalreren.common.ui.adapter.PetToolsPetAdapter
import com.zalreren.common.vm.HealthViewModel
import com.zalreren.common.vm.loadPetList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr

/**
 * Description: 健康体测记录：选宠物，按年月日看它的体测记录，打开报告或去体测（工具箱和链接打开，取 petId）
 */
@Route(path = "/common/healthHistory")
class HealthHistoryActivity : BaseActivity<ActivityHealthHistoryBinding, HealthViewModel>(), OnLoadMoreListener {

    private val petId by lazy { intent.getStringExtra("petId") ?: "" }
    private var selectedPet: PetBean? = null
    private var page = 1
    private var hasMore = false
    private val adapterPet by lazy { PetToolsPetAdapter() }
    private val adapterRecord by lazy { HealthRecordAdapter() }

    override fun providerVMClass(): Class<HealthViewModel> = HealthViewModel::class.java

    override fun initView() {
        initLoadSir(binding.rv)
        binding.petRv.linearLayoutHorizontal().bindAdapter(adapterPet).addOnItemClickListener { _, _, position ->
            val old = adapterPet.data.indexOf(selectedPet)
            if (old != position) {
                adapterPet.updateSelected(if (old == -1) position else old, position)
                selectPet(adapterPet.data[position])
            }
        }
        binding.rv.linearLayoutVertical().bindAdapter(adapterRecord).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/common/healthReport")
                .withString("healthRecordId", adapterRecord.data[position].id)
                .withSerializable("petEntity", selectedPet)
                .navigation()
        }.addOnLoadMoreListener(this)
        binding.refresh.setOnRefreshListener { selectedPet?.let { selectPet(it) } }
        LiveEventBus.get("refreshHealthTestRecord", String::class.java).observe(this) { selectedPet?.let { selectPet(it) } }
    }

    override fun initData() {
        mViewModel.launch { mViewModel.loadPetList(1, 100, SPHelper.getUserId(), null) }
    }

    override fun loadErrorClick() {
        initData()
    }

    override fun onClick() {
        binding.back.invoke { finish() }
        binding.test.invoke {
            selectedPet?.let {
                ARouter.getInstance().build("/common/healthTest").withSerializable("petEntity", it).navigation()
            }
        }
    }

    private fun selectPet(pet: PetBean) {
        selectedPet = pet
        page = 1
        mViewModel.getHealthRecords(pet.petId, page)
    }

    override fun onLoadMore() {
        val pet = selectedPet
        if (hasMore && pet != null) mViewModel.getHealthRecords(pet.petId, page) else adapterRecord.loadMoreEnd()
    }

    /** A record by its test day, its items grouped by sample in the order they come. */
    private fun HealthTestRecord.toEntity() = HealthRecordEntity(
        time = healthTestRecordTime,
        year = healthTestRecordTime.sliceStr(0..3),
        month = healthTestRecordTime.sliceStr(5..6),
        day = healthTestRecordTime.sliceStr(8..9),
        id = healthTestRecordId,
        sampleId = healthTestRecordSample,
        sampleItemEntity = healthTests.groupBy { it.healthTestSample }.values.map { tests ->
            tests.map {
                HealthRecordSampItemEntity(it.healthTestSample, it.healthTestId, it.healthTestImage,
                    it.healthTestRecordRelationUrineLumpsAmount, it.healthTestDimension, it.healthTestDimensionItemResult)
            }
        }
    )

    override fun startObserve() {
        mViewModel.petPage.observe(this) { pets ->
            adapterPet.setList(pets.records)
            binding.petRv.setVisible(pets.records.size > 1)
            if (pets.records.isEmpty()) {
                showApiSuccess()
                adapterRecord.setNoDataView()
                return@observe
            }
            val index = pets.records.indexOfFirst { it.petId == petId }.coerceAtLeast(0)
            adapterPet.updateSelected(index, index)
            selectPet(pets.records[index])
        }
        mViewModel.petListError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError() }
        mViewModel.healthRecordsPage.observe(this) {
            binding.refresh.finishRefresh()
            showApiSuccess()
            hasMore = page < it.pages
            val records = it.records.map { record -> record.toEntity() }
            if (page == 1) {
                adapterRecord.clear()
                adapterRecord.setList(records)
                if (records.isEmpty()) adapterRecord.setNoDataView()
            } else {
                adapterRecord.addData(records)
            }
            if (hasMore) page++
            adapterRecord.loadMoreComplete()
        }
        mViewModel.healthRecordsError.observe(this) {
            binding.refresh.finishRefresh()
            if (page > 1) adapterRecord.loadMoreFail() else if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
    }
}
