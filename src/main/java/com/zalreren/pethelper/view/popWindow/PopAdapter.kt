/*
 * Binds each PopBean to an item_pop_recycle row. The label comes from the bean's string resource
 * and the icon from its image resource.
 */
package com.zalreren.pethelper.view.popWindow

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.base.R

class PopAdapter : BaseQuickAdapter<PopBean, BaseViewHolder>(R.layout.item_pop_recycle) {


    override fun convert(helper: BaseViewHolder, item: PopBean) {
        helper.setText(R.id.popTv, item.nameRes)
        helper.setImageResource(R.id.popCiv, item.picRes)
    }
}
