/*
 * Shows one health-test sample page as a vertical list of test dimensions with image items, and
 * gives the rebuilt data to a caller for upload. It is created with a sample id and an optional
 * earlier record. initView collects that record's selected item ids and urine numbers. Each
 * healthList emission from the view model is then regrouped into poop, urine, vomit and exterior
 * sections, with those selections marked. Data is requested lazily, again on load-error retry, and
 * on every pet-kind bus event; errors switch the page to a no-network or error state.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.FragmentHealthTestBinding
import com.zalreren.common.entity.HealthEntity
import com.zalreren.common.entity.HealthItemEntity
import com.zalreren.common.entity.HealthRecordEntity
import com.zalreren.common.entity.HealthTestItemEntity
import com.zalreren.common.ui.adapter.HealthAdapter
import com.zalreren.common.vm.HealthViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.HealthSampleOp
import com.zalreren.pethelper.op.TestDimensionOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * 文件描述：健康测试图片（Pager）
 *
 */
class HealthTestFragment : BaseFragment<FragmentHealthTestBinding, HealthViewModel>() {

    companion object {

        private const val SAMPLE_ID = "HealthTestFragment_Sample_Id"

        /**
         * The record is stored under the literal key "healthRecordEntity", and initView reads it
         * back with getSerializable, so both key strings must stay identical.
         */
        fun newInstance(sampleId : Int, recordBean: HealthRecordEntity?): HealthTestFragment {
            val fragment = HealthTestFragment()
            fragment.arguments = bundleOf(
                SAMPLE_ID  to  sampleId,
                "healthRecordEntity" to recordBean
            )
            return fragment
        }
    }


    /**
     * Falls back to 0 when the fragment has no arguments or the key is absent.
     */
    private val sampleId by lazy { arguments?.getInt(SAMPLE_ID,0) ?:0 }

    private val adapter by lazy { HealthAdapter() }

    /**
     * Item ids chosen in the earlier record; the healthList observer checks membership here to
     * pre-mark items.
     */
    private val selList:ArrayList<String> = arrayListOf()
    /**
     * Maps an item id to its saved urine number, used to pre-mark one of the urics sub-options.
     */
    private val hashMap:HashMap<String,Int> = hashMapOf()
    /**
     * Filled in place on every healthList emission, so callers of getUploadData see the latest
     * grouping.
     */
    private val list:ArrayList<HealthEntity> = arrayListOf()

    // 回显数据
    private var recordEntity : HealthRecordEntity? = null

    private fun request() {
        // The stored kind id is sent as a string, together with the sample type derived from
        // sampleId.
        mViewModel.getHealthList(SPHelper.getHealthKindId().toString(), HealthSampleOp.typeOf(sampleId))
    }

    override fun initLazy() {
        request()
    }

    override fun initView() {
        // 宠物切换
        LiveEventBus.get("healthTestPetKind", String::class.java).observe(this) {
            request()
        }

        // 回显已选择的测试项
        arguments?.apply {
            // Only a HealthRecordEntity restores selections; a null or other value leaves selList
            // and hashMap empty.
            when(val data = this.getSerializable("healthRecordEntity")){
                is HealthRecordEntity ->{
                    recordEntity = data
                    // Duplicate item ids are harmless in selList because it is only tested with
                    // contains, but in hashMap the last occurrence wins.
                    data.sampleItemEntity.forEach{ sampleItemEntity ->
                        sampleItemEntity.forEach{sampleItem ->
                            selList.add(sampleItem.itemId)
                            hashMap.put(sampleItem.itemId,changeInt(sampleItem.uricNum))
                        }
                    }
                }
            }
        }

        binding.healthTestList.apply {
            initLoadSir(this)
            initRv()
        }
    }

    private fun initRv() {
        binding.healthTestList
            .linearLayoutVertical()
            .bindItemDecoration(GridSpaceItemDecoration(4.dp2pxToInt))
            .bindAdapter(adapter)
    }

    /**
     * Returns the same instance the observer clears and refills, not a copy; it stays empty until
     * the first healthList emission.
     */
    fun getUploadData() :ArrayList<HealthEntity>{
        return list
    }

    /*
        获取测试项目组ID
    */
    fun getUploadSampleId() :Int{
        return sampleId
    }

    override fun loadErrorClick() {
        request()
    }

