/*
 * Binds DiseaseEntryBean search results into rows. Each row shows the entry name, a category
 * label, the first property's content, and four icon-and-label pairs chosen by entry type. The
 * four row areas are registered as child click targets, so a listener on the adapter can tell
 * which one was tapped. LoadMoreModule lets the list page in more results.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getViewBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemDiseaseSearchBinding
import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.common.entity.DiseaseEntryPropertyBean
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible

class DiseaseSearchAdapter : BaseQuickAdapter<DiseaseEntryBean, BaseViewHolder>(R.layout.item_disease_search), LoadMoreModule {
    init {
        // Registering these ids sends taps on the four areas to the adapter's item-child click
        // listener instead of the plain row click.
        addChildClickViewIds(R.id.diseaseSearchRoot1, R.id.diseaseSearchRoot2, R.id.diseaseSearchRoot3, R.id.diseaseSearchRoot4)
    }

    override fun convert(holder: BaseViewHolder, item: DiseaseEntryBean) {
        val itemDiseaseSearchBinding: ItemDiseaseSearchBinding = holder.getViewBinding(ItemDiseaseSearchBinding::bind)
        // 1 猫 2 狗
        val searchCategory = if(item.diseaseCategory == 1){
            //猫
            "猫猫"
        }else if(item.diseaseCategory == 2){
            "狗狗"
        }else{
            "猫猫"
        }

        itemDiseaseSearchBinding.entryNameTv.text = item.entryName
        itemDiseaseSearchBinding.categoryTv.text = "种类：${searchCategory}"
        // Only the first property's content is shown. An empty list hides the text view, and the
        // visible call in the other branch undoes that hiding when a row is recycled.
        if(item.entryPropertyList .isNotEmpty()){
            itemDiseaseSearchBinding.diseaseSearchContent.visible()
            val firstProperty: DiseaseEntryPropertyBean = item.entryPropertyList[0]
            itemDiseaseSearchBinding.diseaseSearchContent.text = firstProperty.entryPropertyContent
        }else{
            itemDiseaseSearchBinding.diseaseSearchContent.gone()
        }
        val type = item.entryType
        // Type 1 shows the flag and the symptom-oriented labels, and every other type hides the
        // flag and uses the introduction set. Both branches set all four icons and labels, so a
        // recycled row never keeps the other type's values.
        if(type == 1){
            itemDiseaseSearchBinding.diseaseSearchFlag.visible()
            itemDiseaseSearchBinding.firstIv.setImageResource(R.mipmap.ic_disease_perform)
            itemDiseaseSearchBinding.firstTv.text = "症状表现"
            itemDiseaseSearchBinding.secondIv.setImageResource(R.mipmap.ic_disease_ease)
            itemDiseaseSearchBinding.secondTv.text = "缓解方式"
            itemDiseaseSearchBinding.thirdIv.setImageResource(R.mipmap.ic_disease_judge)
            itemDiseaseSearchBinding.thirdTv.text = "就诊判断"
            itemDiseaseSearchBinding.fourthIv.setImageResource(R.mipmap.ic_disease_potential)
            itemDiseaseSearchBinding.fourthTv.text = "潜在疾病"
        }else{
            itemDiseaseSearchBinding.diseaseSearchFlag.gone()
            itemDiseaseSearchBinding.firstIv.setImageResource(R.mipmap.ic_disease_intro)
            itemDiseaseSearchBinding.firstTv.text = "疾病简介"
            itemDiseaseSearchBinding.secondIv.setImageResource(R.mipmap.ic_disease_infect)
            itemDiseaseSearchBinding.secondTv.text = "是否传染"
            itemDiseaseSearchBinding.thirdIv.setImageResource(R.mipmap.ic_disease_perform)
            itemDiseaseSearchBinding.thirdTv.text = "症状表现"
            itemDiseaseSearchBinding.fourthIv.setImageResource(R.mipmap.ic_disease_treat)
            itemDiseaseSearchBinding.fourthTv.text = "如何治疗"
        }
    }
}
