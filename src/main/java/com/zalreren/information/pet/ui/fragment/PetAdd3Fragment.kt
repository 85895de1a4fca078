/*
 * Shows an inline year-month-day picker for a pet's birthday. It keeps the shared
 * AddPetViewModel's petBirthday, and the on-screen birthday, life-cycle name and age, in step with
 * the picker. initView first builds and shows the picker, then seeds the birthday with today, so
 * the view model holds a value before any scroll. Each scroll reformats the date, stores it and
 * calls setCycleName. setCycleName also reruns whenever petNumber changes, because the cycle and
 * age depend on both values.
 */
package com.zalreren.information.pet.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.zalreren.information.R
import com.zalreren.information.databinding.FragmentPetAdd3Binding
import com.zalreren.information.pet.vm.AddPetViewModel
import com.zalreren.pethelper.base.BaseNormalFragment
import com.zalreren.pethelper.constant.SomeConstants
import com.zalreren.pethelper.op.PetCycleOp
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetAge
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import java.util.Calendar

class PetAdd3Fragment : BaseNormalFragment<FragmentPetAdd3Binding>() {

    private val mViewModel by activityViewModels<AddPetViewModel>()

    private lateinit var pvTime: TimePickerView

    /**
     * The pattern fixes the time part to 00:00:00, so any moment of a day maps to the same string.
     */
    private var currentDate =
        TimeUtil.simpleDateFormat("yyyy-MM-dd 00:00:00", Calendar.getInstance().time)

    companion object {
        fun newInstance(petsExistCount : Int) =
            PetAdd3Fragment().apply {
                arguments = bundleOf("petsExistCount" to petsExistCount)
            }
    }

    private val petsCount by lazy { arguments?.getInt("petsExistCount", -1) ?: -1 }

    private fun initTimePicker() {
        val selectedDate = Calendar.getInstance()//系统当前时间

        val startDate = Calendar.getInstance()
        // The range runs from twenty years ago up to now, so a future birthday cannot be chosen.
        startDate.add(Calendar.YEAR, -20)
        val endDate = Calendar.getInstance()

        //时间选择器 ，自定义布局
        pvTime = TimePickerBuilder(activity) { _, _ ->//选中事件回调
            }.setLayoutRes(R.layout.layout_pet_birthday) {//自定义布局
            }
            .setTimeSelectChangeListener { date ->
                currentDate = TimeUtil.simpleDateFormat("yyyy-MM-dd 00:00:00", date)
                // This listener fires while the wheels move, not only on confirm. The confirm
                // callback above is empty, so this is the one path that updates the birthday.
                binding.petYeasTv.text = dealBirthday(currentDate)
                mViewModel.petBirthday.value = currentDate
                setCycleName()
            }
            .setType(booleanArrayOf(true, true, true, false, false, false)) // 类型tag
            .setLabel("年", "月", "日", "", "", "")//对应类型tag 显示
            .isCenterLabel(true)
            .setContentTextSize(20)
            .setDate(selectedDate)//设置默认选中时间
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setDecorView(binding.petBirthdayContainer)//添加到那个容器
            .setOutSideColor(0)
            .setLineSpacingMultiplier(2.0f)
            .setOutSideCancelable(false)
            .build()
        // Neither the back key nor outside taps can cancel it, so the embedded picker stays on
        // screen for the whole step.
        pvTime.setKeyBackCancelable(false)
        pvTime.show(false)
    }

    private  fun setCycleName(){
        // Does nothing until petNumber has a value. Day is the interval from the chosen birthday
        // to now, and a null from PetCycleOp.typeOf leaves the cycle text empty.
        mViewModel.petNumber.value?.let { petNumberValue ->
            val day = TimeUtil.getIntervalByNow(currentDate, SomeConstants.TimeUnit.DAY)
            binding.petCycleName.text = PetCycleOp.typeOf(petNumberValue, day)?.cycleName
            binding.yearsTv.text = dealPetAge(petNumberValue.toString(), day)
        }
    }


    override fun initView() {
        initTimePicker()
        binding.addPet3Btn.text = "完成"
        binding.addPet3Tv1.gone()
        binding.addPet3Tv2.gone()
        mViewModel.petBirthday.value = currentDate
        binding.petYeasTv.text = dealBirthday(currentDate)
        mViewModel.petNumber.observe(this){
            setCycleName()
        }
    }

    override fun onClick() {
        binding.addPet3Btn.invoke {
            // Sets petTypeId to 2, where the sex step's button sets 1.
            mViewModel.petTypeId.value = 2
        }
    }
}