    override fun startObserve() {
        mViewModel.apply {
            // Each emission rebuilds the whole list from scratch, converting every dimension into
            // a HealthItemEntity with its test items and restoring earlier selections.
            healthList.observe(this@HealthTestFragment) { healthList ->
                //清空，重新排序
                list.clear()

                val poopList : ArrayList<HealthItemEntity> = arrayListOf()
                val uricList : ArrayList<HealthItemEntity> = arrayListOf()
                val vomitList : ArrayList<HealthItemEntity> = arrayListOf()
                val exteriorList : ArrayList<HealthItemEntity> = arrayListOf()

                healthList.forEach {
                    val entity = HealthItemEntity()
                    entity.id = it.healthTestDimension
                    entity.title = it.title
                    entity.isMultiple = it.multiple
                    entity.layoutType = TestDimensionOp.typeOf(it.healthTestDimension).span
                    val items = arrayListOf<HealthTestItemEntity>()
                    entity.items = items

                    it.healthTests.forEach { test ->
                        val item = HealthTestItemEntity()
                        item.id = test.healthTestId
                        item.url = test.healthTestImage
                        item.remark = test.healthTestRemark
                        // An item is marked when its id appears anywhere in the earlier record,
                        // whatever its dimension.
                        item.isSel = selList.contains(test.healthTestId)
                        // 回显尿液类型已选择的序号
                        if(TestDimensionOp.URIC_4 == TestDimensionOp.typeOf(test.healthTestDimension)){
                            // Only URIC_4 items look up a saved urine number; items of other
                            // dimensions ignore hashMap.
                            val uricIndex = hashMap[test.healthTestId]
                            uricIndex?.apply {
                                // The saved number is 1-based. A stored 3 marks urics[2], while 0,
                                // 8 or a missing entry marks nothing.
                                if(this in 1..7){
                                    (item.urics[this - 1]).isSel = true
                                }
                            }
                        }
                        items.add(item)
                    }

                    // Dimensions are bucketed by the TestDimensionOp they map to. Any dimension
                    // not listed falls to else and is dropped from the page.
                    when(TestDimensionOp.typeOf(it.healthTestDimension)){
                        TestDimensionOp.POOP_5 ,
                        TestDimensionOp.POOP_6 ,
                        TestDimensionOp.POOP_7  ,
                        TestDimensionOp.POOP_8,
                        TestDimensionOp.POOP_9 -> {
                            poopList.add(entity)
                        }
                        TestDimensionOp.URIC_1 ,
                        TestDimensionOp.URIC_2,
                        TestDimensionOp.URIC_3,
                        TestDimensionOp.URIC_4 -> {
                            uricList.add(entity)
                        }
                        TestDimensionOp.POOP_10 -> {
                            vomitList.add(entity)
                        }
                        TestDimensionOp.POOP_11,
                        TestDimensionOp.POOP_12,
                        TestDimensionOp.POOP_13,
                        TestDimensionOp.POOP_14,
                        TestDimensionOp.POOP_15 -> {
                            exteriorList.add(entity)
                        }
                        else -> {}
                    }
                }

                //绑定数据
                if(poopList.isNotEmpty()) list.add(HealthEntity(SPHelper.getHealthKindId(), sampleId = HealthSampleOp.POOP.id , poopList))
                // Sections are always appended in the fixed order poop, urine, vomit, exterior,
                // and a section with no dimensions is left out entirely.
                if(uricList.isNotEmpty()) list.add(HealthEntity(SPHelper.getHealthKindId(), sampleId = HealthSampleOp.URIC.id , uricList))
                if(vomitList.isNotEmpty()) list.add(HealthEntity(SPHelper.getHealthKindId(), sampleId = HealthSampleOp.VOMIT.id , vomitList))
                if(exteriorList.isNotEmpty()) list.add(HealthEntity(SPHelper.getHealthKindId(), sampleId = HealthSampleOp.EXTERIOR.id , exteriorList))

                // The adapter is emptied before it receives the refilled list, which is the same
                // object on every emission.
                adapter.setList(emptyList())
                adapter.setList(list)

                showApiSuccess()
            }

            healthListError.observe(this@HealthTestFragment) {
                // A no-network error shows the no-network state; every other error shows the
                // general error state, whose retry reaches loadErrorClick.
                if(isNoNetwork(it)){
                    showNoNetwork()
                }else{
                    showApiError()
                }
            }
        }
    }

    override fun providerVMClass() = HealthViewModel::class.java
}
