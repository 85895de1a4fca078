/*
 * Creates or edits a pet's health test record. initView reads the pet and an optional existing
 * record from the intent, then builds the sample list, the date picker, the horizontal sample
 * RecyclerView and a ViewPager with one HealthTestFragment per HealthSampleOp, all in the same
 * order. Tapping a sample moves the ViewPager to the same index. The save button turns the visible
 * fragment's selections into Dimension objects and calls the view model's add or update. The
 * results come back through startObserve, which broadcasts a refresh and opens the report screen.
 * SPHelper.healthKindId is shared state: it is set from the pet's kind during setup and on a pet
 * change, and reset to 0 in onDestroy.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityHealthTestBinding
import com.zalreren.common.entity.Dimension
import com.zalreren.common.entity.HealthEntity
import com.zalreren.common.entity.HealthRecordEntity
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.HealthSamplerAdapter
import com.zalreren.common.ui.fragment.HealthTestFragment
import com.zalreren.common.vm.HealthViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.HealthSampleEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.HealthSampleOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.addHealthRecordMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Opened through ARouter; the caller must supply a Serializable PetBean under "petEntity" and may
 * add a HealthRecordEntity under "healthRecordEntity" to edit an existing record.
 */
@Route(path = "/common/healthTest")
class HealthTestActivity : BaseActivity<ActivityHealthTestBinding, HealthViewModel>() {
    /**
     * Index into HealthSampleOp.values(), used for both the RecyclerView item and the ViewPager
     * page; in edit mode it comes from the record's sampleId.
     */
    private var selectedPosition = 0
    /**
     * Non-null means edit mode; it decides update versus add on save and makes initData lock the
     * pet selector.
     */
    private var healthRecord: HealthRecordEntity? = null
    private lateinit var pickerTime: TimePickerView
    private val calendar = Calendar.getInstance()
    private val samplerAdapter = HealthSamplerAdapter()
    /**
     * Record day as "yyyy-MM-dd", sent with every save request.
     */
    private var selectedDate = ""
    private var sampleList = ArrayList<HealthSampleEntity>()
    private lateinit var petBean: PetBean

    companion object {
        const val PET_SELECT_REQUEST_CODE = 101 // 请求码 表示请选择宿主宠物
    }

    private fun initRecyclerView() {
        binding.healthTestRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(samplerAdapter)
            .addOnItemClickListener { _, _, position ->
                if (!samplerAdapter.data.any { it.isGray }) {
                    // Reached only while no sample is gray; both lists follow HealthSampleOp
                    // order, so one index serves the adapter and the ViewPager.
                    selectedPosition = position
                    samplerAdapter.toggleSelection(position)
                    binding.healthTestVp.setCurrentItem(position)
                    // The warm tip and the ViewPager are mutually exclusive: the tip shows only
                    // when no sample is selected.
                    binding.healthTestWarmTip.setVisible(!samplerAdapter.data.any { it.isSel })
                    binding.healthTestVp.setVisible(samplerAdapter.data.any { it.isSel })
                }

            }.setList(sampleList)
    }

    /**
     * 初始化选择月历控件
     */
    private fun initTimePicker() {

        // 控制时间范围
        val startDate: Calendar = Calendar.getInstance()
        // End is now and start is five years back, so the picker offers only the last five years
        // up to today.
        val endDate: Calendar = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -5)

