/*
 * Shows a list of image address strings as pictures with rounded corners, one per row, by passing
 * each string straight to ImageLoader.loadCorner.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getViewBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemDiseaseDetailPicBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getDp2pxToInt

class DiseaseDetailPicAdapter :  BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_disease_detail_pic){

    override fun convert(holder: BaseViewHolder, item: String) {
        val itemDiseaseEntryPicBinding : ItemDiseaseDetailPicBinding = holder.getViewBinding(ItemDiseaseDetailPicBinding::bind)
        // The string item goes to the loader unchanged as the image source. The corner size comes
        // from getDp2pxToInt(5), which runs again on every bind.
        ImageLoader.loadCorner(context,item ,itemDiseaseEntryPicBinding.diseasePicIv,getDp2pxToInt(5))
    }
}
