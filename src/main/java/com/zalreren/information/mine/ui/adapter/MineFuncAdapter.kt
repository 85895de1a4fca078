/*
 * Binds a profile function entry's name and number into item_mine_func and sets each cell to one
 * fifth of the screen width, so five cells fill one row.
 */
package com.zalreren.information.mine.ui.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.information.R
import com.zalreren.information.mine.entity.MineFuncEntity
import com.zalreren.pethelper.util.ext.getScreenWidth

class MineFuncAdapter: BaseQuickAdapter<MineFuncEntity, BaseViewHolder>(R.layout.item_mine_func) {

    override fun convert(helper: BaseViewHolder, item: MineFuncEntity) {
        val mineFuncRoot = helper.getView<LinearLayout>(R.id.mineFuncRoot)
        helper.setText(R.id.mineFuncName, item.name)
        helper.setText(R.id.mineFuncNum, item.num)
        val params = mineFuncRoot.layoutParams
        // Integer division: on a 1080px-wide screen each cell is 216px.
        params.width = getScreenWidth()/5
        mineFuncRoot.layoutParams = params
    }
}
