/*
 * Lists every disease and symptom entry for a keyword, one page at a time. initData requests the
 * current page, pull-to-refresh resets it to 1, and load-more requests again only while hasMore is
 * true. The entryPage observer replaces the list for page 1 or appends to it otherwise, then
 * advances page. Tapping an item or one of its section views opens the matching detail route with
 * a section index.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityDiseaseListBinding
import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.common.ui.adapter.DiseaseSearchAdapter
import com.zalreren.common.vm.DiseaseViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.getCommonSearchMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.setNoDataView

/**
 * Description: 疾病搜索的全部疾病词条（搜索页的“更多”打开，取 keyword），分页加载
 */
@Route(path = "/common/diseaseList")
class DiseaseListActivity : BaseActivity<ActivityDiseaseListBinding, DiseaseViewModel>(), OnRefreshListener, OnLoadMoreListener {

    private val keyword by lazy { intent.getStringExtra("keyword") ?: "" }
    private val diseaseAdapter by lazy { DiseaseSearchAdapter() }
    /**
     * The next page to request. It moves forward only after a response reports more pages.
     */
    private var page = 1
    /**
     * Stays false until the first response, so a load-more before that ends the list.
     */
    private var hasMore = false

    override fun providerVMClass(): Class<DiseaseViewModel> = DiseaseViewModel::class.java

    override fun initView() {
        binding.diseaseListRefresh.setOnRefreshListener(this)
        binding.diseaseListRv.linearLayoutVertical().bindAdapter(diseaseAdapter)
            .addOnItemClickListener { _, _, position -> openEntry(diseaseAdapter.data[position], 0) }
            .addOnItemChildClickListener { _, view, position ->
                val index = when (view.id) {
                    // The three child views map to sections 1 to 3. Any other child, like a tap on
                    // the item itself, opens section 0.
                    R.id.diseaseSearchRoot2 -> 1
                    R.id.diseaseSearchRoot3 -> 2
                    R.id.diseaseSearchRoot4 -> 3
                    else -> 0
                }
                openEntry(diseaseAdapter.data[position], index)
            }.addOnLoadMoreListener(this)
    }

    /**
     * entryType 1 goes to the symptom route and anything else to the disease route. Both receive
     * the same two extras.
     */
    private fun openEntry(item: DiseaseEntryBean, index: Int) {
        ARouter.getInstance()
            .build(if (item.entryType == 1) "/common/symptomDetail" else "/common/diseaseDetail")
            .withString("diseaseDetailId", item.entryId)
            .withInt("diseaseDetailIndex", index)
            .navigation()
    }

    override fun initData() {
        // Sends whatever page holds right now. onRefresh sets it to 1 first, and the observer
        // advances it.
        mViewModel.getDiseaseSearch(getCommonSearchMap(page, keyword = keyword))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    override fun onLoadMore() {
        // With no more pages, the adapter shows the end of the list and nothing is requested.
        if (hasMore) initData() else diseaseAdapter.loadMoreEnd()
    }

    override fun startObserve() {
        mViewModel.entryPage.observe(this) {
            binding.diseaseListRefresh.finishRefresh()
            // For example, pages = 3 at page 1 gives hasMore true and page becomes 2. At page 3,
            // hasMore is false and page stays 3.
            hasMore = page < it.pages
            if (page == 1) {
                diseaseAdapter.setList(it.records)
                // The no-data view appears only when the first page comes back empty.
                if (it.records.isEmpty()) diseaseAdapter.setNoDataView()
            } else {
                diseaseAdapter.addData(it.records)
            }
            if (hasMore) page++
            diseaseAdapter.loadMoreComplete()
        }
    }
}
