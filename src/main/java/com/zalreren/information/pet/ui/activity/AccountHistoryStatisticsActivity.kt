/*
 * Shows one pet's spending or income for a chosen month as a pie chart of shares by payment kind,
 * a total and a record list. selectedTime drives selectedMonth, and loadBills asks
 * PetAccountViewModel for that month, petId and the current account type. Results come back
 * through the billList and billSumError observers registered in startObserve, which feed
 * onBillsLoaded and onBillsError. The date picker and the spend and income toggles each update
 * this state and then call loadBills again. selectedMonth stays empty until showSelectedMonth has
 * run, so a query sent before that carries an empty month.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.common.vm.PetAccountViewModel
import com.zalreren.information.databinding.ActivityAccountHistoryStatisticsBinding
import com.zalreren.information.pet.ui.adapter.AccountHistoryAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AccountKindTypeOp
import com.zalreren.pethelper.op.AccountTypeOp
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PieChartUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.sliceStr
import java.util.Calendar
import java.util.Date

@Route(path = "/information/accountHistoryStatistics")
class AccountHistoryStatisticsActivity :
        BaseActivity<ActivityAccountHistoryStatisticsBinding, PetAccountViewModel>() {

    /**
     * Filled from the "petId" extra when the injector runs, then sent with every bill query and
     * passed on to the daily detail page.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    @Autowired(name = "petName")
    @JvmField
    var petName: String = ""

    /**
     * Assigned only in initTimePicker, which initView calls; the accountHistoryLl click handler
     * reads it, so initTimePicker must run before that view can be tapped.
     */
    private lateinit var pickerTime: TimePickerView
    private var accountType = AccountTypeOp.SPEND
    /**
     * The picker writes this in yyyy-MM-dd HH:mm:ss form, and the full string is forwarded to the
     * daily detail page.
     */
    private var selectedTime = TimeUtil.getCurTimeString()
    private var selectedMonth = ""
    private val accountHistoryAdapter by lazy { AccountHistoryAdapter() }

    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -20)
        val endDate = Calendar.getInstance()
        val booleans = booleanArrayOf(true, true, false, false, false, false)

        pickerTime = PickerUtil.initDatePicker(
                this,
                startDate,
                endDate,
                booleans,
                "选择日期"
        ) {
            // The month label and selectedMonth are refreshed before loadBills, so the new query
            // uses the newly picked month.
            selectedTime = TimeUtil.simpleDateFormat("yyyy-MM-dd HH:mm:ss", it)
            showSelectedMonth()
            loadBills()
        }
    }

    private fun updatePieChart(list: List<PetBillRecordBean>) {
        val binding = binding
        val pieChartData = java.util.TreeMap<String, String>()
        // The comparator sorts paymentId from high to low, and reversed makes the order low to
        // high. Because a TreeMap keys by type name, a later record with the same name overwrites
        // an earlier one, so the highest paymentId wins.
        list.sortedWith(PaymentIdComparator()).reversed().forEach { bean ->
            val typeName = AccountKindTypeOp.typeOf(bean.paymentId).content
            val onePercent = bean.amount.changeFloat() * 100
            // Example: amount 25 and recordSum 200 give 2500 / 200 = 12.5, stored as "12.5".
            val percentage = "%.1f".format(onePercent / bean.recordSum.changeFloat())
            pieChartData[typeName] = percentage
        }
        // An empty list clears the chart, and no selection listener is attached in that case.
        if (pieChartData.isEmpty()) {
            PieChartUtil.getPitChart()?.setEmptyData(binding.accountHistoryPieChart)
        } else {
            PieChartUtil.getPitChart()?.setPieChart(binding.accountHistoryPieChart, pieChartData, "", true)
            binding.accountHistoryPieChart.setOnChartValueSelectedListener(PieSelectionListener(binding))
        }
    }

    private fun loadBills() = mViewModel.getBillStatistics(selectedMonth, petId, accountType.typeId)

    private fun showSelectedMonth() {
        val calendar = Calendar.getInstance()
        calendar.time = TimeUtil.string2Date(selectedTime)

        // year-month prefix of the selected time
        selectedMonth = selectedTime.sliceStr(0..6)
        // Calendar.MONTH counts from zero, so one is added to show the calendar month number.
        binding.accountHistoryTv.setText("${calendar[Calendar.YEAR]}年${calendar[Calendar.MONTH] + 1}月".format())
    }

    private fun onBillsLoaded(list: List<PetBillRecordBean>) {
        val binding = binding
        if (list.isNotEmpty()) {
            // The shown total is read from the first record's recordSum.
            binding.accountHistoryMoneyTv.setText(list[0].recordSum)
            updatePieChart(list)
            accountHistoryAdapter.setList(list)
        } else {
            // An empty result still empties the chart and list, and the total shows "0".
            updatePieChart(list)
            accountHistoryAdapter.setList(list)
            binding.accountHistoryMoneyTv.setText("0")
        }
        // Reached on both branches, so an empty month counts as a successful load.
        showApiSuccess()
    }

    private fun onBillsError(throwable: String) {
        // The error text decides whether the no-network page or the general error page is shown.
        if (isNoNetwork(throwable)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    override fun providerVMClass() = PetAccountViewModel::class.java

    override fun getFlag() = "23"


    override fun initData() {
        loadBills()
    }

    override fun initView() {
        val binding = binding
        binding.accountHistoryPetNameTv.setText(petName)
        showSelectedMonth()
        // Matches the default accountType of SPEND.
        binding.accountHistoryOutTypeTv.isSelected = true
        binding.accountHistoryDesTv.setText(accountType.des)
        initLoadSir(binding.accountHistoryNsl)
        initTimePicker()
        binding.accountHistoryStatisticsRv.linearLayoutVertical().bindAdapter(accountHistoryAdapter)
    }

    /**
     * A retry repeats the query with the current month, pet and account type.
     */
    override fun loadErrorClick() {
        loadBills()
    }

    override fun onClick() {
        val binding = binding
        binding.accountHistoryLl.invoke {
            val calendar = Calendar.getInstance()
            // If the stored time cannot be parsed, the picker opens at the current date.
            val date = TimeUtil.string2Date("yyyy-MM-dd HH:mm:ss", selectedTime) ?: Date()
            calendar.time = date
            pickerTime.run {
                setDate(calendar)
                show()
            }
        }
        binding.accountHistoryOutTypeTv.invoke {
            // Tapping the type that is already active returns early, so no duplicate request is
            // sent.
            if (accountType == AccountTypeOp.SPEND) {
                return@invoke
            }
            accountType = AccountTypeOp.SPEND
            binding.accountHistoryDesTv.setText(accountType.des)
            binding.accountHistoryOutTypeTv.isSelected = true
            binding.accountHistoryInTypeTv.isSelected = false
            loadBills()
        }
        binding.accountHistoryInTypeTv.invoke {
            if (accountType == AccountTypeOp.INCOME) {
                return@invoke
            }
            accountType = AccountTypeOp.INCOME
            binding.accountHistoryDesTv.setText(accountType.des)
            binding.accountHistoryInTypeTv.isSelected = true
            binding.accountHistoryOutTypeTv.isSelected = false
            loadBills()
        }
        // Opens the daily detail page with the full selected time and the pet id.
        binding.accountHistoryDetailCsl.invoke {
            ARouter.getInstance()
                    .build("/information/accountDailyDetail")
                    .withString("accountSelectDate", selectedTime)
                    .withString("petId", petId)
                    .navigation()
        }
    }

    override fun startObserve() {
        val mViewModel = mViewModel
        // Both observers are bound to this activity's lifecycle.
        mViewModel.billList.observe(this, ::onBillsLoaded)
        mViewModel.billSumError.observe(this, ::onBillsError)
    }

}
