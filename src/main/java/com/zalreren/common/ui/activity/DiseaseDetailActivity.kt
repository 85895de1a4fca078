/*
 * Shows one entry's sections as a list with one tab per section. Selecting a tab scrolls the list
 * to the item at the same position. The detailList observer sets the title, replaces the list,
 * rebuilds the tabs and selects the starting section taken from the intent. The class is open so
 * that a subclass can change detailType and the request.
 */
package com.zalreren.common.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.zalreren.common.databinding.ActivityDiseaseDetailBinding
import com.zalreren.common.ui.adapter.DiseaseDetailAdapter
import com.zalreren.common.vm.DiseaseViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical

/**
 * Description: 疾病详情：词条的各段内容、症状表现和参考资料，每段一个标签（疾病自查、搜索和链接打开，
 * 取 diseaseDetailId，diseaseDetailIndex 为先选中的段）
 */
@Route(path = "/common/diseaseDetail")
open class DiseaseDetailActivity : BaseActivity<ActivityDiseaseDetailBinding, DiseaseViewModel>() {

    /** The adapter's detail type: 0 for a disease, 1 for a symptom. */
    protected open val detailType = 0

    /**
     * The entry id from the intent, or "" when the extra is absent. It goes through request on the
     * first load and on each retry.
     */
    private val entryId by lazy { intent.getStringExtra("diseaseDetailId") ?: "" }
    /**
     * Built lazily on first use in initView, after construction, so a subclass's detailType
     * override is already in place.
     */
    private val detailAdapter by lazy { DiseaseDetailAdapter(detailType) }

    override fun providerVMClass(): Class<DiseaseViewModel> = DiseaseViewModel::class.java

    override fun initView() {
        initLoadSir(binding.diseaseDetailRv)
        binding.diseaseDetailRv.linearLayoutVertical().bindAdapter(detailAdapter)
        binding.diseaseDetailTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tabs are added one per list item in the same order, so the tab position is the item
            // position. Offset 0 puts that section at the top.
            override fun onTabSelected(tab: TabLayout.Tab) {
                (binding.diseaseDetailRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(tab.position, 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting the current tab scrolls back to its section.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
    }

    override fun initData() {
        request(entryId)
    }

    override fun loadErrorClick() {
        initData()
    }

    /**
     * Overridable so a subclass can load its entries another way for the same id.
     */
    protected open fun request(entryId: String) {
        mViewModel.getDiseaseDetail(entryId)
    }

    override fun startObserve() {
        // The title is the first non-empty xTitle in the list, or empty when there is none.
        mViewModel.detailList.observe(this) { list ->
            binding.diseaseDetailBar.title = list.firstOrNull { it.xTitle.isNotEmpty() }?.xTitle.orEmpty()
            detailAdapter.setList(list)
            // Clearing first keeps a reload from doubling the tabs. Tabs are added with selected
            // set to false, so none is selected until the select below.
            binding.diseaseDetailTab.removeAllTabs()
            list.forEach { binding.diseaseDetailTab.addTab(binding.diseaseDetailTab.newTab().setText(it.title), false) }
            // The index is clamped into the list. 5 with three items becomes 2. With an empty list
            // it becomes 0, getTabAt returns null and nothing is selected. select() fires
            // onTabSelected, which scrolls to the section.
            binding.diseaseDetailTab.getTabAt(intent.getIntExtra("diseaseDetailIndex", 0).coerceIn(0, (list.size - 1).coerceAtLeast(0)))?.select()
            showApiSuccess()
        }
    }
}
