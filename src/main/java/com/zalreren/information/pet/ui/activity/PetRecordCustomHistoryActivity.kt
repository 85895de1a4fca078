/*
 * Lists the history entries of one custom to-do plan, with pull-to-refresh and load-more paging.
 * The plan comes from the intent, and its planId selects the history to load. Adapter callbacks
 * open the plan editor for that plan. Two LiveEventBus messages tie this screen to the editor: one
 * reloads the list from page 1, the other closes the screen. Results arrive through the
 * customHistoryPage and customHistoryMessage observers. The page/hasMore pair is reset by refresh,
 * retry and the reload message, and advanced after each page that is not the last.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PageBean
import com.zalreren.information.databinding.ActivityPetRecordHistoryBinding
import com.zalreren.information.pet.entity.PetCustomHistoryBean
import com.zalreren.information.pet.entity.PlanCustomBean
import com.zalreren.information.pet.ui.adapter.PetCustomHistoryAdapter
import com.zalreren.information.pet.vm.PetPlanViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setNoDataView
import java.io.Serializable

/**
 * @Description 自定义待办的历史记录，进行中的一条可点击修改计划
 */
@Route(path = "/information/petRecordCustomHistory")
class PetRecordCustomHistoryActivity : BaseActivity<ActivityPetRecordHistoryBinding, PetPlanViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Injected by ARouter from the "petId" extra; it is only passed on to the plan editor.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    /**
     * The custom plan this history belongs to, passed by PetRecordActivity.
     */
    private val planEntity: PlanCustomBean by lazy {
        // A missing extra, or one that is not a PlanCustomBean, falls back to a new default bean
        // instead of failing, so the title and planId then come from that default.
        intent.getSerializableExtra("planEntity") as? PlanCustomBean ?: PlanCustomBean()
    }

    /**
     * The next history page to request, reset to 1 by refresh, retry and the reload message.
     */
    private var page = 1

    /**
     * Set from page < pages on each result; it gates onLoadMore and the load-more error branch.
     */
    private var hasMore = false

    private val historyAdapter: PetCustomHistoryAdapter by lazy {
        // The adapter's argument is ignored: each callback opens the editor for the same
        // planEntity.
        PetCustomHistoryAdapter { _ -> editPlan() }
    }

    override fun providerVMClass(): Class<PetPlanViewModel> = PetPlanViewModel::class.java

    override fun initView() {
        // The toolbar title is the plan's name, read on first access to planEntity.
        binding.petRecordHistoryToolBar.setTitle(planEntity.planName)
        initLoadSir(binding.petRecordHistoryRefresh)
        binding.petRecordHistoryRefresh.setOnRefreshListener(this)
        binding.petRecordHistoryRv.linearLayoutVertical()
            .bindAdapter(historyAdapter)
            .addOnLoadMoreListener(this)
        // 修改计划后刷新，删除计划后关闭
        LiveEventBus.get<String>("refreshCustomHistoryList").observe(this) {
            // Resetting page before loading makes showRecords replace the list rather than append
            // to it.
            page = 1
            loadRecords()
        }
        // Both observers are bound to this activity's lifecycle.
        LiveEventBus.get<String>("closeCustomPlanHistory").observe(this) { finish() }
    }

    override fun initData() {
        loadRecords()
    }

    override fun loadErrorClick() {
        page = 1
        loadRecords()
    }

    override fun onClick() {
        binding.petRecordHistoryToolBar.leftView.invoke {
            finish()
        }
    }

    private fun editPlan() {
        ARouter.getInstance().build("/information/petAddCustom")
            .withString("petId", petId)
            .withBoolean("isAdd", false)
            .withSerializable("planEntity", planEntity as Serializable)
            .navigation()
    }

    private fun loadRecords() {
        // The history is selected by backlogId set to the plan's planId, passed with the current
        // page to getListMap.
        mViewModel.getCustomHistory(getListMap(page, 10, "backlogId" to planEntity.planId))
    }

    private fun showRecords(recordPage: PageBean<PetCustomHistoryBean>) {
        binding.petRecordHistoryRefresh.finishRefresh(200)
        hasMore = page < recordPage.pages
        when {
            recordPage.records.isEmpty() && page == 1 -> {
                // Clearing before setList empties the adapter even when the new first page is
                // empty.
                historyAdapter.clear()
                historyAdapter.setList(recordPage.records)
                historyAdapter.setNoDataView()
            }
            page == 1 -> {
                historyAdapter.clear()
                historyAdapter.setList(recordPage.records)
            }
            else -> historyAdapter.addData(recordPage.records)
        }
        // Worked example with pages = 2: page 1 gives 1 < 2, so page becomes 2; page 2 gives 2 <
        // 2, which is false, so page stays 2 and the next onLoadMore calls loadMoreEnd.
        if (hasMore) page++
        historyAdapter.loadMoreComplete()
        showApiSuccess()
    }

    override fun startObserve() {
        mViewModel.customHistoryPage.observe(this) {
            showRecords(it)
        }
        mViewModel.customHistoryMessage.observe(this) {
            binding.petRecordHistoryRefresh.finishRefresh(200)
            when {
                // Only a failure while more pages remain past page 1 keeps the list; any other
                // failure switches the screen to the no-network or error state.
                hasMore && page > 1 -> historyAdapter.loadMoreFail()
                isNoNetwork(it) -> showNoNetwork()
                else -> showApiError()
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadRecords()
    }

    override fun onLoadMore() {
        if (hasMore) loadRecords() else historyAdapter.loadMoreEnd()
    }
}
