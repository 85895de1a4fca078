/*
 * Lists health records as a load-more timeline. Every entry shows its day and month, a year header
 * appears only on the first entry bound for each year, and up to two titled groups of sample
 * thumbnails follow. yearsShown and yearByItemId persist across binds to remember which item owns
 * each year header. clear() has to run before the data is replaced from the start; otherwise a
 * year already recorded gets no header on the new items.
 */
package com.zalreren.common.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthRecordBinding
import com.zalreren.common.entity.HealthRecordEntity
import com.zalreren.common.entity.HealthRecordSampItemEntity
import com.zalreren.pethelper.op.HealthSampleOp
import com.zalreren.pethelper.op.TestDimensionOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class HealthRecordAdapter : BaseQuickAdapter<HealthRecordEntity, BaseViewHolder>,
    LoadMoreModule {

    constructor() : super(R.layout.item_health_record)

    /**
     * Builds one thumbnail for a flow group. Dimensions whose TestDimensionOp span is 3 get a wide
     * getDp2pxToInt(60) by getDp2pxToInt(40) tile, and all others a getDp2pxToInt(40) square.
     */
    private fun createSampleImage(item: HealthRecordSampItemEntity): ImageView {
        val imageView = ImageView(context)
        val testDimension: TestDimensionOp = TestDimensionOp.typeOf(item.dimension)
        if (testDimension.span== 3)
            imageView.layoutParams = ViewGroup.LayoutParams(getDp2pxToInt(60), getDp2pxToInt(40))
        else
            imageView.layoutParams = ViewGroup.LayoutParams(getDp2pxToInt(40), getDp2pxToInt(40))
        ImageLoader.loadCorner(context, item.url, imageView, getDp2pxToInt(5))
        return imageView
    }

    /**
     * Year labels, with the 年 suffix, that already have a header owner. The header goes to
     * whichever item of that year is bound first.
     */
    private var yearsShown: MutableList<String> = ArrayList()
    /**
     * Maps the item id of each header owner to its year label. Keying by id lets a recycled holder
     * show the header again whenever that same item is rebound, while any other item hides it.
     */
    private var yearByItemId: HashMap<String, String> = HashMap<String, String>()

    fun clear() {
        yearsShown.clear()
        yearByItemId.clear()
    }

    override fun convert(holder: BaseViewHolder, item: HealthRecordEntity) {
        val healthRecordBinding: ItemHealthRecordBinding = holder.getBinding(ItemHealthRecordBinding::bind)
        val year = item.year + "年"
        val itemId = item.id
        // If items a then b of the same year are bound, a is stored in yearByItemId and b skips
        // this block, so only a shows the header.
        if (!yearsShown.contains(year)) {
            // mark this year as shown
            yearsShown.add(year)
            // remember this item as the first item for that year
            yearByItemId.put(itemId, year)
        }
        if (yearByItemId.containsKey(itemId)){
            healthRecordBinding.healthRecordYearTv.visible()
            healthRecordBinding.healthRecordYearTv.text = yearByItemId.get(itemId)
        }else{
            // Clearing and hiding resets a recycled holder that previously showed a header.
            healthRecordBinding.healthRecordYearTv.text = ""
            healthRecordBinding.healthRecordYearTv.gone()
        }
        healthRecordBinding.healthRecordDay.text = item.day
        healthRecordBinding.healthRecordMonth.text = item.month+"月"

        // Both flows are emptied first because holders are recycled and addView appends to
        // whatever the previous row left.
        healthRecordBinding.flow1.removeAllViews()
        healthRecordBinding.flow2.removeAllViews()
        // One group fills only the first title and flow, and two groups fill both. Zero or more
        // than two groups hide both sections, so a third group is never shown.
        when(item.sampleItemEntity.size){
            1 -> {
                healthRecordBinding.healthRecordTitle1.visible()
                healthRecordBinding.flow1.visible()
                healthRecordBinding.healthRecordTitle2.gone()
                healthRecordBinding.flow2.gone()

                // Each shown group must hold at least one entry, because its title comes from
                // entry 0's sampleId, passed through changeInt and looked up in HealthSampleOp.
                healthRecordBinding.healthRecordTitle1.text = HealthSampleOp.typeOf(changeInt(item.sampleItemEntity[0][0].sampleId)).sampleName
                // 测试项目流式布局
                item.sampleItemEntity[0].forEach {
                    healthRecordBinding.flow1.addView(createSampleImage(it))
                }
            }
            2 ->{
                healthRecordBinding.healthRecordTitle1.visible()
                healthRecordBinding.flow1.visible()
                healthRecordBinding.healthRecordTitle2.visible()
                healthRecordBinding.flow2.visible()
                healthRecordBinding.healthRecordTitle1.text = HealthSampleOp.typeOf(changeInt(item.sampleItemEntity[0][0].sampleId)).sampleName
                // 测试项目流式布局
                item.sampleItemEntity[0].forEach {
                    healthRecordBinding.flow1.addView(createSampleImage(it))
                }
                healthRecordBinding.healthRecordTitle2.text = HealthSampleOp.typeOf(changeInt(item.sampleItemEntity[1][0].sampleId)).sampleName
                // 测试项目流式布局
                item.sampleItemEntity[1].forEach {
                    healthRecordBinding.flow2.addView(createSampleImage(it))
                }
            }
            else ->{
                healthRecordBinding.healthRecordTitle1.gone()
                healthRecordBinding.flow1.gone()
                healthRecordBinding.healthRecordTitle2.gone()
                healthRecordBinding.flow2.gone()
            }
        }
    }
}
