/*
 * Lists foster-order violation records, one row for each AdoptViolationBean, with load-more
 * paging.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemAdoptOrderRecordBinding
import com.zalreren.serve.entity.AdoptViolationBean

/**
 * @Description: 寄养订单违规记录适配器
 */
class AdoptOrderRecordAdopt : BaseQuickAdapter<AdoptViolationBean, BaseViewHolder>(R.layout.item_adopt_order_record), LoadMoreModule {
    /**
     * Each row shows only the violation description and its createTime string, which is displayed
     * as received with no formatting.
     */
    override fun convert(holder: BaseViewHolder, item: AdoptViolationBean) {
        holder.getBinding(ItemAdoptOrderRecordBinding::bind).apply {
            adoptRecordDes.text = item.adoptViolationDescription
            adoptRecordTime.text = item.createTime
        }
    }
}
