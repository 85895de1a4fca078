/*
 * Binds each ServeCityItem row in both location lists. Every row gets its name and its selected
 * state. Unless hideLocIv is set, the row also gets a location icon and a background. The selected
 * row gets white with the located icon, and the others get the default colour with the unlocated
 * icon.
 */
package com.zalreren.serve.ui.serveMenu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.base.R
import com.zalreren.base.databinding.ItemServeMenuPcdFirBinding
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.setInvisible

class ServePcdAdapter(private val hideLocIv: Boolean = false) : BaseQuickAdapter<ServeCityItem, BaseViewHolder>(R.layout.item_serve_menu_pcd_fir) {
    override fun convert(holder: BaseViewHolder, item: ServeCityItem) {

        val vb = holder.getBinding(ItemServeMenuPcdFirBinding::bind)
        vb.locTv.text = item.bean.name
        vb.locTv.isSelected = item.isSelect
        // When hideLocIv is true, the background and icon are never set, so those rows keep what
        // the layout gives them.
        if (!hideLocIv) {
            // Passes true for every row except adapter position 0, so only the first row's icon is
            // made visible.
            vb.locIv.setInvisible(holder.absoluteAdapterPosition != 0)
            if (item.isSelect) {
                vb.locLl.setBackgroundColor(context.getCol(R.color.white))
                vb.locIv.setImageResource(R.mipmap.ic_serve_menu_location)
            } else {
                vb.locLl.setBackgroundColor(context.getCol(R.color.bg_default))
                vb.locIv.setImageResource(R.mipmap.ic_serve_menu_un_location)
            }
        }
    }
}
