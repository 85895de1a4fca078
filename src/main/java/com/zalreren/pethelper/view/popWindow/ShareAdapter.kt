/*
 * Adapter laying out share targets as tiles one fifth of the screen width, each showing an app
 * icon and label; tile height is the constructor's height in dp, or fills the parent when height
 * is 0.
 */
package com.zalreren.pethelper.view.popWindow

import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth

/**
 * 分享Adapter
 * @param height 条目高度（dp），为0时占满父布局
 */
class ShareAdapter (
    var height: Int = 0
    ) : BaseQuickAdapter<ShareItem, BaseViewHolder>(R.layout.item_fragment_share){

    override fun convert(holder: BaseViewHolder, item: ShareItem) {
        holder.getView<LinearLayout>(R.id.shareLl).run {
            this.layoutParams.width = getScreenWidth() / 5
            // Height is read at bind time, so changing it affects only rows bound afterwards.
            this.layoutParams.height = if (this@ShareAdapter.height == 0) ViewGroup.LayoutParams.MATCH_PARENT else this@ShareAdapter.height.dp2pxToInt
        }
        holder.setImageDrawable(R.id.appIcon, item.icon)
        holder.setText(R.id.appName, item.label)
    }
}
