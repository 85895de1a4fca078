/*
 * Binds each price subscription to a row with its name, image and three money labels formatted by
 * changeMoney, and pages through LoadMoreModule. Row taps and the swipe-revealed edit and delete
 * buttons are all reported to the host as child clicks.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemSubscribeBinding
import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.setVisible

/**
 * Describe: 价格订阅列表Adapter（左滑出修改、删除）
 */
class SubscribeAdapter : BaseQuickAdapter<SubscribeSkuBean, BaseViewHolder>(R.layout.item_subscribe),
    LoadMoreModule {
    init {
        // All three ids, the row root included, go through the child-click listener, so the host
        // tells them apart by view id.
        addChildClickViewIds(R.id.subscribeRoot, R.id.subscribeUpdate, R.id.subscribeDelete)
    }

    override fun convert(holder: BaseViewHolder, item: SubscribeSkuBean) {
        holder.getBinding(ItemSubscribeBinding::bind).apply {
            subscribeName.text = item.skuName
            subscribeCurrentPrice.text = "当前价 ¥${item.currentPrice.changeMoney()}"
            subscribeExpectedPrice.text = "期望价 ¥${item.expectedPrice.changeMoney()}"
            // The drop line shows only once the price has fallen.
            subscribeDropPrice.text = "已降 ¥${item.dropPrice.changeMoney()}"
            // Only a parsed value above 0 shows it; a drop of 0 keeps the line hidden even though
            // its text is set.
            subscribeDropPrice.setVisible(item.dropPrice.changeDouble() > 0)
            ImageLoader.load(context, item.skuImg, subscribeImg)
        }
    }
}
