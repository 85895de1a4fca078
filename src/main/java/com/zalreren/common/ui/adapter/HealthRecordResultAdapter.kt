/*
 * Binds each HealthRecordSampItemEntity to a result row showing its rounded image and its
 * resultDes text. It keeps no state, so each row depends only on its own entity.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthRecordResultBinding
import com.zalreren.common.entity.HealthRecordSampItemEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt

class HealthRecordResultAdapter : BaseQuickAdapter<HealthRecordSampItemEntity, BaseViewHolder> {

    constructor() : super(R.layout.item_health_record_result)

    override fun convert(holder: BaseViewHolder, item: HealthRecordSampItemEntity) {
        val healthRecordBinding: ItemHealthRecordResultBinding = holder.getBinding(ItemHealthRecordResultBinding::bind)
        // Uses the same getDp2pxToInt(5) corner radius as the thumbnails built in
        // HealthRecordAdapter.
        ImageLoader.loadCorner(context, item.url, healthRecordBinding.healthResultIv, getDp2pxToInt(5))
        healthRecordBinding.healthResultTv.text = item.resultDes
    }
}
