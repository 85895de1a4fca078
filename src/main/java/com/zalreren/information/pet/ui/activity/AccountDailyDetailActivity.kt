/*
 * Shows one month of a pet's bills, split into spend and income tabs, with pull-to-refresh and
 * load-more paging. initView sets the month header and the list, initData asks for the first page,
 * and the view model's billRecordPage and billRecordError results come back through the observers
 * set in startObserve. The page and hasMore fields are shared by every path. Refresh, error retry
 * and a tab switch reset page to 1. A successful page advances it only when more pages remain, so
 * each request asks for the page that has not been shown yet.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBillRecordBean
import com.zalreren.common.vm.PetAccountViewModel
import com.zalreren.information.databinding.ActivityAccountDailyDetailBinding
import com.zalreren.information.pet.ui.adapter.AccountDailyAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AccountTypeOp
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.sliceStr
import java.util.Calendar

/**
 * 记账明细：所选月份的每一笔支出或收入
 */
@Route(path = "/information/accountDailyDetail")
class AccountDailyDetailActivity :
        BaseActivity<ActivityAccountDailyDetailBinding, PetAccountViewModel>(), OnRefreshListener,
        OnLoadMoreListener {

    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    /**
     * May be blank; both selectedMonth and initView then fall back to the current time string.
     */
    @Autowired(name = "accountSelectDate")
    @JvmField
    var accountSelectDate: String = ""

    /**
     * Starts as SPEND, which is why initView marks the spend tab as selected and shows its
     * description.
     */
    private var accountType = AccountTypeOp.SPEND
    /**
     * The next page to request, starting at 1; it is only advanced in onRecordsLoaded.
     */
    private var page = 1
    /**
     * Whether the last loaded page was below the total page count; onLoadMore requests only while
     * this is true.
     */
    private var hasMore = false
    private val accountDailyAdapter by lazy { AccountDailyAdapter() }

    /**
     * year-month prefix of the selected date, the month the bills are queried for
     */
    private val selectedMonth by lazy {
        // Because it is lazy, the month is fixed by the first load and stays the same for every
        // later page and tab.
        accountSelectDate.ifBlank { TimeUtil.getCurTimeString() }.sliceStr(0..6)
    }

    override fun providerVMClass() = PetAccountViewModel::class.java

    override fun initView() {
        val calendar = Calendar.getInstance()
        // Parses the same date, or the current time when it is blank, so the header shows the
        // month that is being queried.
        calendar.time = TimeUtil.string2Date(accountSelectDate.ifBlank { TimeUtil.getCurTimeString() })
        // Calendar.MONTH counts from zero, so a stored value of 0 is shown as "1月" after the +1.
        binding.accountDailyTv.setText("${calendar[Calendar.YEAR]}年${calendar[Calendar.MONTH] + 1}月".format())
        binding.accountDailyOutTypeTv.isSelected = true
        binding.accountDailyDesTv.setText(accountType.des)
        initLoadSir(binding.accountDailyRoot)
        binding.accountDailySmf.setOnRefreshListener(this)
        binding.accountDailyRv.linearLayoutVertical()
            .bindAdapter(accountDailyAdapter)
            .addOnLoadMoreListener(this)
    }

    override fun initData() {
        loadRecords()
    }

    override fun loadErrorClick() {
        page = 1
        loadRecords()
    }

    /**
     * Sends the current page, month, pet and the active tab's typeId; the result arrives later
     * through the observers.
     */
    private fun loadRecords() = mViewModel.getBillRecord(page, selectedMonth, petId, accountType.typeId)

    private fun switchType(type: AccountTypeOp) {
        // Tapping the tab that is already active does nothing and triggers no reload.
        if (accountType == type) {
            return
        }
        accountType = type
        binding.accountDailyDesTv.setText(accountType.des)
        binding.accountDailyOutTypeTv.isSelected = type == AccountTypeOp.SPEND
        binding.accountDailyInTypeTv.isSelected = type == AccountTypeOp.INCOME
        // A new type starts from the first page, so onRecordsLoaded replaces the list instead of
        // appending the old tab's data.
        page = 1
        loadRecords()
    }

    override fun onClick() {
        binding.accountDailyOutTypeTv.invoke { switchType(AccountTypeOp.SPEND) }
        binding.accountDailyInTypeTv.invoke { switchType(AccountTypeOp.INCOME) }
    }

    private fun onRecordsLoaded(recordPage: PageBean<PetBillRecordBean>) {
        // Closes the pull-to-refresh indicator after 200 ms on every result, whether or not a pull
        // started the request.
        binding.accountDailySmf.finishRefresh(200)
        // Worked example with pages = 3: page 1 gives hasMore true and page becomes 2, page 2
        // gives page 3, and page 3 gives 3 < 3, which is false, so page stays 3.
        hasMore = page < recordPage.pages
        when {
            // An empty first page still calls setList so earlier records, such as the other tab's,
            // are cleared before the no-data view appears.
            recordPage.records.isEmpty() && page == 1 -> {
                accountDailyAdapter.setList(recordPage.records)
                accountDailyAdapter.setNoDataView()
            }
            page == 1 -> accountDailyAdapter.setList(recordPage.records)
            else -> accountDailyAdapter.addData(recordPage.records)
        }
        // Advancing only when more remain keeps page on the last page, and onLoadMore then ends
        // paging instead of asking again.
        if (hasMore) page++
        accountDailyAdapter.loadMoreComplete()
        showApiSuccess()
    }

    private fun onRecordsError(msg: String) {
        binding.accountDailySmf.finishRefresh(200)
        when {
            // A failure past page 1 only marks load-more as failed and keeps the rows already
            // shown; a first-page failure switches the screen to the no-network or error state.
            page > 1 -> accountDailyAdapter.loadMoreFail()
            isNoNetwork(msg) -> showNoNetwork()
            else -> showApiError()
        }
    }

    override fun startObserve() {
        mViewModel.billRecordPage.observe(this, ::onRecordsLoaded)
        mViewModel.billRecordError.observe(this, ::onRecordsError)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadRecords()
    }

    override fun onLoadMore() {
        // With no further pages the adapter is told paging has ended, and no request is sent.
        if (hasMore) loadRecords() else accountDailyAdapter.loadMoreEnd()
    }
}
