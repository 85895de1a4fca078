/*
 * Binds plain text lines that explain pet health scoring, and hides the text view for blank
 * entries.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemHealthTextBinding
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.visible

/**
 *    desc   : 宠物体态打分 文本说明
 */
class HealthTextAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_health_text) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.getBinding(ItemHealthTextBinding::bind)
        // A blank item hides the view and also clears its text, so a recycled holder does not keep
        // text from an earlier row.
        if(item.isNullOrBlank()){
            binding.healthText.gone()
            binding.healthText.text = ""
        }else{
            binding.healthText.visible()
            binding.healthText.text = item
        }
    }
}
