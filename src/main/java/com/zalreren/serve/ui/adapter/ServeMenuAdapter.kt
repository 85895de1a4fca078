/*
 * Renders each service menu entry, a ServeMenuOp value, as an icon loaded from menuImg and a name
 * label. The adapter keeps no state of its own beyond the list that BaseQuickAdapter holds.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.op.ServeMenuOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemServeMenuBinding

class ServeMenuAdapter : BaseQuickAdapter<ServeMenuOp, BaseViewHolder>(R.layout.item_serve_menu) {
    override fun convert(holder: BaseViewHolder, item: ServeMenuOp) {
        val binding = holder.getBinding(ItemServeMenuBinding::bind)
        ImageLoader.load(context, item.menuImg, binding.serveMenuImg)
        binding.serveMenuName.text = item.menuName
    }
}
