/*
 * Records a spending entry for one pet, identified by the routed petId. initView fills in the
 * amount and spend type passed by the caller, sets up tab pages whose choices arrive over
 * LiveEventBus, and prepares a date picker. The save handler checks that a type and an amount are
 * set, shows a loading dialog and calls addBillRecord; startObserve closes the dialog on either
 * result and finishes only on success. Pet info loaded in initData supplies the name passed to the
 * statistics screen.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.vm.PetAccountViewModel
import com.zalreren.common.vm.loadPetInfo
import com.zalreren.information.databinding.ActivityAccountBinding
import com.zalreren.information.pet.ui.fragment.AccountKindFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AccountKindTypeOp
import com.zalreren.pethelper.op.AccountTypeOp
import com.zalreren.pethelper.op.SpendTypeOp
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.addBillRecordMap
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import java.util.Calendar

/**
 * 记账：选择支出类型、金额、日期与备注后保存；标题栏右侧进入账单统计
 */
@Route(path = "/information/account")
class AccountActivity : BaseActivity<ActivityAccountBinding, PetAccountViewModel>() {

    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    /**
     * The spend type chosen by the caller (StockAddActivity passes its stock category), or none.
     */
    private val defaultSpendType by lazy { intent.getIntExtra("accountType", -1) }

    /**
     * A missing accountMoney extra becomes an empty string, so the amount field starts blank and
     * save asks for an amount.
     */
    private val defaultMoney by lazy { intent.getStringExtra("accountMoney").orEmpty() }

    /**
     * -1 means no type has been chosen; save refuses to proceed while spendType is negative.
     */
    private var spendType = -1

    /** The pet's name, which the statistics screen shows; loaded from petId. */
    private var petName = ""

    private var accountDate = TimeUtil.simpleDateFormat("yyyy-MM-dd", Calendar.getInstance().time)

    /**
     * Assigned in initTimePicker, which initView calls; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickerTime: TimePickerView

    override fun providerVMClass() = PetAccountViewModel::class.java

    override fun initView() {
        binding.accountTb.setRightTitle("统计")
        binding.accountPetRv.gone()
        binding.accountPetLine.root.gone()
        binding.accountMoneyEt.setText(defaultMoney)
        binding.accountDateTv.text = accountDate
        // With the default -1, this only stores -1 and leaves the type icon and text as the layout
        // defines them.
        showSpendType(defaultSpendType)

        // The kind tabs share one "accountType" key: a tap in any page selects that spend type.
        val kinds = AccountKindTypeOp.values()
        initClipTabAndVp2(
            this,
            kinds.map { AccountKindFragment.newInstance(it.typeId, defaultSpendType) },
            kinds.map { it.content },
            binding.accountTab,
            binding.accountVp
        )
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        LiveEventBus.get("accountType", Int::class.java).observe(this) {
            showSpendType(it)
        }
        initTimePicker()
    }

    override fun initData() {
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
    }

    private fun showSpendType(typeId: Int) {
        spendType = typeId
        // Negative ids are stored but not looked up in SpendTypeOp, so a negative value clears the
        // selection for save without changing the shown type.
        if (typeId < 0) return
        val op = SpendTypeOp.typeOf(typeId)
        binding.accountTypeIv.setImageResource(op.res)
        binding.accountTypeTv.text = op.content
    }

    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        // The dates passed to the picker span from twenty years before now up to the current
        // moment.
        startDate.add(Calendar.YEAR, -20)
        val endDate = Calendar.getInstance()
        pickerTime = PickerUtil.initDatePicker(this, startDate, endDate, title = "选择日期") {
            accountDate = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
            binding.accountDateTv.text = accountDate
        }
    }

    override fun onClick() {
        binding.accountTb.leftView.invoke {
            finish()
        }
        binding.accountTb.rightView.invoke {
            ARouter.getInstance().build("/information/accountHistoryStatistics")
                .withString("petId", petId)
                .withString("petName", petName)
                .navigation()
        }
        binding.accountDateLl.invoke {
            pickerTime.show()
        }
        binding.accountSaveTv.invoke {
            val amount = binding.accountMoneyEt.obtainText()
            // The checks run in order: with neither a type nor an amount, only the type prompt
            // shows. A whitespace-only amount counts as blank.
            when {
                spendType < 0 -> toast("请选择支出类型")
                amount.isBlank() -> toast("请输入金额")
                else -> {
                    // Dismissed by the addBillResult or addBillError observer in startObserve.
                    showLoadingDialog()
                    mViewModel.addBillRecord(
                        addBillRecordMap(
                            accountDate,
                            amount,
                            spendType,
                            binding.contentEdit.obtainText(),
                            petId,
                            AccountTypeOp.SPEND.typeId
                        )
                    )
                }
            }
        }
    }

    override fun startObserve() {
        // Until this arrives, petName stays empty, so opening statistics early passes an empty
        // petName.
        mViewModel.petInfo.observe(this) { petName = it.petNickname }
        mViewModel.addBillResult.observe(this) {
            dismissLoadingDialog()
            toast("记账成功")
            finish()
        }
        mViewModel.addBillError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }
}
