package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityMedicalRecordBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.MedicalRecordAdapter
import com.zalreren.common.ui.adapter.PetToolsPetAdapter
import com.zalreren.common.vm.MedicalViewModel
import com.zalreren.common.vm.loadPetList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.DialogUtil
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
 * Description: 电子病历：选宠物，看它的就诊记录，添加、编辑、删除（工具箱和链接打开）
 */
@Route(path = "/common/medicalRecord")
class MedicalRecordActivity : BaseActivity<ActivityMedicalRecordBinding, MedicalViewModel>() {

    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    private var selectedPet: PetBean? = null
    private val adapterPet by lazy { PetToolsPetAdapter() }
    private val adapterRecord by lazy { MedicalRecordAdapter() }

    override fun providerVMClass(): Class<MedicalViewModel> = MedicalViewModel::class.java

    override fun initView() {
        initLoadSir(binding.medicalRoot)
        binding.medicalPetRv.linearLayoutHorizontal().bindAdapter(adapterPet).addOnItemClickListener { _, _, position ->
            val old = adapterPet.data.indexOf(selectedPet)
            if (old != position) {
                adapterPet.updateSelected(if (old == -1) position else old, position)
                selectPet(adapterPet.data[position])
            }
        }
        binding.medicalRv.linearLayoutVertical().bindAdapter(adapterRecord).addOnItemClickListener { _, _, position ->
            editRecord(position)
        }
        // The record's option opens the 编辑/删除 list at it.
        adapterRecord.setOnItemChildClickListener { _, view, position ->
            DialogUtil.showMedicalPop(this, view, { editRecord(position) }, {
                showLoadingDialog()
                mViewModel.deleteMedicalRecord(adapterRecord.data[position].recordId)
            })
        }
        binding.medicalRefresh.setOnRefreshListener { selectedPet?.let { selectPet(it) } }
        LiveEventBus.get("refreshPetMedical", String::class.java).observe(this) { id ->
            if (id == selectedPet?.petId) selectPet(selectedPet!!)
        }
    }

    override fun initData() {
        mViewModel.launch { mViewModel.loadPetList(1, 100, SPHelper.getUserId(), null) }
    }

    override fun loadErrorClick() {
        initData()
    }

    override fun onClick() {
        binding.medicalBack.invoke { finish() }
        binding.medicalAdd.invoke {
            selectedPet?.let {
                ARouter.getInstance().build("/common/addMedical").withSerializable("petEntity", it).navigation()
            }
        }
    }

    private fun editRecord(position: Int) {
        ARouter.getInstance().build("/common/addMedical")
            .withSerializable("petEntity", selectedPet)
            .withSerializable("medicalRecordEntity", adapterRecord.data[position])
            .navigation()
    }

    private fun selectPet(pet: PetBean) {
        selectedPet = pet
        mViewModel.getMedicalRecord(getListMap(1, 100, "electronicMedicalRecordPetId" to pet.petId))
    }

    override fun startObserve() {
        mViewModel.petPage.observe(this) { page ->
            adapterPet.setList(page.records)
            binding.medicalPetRv.setVisible(page.records.size > 1)
            val index = page.records.indexOfFirst { it.petId == petId }.coerceAtLeast(0)
            if (page.records.isEmpty()) {
                showApiSuccess()
                adapterRecord.setNoDataView()
                return@observe
            }
            adapterPet.updateSelected(index, index)
            selectPet(page.records[index])
        }
        mViewModel.petListError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError() }
        mViewModel.getMedicalRecords().observe(this) {
            binding.medicalRefresh.finishRefresh()
            if (it.records.isEmpty()) {
                adapterRecord.setList(null)
                adapterRecord.setNoDataView()
            } else {
                adapterRecord.setList(it.records)
            }
            showApiSuccess()
        }
        mViewModel.getMedicalRecordError().observe(this) {
            binding.medicalRefresh.finishRefresh()
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
        mViewModel.getDeleteSuccess().observe(this) {
            dismissLoadingDialog()
            toast("删除成功")
            selectedPet?.let { pet -> selectPet(pet) }
        }
        mViewModel.getDeleteError().observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }
}
