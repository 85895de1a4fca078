/*
 * Shows a two-pane disease browser: a list of disease kinds for one type id, and a list of entries
 * for the selected kind grouped under letter headers, with a side letter bar that jumps to a
 * group. Control starts in initLazy, which asks the view model for kinds. The kindList observer
 * fills the kind list, marks the kind at oldPosition as selected and calls request, whose results
 * arrive in the entryList observer. Kind errors arrive through categoryName and change the whole
 * page, while entry errors arrive through entryListError and change only the entry list.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.getDiseaseEntryList
import com.zalreren.common.vm.getDiseaseKindType as requestDiseaseKinds
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.FragmentAllDiseaseBinding
import com.zalreren.common.entity.DiseaseChooseSection
import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.common.ui.adapter.AllDiseaseAdapter
import com.zalreren.common.ui.adapter.AllDiseaseTypeAdapter
import com.zalreren.common.vm.DiseaseViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toPinYinFirst

class AllDiseaseFragment : BaseFragment<FragmentAllDiseaseBinding, DiseaseViewModel>() {

    /**
     * Read once on first use; missing arguments or a missing key give an empty string.
     */
    private val typeId : String by lazy {
        arguments?.getString(TYPE_ID, "") ?: ""
    }

    /**
     * Index of the selected kind in diseaseTypeAdapter; starting at 0 selects the first kind on
     * load, and request and the kind observer both index the kind list with it.
     */
    private var oldPosition = 0

    private val diseaseTypeAdapter: AllDiseaseTypeAdapter by lazy { AllDiseaseTypeAdapter() }
    private val diseaseAdapter    : AllDiseaseAdapter     by lazy { AllDiseaseAdapter() }

    override fun providerVMClass(): Class<DiseaseViewModel> = DiseaseViewModel::class.java

    companion object {
        private const val TYPE_ID = "AllDiseaseFragment_Type"

        /**
         * Stores the type id under TYPE_ID, where typeId reads it back.
         */
        fun newInstance(type : String) = AllDiseaseFragment().apply {
            arguments = bundleOf(TYPE_ID to type)
        }

    }

    private fun initRv() {
        binding.allDiseaseTypeRv.linearLayoutVertical()
            .bindAdapter(diseaseTypeAdapter)
            .addOnItemClickListener { _, _, position ->
                if(oldPosition != position) {
                    // Clicking the already selected kind does nothing; otherwise the adapter gets
                    // the old and new indices, the new index is saved, and entries for the new
                    // kind are loaded.
                    diseaseTypeAdapter.updateSelection(oldPosition, position)
                    oldPosition = position
                    request()
                }
            }

        binding.allDiseaseRv.linearLayoutVertical()
            .bindAdapter(diseaseAdapter)
            .addOnItemClickListener { _, _, position ->
                if(!diseaseAdapter.data[position].isHeader) {
                    // Only non-header rows carry an entry bean, which is why header rows are
                    // skipped above.
                    val item =  diseaseAdapter.data[position].diseaseEntryBean as DiseaseEntryBean
                    // entryType 1 opens the symptom detail route; any other value opens the
                    // disease detail route, and both receive the entry id.
                    val url = if(item.entryType == 1) {
                        "/common/symptomDetail"
                    }
                    else {
                        "/common/diseaseDetail"
                    }
                    ARouter.getInstance()
                        .build(url)
                        .withString("diseaseDetailId", item.entryId)
                        .navigation()
                }
            }.addOnRetryListener {
                // Retrying reloads entries for the kind that is currently selected.
                request()
            }
    }

    override fun initLazy() {
        // The result arrives in the kindList or categoryName observer.
        mViewModel.launch { mViewModel.requestDiseaseKinds(typeId) }
    }

    override fun initView() {
        initLoadSir(binding.allDiseaseLl)
        initRv()
        // A null letter is looked up as an empty string; -1 means no group matches and the list
        // does not scroll.
        binding.allDiseaseSide.setOnTouchLetterChangeListener { letter ->
            // 查找第一个字母下标
            val position = diseaseAdapter.findPositionByLetter(letter ?: "")
            if (position != -1) {
                // The second scroll with offset 0 puts the letter's header at the top of the list,
                // not just somewhere in view.
                binding.allDiseaseRv.scrollToPosition(position)
                (binding.allDiseaseRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }
        }
    }

    override fun loadErrorClick() {
        mViewModel.launch { mViewModel.requestDiseaseKinds(typeId) }
    }

    /**
     * Must run only after the kinds are set, since it reads the kind at oldPosition.
     */
    fun request() {
        // 获取当前选中的id
        val diseaseTypeId = diseaseTypeAdapter.data[oldPosition].diseaseTypeId
        // The entry list shows loading until entryList or entryListError answers.
        diseaseAdapter.setLoadingView()
        mViewModel.getDiseaseEntryList("", diseaseTypeId)
    }

    override fun startObserve() {
        mViewModel.kindList.observe(this) { kindList ->
            if (kindList.isEmpty()) {
                showApiEmpty()
            } else {
                diseaseTypeAdapter.setList(kindList)
                // 选中当前项
                diseaseTypeAdapter.data[oldPosition].isSelected = true
                request()
                showApiSuccess()
            }
        }

        mViewModel.categoryName.observe(this) {
            // A no-network error shows the no-network page; any other error shows the generic
            // error page.
            if(isNoNetwork(it)) {
                showNoNetwork()
                return@observe
            }
            showApiError()
        }

        mViewModel.entryList.observe(this) { entryList ->
            if (entryList.isEmpty()) {
                diseaseAdapter.setNoDataView()
            } else {
                // dataList collects the rows; strList records which first letters already have a
                // header.
                val dataList = arrayListOf<DiseaseChooseSection>()
                val strList = arrayListOf<String>()
                entryList.forEach {
                    // 获取拼音
                    it.firstChar = it.entryName.toPinYinFirst()
                }
                // Sorting by first letter and adding a header only before a letter's first entry
                // groups the rows; for example, letters B, A, B give rows A, entry, B, entry,
                // entry.
                entryList.sortedWith { t1, t2 -> t1.firstChar.compareTo(t2.firstChar) }.forEach {
                    val section = DiseaseChooseSection(true, it.firstChar)
                    if (!strList.contains(it.firstChar)) {
                        strList.add(it.firstChar)
                        dataList.add(section)
                    }
                    dataList.add(DiseaseChooseSection(false, it))
                }
                diseaseAdapter.setList(dataList)
            }
        }

        // Entry errors change only the entry list's state view, so the kind list can still be
        // used.
        mViewModel.entryListError.observe(this) {
            if(isNoNetwork(it)) {
                diseaseAdapter.setNoNetworkView()
                return@observe
            }
            diseaseAdapter.setErrorView()
        }
    }

}
