/*
 * Lets the user define a custom repeat cycle for a pet plan, either every N days or on chosen
 * weekdays, and returns it as a PlanCycleEntity result when leaving. initView builds the two
 * option pickers and the weekday list, then either restores a PlanCycleEntity passed in the intent
 * or applies defaults. The pickers and list clicks update the shared fields cycleId, dayInterval
 * and the adapter's selection flags. onBackPressed reads those fields to build the result.
 */
package com.zalreren.information.pet.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zalreren.information.databinding.ActivityPetPlanCustomDefineBinding
import com.zalreren.information.mine.entity.PlanCycleEntity
import com.zalreren.information.pet.entity.PlanCustomWeekEntity
import com.zalreren.information.pet.ui.adapter.PetPlanWeekAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.PlanCustomCycleOp
import com.zalreren.pethelper.op.WeekOp
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible

@Route(path = "/information/petAddCustomDefine")
class PetPlanCustomDefineActivity : BaseNormalActivity<ActivityPetPlanCustomDefineBinding>() {

    private var planCycleEntity: PlanCycleEntity? = null

    private lateinit var pickerFrequency: OptionsPickerView<String>
    private lateinit var pickerDay: OptionsPickerView<String>
    private var dayInterval = 0
    /**
     * Starts in day mode, so leaving without any choice takes the dayInterval == 0 path in
     * onBackPressed.
     */
    private var cycleId: String = PlanCustomCycleOp.CUSTOM_DAY.cycleId
    /**
     * Picker position i maps to i + 1 days, e.g. position 6 gives a 7-day interval.
     */
    private val dayOptions = (1..99).toMutableList()

    private val adapterWeek: PetPlanWeekAdapter by lazy { PetPlanWeekAdapter() }

    /**
     * Comma-joined ids of the selected weekdays, which onBackPressed returns as cycleData.
     */
    private fun getSelWeekIds(): String =
        adapterWeek.data.filter { it.isSelected }.joinToString(",") { it.weekId }

    private fun getSelWeekNames(): String =
        adapterWeek.data.filter { it.isSelected }.joinToString("、") { it.weekName }

    private fun initDayPicker() {
        pickerDay = PickerUtil.initOptionsPicker(this@PetPlanCustomDefineActivity, "重复") { index, _, _ ->
            binding.h.text = "${dayOptions[index]} 天"
            dayInterval = dayOptions[index]
            binding.j.text = "宠物计划将每${dayInterval}天重复一次"
        }
        pickerDay.setPicker(dayOptions.map { "${it}天" }.toList(), null, null)
    }

    private fun initFrequencyPicker() {
        pickerFrequency = PickerUtil.initOptionsPicker(this@PetPlanCustomDefineActivity, "频率") { index, _, _ ->
            // the picker only lists the cycle options from index 3 onward
            val idx = index + 3
            // Picker position 0 maps to PlanCustomCycleOp entry 3, position 1 to entry 4, and so
            // on.
            binding.l.text = PlanCustomCycleOp.values()[idx].cycleName
            cycleId = PlanCustomCycleOp.values()[idx].cycleId
            if (cycleId == PlanCustomCycleOp.CUSTOM_DAY.cycleId) {
                binding.i.visible()
                binding.k.gone()
                // Clears week selections so that a later switch to week mode selects the first day
                // again.
                adapterWeek.clearSelection()
            } else {
                binding.k.visible()
                binding.i.gone()
                // Keeps at least one weekday selected when entering week mode.
                if (adapterWeek.data.none { it.isSelected }) {
                    adapterWeek.data[0].isSelected = true
                    adapterWeek.notifyItemChanged(0)
                    binding.j.text = "宠物计划将每个${getSelWeekNames()}重复"
                }
            }
        }
        val frequencyList = ArrayList<String>()
        // Skips the first three entries so list positions stay aligned with the index + 3 offset
        // above.
        PlanCustomCycleOp.values().forEachIndexed { idx, cycleOp ->
            if (idx > 2) {
                frequencyList.add(cycleOp.cycleName)
            }
        }
        pickerFrequency.setPicker(frequencyList, null, null)
    }

