/*
 * Binds a service entry's icon and name into item_mine_serve, with a red badge whose text is
 * showPoint.
 */
package com.zalreren.information.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.information.R
import com.zalreren.pethelper.op.MineServeOp
import com.zalreren.pethelper.util.ext.changeLong

class MineServeAdapter: BaseQuickAdapter<MineServeOp, BaseViewHolder>(R.layout.item_mine_serve) {

    override fun convert(helper: BaseViewHolder, item: MineServeOp) {
        helper.setImageResource(R.id.mineServeImg, item.serveImg)
        helper.setText(R.id.mineServeName, item.serveName)
        // The badge shows only when changeLong turns showPoint into a value above 0. Its text is
        // set either way.
        helper.setVisible(R.id.redPointTv, changeLong(item.showPoint) > 0L)
        helper.setText(R.id.redPointTv, item.showPoint)
    }
}
