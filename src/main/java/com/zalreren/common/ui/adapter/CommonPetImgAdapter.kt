/*
 * Shows up to three image URLs, marks GIFs, and puts a "+N" mask on the third tile. N comes from
 * the constructor's overflowCount, not from the size of data.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemPetImageBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isGif
import com.zalreren.pethelper.util.ext.visible

class CommonPetImgAdapter(private val overflowCount: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pet_image) {

    /**
     * Caps the shown count at 3. For example, with 5 URLs only positions 0 to 2 bind, while with 3
     * or fewer URLs the default count applies.
     */
    override fun getDefItemCount(): Int {
        if (data.size <= 3) return super.getDefItemCount()

        return 3
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        val itemBinding = holder.getBinding(ItemPetImageBinding::bind)
        ImageLoader.load(context, item, itemBinding.postIv, true)
        // The GIF marker is set on both branches so a recycled row never keeps a stale marker.
        if (item.isGif()) {//gif
            itemBinding.postGif.visible()
        } else {
            itemBinding.postGif.gone()
        }
        //第三张图上显示 +数量 遮罩
        if (holder.absoluteAdapterPosition == 2) {
            // With overflowCount 4 the tile reads "+4"; zero or less hides the mask and blanks its
            // text.
            if (overflowCount > 0) {
                itemBinding.postShadowTv.text = "+$overflowCount"
                itemBinding.postShadow.visible()
            } else {
                itemBinding.postShadow.gone()
                itemBinding.postShadowTv.text = ""
            }
        }
    }

}
