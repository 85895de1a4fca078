/*
 * Loads each string item as an image source into its row's single image view through ImageLoader.
 */
package com.zalreren.information.pet.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.information.R
import com.zalreren.pethelper.util.ImageLoader

class PetDynamicImgAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pet_dynamic_img) {
    override fun convert(helper: BaseViewHolder, item: String) {
        ImageLoader.load(context, item, helper.getView<ImageView>(R.id.petDynamicImg))
    }
}
