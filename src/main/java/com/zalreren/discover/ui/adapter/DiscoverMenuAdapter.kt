/*
 * Binds each discover menu entry from a CulTabBean. The menu name goes into the text view, and the
 * menu avatar is loaded into the image through ImageLoader with its extra true argument. No click
 * ids or other state are kept here.
 */
package com.zalreren.discover.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ItemDiscoverMenuBinding
import com.zalreren.pethelper.entity.CulTabBean
import com.zalreren.pethelper.util.ImageLoader

class DiscoverMenuAdapter: BaseQuickAdapter<CulTabBean, BaseViewHolder>(R.layout.item_discover_menu) {

    override fun convert(holder: BaseViewHolder, item: CulTabBean) {
        val binding = holder.getBinding(ItemDiscoverMenuBinding::bind)
        binding.discoverTypeText.text = item.menuName
        ImageLoader.load(context, item.menuAvatar, binding.discoverTypeImage, true)
    }
}
