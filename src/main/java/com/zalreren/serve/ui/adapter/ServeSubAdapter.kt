/*
 * Binds each ServeSubEntity to a subject row, setting the caption from des and filling the avatar
 * either from a local resource or from a URL.
 */
package com.zalreren.serve.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ItemServeSubjectBinding
import com.zalreren.serve.entity.ServeSubEntity

class ServeSubAdapter : BaseQuickAdapter<ServeSubEntity, BaseViewHolder>(R.layout.item_serve_subject) {
    override fun convert(holder: BaseViewHolder, item: ServeSubEntity) {
        val binding = holder.getBinding(ItemServeSubjectBinding::bind)
        binding.subjectName.text = item.des
        // A res of 0 means the image comes from url, and isGray then picks loadGrays over
        // loadCircle; any nonzero res is loaded directly instead.
        if (item.res == 0) {
            if (item.isGray){
                ImageLoader.loadGrays(context, item.url, binding.avatarImage)
            }else{
                ImageLoader.loadCircle(context, item.url, binding.avatarImage)
            }
        } else {
            ImageLoader.load(context, item.res, binding.avatarImage)
        }
    }
}
