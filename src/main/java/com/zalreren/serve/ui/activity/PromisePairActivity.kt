/*
 * Runs the screen for booking a pairing with a listed pet. It reads a PairDetailBean from the
 * launching intent and shows its summary. The user picks one of their own pets, a date within the
 * next year, a phone number and a remark, and these are gathered into one PromisePairEntity. The
 * pet list is loaded through the view model in initData and again on each refreshPetInfo event.
 * Submitting checks the date and the pet, then forwards the entity to the confirmation route; a
 * finishPromisePair event closes this screen.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.loadPetList
import kotlinx.coroutines.launch
import android.app.Activity
import android.annotation.SuppressLint
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.PairDetailBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dealTextHint
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.serve.databinding.ActivityPromisePairBinding
import com.zalreren.serve.entity.PromisePairEntity
import com.zalreren.serve.ui.adapter.PairPetAdapter
import java.util.Calendar

/**
 * 预约配对
 */
@Route(path = "/serve/promisePair")
class PromisePairActivity: BaseActivity<ActivityPromisePairBinding, CommonViewModel>() {

    /**
     * The launching intent must carry a PairDetailBean under "pairEntity", and the lazy cast first
     * runs when initView reads it.
     */
    private val entity: PairDetailBean by lazy {
        intent.getSerializableExtra("pairEntity") as PairDetailBean
    }
    /**
     * One mutable object filled field by field by the click, picker and result handlers, then sent
     * whole on submit.
     */
    private val item: PromisePairEntity by lazy {
        PromisePairEntity()
    }
    private val adapterPet by lazy { PairPetAdapter() }
    /** 当前选中的宠物 */
    private var selectedPetIndex = -1

    companion object {
        /** 备注 */
        private const val REMARK_REQUEST_CODE = 101
    }
    /**
     * Assigned by initTimePicker inside initView, so initView must have run before the time row
     * can be tapped.
     */
    private lateinit var pickerTime: TimePickerView

    override fun providerVMClass() = CommonViewModel::class.java

    override fun initData() {
        // Observers are bound to this activity as lifecycle owner, so they stop when it is
        // destroyed.
        observeEvents()
        // 加载宠物信息
        lifecycleScope.launch { mViewModel.loadPetList(1, 100, SPHelper.userId, null) }
    }

    private fun observeEvents() {
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this) {
            onRefreshPetInfo()
        }
        LiveEventBus.get("finishPromisePair", String::class.java).observe(this) {
            onFinishPromisePair()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Copies the pair detail into the outgoing entity so the next screen receives it with the
        // user's choices.
        item.pairDetailBean = entity

        // 宠物列表
        initPetRv()
        // 日期选择器
        initTimePicker()
        // 配对宠物信息
        binding.apply {
            ViewUtil.setViewRound(promisePairPetAvatar, 3.dp2px)
            // Only the first comma-separated entry of images is used as the avatar.
            ImageLoader.load(this@PromisePairActivity, entity.images.split(",")[0], promisePairPetAvatar)
            promisePairPetName.text = entity.title
            // Joins breed, formatted gender and formatted birthday with single spaces.
            promisePairPetInfo.text = entity.petBreedName + " " + dealPetGender(entity.petGender) + " " + dealBirthday(entity.petBirthday)
            promisePairAddress.text = entity.address
            // 初始化电话
            item.promisePhone = SPHelper.getUserPhone()
            promisePairPhone.setText(item.promisePhone)
            // Puts the cursor after the prefilled number so the user can edit it at once.
            promisePairPhone.setSelection(item.promisePhone.length)
        }
    }

