/*
 * Shows each service type as an icon and name, and sizes each cell to a third of the screen width.
 */
package com.zalreren.serve.ui.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.ktx.ext.getScreenWidth
import com.zalreren.serve.R

/**
 *  description : 服务类型适配器
 */
class ServeTypeAdapter : BaseQuickAdapter<ServeOp, BaseViewHolder>(R.layout.item_serve_type) {

    override fun convert(helper: BaseViewHolder, item: ServeOp) {
        val parent = helper.getView<ConstraintLayout>(R.id.serveTypeParent)
        val img = helper.getView<ImageView>(R.id.serveTypeImg)
        img.setImageResource(item.serveImg)
        helper.setText(R.id.serveTypeName, item.serveName)
        val lp = parent.layoutParams
        // Integer division means a 1080 px screen gives 360 px cells, and 1081 px also gives 360.
        // The params are reassigned so that the new width is applied.
        lp.width = mContext.getScreenWidth() / 3
        parent.layoutParams = lp
    }
}