    private fun initWeekList() {
        binding.k.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterWeek)
            .setOnItemClickListener { _, _, position ->
                val selectedCount = adapterWeek.data.filter { it.isSelected }.size
                // A selected item with fewer than two selections is the only one left, so it
                // cannot be deselected.
                if (selectedCount < 2 && adapterWeek.data[position].isSelected) {
                    toast("至少选择一个")
                    return@setOnItemClickListener
                }
                adapterWeek.change(position)
                binding.j.text = "宠物计划将每个${getSelWeekNames()}重复"
            }
        // Must run before initView touches adapterWeek.data[0] or restores selections.
        adapterWeek.setList(WeekOp.values().map { PlanCustomWeekEntity(it.weekId, it.weekName) })
    }

    private fun fillFromPlanCycle() {
        planCycleEntity?.apply {
            // Inside apply, cycleId and cycleData refer to the passed entity, which is why the
            // activity's own cycleId is qualified with this@.
            val isDayMode = cycleId == PlanCustomCycleOp.CUSTOM_DAY.cycleId
            if (isDayMode) {
                this@PetPlanCustomDefineActivity.cycleId = PlanCustomCycleOp.CUSTOM_DAY.cycleId
                binding.l.setText(PlanCustomCycleOp.CUSTOM_DAY.cycleName)
                binding.i.visible()
                binding.k.gone()
                adapterWeek.clearSelection()
                pickerFrequency.setSelectOptions(0)
                // If no option equals the converted cycleData, index stays 0 and the interval
                // falls back to 1 day.
                var index = 0
                dayOptions.forEachIndexed { i, dayOption ->
                    if (cycleData.changeInt() == dayOption) index = i
                }
                binding.h.text = "${dayOptions[index]} 天"
                dayInterval = dayOptions[index]
                binding.j.text = "宠物计划将每${dayInterval}天重复一次"
                pickerDay.setSelectOptions(index)
            } else {
                this@PetPlanCustomDefineActivity.cycleId = PlanCustomCycleOp.CUSTOM_WEEK.cycleId
                binding.l.setText(PlanCustomCycleOp.CUSTOM_WEEK.cycleName)
                binding.k.visible()
                binding.i.gone()
                pickerFrequency.setSelectOptions(1)
                // cycleData is treated as comma-separated week ids, the same format getSelWeekIds
                // produces.
                val needSelectList = cycleData.split(",")
                for (itemId in needSelectList) {
                    adapterWeek.data.forEachIndexed { index, data ->
                        if (itemId == data.weekId) {
                            adapterWeek.change(index)
                        }
                    }
                }
                binding.j.text = "宠物计划将每个${getSelWeekNames()}重复"
            }
        }
    }

    override fun initView() {
        // The pickers and week list must be built first because fillFromPlanCycle and the default
        // branch use pickerFrequency, pickerDay and adapterWeek.data.
        initFrequencyPicker()
        initDayPicker()
        initWeekList()
        val data = intent.getSerializableExtra("planCycleEntity")
        if (data is PlanCycleEntity) {
            planCycleEntity = data
        }
        if (planCycleEntity != null) {
            fillFromPlanCycle()
        } else {
            // With no incoming entity, day mode stays active with interval 0 and the first weekday
            // is preselected for a later switch to week mode.
            pickerFrequency.setSelectOptions(0)
            pickerDay.setSelectOptions(0)
            adapterWeek.data[0].isSelected = true
            adapterWeek.notifyItemChanged(0)
        }
        binding.m.invoke { pickerFrequency.show() }
        binding.i.invoke {
            // Only day mode opens the day picker, so this click does nothing in week mode.
            when (cycleId) {
                PlanCustomCycleOp.CUSTOM_DAY.cycleId -> pickerDay.show()
            }
        }
    }

    override fun onBackPressed() {
        val entity = PlanCycleEntity()
        when (cycleId) {
            PlanCustomCycleOp.CUSTOM_DAY.cycleId -> {
                // An interval of 0 means no day was ever picked, so the result becomes EVERY_DAY
                // with "1" rather than a 0-day cycle.
                if (dayInterval == 0) {
                    entity.cycleId = PlanCustomCycleOp.EVERY_DAY.cycleId
                    entity.cycleData = "1"
                } else {
                    entity.cycleId = PlanCustomCycleOp.CUSTOM_DAY.cycleId
                    entity.cycleData = dayInterval.toString()
                }
            }
            else -> {
                entity.cycleId = PlanCustomCycleOp.CUSTOM_WEEK.cycleId
                // For example, selecting the first and third weekdays yields their two ids joined
                // by a comma.
                entity.cycleData = getSelWeekIds()
            }
        }
        val intent = Intent()
        intent.putExtra("planCycleEntity", entity)
        // The result is set before super.onBackPressed so it is delivered when the activity
        // finishes.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

}