    private fun initPetRv() {
        binding.promisePairPetRv.run {
            // The first tap marks the row and notifies only that position. A tap on another row
            // hands both indexes to moveSelection; for example, going from row 2 to row 5 calls
            // moveSelection(2, 5) and stores 5. Tapping the selected row again does nothing, so
            // the selection cannot be cleared by tapping.
            linearLayoutVertical().bindAdapter(adapterPet).addOnItemClickListener { _, _, position ->
                if (selectedPetIndex == -1) {
                    // 第一次选择
                    adapterPet.data[position].isSelected = true
                    adapterPet.notifyItemChanged(position)
                    item.pairPetEntity = adapterPet.data[position]
                    item.pairPetId = adapterPet.data[position].petId
                    selectedPetIndex = position
                } else if (selectedPetIndex != position) {
                    adapterPet.moveSelection(selectedPetIndex, position)
                    item.pairPetId = adapterPet.data[position].petId
                    item.pairPetEntity = adapterPet.data[position]
                    selectedPetIndex = position
                }
            }
        }
    }

    private fun initTimePicker() {
        val startDate: Calendar = Calendar.getInstance()
        // The picker range runs from now to the same moment one year ahead.
        val endDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, 1)
        }
        pickerTime = PickerUtil.initDatePicker(this, startDate, endDate, title = "配对时间") {
            // Stores the picked date as a yyyy-MM-dd string, which submitPromise later checks for
            // blankness.
            item.promiseTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
            binding.promisePairTime.text = item.promiseTime
        }
    }

    override fun startObserve() {
        // 绑定宠物列表
        mViewModel.petPage.observe(this) {
            // An empty page leaves the current list and selection untouched.
            if (it.records.isNotEmpty()) {
                adapterPet.setList(it.records)
                // The reloaded list has no selected row, so the chosen pet is cleared as well.
                selectedPetIndex = -1
                item.pairPetId = ""
            }
        }
    }

    override fun onClick() {
        binding.apply {
            // 时间
            promisePairTimeRoot.invoke {
                // Each time it opens, the picker starts at the current date, not at the last
                // choice.
                pickerTime.setDate(Calendar.getInstance())
                pickerTime.show()
            }
            // 跳转添加宠物
            promisePairAddPet.invoke {
                ARouterUtil.startActivity("/information/petAdd")
            }
            // 备注
            promisePairRemarkRoot.invoke {
                // Opens the editor for a result; the edited text comes back through
                // onActivityResult under REMARK_REQUEST_CODE.
                ARouter.getInstance()
                    .build("/common/contentEdit")
                    .withString("contentEditTitle", "配对说明")
                    .withString("contentEditChange", dealTextHint(this@PromisePairActivity, promisePairRemark, ContentHintOp.PROMISE_PAIR.hint))
                    .navigation(this@PromisePairActivity, REMARK_REQUEST_CODE)
            }

            // 提交
            promisePairBar.rightView.invoke { submitPromise() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REMARK_REQUEST_CODE -> {
                    // A missing intent or extra becomes an empty remark, which replaces any
                    // earlier text.
                    val tip = data?.getStringExtra("contentEditChange") ?: ""
                    binding.promisePairRemark.text = tip
                    item.promiseTip = tip
                }
            }
        }
    }

    /**
     * 提交相关数据
     */
    private fun submitPromise() {

        // The phone is read at submit time so edits after the prefill are kept; it is stored even
        // when validation then fails.
        item.promisePhone = binding.promisePairPhone.obtainText()
        // The date is checked before the pet, so only the first missing item is reported.
        when {
            item.promiseTime.isBlank() -> {
                toast("请选择配对日期")
            }
            item.pairPetId.isEmpty() -> {
                toast("请选择预约宠物")
            }
            else -> {
                // Sends the entity as a serializable extra; this screen stays open until a
                // finishPromisePair event arrives.
                ARouter.getInstance()
                    .build("/serve/promiseEnterPair")
                    .withSerializable("pairEnterEntity", item)
                    .navigation()
            }
        }
    }

    /**
     * 更新宠物信息
     */
    private fun onRefreshPetInfo() {
        // Reloads the same first page of up to 100 pets, whose result passes through startObserve
        // and resets the selection.
        lifecycleScope.launch { mViewModel.loadPetList(1, 100, SPHelper.userId, null) }
    }

    /**
     * 结束配对
     */
    private fun onFinishPromisePair() {
        finish()
    }
}