        pickerTime = PickerUtil.initDatePicker(
            this, startDate, endDate
        ) {
            selectedDate = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
            binding.healthTestRecordName.text = selectedDate
        }
    }

    /**
     * Flattens three levels (HealthEntity, its items, their items) and keeps only selected leaves.
     * Each becomes Dimension(leaf id, comma-joined uricId of its selected urics). For example, a
     * selected leaf with selected urics 3 and 7 gives Dimension(id, "3,7"), and a selected leaf
     * with none gives an empty string; an empty list makes onClick refuse to save.
     */
    private fun buildUploadData(healthEntitys: List<HealthEntity>): ArrayList<Dimension> {
        val uploadData = ArrayList<Dimension>()
        healthEntitys.forEach { healthEntity ->
            healthEntity.items.forEach { itemEntity ->
                itemEntity.items.forEach {
                    if (it.isSel) {
                        uploadData.add(
                            Dimension(
                                it.id, it.urics.filter { uric -> uric.isSel }.map { u -> u.uricOp.uricId }
                                    .joinToString(",")
                            )
                        )
                    }
                }
            }
        }
        return uploadData
    }

    /**
     * Add and update both end in navigation and finish on success; on error they only close the
     * loading dialog and toast the message.
     */
    override fun startObserve() {
        with(mViewModel) {
            addResult.observe(this@HealthTestActivity) {
                onAddSuccess(it)
            }
            addError.observe(this@HealthTestActivity) {
                onSaveError(it)
            }
            updateResult.observe(this@HealthTestActivity) {
                onUpdateSuccess(it)
            }
            updateError.observe(this@HealthTestActivity) {
                onUpdateError(it)
            }
        }
    }

    private fun initViewPager() {
        // Save requests send this kind id, and onActivityResult compares against it to detect a
        // kind change.
        SPHelper.healthKindId = petBean.kindType.changeInt()
        // Each fragment receives healthRecord, which is null in add mode.
        val fragments = HealthSampleOp.values().mapTo(mutableListOf<Fragment>()) {
            HealthTestFragment.newInstance(it.id, healthRecord)
        }
        val fragmentAdapter = FragmentLazyStateAdapter(this, fragments)
        binding.healthTestVp.adapter = fragmentAdapter
        // Swiping is disabled, so pages change only through sample clicks.
        binding.healthTestVp.isUserInputEnabled = false
        binding.healthTestVp.setCurrentItem(selectedPosition)
    }

    private fun onSaveError(it: String) {
        dismissLoadingDialog()
        toast(it)
    }

    private fun onUpdateError(it: String) {
        dismissLoadingDialog()
        toast(it)
    }

    /**
     * Does nothing in add mode; in edit mode it hides the pet arrow and tip and shows the
     * ViewPager at the selectedPosition computed in initView.
     */
    override fun initData() {
        healthRecord?.apply {
            binding.healthTestPetRoot.isEnabled = false
            binding.healthTestPetArrow.gone()
            binding.healthTestWarmTip.gone()
            binding.healthTestVp.visible()
            binding.healthTestVp.setCurrentItem(selectedPosition)
            binding.healthTestRv.scrollToPosition(selectedPosition)
        }
    }

    /**
     * Here it is the record id from the view model; the empty-string post tells listeners on
     * "refreshHealthTestRecord" to reload, and finish removes this editor from the back stack.
     */
    private fun onUpdateSuccess(it: String) {
        dismissLoadingDialog()
        toast("更新成功")
        LiveEventBus.get("refreshHealthTestRecord", String::class.java).post("")
        ARouter.getInstance().build("/common/healthReport")
            .withString("healthRecordId", it)
            .withSerializable("petEntity", petBean)
            .navigation()
        finish()
    }

    /**
     * Same flow as an update, with a different toast.
     */
    private fun onAddSuccess(it: String) {
        dismissLoadingDialog()
        toast("保存成功")
        LiveEventBus.get("refreshHealthTestRecord", String::class.java).post("")
        ARouter.getInstance().build("/common/healthReport")
            .withString("healthRecordId", it)
            .withSerializable("petEntity", petBean)
            .navigation()
        finish()
    }

    override fun initView() {
        // The cast throws if the extra is missing or is not a PetBean.
        petBean = intent.getSerializableExtra("petEntity") as PetBean
        // 编辑操作
        val intentEntity = intent.getSerializableExtra("healthRecordEntity")
        if (intentEntity is HealthRecordEntity) {
            healthRecord = intentEntity
            // The third constructor argument is true for every sample except the edited record's,
            // e.g. with position 1 only index 1 gets false.
            selectedPosition = HealthSampleOp.typeOf(intentEntity.sampleId.changeInt()).position
            sampleList.addAll(HealthSampleOp.values().mapIndexed { index, healthSampleOp ->
                HealthSampleEntity(healthSampleOp, false, selectedPosition != index)
            })
        } else {
            sampleList.addAll(HealthSampleOp.values().map { healthSampleOp ->
                HealthSampleEntity(healthSampleOp)
            })
        }
        showPetInfo()

        // The picker must exist before the date row's click handler calls setDate on it.
        initTimePicker()
        // Defaults to the edited record's own day, else today, so a record can be saved without
        // opening the picker.
        selectedDate = healthRecord?.time?.sliceStr(0..9) ?: TimeUtil.simpleDateFormat("yyyy-MM-dd", Date())
        binding.healthTestRecordName.text = selectedDate
        // The RecyclerView needs sampleList already filled, and the ViewPager needs healthRecord
        // and selectedPosition already set.
        initRecyclerView()
        initViewPager()
    }

    /**
     * Also called after a pet change to refresh the avatar and name.
     */
    private fun showPetInfo() {
        // 宠物头像
        ImageLoader.loadAvatar(
            this,
            petBean.petAvatar,
            binding.healthTestPetAvatar,
            AvatarTypeOp.PET.avatarType
        )
        binding.healthTestPetName.text = petBean.petNickname
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 更换宿主宠物
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only the pet-selection result is handled; other results and cancellations are
            // ignored.
            if (requestCode == PET_SELECT_REQUEST_CODE) {
                petBean = data.getSerializableExtra("petEntity") as PetBean
                showPetInfo()

                // 判断是否更换宿主,是否要一键更换检测项
                val oldKindId = SPHelper.healthKindId
                // Posts the new kindType on "healthTestPetKind" only when the kind differs, e.g.
                // stored 1 and new 2; a pet of the same kind posts nothing.
                if (oldKindId != petBean.kindType.changeInt()) {
                    SPHelper.healthKindId = petBean.kindType.changeInt()
                    LiveEventBus.get("healthTestPetKind", String::class.java).post(petBean.kindType)
                }
            }
        }
    }

    override fun onClick() {
        with(binding) {
            healthTestPetBar.rightView.invoke {
                if (healthTestVp.adapter is FragmentLazyStateAdapter) {
                    val adapter = healthTestVp.adapter as FragmentLazyStateAdapter
                    // The fragment for the visible page comes from the adapter; saving continues
                    // only if it is a HealthTestFragment.
                    val fragment = adapter.createFragment(healthTestVp.currentItem)
                    if (fragment is HealthTestFragment) {
                        val uploadData = buildUploadData(fragment.getUploadData())
                        // Returns before the loading dialog is shown, so nothing needs dismissing.
                        if (uploadData.isEmpty()) {
                            toast("请至少选择一个样本~")
                            return@invoke
                        }
                        showLoadingDialog()
                        // Both branches send the kind id, the fragment's sample id, the pet id,
                        // the date and the JSON dimensions; update passes the record id, add
                        // passes "".
                        healthRecord?.let {
                            mViewModel.updateHealthTestRecord(
                                addHealthRecordMap(
                                    SPHelper.healthKindId.toString(), fragment.getUploadSampleId().toString(),
                                    petBean.petId, selectedDate, it.id, uploadData.toJson()
                                )
                            )
                        } ?: let {
                            mViewModel.addHealthTestRecord(
                                addHealthRecordMap(
                                    SPHelper.healthKindId.toString(), fragment.getUploadSampleId().toString(),
                                    petBean.petId, selectedDate, "", uploadData.toJson()
                                )
                            )
                        }

                    }
                }
            }
            // Opens the pet list in selection mode; its result arrives in onActivityResult under
            // PET_SELECT_REQUEST_CODE.
            healthTestPetRoot.invoke {
                ARouter.getInstance().build("/information/allPet")
                    .withBoolean("isFromSel", true)
                    .navigation(this@HealthTestActivity, PET_SELECT_REQUEST_CODE)
            }
            // 记录日期
            healthTestRecordRoot.invoke {
                // The field calendar holds the time the activity was created; initView always sets
                // selectedDate, so this branch runs only if it is later emptied.
                if (selectedDate.isEmpty()) {
                    // 重新设置当前控件的时间
                    pickerTime.setDate(calendar)
                } else {
                    val calendar = Calendar.getInstance()
                    // If parsing fails and returns null, the calendar stays at now.
                    val date = TimeUtil.string2Date("yyyy-MM-dd", selectedDate)
                    date?.let {
                        calendar.time = it
                    }
                    pickerTime.setDate(calendar)
                }
                pickerTime.setTitleText("记录时间")
                pickerTime.show()
            }
        }
    }


    override fun getFlag(): String {
        return "52"
    }

    /**
     * Tells BaseActivity which view model class mViewModel uses.
     */
    override fun providerVMClass(): Class<HealthViewModel> {
        return HealthViewModel::class.java
    }

    /**
     * Clears the shared kind id to 0 before the activity is destroyed.
     */
    override fun onDestroy() {
        SPHelper.healthKindId = 0
        super.onDestroy()
    }
}
