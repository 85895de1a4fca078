/*
 * Binds recommended adoption cards to a cover image when one exists, the title, and a line that
 * joins the adoption place and the distance with " | ".
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.splitPoi
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemServeFragmentAdoptBinding
import com.zalreren.serve.entity.RecommendAdoptBean

class ServeAdoptAdapter : BaseQuickAdapter<RecommendAdoptBean, BaseViewHolder>(R.layout.item_serve_fragment_adopt) {
    override fun convert(holder: BaseViewHolder, item: RecommendAdoptBean) {
        val binding = holder.getBinding(ItemServeFragmentAdoptBinding::bind)
        // The image view is shown or hidden in each case, since a recycled holder could otherwise
        // keep the previous card's visibility and picture.
        if (item.fosterPetImage.isNotEmpty()) {
            binding.serveAdoptImg.visible()
            // Only the first of the comma-separated URLs becomes the cover; for "a,b" that is "a",
            // and split always yields at least one element.
            val imageUrl = item.fosterPetImage.split(",")[0]
            ImageLoader.load(context, imageUrl, binding.serveAdoptImg)
        } else {
            binding.serveAdoptImg.gone()
        }

        binding.serveAdoptName.text = item.fosterTitle
        binding.serveAdoptInfo.text = splitPoi(item.fosterAdoptPoi) + " | " + item.distance

    }
}
